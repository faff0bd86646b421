/*
 * Bundles two captured objects and a float into one callback, and its invoke runs one of several
 * unrelated actions on its argument, chosen by mode. The branches build shadow bitmaps for a
 * cached draw, pass a placeable to a placement call with a computed x offset, rewrite the
 * EditorObject inside a BorderSpec, paint rounded backgrounds behind text lines, step a scroll or
 * animation value, or set media playback speed. first and second are cast to whatever types the
 * chosen branch expects, so each mode must be built with captures of matching types or invoke
 * throws ClassCastException. The callback keeps no state of its own between calls; only the
 * objects passed in or captured change.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.MediaPlayer;
import android.media.PlaybackParams;

import java.util.ArrayList;

public final class ActionLambda4 implements qo2 {

    /**
     * Selects the branch in invoke; any value without its own case falls to the default branch.
     */
    public final int mode;
    public final Object second;
    public final Object first;
    /**
     * Reused with a different meaning per branch: a size factor, a fixed offset, a time divisor, a
     * clamp limit or a playback speed.
     */
    public final float scale;

    /**
     * The three constructors store the same four values and differ only in parameter order.
     */
    public ActionLambda4(float scale, Object first, Object second, int n) {
        this.mode = n;
        this.scale = scale;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 6: {
                float[] cornerFractions = (float[]) this.first;
                ShadowStyle style = (ShadowStyle) this.second;
                ve0 cacheScope = (ve0) object;
                cacheScope.getClass();
                // The size arrives as one long with the width's float bits in the upper 32 bits
                // and the height's in the lower 32, so each half is unpacked with intBitsToFloat.
                float minSide = Math.min(Float.intBitsToFloat((int) (cacheScope.a.e() >> 32)),
                        Float.intBitsToFloat((int) (cacheScope.a.e() & 4294967295L)));
                float width = Float.intBitsToFloat((int) (cacheScope.a.e() >> 32));
                float height = Float.intBitsToFloat((int) (cacheScope.a.e() & 4294967295L));
                float[] radii = new float[4];
                // Each corner radius is a fraction of the shorter side, and missing fractions
                // count as 0; a 200 by 100 area with fractions {0.5, 0.25} gives radii {50, 25, 0,
                // 0}.
                for (int j = 0; j < 4; j++) {
                    radii[j] = (j >= 0 && j < cornerFractions.length ? cornerFractions[j] : 0.0f) * minSide;
                }

                ShadowBitmap shadow = DrawUtils.createShadowBitmap(
                        width,
                        height,
                        radii,
                        style,
                        cacheScope.a(),
                        scale
                );
                // A null shadow yields a null image, and the draw action is still built, so
                // ShadowDrawAction must accept null for both.
                ae shadowBitmap = shadow != null ? new ae(shadow.bitmap) : null;
                // The last argument is 0 here and 1 for the blurred shadow in case 4, which
                // selects how ShadowDrawAction uses the shadow.
                ShadowDrawAction drawAction = new ShadowDrawAction(shadowBitmap, shadow, 0);
                ContentDrawAction contentDrawAction = new ContentDrawAction(drawAction, 0);
                return cacheScope.b(contentDrawAction);
            }
            case 11: {
                d15 placeable = (d15) this.first;
                g67 holder = (g67) this.second;
                c15 placementScope = (c15) object;
                ei animation = holder.s;
                // The x offset follows the animation's current value while holder.s is set,
                // otherwise it falls back to scale truncated to an int; y is always 0.
                c15.l(placementScope,
                  placeable,
                  animation != null ? (int) ((Number) animation.d()).floatValue() : (int) this.scale, 0);
                return mf7.a;
            }
            case 10: {
                d15 placeable = (d15) this.first;
                y34 density = (y34) this.second;
                // Here the x offset is scale passed through density.s0 rather than used directly.
                c15.j((c15) object,
                  placeable,
                  density.s0(this.scale), 0);
                return mf7.a;
            }
            case 9: {
                CanvasSize canvasSize = (CanvasSize) this.first;
                String str = (String) this.second;
                BorderSpec spec = (BorderSpec) object;
                Object content = spec.content;
                EditorObject likelyEditorObject;
                if (content instanceof EditorObject) {
                    likelyEditorObject = (EditorObject) content;
                } else {
                    likelyEditorObject = null;
                }
                // Content that is not an EditorObject leaves the spec returned unchanged.
                if (likelyEditorObject != null) {
                    // A null canvasSize keeps the spec's own size; str fills three text slots of
                    // the copied object and scale fills one float slot, while the trailing masks
                    // tell copyWith which arguments to take.
                    return BorderSpec.copy(spec, null, null, canvasSize == null ? spec.canvasSize : canvasSize, 0.0F,
                            0.0F, false, false,
                            EditorObject.copyWith(likelyEditorObject, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                            str, str, 0L, 0L, 0.0F, 0.0F, false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, false, false, null, null, null, this.scale, null, null, null, null, false, 0.0F,
                            0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F,
                            0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null,
                            false, 0.0F, 0.0F, null, null, null, null, null, str, false, true, null, null, 0.0F, 0.0F,
                            0.0F, null, null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F,
                            0L, 0.0F, null, null, -1073742593, -1, -5242881, 1048575), 123);
                }
                return spec;
            }
            case 8: {
                String newUri = (String) this.first;
                String fallbackUri = (String) this.second;
                BorderSpec spec = (BorderSpec) object;
                Object content = spec.content;
                EditorObject item;
                if (content instanceof EditorObject) {
                    item = (EditorObject) content;
                } else {
                    item = null;
                }
                if (item != null) {
                    boolean bgTrimEnabled = item.bgTrimEnabled;
                    String bgOriginalUri = item.bgOriginalUri;
                    boolean bgRemoveEnabled = item.bgRemoveEnabled;
                    String eraserOriginalUri = item.eraserOriginalUri;
                    // Picks a URI for each image variant: the eraser source falls back to
                    // fallbackUri when wq6.h0 accepts the stored one, and otherwise the stored
                    // value is kept.
                    String eraserUri = wq6.h0(eraserOriginalUri) ? fallbackUri : eraserOriginalUri;
                    // newUri becomes the original only when background removal is off and wq6.h0
                    // rejects bgOriginalUri; in every other case the stored original stays.
                    String originalUri = !bgRemoveEnabled && !wq6.h0(bgOriginalUri) ? newUri : bgOriginalUri;
                    // newUri replaces the cutout only when removal is on and trimming is off; with
                    // both on, as the next line shows, newUri goes into the trimmed slot instead
                    // and the cutout is kept.
                    String cutoutUri = (!bgRemoveEnabled || bgTrimEnabled) ? item.bgCutoutUri : newUri;
                    String trimmedUri = (bgRemoveEnabled && bgTrimEnabled) ? newUri : item.bgCutoutTrimmedUri;
                    spec = BorderSpec.copy(spec, null, null, null, 0.0F, 0.0F, false, false,
                            EditorObject.copyWith(item, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, newUri, newUri,
                            0L, 0L, 0.0F, 0.0F, false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false,
                            false, null, null, null, this.scale, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L,
                            0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F,
                            0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F,
                            null, null, null, originalUri, cutoutUri, trimmedUri, false, false, eraserUri, null, 0.0F,
                            0.0F, 0.0F, null, null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F,
                            0.0F, 0L, 0.0F, null, null, -1073742593, -1, -10223617, 1048575), 127);
                }
                return spec;
            }
            case 7: {
                EditorObject item = (EditorObject) this.first;
                float alpha = item.textBackgroundAlpha;
                co6 layoutState = (ue4) this.second;
                ws1 drawScope = (ws1) object;
                drawScope.getClass();
                q37 layout = (q37) layoutState.getValue();
                if (layout != null) {
                    oc4 paragraph = layout.b;
                    // Padding is the stored padding times 100 converted through drawScope.e0, then
                    // divided by scale.
                    float padding = (drawScope.e0(item.textBackgroundPadding * 100.0f)) / scale;
                    ArrayList<RectF> rects = new ArrayList<>();
                    // One rectangle is built per paragraph line from its horizontal extent and its
                    // vertical bounds, grown by the padding on every side; lines whose right edge
                    // is not past their left edge are skipped.
                    for (int i = 0; i < paragraph.f; i++) {
                        float left = layout.e(i);
                        float right = layout.f(i);
                        RectF lineRect = (right > left ? new RectF(left - padding, paragraph.f(i) - padding, right + padding, paragraph.b(i) + padding) : null);
                        if (lineRect != null) {
                            rects.add(lineRect);
                        }
                    }
                    // Paint flag 1 turns on anti-aliasing; by default the fill is the item's
                    // background colour with alpha applied.
                    Paint paint = new Paint(1);
                    paint.setColor(nf3.U(
                            qu0.b(nf3.j((int) item.textBackgroundColor), alpha)
                    ));
                    ArrayList<RectF> nonEmptyRects = (rects.isEmpty() ? null : rects);
                    if (nonEmptyRects != null) {
                        // The union of every line rectangle, seeded with the first, is the area
                        // the gradient or brush shader is sized to.
                        RectF bounds = new RectF((RectF) iu0.A0(nonEmptyRects));
                        for (RectF lineRect : nonEmptyRects) {
                            bounds.union(lineRect);
                        }
                        Shader shader = item.textBackgroundBrush.createShader(bounds);
                        // When the brush yields a shader, the colour is reset to opaque black so
                        // the shader alone sets the hue, and alpha is clamped to 0..1 and scaled
                        // to 0..255, so 0.5 gives 127.
                        if (shader != null) {
                            paint.setShader(shader);
                            paint.setColor(-16777216);
                            paint.setAlpha((int) (it9.t(alpha, 0.0f, 1.0f) * 255.0f));
                        }
                    }
                    // The rounded-rectangle paths are built from every kept line, even when no
                    // shader was made.
                    ArrayList paths = ComposeHelpers2.roundedRectPaths(rects, item.textBackgroundRadius);
                    for (Object path : paths) {
                        za.a(drawScope.j0().x()).drawPath((Path) path, paint);
                    }
                }
                return mf7.a;
            }
            case 3: {
                gt5 consumed = (gt5) this.first;
                zo3 scrollScope = (zo3) this.second;
                mj animationScope = (mj) object;
                float target = 0.0f;
                // The target is the animated value capped at scale in the direction of its sign,
                // or 0 when scale is 0; with scale 100 and an animated value of 130, the target is
                // 100.
                if (scale > 0.0f) {
                    target = ((Number) animationScope.e.getValue()).floatValue();
                    float scale = this.scale;
                    if (target > scale) {
                        target = scale;
                    }
                } else if (scale < 0.0f) {
                    target = ((Number) animationScope.e.getValue()).floatValue();
                    float scale2 = this.scale;
                    if (target < scale2) {
                        target = scale2;
                    }
                }
                // Only the part not yet consumed is offered, so with 60 already consumed and a
                // target of 100 the delta is 40.
                float delta = target - consumed.a;
                // animationScope.a() runs when the scroll scope consumes a different amount than
                // offered, or when the target had to be capped.
                if (delta != scrollScope.a(delta) || target != ((Number) animationScope.e.getValue()).floatValue()) {
                    animationScope.a();
                }
                // The full delta is recorded as consumed even when the scroll scope took less.
                consumed.a += delta;
                return mf7.a;
            }
            case 5: {
                ae image = (ae) this.first;
                ShadowBitmap shadow = (ShadowBitmap) this.second;
                ws1 drawScope = (ws1) object;
                drawScope.getClass();
                // The same negative whole-number offset is used for both axes, so a scale of 12
                // draws the image at (-12, -12).
                long offset = -(int) scale;
                Bitmap bitmap = image.a;
                float width = bitmap.getWidth();
                float shadowScale = shadow.scale;
                // offsets and sizes are passed as two ints packed into one long
                ws1.h0(
                        drawScope,
                        image,
                        0L,
                        0L,
                        offset << 32 | offset & 4294967295L,
                        (long) (int) (width / shadowScale) << 32 | (int) (bitmap.getHeight() / shadowScale) & 4294967295L,
                        0.0f,
                        null,
                        0,
                        0,
                        998
                );
                return mf7.a;
            }
            default: {
                fh7 animation = (fh7) this.first;
                qo2 animClock = (qo2) this.second;
                long frameTimeMillis = (Long) object;
                long startTime = animation.b;
                // Long.MIN_VALUE marks an animation that has not seen a frame yet, so its first
                // frame becomes the start time.
                if (startTime == Long.MIN_VALUE) {
                    animation.b = frameTimeMillis;
                    startTime = frameTimeMillis;
                }
                float value = animation.e;
                pj current = new pj(value);
                pj target = fh7.f;
                // With scale 0 the play time comes from animation.a.f; otherwise the elapsed frame
                // time is divided by scale, so 16 ms at scale 0.5 passes 32 to n34.G0.
                long playTime = scale == 0.0f
                        ? animation.a.f(new pj(value), target, animation.c)
                        : n34.G0((frameTimeMillis - startTime) / scale);
                float newValue = ((pj) animation.a.t(playTime, current, target, animation.c)).a;
                // The velocity is stored so the next step continues from this frame's motion.
                animation.c = (pj) animation.a.k(playTime, current, target, animation.c);
                // Because the start time is overwritten here, each later frame measures its
                // elapsed time from the previous frame, not from the first one.
                animation.b = frameTimeMillis;
                float delta = animation.e - newValue;
                animation.e = newValue;
                // The callback receives how far the value moved this frame, as old minus new.
                animClock.invoke(delta);
                return mf7.a;
            }
            case 2: {
                co6 playingState = (ue4) this.first;
                MediaPlayer player = (MediaPlayer) this.second;
                ((dp1) object).getClass();
                // Speed is applied only while the playing state is true.
                if (((Boolean) playingState.getValue()).booleanValue()) {
                    try {
                        // The requested speed is clamped to 0.25 through 3.0; any exception from
                        // setPlaybackParams is swallowed, so the player keeps its previous speed.
                        float speed = it9.t(scale, 0.25f, 3.0f);
                        PlaybackParams params = new PlaybackParams().setSpeed(speed);
                        player.setPlaybackParams(params);
                    } catch (Throwable th) {
                    }
                }
                return new OnDisposeResult(2);
            }
            case 1: {
                ue4 borderState = (ue4) this.first;
                ue4 otherState = (ue4) this.second;
                float width = (Float) object;
                // The new width goes into a copy of the current border style with mask 62, and the
                // result of applyBorder with scale and otherState is what gets stored back into
                // the state.
                borderState.setValue(GridSetupScreens.applyBorder(scale, otherState,
                        BorderStyle.copy((BorderStyle) borderState.getValue(),
                                width, 0.0f, 0.0f, 0.0f, false, false, 62)));
                return mf7.a;
            }
            case 4: {
                Bitmap image = (Bitmap) this.first;
                ShadowStyle style = (ShadowStyle) this.second;
                ve0 cacheScope = (ve0) object;
                cacheScope.getClass();

                ShadowBitmap blurredShadow = DrawUtils.createBlurredBitmapShadow(
                        image,
                        Float.intBitsToFloat((int) (cacheScope.a.e() >> 32)),
                        Float.intBitsToFloat((int) (cacheScope.a.e() & 4294967295L)),
                        style,
                        cacheScope.a(), scale
                );
                ae shadowBitmap = blurredShadow != null ? new ae(blurredShadow.bitmap) : null;
                // Mode 1 marks this as the blurred shadow built from an existing image, unlike the
                // rounded-rectangle shadow in case 6.
                ShadowDrawAction drawAction = new ShadowDrawAction(shadowBitmap, blurredShadow, 1);
                ContentDrawAction contentDrawAction = new ContentDrawAction(drawAction, 0);
                return cacheScope.b(contentDrawAction);
            }
            case 0: {
                ae image = (ae) this.first;
                z40 filter = (z40) this.second;
                mn3 drawScope = (mn3) object;
                drawScope.b();
                dl context = drawScope.a.b;
                // The value read before the change is kept so the finally block can restore it.
                long previousSize = context.B();
                context.x().i();
                // The try block means the restore in finally runs even if a transform call or the
                // draw throws.
                try {
                    g14 transform = (g14) context.b;
                    transform.H(scale, 0.0f);
                    transform.C(0L, 45.0f);
                    ws1.o0(drawScope, image, 0.0f, filter, 46);
                } finally {
                    z61.s(context, previousSize);
                }
                return mf7.a;
            }
        }
    }

    public ActionLambda4(Object first, float scale, Object second, int n) {
        this.mode = n;
        this.first = first;
        this.scale = scale;
        this.second = second;
    }

    public ActionLambda4(Object first, Object second, float scale, int n) {
        this.mode = n;
        this.first = first;
        this.second = second;
        this.scale = scale;
    }
}
