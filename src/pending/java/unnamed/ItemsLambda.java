/*
 * Handles a chosen integer index for an item picker by building an ItemAction from that index and
 * the captured item list, binding it to the picker state, and swapping in the resulting document
 * when one comes back. Code 0 uses the two-argument ItemAction; every other code also passes 2.
 */
package unnamed;

import java.util.List;

public final class ItemsLambda implements Function1 {
    public final int classId;
    public final ItemPickerState emitter;
    public final List items;

    public ItemsLambda(List list, ItemPickerState itemPickerState, int i) {
        this.classId = i;
        this.items = list;
        this.emitter = itemPickerState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        ItemPickerState itemPickerState = this.emitter;
        List list = this.items;
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                StripDocument bindLayerChanges = AdjustPanelKt.bindLayerChanges(itemPickerState, new ItemAction(intValue, list));
                // A null result leaves the picker state unchanged.
                if (bindLayerChanges != null) {
                    itemPickerState.replaceState(bindLayerChanges);
                }
                return unit;
            default:
                StripDocument bindLayerChanges2 = AdjustPanelKt.bindLayerChanges(itemPickerState, new ItemAction(intValue, 2, list));
                if (bindLayerChanges2 != null) {
                    itemPickerState.replaceState(bindLayerChanges2);
                }
                return unit;
        }
    }
}
