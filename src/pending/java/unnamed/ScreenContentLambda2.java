/*
 * Holds every argument of a template panel call and, when invoked with a Composer, replays them
 * into UiHelpers.TemplatePanel, so the panel can be composed again with the same inputs.
 */
package unnamed;

public final class ScreenContentLambda2 implements TwoArgFunction {
    public final TemplateListState listState;
    public final boolean enabled;
    public final int index;
    public final ItemSet itemSet;
    public final Function1 onClick;
    public final Function0 onLongPress;
    public final Function1 onDismiss;
    public final Modifier modifier;
    public final Function1 onSelect;
    public final PanelColors colors;
    public final float strokeWidth;
    public final Grid shape;
    public final int changed;
    public final int changed1;

    public ScreenContentLambda2(TemplateListState listState, boolean enabled, int index, ItemSet itemSet, Function1 onClick, Function0 onLongPress, Function1 onDismiss, Modifier modifier, Function1 onSelect, PanelColors colors, float strokeWidth, Grid shape, int changed, int changed1) {
        this.listState = listState;
        this.enabled = enabled;
        this.index = index;
        this.itemSet = itemSet;
        this.onClick = onClick;
        this.onLongPress = onLongPress;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.colors = colors;
        this.strokeWidth = strokeWidth;
        this.shape = shape;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored changed value gets bit 0 forced on before interleaveBits, while changed1
        // passes through interleaveBits as stored. The incoming changedArg is only null-checked by
        // getClass and otherwise ignored.
        int interleaveBits = CoreUtils.interleaveBits(this.changed | 1);
        int interleaveBits2 = CoreUtils.interleaveBits(this.changed1);
        boolean isEnabled = this.enabled;
        int itemIndex = this.index;
        ItemSet items = this.itemSet;
        Function1 clickHandler = this.onClick;
        Function0 longPressHandler = this.onLongPress;
        Function1 dismissHandler = this.onDismiss;
        Modifier panelModifier = this.modifier;
        Function1 selectHandler = this.onSelect;
        UiHelpers.TemplatePanel(this.listState, isEnabled, itemIndex, items, clickHandler, longPressHandler, dismissHandler, panelModifier, selectHandler, this.colors, this.strokeWidth, this.shape, composer, interleaveBits, interleaveBits2);
        return Unit.INSTANCE;
    }
}
