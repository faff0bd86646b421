/*
 * A two-argument composable lambda that forwards its captured text, font family, font size, range,
 * three callbacks and gravity to BackgroundUiKt.SliderWithLabel.
 */
package unnamed;

public final class StyledTextDrawer implements ep2 {
    public final String text;
    public final String fontFamily;
    public final float fontSize;
    public final FloatRange style;
    public final qo2 onDraw;
    public final oo2 onStart;
    public final oo2 onEnd;
    public final int gravity;

    public StyledTextDrawer(String text, String fontFamily, float fontSize, FloatRange style, qo2 onDraw, oo2 onStart, oo2 onEnd, int argB, int gravity) {
        this.text = text;
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.style = style;
        this.onDraw = onDraw;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.gravity = gravity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        b11 composer = (b11)first;
        ((Integer)second).getClass();
        // The changed flags passed on always come from the constant 1, whatever the caller
        // supplied.
        int changed = ComposeUtilKt.interleaveBits(1);
        BackgroundUiKt.SliderWithLabel(this.text, this.fontFamily, this.fontSize, this.style, this.onDraw, this.onStart, this.onEnd, composer, changed, this.gravity);
        return mf7.a;
    }
}
