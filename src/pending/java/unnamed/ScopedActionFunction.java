/*
 * Composable lambda that renders one of two toggle contents, chosen by the constructor that built
 * it. Variant 0 draws PrimaryToggle.Content and variant 1 draws SecondaryToggle.Content, each
 * getting the composer, onClick, selected and enabled.
 */
package unnamed;

public final class ScopedActionFunction implements SuspendFunction2 {
    public final int variant;
    public final boolean selected;
    public final NoArgFunction onClick;
    public final boolean enabled;

    public ScopedActionFunction(boolean selected, NoArgFunction onClick, boolean enabled, int flags) {
        variant = 0;
        this.selected = selected;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        NoArgFunction onClick = this.onClick;
        boolean enabled = this.enabled;
        boolean selected = this.selected;
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        switch (variant) {
            case 0:
                PrimaryToggle.Content(ComposeFlags.updateChangedFlags(49), composer, onClick, selected, enabled);
                return unit;
            default:
                SecondaryToggle.Content(ComposeFlags.updateChangedFlags(1), composer, onClick, selected, enabled);
                return unit;
        }
    }

    /**
     * Differs from the first constructor only in parameter order, which is how callers select
     * variant 1.
     */
    public ScopedActionFunction(boolean selected, boolean enabled, NoArgFunction onClick, int flags) {
        variant = 1;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
    }
}
