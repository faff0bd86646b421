/*
 * Handles a click on a list entry by first passing the entry's long value to onSelect and then
 * scrolling listState to the entry's position through scope.
 */
package unnamed;

public final class SelectPlanAction implements Action {
    public final Function1 onSelect;
    public final long value;
    public final int position;
    public final LazyListState listState;
    public final CoroutineScope2 scope;

    public SelectPlanAction(Function1 onSelect, long value, int position, LazyListState listState, CoroutineScope2 scope) {
        this.onSelect = onSelect;
        this.value = value;
        this.position = position;
        this.listState = listState;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        Long l = this.value;
        this.onSelect.invoke(l);
        AbstractClusteringViewModel.scrollToItem(this.listState, this.scope, this.position);
        return Unit.INSTANCE;
    }
}
