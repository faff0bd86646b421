/*
 * Applies one step of a pinch-and-pan gesture to a slide view. The new size is the zoom factor
 * times widthState, clamped between heightState and four times heightState, and is written back to
 * widthState. The gesture's origin and pan delta arrive as PackedOffset values holding two floats,
 * X in the high 32 bits and Y in the low 32. These are scaled by minSize, combined with the
 * current offset in boundsState through PanoramaImages, clamped, and stored back into boundsState.
 */
package unnamed;

import java.util.List;

public final class SlideResizeAction implements QuadFunction {
    public final float minSize;
    public final float offsetX;
    public final float offsetY;
    public final FloatCell widthState;
    public final FloatCell heightState;
    public final FloatCell startWidthState;
    public final MutableState2 boundsState;
    public final MutableState2 resultState;

    public SlideResizeAction(float minSize, float offsetX, float offsetY, FloatCell widthState,
            FloatCell heightState, FloatCell startWidthState, MutableState2 boundsState,
            MutableState2 resultState) {
        this.minSize = minSize;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.widthState = widthState;
        this.heightState = heightState;
        this.startWidthState = startWidthState;
        this.boundsState = boundsState;
        this.resultState = resultState;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
        long dragOrigin = ((PackedOffset) arg1).packed;
        long dragDelta = ((PackedOffset) arg2).packed;
        float scale = ((Float) arg3).floatValue();
        ((Float) arg4).getClass();

        float containerSize = this.minSize;
        // A zero or negative minSize would make the divisions below meaningless, so the gesture is
        // ignored.
        if (containerSize <= 0.0f) {
            return UnitResult.INSTANCE;
        }
        List images = PanoramaImages.all;

        float currentScale = scale;
        float targetScale = (float) 4;

        float rawSize = currentScale * this.widthState.getFloatValue();
        float maxScale = this.heightState.getFloatValue() * targetScale;
        // Example: widthState 200, heightState 100 and zoom factor 3 give a raw size of 600,
        // clamped to the maximum of 400.
        float clampedSize = RangeUtils.clamp(rawSize, this.heightState.getFloatValue(), maxScale);

        // The ratio must be taken before widthState is overwritten below; computed afterwards it
        // would always be 1. With the example above it is 400 / 200 = 2.
        float resizeRatio = clampedSize / this.widthState.getFloatValue();
        float startX = Float.intBitsToFloat((int) (dragOrigin >> 32));
        // Only X is shifted by startWidthState before both coordinates are divided by minSize.
        float originX = (this.startWidthState.getFloatValue() + startX) / containerSize;
        float originY = Float.intBitsToFloat((int) (dragOrigin & 0xFFFFFFFFL)) / containerSize;

        // Repacks the scaled origin in the same layout as the incoming offsets, X high and Y low,
        // with Y masked so its sign bits do not spill into X.
        long origin = (long) Float.floatToRawIntBits(originX) << 32 |
                ((long) Float.floatToRawIntBits(originY) & 0xFFFFFFFFL);

        this.widthState.setFloatValue(clampedSize);

        long delta = PanoramaImages.centerOffset(PanoramaUtils.getOffset(this.boundsState), origin, resizeRatio, this.offsetX, this.offsetY);
        // The pan delta is divided by minSize before it is added, putting it on the same scale as
        // the origin.
        long result = PackedOffset.add(delta, PackedOffset.divide(dragDelta, containerSize));
        long clampedOffset = PanoramaImages.clampOffset(this.offsetX, this.offsetY, this.resultState, result, clampedSize);

        this.boundsState.setValue(new PackedOffset(clampedOffset));
        return UnitResult.INSTANCE;
    }
}
