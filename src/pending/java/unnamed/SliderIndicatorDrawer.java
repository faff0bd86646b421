/*
 * A draw callback that clips to a rounded rectangle around the content and draws it at a scale and
 * offset from ComposeHelpers.computeScaledBounds. When an indicator config and a touch offset are
 * both present, it also draws a circular lens that shows a zoomed copy of the same content around
 * the touch point, framed by rings. An optional center badge follows. One drawGridAndShapes call
 * serves both the main pass and the lens pass with different offsets and scales, and trackPath and
 * thumbPath are reset and reused on every draw.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public final class SliderIndicatorDrawer implements Invocable1 {
    public final CutoutEditor layerState;
    public final Rect bounds;
    public final OutlinePath trackPath;
    public final IndicatorConfig indicatorConfig;
    public final boolean showBadge;
    public final FloatSource density;
    public final MutableState2 sizeState;
    public final boolean isEnabled;
    public final boolean isPressed;
    public final ColorSet colors;
    public final MutableState2 offsetState;
    public final OutlinePath thumbPath;
    public final long color;

    public SliderIndicatorDrawer(CutoutEditor layerState, Rect bounds, OutlinePath trackPath, IndicatorConfig indicatorConfig, boolean showBadge, FloatSource density, MutableState2 sizeState, boolean isEnabled, boolean isPressed, ColorSet colors, MutableState2 offsetState, OutlinePath thumbPath, long color) {
        this.layerState = layerState;
        this.bounds = bounds;
        this.trackPath = trackPath;
        this.indicatorConfig = indicatorConfig;
        this.showBadge = showBadge;
        this.density = density;
        this.sizeState = sizeState;
        this.isEnabled = isEnabled;
        this.isPressed = isPressed;
        this.colors = colors;
        this.offsetState = offsetState;
        this.thumbPath = thumbPath;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isEnabled = this.isEnabled;
        boolean isPressed = this.isPressed;
        ColorSet colors = this.colors;
        long color = this.color;
        DrawScope2 drawScope = (DrawScope2) obj;
        drawScope.getClass();
        CutoutEditor layerState = this.layerState;
        layerState.revision.invalidate();
        long size = drawScope.getSize();
        float densityValue = this.density.getValue();
        long sizeOffset = ((PackedOffset) this.sizeState.getValue()).packedValue;
        Rect bounds = this.bounds;
        ScaledBounds scaledBounds = ComposeHelpers.computeScaledBounds(size, bounds, densityValue, sizeOffset);
        int left = bounds.left;
        // Packs the bounds' top-left corner into one long as plain ints, not float bits, with left
        // in the high 32 bits and top in the low 32: left 10 and top 20 give (10 << 32) | 20.
        long topLeft = bounds.top & 0xffffffffL | (long) left << 32;
        int width = bounds.width();
        // The same int packing holds the bounds size, with width high and height low.
        long boundsSize = bounds.height() & 0xffffffffL | (long) width << 32;
        long center = drawScope.getCenter();
        long scaledSize = scaledBounds.size;
        float scale = scaledBounds.scale;
        // The main content origin is the draw center plus the scaled-bounds offset multiplied by
        // scale.
        long trackOffset = PackedOffset.add(center, PackedOffset.scale(scaledSize, scale));
        OutlinePath trackPath = this.trackPath;
        trackPath.reset();
        Rect2 trackRect = ComposeHelpers.toBoundsRect(bounds, trackOffset, scale);
        float cornerPx = drawScope.toPx(12.0F);
        // Both halves hold the float bits of 12 dp in pixels, so cornerX and cornerY equal
        // cornerPx, and cornerRadius becomes that same pair for all four corners.
        long cornerPacked = (long) Float.floatToRawIntBits(cornerPx) << 32 | Float.floatToRawIntBits(cornerPx) & 0xffffffffL;
        float cornerX = Float.intBitsToFloat((int) (cornerPacked >> 32));
        float cornerY = Float.intBitsToFloat((int) (cornerPacked & 0xffffffffL));
        float trackLeft = trackRect.left;
        float trackTop = trackRect.top;
        float trackRight = trackRect.right;
        float trackBottom = trackRect.bottom;
        long cornerRadius = (long) Float.floatToRawIntBits(cornerX) << 32
                | Float.floatToRawIntBits(cornerY) & 0xffffffffL;
        OutlinePath.addRoundRect(trackPath, new RoundRectData(trackLeft, trackTop, trackRight, trackBottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius));
        ServiceHelper drawContext = drawScope.getDrawContext();
        // The state is saved before begin and restored in finally, so the trackPath clip ends even
        // if drawing throws.
        long savedState = drawContext.getDuration();
        drawContext.getCallback().begin();
        try {
            ((WrapperAdapter) drawContext.primary).setTransform(trackPath);
            // The last rect covers the whole draw area from offset 0, and the constant 10 is the
            // value that the lens pass later multiplies by zoom.
            ComposeHelpers.drawGridAndShapes(drawScope, isEnabled, isPressed, layerState, bounds, topLeft, boundsSize, colors, trackOffset, scaledBounds.scale, RectFactory.fromOffsetAndSize(0L, drawScope.getSize()), 10.0F);
        } finally {
            DrawContextUtils.restore(drawContext, savedState);
        }
        IndicatorConfig indicatorConfig = this.indicatorConfig;
        if (indicatorConfig != null) {
            // radius is half the configured indicator size, converted to pixels.
            float radius = drawScope.toPx(indicatorConfig.size) / 2.0F;
            PackedOffset offset = (PackedOffset) this.offsetState.getValue();
            // Without a touch offset the lens is skipped, but the badge below can still draw.
            if (offset != null) {
                long touchPoint = offset.packedValue;
                ComposeHelpers.drawDottedGrid(drawScope, touchPoint, radius);
                float lensRadius = drawScope.toPx(120.0F) / 2.0F;
                float margin = drawScope.toPx(12.0F);
                // threshold is the lens diameter plus one margin plus the indicator radius: with
                // lensRadius 60, margin 12 and radius 20 it is 152, so a touch at (100, 40) puts
                // lensX at width - 72, while a touch at (200, 40) keeps lensX at 72.
                float threshold = lensRadius * 2.0F + margin + radius;
                // The magnifier moves to the opposite corner while the touch point is near the top-left one
                float lensX = !(Float.intBitsToFloat((int) (touchPoint >> 32)) > threshold)
                        && !(Float.intBitsToFloat((int) (touchPoint & 0xffffffffL)) > threshold)
                        ? Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - margin - lensRadius : margin + lensRadius;
                // The lens always sits one margin plus one lens radius below the top edge.
                float lensY = margin + lensRadius;
                long lensCenter = (long) Float.floatToRawIntBits(lensX) << 32 | Float.floatToRawIntBits(lensY) & 0xffffffffL;
                // Zoom is 0.8 times the ratio of lens radius to indicator radius, held between 1
                // and 2: lensRadius 60 and radius 20 give 2.4, which becomes 2.
                float zoom = ClampUtils.clamp(0.8F * lensRadius / radius, 1.0F, 2.0F);
                float lensScale = scale * zoom;
                // lensShift is the scaled-bounds offset minus the touch point's distance from the
                // center divided by scale, so the lens content origin is built the same way as
                // trackOffset but around lensCenter at lensScale.
                long lensShift = PackedOffset.subtract(scaledSize, PackedOffset.divide(PackedOffset.subtract(touchPoint, drawScope.getCenter()), scale));
                Rect2 lensRect = RectFactory.createCircleRect(lensCenter, lensRadius);
                OutlinePath thumbPath = this.thumbPath;
                thumbPath.reset();
                // The lens clip path is the lens circle, a rounded rectangle whose corner radius
                // equals the lens radius.
                long lensCorner = (long) Float.floatToRawIntBits(lensRadius) << 32 | Float.floatToRawIntBits(lensRadius) & 0xffffffffL;
                OutlinePath.addRoundRect(thumbPath, new RoundRectData(lensRect.left, lensRect.top, lensRect.right, lensRect.bottom, lensCorner, lensCorner, lensCorner, lensCorner));
                ServiceHelper lensContext = drawScope.getDrawContext();
                // On a throw the saved state is restored through DrawContextUtils.restore, while
                // the normal path ends the callback and resets the state by hand after the try.
                long lensState = lensContext.getDuration();
                lensContext.getCallback().begin();
                long outerRingColor;
                long innerRingColor;
                try {
                    ((WrapperAdapter) lensContext.primary).setTransform(thumbPath);
                    // Fills the lens clip with color first, so the lens shows that color behind
                    // the content.
                    DrawScope2.drawBackground$default(drawScope, color, 0L, 0L, 0.0F, null, 0, 126);
                    long lensOffset = PackedOffset.add(lensCenter, PackedOffset.scale(lensShift, lensScale));
                    Rect2 clipRect = ComposeHelpers.toBoundsRect(bounds, lensOffset, lensScale);
                    float clipLeft = clipRect.left;
                    float clipTop = clipRect.top;
                    float clipRight = clipRect.right;
                    float clipBottom = clipRect.bottom;
                    ServiceHelper clipContext = drawScope.getDrawContext();
                    long clipState = clipContext.getDuration();
                    clipContext.getCallback().begin();
                    try {
                        ((WrapperAdapter) clipContext.primary).setRectangle(clipLeft, clipTop, clipRight, clipBottom, 1);
                        // The same content pass as the track, now at lensOffset and lensScale
                        // inside lensRect, with the base value 10 scaled by zoom.
                        ComposeHelpers.drawGridAndShapes(drawScope, isEnabled, isPressed, layerState, bounds, topLeft, boundsSize, colors, lensOffset, lensScale, lensRect, 10.0F * zoom);
                    } finally {
                        clipContext.getCallback().end();
                        clipContext.setTimeout(clipState);
                    }
                    // Marks the touched point at the lens center, with the indicator radius
                    // enlarged by zoom.
                    ComposeHelpers.drawDottedGrid(drawScope, lensCenter, radius * zoom);
                    outerRingColor = ColorValue.RING_OUTER;
                    // Both ring colors are assigned inside the try, so the frame strokes after it
                    // can reuse them.
                    DrawScope2.drawRingWithWidth$default(drawScope, outerRingColor, drawScope.toPx(3.0F), lensCenter, null, 120);
                    innerRingColor = ColorValue.RING_INNER;
                    DrawScope2.drawRingWithWidth$default(drawScope, innerRingColor, drawScope.toPx(2.0F), lensCenter, null, 120);
                } catch (Throwable t) {
                    DrawContextUtils.restore(lensContext, lensState);
                    throw t;
                }
                lensContext.getCallback().end();
                lensContext.setTimeout(lensState);
                // Once the lens clip ends, two strokes of lensRadius frame the lens: a 3 dp stroke
                // in the inner color, then a 1 dp stroke in the outer color on top.
                DrawScope2.drawRingWithWidth$default(drawScope, innerRingColor, lensRadius, lensCenter, new StrokeStyle(drawScope.toPx(3.0F), 0.0F, 0, 0, null, 30), 104);
                DrawScope2.drawRingWithWidth$default(drawScope, outerRingColor, lensRadius, lensCenter, new StrokeStyle(drawScope.toPx(1.0F), 0.0F, 0, 0, null, 30), 104);
            }
            if (this.showBadge) {
                // The badge uses RING_INNER at 0.7 alpha.
                long badgeColor = ColorValue.copyWithAlpha(ColorValue.RING_INNER, 0.7F);
                // useGradient chooses a radial brush from the badge color to GRADIENT_END over the
                // indicator radius at the center; otherwise a solid ring of that radius is drawn.
                if (indicatorConfig.useGradient) {
                    ColorValue[] gradientColors = new ColorValue[2];
                    gradientColors[0] = new ColorValue(badgeColor);
                    long gradientEnd = ColorValue.GRADIENT_END;
                    gradientColors[1] = new ColorValue(gradientEnd);
                    List colorList = CollectionHelpers.listOf(gradientColors);
                    long badgeCenter = drawScope.getCenter();
                    drawScope.drawBrush(new RadialBrush(colorList, null, badgeCenter, radius), radius, drawScope.getCenter());
                } else {
                    DrawScope2.drawRingWithWidth$default(drawScope, badgeColor, radius, drawScope.getCenter(), null, 120);
                }
                // The badge ends with the dotted marker at the canvas center.
                ComposeHelpers.drawDottedGrid(drawScope, drawScope.getCenter(), radius);
            }
        }
        return UnitValue.INSTANCE;
    }
}
