/*
 * Applies a text-layout change for one path entry to an ItemPickerState. Kind 0 sends a
 * PathEntryChange with mode 0, and any other kind sends mode 1.
 */
package unnamed;

public final class ShowDialogAction implements Function0 {
    public final int kind;
    public final PathEntry state;
    public final ItemPickerState host;

    /**
     * kind is the last argument, and instances differ only in which change mode they send.
     */
    public ShowDialogAction(PathEntry pathEntry, ItemPickerState itemPickerState, int i) {
        this.kind = i;
        this.state = pathEntry;
        this.host = itemPickerState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.a;
        PathEntry pathEntry = this.state;
        ItemPickerState itemPickerState = this.host;
        switch (i) {
            case 0:
                EditorComposablesKt.applyTextLayoutChange(itemPickerState, new PathEntryChange(pathEntry, 0));
                return unit;
            default:
                EditorComposablesKt.applyTextLayoutChange(itemPickerState, new PathEntryChange(pathEntry, 1));
                return unit;
        }
    }
}
