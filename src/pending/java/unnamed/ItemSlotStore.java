/*
 * Keeps one ChildSlot per item of a SlotSource, plus layout values copied from it.
 * updateFromSource takes the main-axis scroll range from the source's packed size and hands it to
 * rebuildSlots. That method resizes the slot array to the item count, releases slots that fall
 * away, and creates or updates a slot for every item whose data is a SlotSpec.
 */
package unnamed;

import java.util.Arrays;

public final class ItemSlotStore {
    public PackedConstraints constraints;
    public int mainAxisScrollRange;
    public int crossAxisSize;
    public int remeasureId;
    public ChildSlot[] slots;
    public int spacing;
    public int mode;
    public final LazyLayoutPlacer owner;

    public ItemSlotStore(LazyLayoutPlacer lazyLayoutPlacer) {
        this.owner = lazyLayoutPlacer;
        // Starts empty, so the first rebuild grows the array with copyOf and fills it.
        this.slots = Preconditions3.EMPTY_SLOTS;
        this.mode = 1;
    }

    public static void updateFromSource(ItemSlotStore itemSlotStore, SlotSource slotSource,
                                        CoroutineScope2 composition, MeasureScope measure,
                                        int parentWidth, int parentHeight) {
        // Dereferences owner, so a null owner fails here with NullPointerException.
        itemSlotStore.owner.getClass();
        long packedSize = slotSource.getPackedSize(0);
        // Vertical sources use the high 32 bits and others the low 32 bits: a packed value with
        // 300 above and 200 below gives 300 when vertical and 200 otherwise.
        int scrollRange = (int) (!slotSource.isVertical() ? packedSize & 4294967295L : packedSize >> 32);
        itemSlotStore.rebuildSlots(slotSource, composition, measure, parentWidth, parentHeight,
                scrollRange);
    }

    public final void rebuildSlots(SlotSource slotSource, CoroutineScope2 composition,
                                   MeasureScope measure, int parentWidth, int parentHeight,
                                   int mainAxisScrollRange) {
        int length = this.slots.length;
        int i = 0;
        // crossAxisSize and remeasureId take the new parent sizes only when no slot is running; a
        // single running slot keeps the previous values.
        while (true) {
            if (i >= length) {
                this.crossAxisSize = parentWidth;
                this.remeasureId = parentHeight;
                break;
            }
            ChildSlot childSlot = this.slots[i];
            if (childSlot != null && childSlot.isRunning) {
                break;
            } else {
                i++;
            }
        }
        int itemCount = slotSource.getItemCount();
        int length2 = this.slots.length;
        // Slots beyond the new item count are released before copyOf can truncate them away.
        for (int i2 = itemCount; i2 < length2; i2++) {
            ChildSlot childSlot2 = this.slots[i2];
            if (childSlot2 != null) {
                childSlot2.release();
            }
        }
        if (this.slots.length != slotSource.getItemCount()) {
            this.slots = (ChildSlot[]) Arrays.copyOf(this.slots, slotSource.getItemCount());
        }
        this.constraints = new PackedConstraints(slotSource.getConstraints());
        this.mainAxisScrollRange = mainAxisScrollRange;
        this.spacing = slotSource.getSpacing();
        this.mode = slotSource.getMode();
        int itemCount2 = slotSource.getItemCount();
        for (int i3 = 0; i3 < itemCount2; i3++) {
            Object itemData = slotSource.getItemData(i3);
            SlotSpec slotSpec = itemData instanceof SlotSpec ? (SlotSpec) itemData : null;
            SlotSpec slotSpec2 = slotSpec;
            // Item data that is not a SlotSpec, null included, clears the slot after releasing any
            // existing one.
            if (slotSpec == null) {
                ChildSlot childSlot3 = this.slots[i3];
                if (childSlot3 != null) {
                    childSlot3.release();
                }
                this.slots[i3] = null;
            } else {
                ChildSlot childSlot4 = this.slots[i3];
                // Existing slots are reused across rebuilds; a new one is built only for an empty
                // position, and either way only its three specs are overwritten.
                if (childSlot4 == null) {
                    childSlot4 = new ChildSlot(composition, measure,
                            new TaskDispatcher(14, this.owner));
                    this.slots[i3] = childSlot4;
                }
                childSlot4.firstSpec = slotSpec2.firstSpec;
                childSlot4.secondSpec = slotSpec2.secondSpec;
                childSlot4.thirdSpec = slotSpec2.thirdSpec;
            }
        }
    }
}
