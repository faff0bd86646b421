/*
 * Implements qo2.invoke as one callback whose work is picked by caseIndex, with value as the
 * single long each branch uses. Cases 0 to 8 cast the argument to a drawing, handle or event
 * target and draw or post with value; case 1 instead runs a stored block and resumes a
 * continuation. Cases 9 to 24 cast it to EditorObject and return what a helper or
 * EditorObject.copyWith$default builds from it and value. Any other index passes value and the
 * argument to com.inmobi.media.r.a. Most drawing branches return mf7.a, but case 0 returns the
 * draw result and case 4 returns null.
 */
package unnamed;

import android.graphics.DashPathEffect;

public final class SwitchedInvoker implements qo2 {
    /**
     * Fixed at construction, so an instance always takes the same branch of invoke.
     */
    public final int caseIndex;
    public final long value;

    /**
     * The long comes first and the index second, the reverse of the field order.
     */
    public SwitchedInvoker(long j, int i) {
        this.caseIndex = i;
        this.value = j;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseIndex = this.caseIndex;
        // Returned by most side-effect branches once their work is done.
        mf7 unit = mf7.a;
        long j = this.value;
        switch (caseIndex) {
            case 0:
                ContentScope contentScope = (ContentScope) obj;
                // The float stored in the high 32 bits of the layer size is halved; if those bits
                // hold 100.0, the helper and the draw action both get 50.0.
                float intBitsToFloat = Float.intBitsToFloat((int) (contentScope.layer.getSize() >> 32)) / 2.0f;
                BitmapHolder createHolder = tp5.i(contentScope, intBitsToFloat);
                return contentScope.draw(new ActionLambda4(intBitsToFloat, createHolder, new ColorHolder(j, 5), 0));
            case 1:
                ResultHolder resultHolder = (ResultHolder) obj;
                qo2 function1 = resultHolder.block;
                // Runs only when both block and continuation are set; otherwise nothing is resumed
                // and unit is still returned.
                if (!(function1 == null || resultHolder.continuation == null)) {
                    // Hand the block's result, or the failure it threw, to the waiting continuation.
                    try {
                        // j is boxed to a Long because invoke takes an Object.
                        obj = function1.invoke(j);
                    } catch (Throwable th) {
                        obj = new kotlin.Result.Failure(th);
                    }
                    resultHolder.continuation.resumeWith(obj);
                }
                return unit;
            case 2:
                DrawScope2 drawScope2 = (DrawScope2) obj;
                // getClass() throws NullPointerException on a null argument before any drawing
                // starts; the editor branches use the same call for the same check.
                drawScope2.getClass();
                float strokeWidth = drawScope2.toPx(1.0f);
                // The stroke is 1 unit converted to pixels, dashed 10 on and 8 off with a phase of
                // 0.
                StrokeStyle strokeStyle = new StrokeStyle(strokeWidth, 0.0f, 0, 0, new PathEffectHolder(new DashPathEffect(new float[]{10.0f, 8.0f}, 0.0f)), 14);
                // The same pixel value serves as both radii; if toPx gives 12.0, each half of the
                // packed long holds 12.0.
                float cornerPx = drawScope2.toPx(6.0f);
                // Both corner radii packed as float bits into one long.
                long cornerRadius = (((long) Float.floatToRawIntBits(cornerPx)) << 32) | (Float.floatToRawIntBits(cornerPx) & 4294967295L);
                DrawScope2.strokeRoundRect(drawScope2, this.value, 0L, 0L, cornerRadius, strokeStyle, 230);
                return unit;
            case 3:
                ((HandleRenderer) obj).draw(FloatPairMath.selectionHandleInfoTag, new g96(HandleType.Cursor, j, HandleAnchor.Middle, true));
                return unit;
            case 4:
                ((EventSink) obj).post(EventKind.DEFAULT, j);
                return null;
            case 5:
                CanvasScope canvasScope = (CanvasScope) obj;
                canvasScope.getClass();
                // flush is called on the scope before the background fill with value.
                canvasScope.flush();
                DrawScope2.fillBackground$default(canvasScope, this.value, 0L, 0L, 0.0f, null, 5, 62);
                return unit;
            case 6:
                DrawScope2 drawScope22 = (DrawScope2) obj;
                // The low 32 bits of size hold the second dimension as float bits; min caps the
                // 4-unit thickness at that dimension.
                float min = Math.min(drawScope22.toPx(4.0f), Float.intBitsToFloat((int) (drawScope22.size() & 4294967295L)));
                float px = drawScope22.toPx(6.0f);
                float intBitsToFloat2 = (Float.intBitsToFloat((int) (drawScope22.size() & 4294967295L)) - min) / 2.0f;
                // px ends as the smaller of the 6-unit value and half the leftover space: with a
                // dimension of 20 and min 8 the leftover half is 6, so a px of 12 becomes 6.
                // Because the test is negated, the leftover value is also taken when either value
                // is NaN.
                if (!(intBitsToFloat2 > px)) {
                    px = intBitsToFloat2;
                }
                if (drawScope22.getLayoutDirection() == um3.Rtl) {
                    // Mirror horizontally around the center for right-to-left layouts.
                    long center = drawScope22.getCenter();
                    ServiceHelper drawContext = drawScope22.getDrawContext();
                    // The value read here is handed back to DelayHelper.restore in finally, so the
                    // state is put back even if drawClipped throws.
                    long duration = drawContext.getDuration();
                    drawContext.getCallback().begin();
                    try {
                        ((g14) drawContext.primary).D(-1.0f, 1.0f, center);
                        ComposableLambdaFactory.drawClipped(drawScope22, j, min, px);
                    } finally {
                        DelayHelper.restore(drawContext, duration);
                    }
                } else {
                    ComposableLambdaFactory.drawClipped(drawScope22, j, min, px);
                }
                return unit;
            case 7:
                DrawScope2 drawScope23 = (DrawScope2) obj;
                drawScope23.getClass();
                // One unit is the first dimension divided by 24, so the coordinates below sit on a
                // 24-unit grid; a width of 48 gives a unit of 2 and f of 4.4. The pair 8.5, 12
                // recurs in the last three calls.
                float intBitsToFloat3 = Float.intBitsToFloat((int) (drawScope23.size() >> 32)) / 24.0f;
                float f = 2.2f * intBitsToFloat3;
                AdjustPanelKt.drawStrokeSegment(drawScope23, j, intBitsToFloat3, f, 4.5f, 5.0f, 4.5f, 19.0f);
                AdjustPanelKt.drawStrokeSegment(drawScope23, j, intBitsToFloat3, f, 20.0f, 12.0f, 8.5f, 12.0f);
                AdjustPanelKt.drawStrokeSegment(drawScope23, j, intBitsToFloat3, f, 8.5f, 12.0f, 13.0f, 7.5f);
                AdjustPanelKt.drawStrokeSegment(drawScope23, j, intBitsToFloat3, f, 8.5f, 12.0f, 13.0f, 16.5f);
                return unit;
            case 8:
                DrawScope2 drawScope24 = (DrawScope2) obj;
                drawScope24.getClass();
                float px2 = drawScope24.toPx(EditorComposablesKt.SliderTrackWidth);
                // Stops: value at 0 and at px2/px3, then value with alpha 0 at 1; a track of 4 px
                // with 2 px padding starts the fade at 4/6, about 0.67.
                float px3 = drawScope24.toPx(EditorComposablesKt.SliderTrackPadding) + px2;
                // The rect size packs px3 into the low 32 bits and the scope's first dimension
                // into the high 32 bits.
                DrawScope2.drawBrushRect(drawScope24, BrushFactory.linearGradient(new yt4[]{new yt4(Float.valueOf(0.0f), new ColorValue(j)), new yt4(Float.valueOf(px2 / px3), new ColorValue(j)), new yt4(Float.valueOf(1.0f), new ColorValue(ColorValue.withAlpha(j, 0.0f)))}, px3, 10), 0, (4294967295L & Float.floatToRawIntBits(px3)) | (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope24.size() >> 32)))) << 32), 0.0f, null, 122);
                return unit;
            case 9:
                ((EditorObject) obj).getClass();
                // Cases 9 and 10 make the same call, as do 13 and 21, 15 and 23, and 19 and 24.
                return BorderStyleSection.withShadowColor((EditorObject) obj, j);
            case 10:
                ((EditorObject) obj).getClass();
                return BorderStyleSection.withShadowColor((EditorObject) obj, j);
            case 11:
                ((EditorObject) obj).getClass();
                // Cases 11 and 12 are identical: value goes in the eleventh argument after the
                // object, and the first trailing mask, -2049, differs from -1 only in bit 11.
                return EditorObject.copyWith$default((EditorObject) obj, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, this.value, 0, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0, 0, 0, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0, false, 0, 0.0f, null, 0, 0, 0, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0, 0.0f, null, null, -2049, -1, -1, 1048575);
            case 12:
                ((EditorObject) obj).getClass();
                return EditorObject.copyWith$default((EditorObject) obj, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, this.value, 0, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0, 0, 0, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0, false, 0, 0.0f, null, 0, 0, 0, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0, 0.0f, null, null, -2049, -1, -1, 1048575);
            case 13:
                ((EditorObject) obj).getClass();
                return BorderStyleSection.withShadowColor2((EditorObject) obj, j);
            case 14:
                ((EditorObject) obj).getClass();
                // The color slot gets value combined by BorderStyleSection.withAlpha with the
                // alpha that alphaOf reads from the object. The third mask is Integer.MAX_VALUE,
                // which differs from -1 only in bit 31; case 17 is the same call.
                return EditorObject.copyWith$default((EditorObject) obj, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0, 0, 0, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, BorderStyleSection.withAlpha(this.value, BorderStyleSection.alphaOf((EditorObject) obj)), false, 0, 0.0f, null, 0, 0, 0, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0, 0.0f, null, null, -1, -1, Integer.MAX_VALUE, 1048575);
            case 15:
                ((EditorObject) obj).getClass();
                return BorderStyleSection.withColorAlpha((EditorObject) obj, j);
            case 16:
                ((EditorObject) obj).getClass();
                EditorObject resetShadow = CanvasUtils.resetShadow((EditorObject) obj);
                // resetShadow runs first and its result, not the original object, is copied, with
                // a shadow copied from it that carries value. The first mask clears only bit 28;
                // case 18 repeats this.
                return EditorObject.copyWith$default(resetShadow, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, ShadowStyle.copy$default(resetShadow.shadow, false, this.value, 0.0f, 0.0f, 0.0f, 0.0f, 61), null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0, 0, 0, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0, false, 0, 0.0f, null, 0, 0, 0, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0, 0.0f, null, null, -268435457, -1, -1, 1048575);
            case 17:
                ((EditorObject) obj).getClass();
                return EditorObject.copyWith$default((EditorObject) obj, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0, 0, 0, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, BorderStyleSection.withAlpha(this.value, BorderStyleSection.alphaOf((EditorObject) obj)), false, 0, 0.0f, null, 0, 0, 0, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0, 0.0f, null, null, -1, -1, Integer.MAX_VALUE, 1048575);
            case 18:
                ((EditorObject) obj).getClass();
                EditorObject resetShadow2 = CanvasUtils.resetShadow((EditorObject) obj);
                return EditorObject.copyWith$default(resetShadow2, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, ShadowStyle.copy$default(resetShadow2.shadow, false, this.value, 0.0f, 0.0f, 0.0f, 0.0f, 61), null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0, 0, 0, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0, false, 0, 0.0f, null, 0, 0, 0, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0, 0.0f, null, null, -268435457, -1, -1, 1048575);
            case 19:
                ((EditorObject) obj).getClass();
                // applyBorderDefaults runs before withDuration, so value is applied to the
                // defaulted object.
                return CanvasUtils.withDuration(CanvasUtils.applyBorderDefaults((EditorObject) obj), this.value);
            case 20:
                ((EditorObject) obj).getClass();
                // true and value go into adjacent slots; the last mask, 1048572, has its two low
                // bits cleared compared with 1048575 elsewhere. Case 22 is the same call.
                return EditorObject.copyWith$default((EditorObject) obj, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0, 0, 0, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0, true, this.value, 0.0f, null, 0, 0, 0, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0, 0.0f, null, null, -1, -1, -1, 1048572);
            case 21:
                ((EditorObject) obj).getClass();
                return BorderStyleSection.withShadowColor2((EditorObject) obj, j);
            case 22:
                ((EditorObject) obj).getClass();
                return EditorObject.copyWith$default((EditorObject) obj, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0, 0, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0, 0, 0, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0, true, this.value, 0.0f, null, 0, 0, 0, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0, 0.0f, null, null, -1, -1, -1, 1048572);
            case 23:
                ((EditorObject) obj).getClass();
                return BorderStyleSection.withColorAlpha((EditorObject) obj, j);
            case 24:
                ((EditorObject) obj).getClass();
                return CanvasUtils.withDuration(CanvasUtils.applyBorderDefaults((EditorObject) obj), this.value);
            default:
                // Every index above 24, and any negative one, lands here; the argument must then
                // be a com.inmobi.media.f3, or the cast throws ClassCastException.
                return com.inmobi.media.r.a(this.value, (com.inmobi.media.f3) obj);
        }
    }
}
