/*
 * Stores the arguments of one AdjustPanelKt.drawFlipButton call and replays them whenever it is
 * invoked with a composer, so the call can be passed around as a composable lambda.
 */
package unnamed;

public final class FieldRenderer implements SuspendFunction2 {
    public final String text;
    public final boolean enabled;
    public final Modifier4 modifier;
    public final float fontSize;
    public final boolean singleLine;
    public final Function0 colors;
    public final int minLines;
    public final int maxLines;

    public FieldRenderer(String text, boolean enabled, Modifier4 modifier, float fontSize, boolean singleLine, Function0 colors, int minLines, int maxLines
    ) {
                this.text = text;
                this.enabled = enabled;
                this.modifier = modifier;
                this.fontSize = fontSize;
                this.singleLine = singleLine;
                this.colors = colors;
                this.minLines = minLines;
                this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // minLines is sent with bit 0 forced on before interleaving; e.g. minLines 4 becomes 5 and
        // minLines 5 stays 5, while maxLines goes through as the last argument.
        int changed = ComposeUtilKt.interleaveBits(this.minLines | 1);
        AdjustPanelKt.drawFlipButton(this.text, this.enabled, this.modifier, this.fontSize, this.singleLine, this.colors, composer, changed, this.maxLines);
        return Unit.INSTANCE;
    }
}
