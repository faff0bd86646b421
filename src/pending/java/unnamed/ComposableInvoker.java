/*
 * Stores the arguments of one TextContent.show call and replays that call whenever it is given a
 * composer. The captured changed mask is adjusted before forwarding; the defaults mask is
 * forwarded as stored.
 */
package unnamed;

public final class ComposableInvoker implements TwoArgFunction {
    public final NoArgFunction content;
    public final Modifier4 modifier;
    public final long initialValueTextSize;
    public final float initialValueTextAlignHorizontal;
    public final long initialValuePaddingPx;
    public final int initialValueMaxLines;
    public final float initialValueLetterSpacing;
    /**
     * Raw bit mask from the original call; invoke sets its low bit before forwarding.
     */
    public final int changed;
    public final int defaults;

    public ComposableInvoker(NoArgFunction content, Modifier4 modifier, long initialValueTextSize, float initialValueTextAlignHorizontal, long initialValuePaddingPx, int initialValueMaxLines, float initialValueLetterSpacing, int changed, int defaults) {
        this.content = content;
        this.modifier = modifier;
        this.initialValueTextSize = initialValueTextSize;
        this.initialValueTextAlignHorizontal = initialValueTextAlignHorizontal;
        this.initialValuePaddingPx = initialValuePaddingPx;
        this.initialValueMaxLines = initialValueMaxLines;
        this.initialValueLetterSpacing = initialValueLetterSpacing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        // The second argument of invoke is ignored; interleaveBits works on the stored mask with
        // bit 0 forced on.
        int updatedChanged = ComposeUtilKt.interleaveBits(this.changed | 1);
        TextContent.show(this.content, this.modifier, this.initialValueTextSize, this.initialValueTextAlignHorizontal, this.initialValuePaddingPx, this.initialValueMaxLines, this.initialValueLetterSpacing, composer, updatedChanged, this.defaults);
        return UnitValue.INSTANCE;
    }
}
