/*
 * Function object that replays one of two composable renderers with a stored text field state,
 * content lambda and change flags. It is called with a composer and an integer and always returns
 * Unit. When variant is 0 it calls renderField; any other variant calls renderScreen. Both calls
 * receive the stored flags with bit 0 set, passed through interleaveBits.
 */
package unnamed;

public final class ComposableInvoker2 implements SuspendFunction2 {
    /**
     * Selects the renderer: 0 for renderField, any other value for renderScreen.
     */
    public final int variant;
    public final TextFieldValueState state;
    public final ComposableLambda2 content;
    /**
     * Change flags saved when the object was built; invoke forces bit 0 on before passing them on.
     */
    public final int changed;

    public ComposableInvoker2(TextFieldValueState textFieldValueState, ComposableLambda2 composableLambda2, int i, int i2) {
        this.variant = i2;
        this.state = textFieldValueState;
        this.content = composableLambda2;
        this.changed = i;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int i2 = this.changed;
        ComposableLambda2 composableLambda2 = this.content;
        TextFieldValueState textFieldValueState = this.state;
        // Only the composer is used; the next statement just null-checks the integer argument.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // For example, stored flags 6 are sent as interleaveBits(7), and flags 7 stay as
                // interleaveBits(7).
                CoroutineBuildersKt.renderField(textFieldValueState, composableLambda2, composer, ComposeUtilKt.interleaveBits(i2 | 1));
                return unit;
            default:
                NavGraphBuilderHelper.renderScreen(textFieldValueState, composableLambda2, composer, ComposeUtilKt.interleaveBits(i2 | 1));
                return unit;
        }
    }
}
