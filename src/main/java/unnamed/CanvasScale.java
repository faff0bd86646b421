package unnamed;

/**
 * Maps lengths of a template's canvas (canvasSize, in the template's pixels) to the size the
 * design is built at (targetSize). Written from its caller, TemplateCanvasParser.
 */
public final class CanvasScale {
    public final FloatSize canvasSize;
    public final FloatSize targetSize;

    public CanvasScale(FloatSize canvasSize, FloatSize targetSize) {
        this.canvasSize = canvasSize;
        this.targetSize = targetSize;
    }

    /** A length in canvas pixels as target pixels, e.g. 10 on a 2160-wide canvas built at 1080 gives 5. */
    public float scaleValue(double value) {
        return canvasSize.width > 0f ? (float) (value * targetSize.width / canvasSize.width) : (float) value;
    }

    /** A corner radius in pixels as a fraction of the frame's shorter side, 0..0.5 (0.5 = fully round). */
    public static float relativeRadius(double radius, float width, float height) {
        float side = Math.min(width, height);
        if (!(side > 0f) || !(radius > 0.0)) {
            return 0f;
        }
        return (float) Math.min(0.5, radius / side);
    }
}
