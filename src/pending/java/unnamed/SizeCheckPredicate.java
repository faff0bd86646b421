/*
 * Answers whether the count on the item that CollectionUtils.itemOrNull picks from the owner's
 * node items has reached the list size minus four. Both variants run the same test.
 */
package unnamed;

public final class SizeCheckPredicate implements oo2 {
    public final int variant;
    public final LayoutNodeState owner;
    public final ItemList list;

    public SizeCheckPredicate(LayoutNodeState layoutNodeState, ItemList list, int i) {
        this.variant = i;
        this.owner = layoutNodeState;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        boolean z = true;
        LayoutNodeState layoutNodeState = this.owner;
        ItemList itemList = this.list;
        switch (this.variant) {
            case 0:
                ItemMeta itemMeta = (ItemMeta) CollectionUtils.itemOrNull(layoutNodeState.getNode().items);
                // A null item counts as zero. Example: a list of 10 needs a count of at least 6,
                // so 6 gives true and 5 gives false. A null item with a list of 4 or fewer gives
                // true.
                if ((itemMeta == null ? 0 : itemMeta.count) < itemList.size() - 4) {
                    z = false;
                }
                return z;
            default:
                ItemMeta itemMeta2 = (ItemMeta) CollectionUtils.itemOrNull(layoutNodeState.getNode().items);
                if ((itemMeta2 == null ? 0 : itemMeta2.count) < itemList.size() - 4) {
                    z = false;
                }
                return z;
        }
    }
}
