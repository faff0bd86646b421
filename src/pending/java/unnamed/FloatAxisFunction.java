/*
 * Maps a Float against the width or height of the held CanvasSize, using one of four formulas
 * fixed by the variant at construction.
 */
package unnamed;

public final class FloatAxisFunction implements UnaryFunction {
    public final int variant;
    public final CanvasSize canvasSize;

    public FloatAxisFunction(CanvasSize canvasSize, int variant) {
        this.variant = variant;
        this.canvasSize = canvasSize;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.variant;
        CanvasSize canvasSize = this.canvasSize;
        Float f = (Float) value;
        // Variants 0 and 3 mirror the input across the width or height (width 100 and input 30
        // give 70); variants 1 and 2 use the input only in getClass, which throws on null, and
        // return height / 2 or width / 2.
        switch (i) {
            case 0:
                return Float.valueOf(canvasSize.width - f.floatValue());
            case 1:
                f.getClass();
                return Float.valueOf(canvasSize.height / 2);
            case 2:
                f.getClass();
                return Float.valueOf(canvasSize.width / 2);
            default:
                return Float.valueOf(canvasSize.height - f.floatValue());
        }
    }
}
