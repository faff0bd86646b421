/*
 * Keeps an editable StripDocument in observable state cells with an undo-style history. items
 * holds up to 50 earlier documents, pendingItems holds documents set aside by restoreLastItem, and
 * selectedKey names the selected item. replaceState pushes the current document onto items and
 * clears pendingItems; restoreLastItem moves the newest entry back into state and pushes the
 * current one onto pendingItems. setState, replaceState and restoreLastItem end with
 * clearStaleSelection, so a selection whose item is gone is dropped.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.List;

public final class ItemPickerState {

    public final hx4 state;

    public final hx4 selectedKey;

    public final hx4 scrollIndex;

    public final hx4 scrollOffset;

    public final hx4 items;

    public final hx4 pendingItems;

    public final LinkedHashSet seenKeys;

    /**
     * Read by addItemAt only when neither a position nor a slot is given.
     */
    public Offset2 anchorOffset;

    public StripDocument lastState;

    public ItemPickerState(StripDocument initialState) {
        this.state = StateFactory.stateOf(initialState);
        this.selectedKey = StateFactory.stateOf(null);
        this.scrollIndex = StateFactory.stateOf(0);
        this.scrollOffset = StateFactory.stateOf(0f);

        EmptyItems ei = EmptyItems.INSTANCE;

        this.items = StateFactory.stateOf(ei);
        this.pendingItems = StateFactory.stateOf(ei);
        this.seenKeys = new LinkedHashSet();
    }

    public final StripDocument getState() {
        return (StripDocument) state.getValue();
    }

    public final void setState(StripDocument newState) {
        // Swaps the document without recording history; an equal document is ignored.
        if (newState.equals(getState()))
            return;
        state.setValue(newState);
        clearStaleSelection();
    }

    public final String getSelectedKey() {
        return (String) selectedKey.getValue();
    }

    public final void setSelectedKey(String value) {
        selectedKey.setValue(value);
    }

    /**
     * Null when nothing is selected or the key has no matching item in the current document.
     */
    public final BorderSpec getSelectedItem() {
        final String key = getSelectedKey();
        return key != null ? getState().findItem(key) : null;
    }

    public final List getItems() {
        return (List) items.getValue();
    }

    public final int getScrollIndex() {
        return ((Number) scrollIndex.getValue()).intValue();
    }

    public final boolean hasItems() {
        return ((List) getItems()).isEmpty() == false;
    }

    public final String addItemAt(
            Object content,
            CanvasSize size,
            Offset2 position,
            int slot) {

        // Throws NullPointerException for a null size.
        size.getClass();

        final float slotWidth = getState().slotSize.width;

        // The stored anchor applies only when the caller gave no position and no slot.
        final Offset2 anchor =
                this.anchorOffset != null && position == null && slot < 0 ? this.anchorOffset : null;

        int targetSlot;

        // Slot choice order: explicit slot, then the anchor's column, then the scroll index, each
        // clamped to the last slot.
        if (slot >= 0) {
            targetSlot = MathUtils.clamp(slot, 0, getState().slots.size() - 1);
        } else if (anchor != null) {
            // Example: slotWidth 100 and anchor x 250 give floor(2.5) = 2, so slot 2.
            targetSlot = MathUtils.clamp(
                    (int) (float) Math.floor(anchor.x / slotWidth),
                    0,
                    getState().slots.size() - 1
            );
        } else {
            int index = MathUtils.clamp(
                    getScrollIndex(),
                    0,
                    getState().slots.size() - 1
            );
            targetSlot = index;
        }

        final String id =
                ItemKeys.newKey("item");

        Offset2 finalOffset;

        if (position != null) {
            finalOffset = position;
        } else if (anchor != null) {

            // Converts the anchor to slot-local x, vertically centered: with the example above,
            // 250 - 2 * 100 = 50.
            Offset2 offset =
                    new Offset2(
                            anchor.x - targetSlot * slotWidth,
                            getState().slotSize.height / 2f
                    );

            finalOffset = offset;
        } else {

            // Without a position or an anchor, the item goes to the center of the slot.
            Offset2 fallback =
                    new Offset2(
                            slotWidth / 2f,
                            getState().slotSize.height / 2f
                    );

            finalOffset = fallback;
        }

        final BorderSpec item =
                new BorderSpec(
                        id,
                        finalOffset,
                        size,
                        content
                );

        // Going through replaceState makes the insertion an undoable step and clears pendingItems
        // before the new item is selected.
        replaceState(getState().withItem(targetSlot, item));
        setSelectedKey(id);

        return id;
    }

    public final boolean hasPendingItems() {
        return ((List) this.pendingItems.getValue()).isEmpty() == false;
    }

    /**
     * Appends the given document, not the current one, to items and clears pendingItems; the
     * current document is left unchanged. An argument equal to the current document does nothing.
     */
    public final void previewState(StripDocument previewState) {

        previewState.getClass();

        if (previewState.equals(getState()))
            return;

        List added =
                CollectionUtils.plus(getItems(), previewState);

        // takeLast keeps the newest 50 entries, so a 51st push drops the oldest.
        List items =
                CollectionUtils.takeLast(50, added);

        this.items
                .setValue(items);

        this.pendingItems
                .setValue(EmptyItems.INSTANCE);
    }

    public final void replaceState(StripDocument newState) {

        newState.getClass();

        // The early return avoids a history entry when nothing changed.
        if (newState.equals(getState()))
            return;

        List delta =
                CollectionUtils.plus(getItems(), getState());

        List updatedItems =
                CollectionUtils.takeLast(50, delta);

        this.items
                .setValue(updatedItems);

        this.pendingItems
                .setValue(EmptyItems.INSTANCE);

        this.state
                .setValue(newState);

        clearStaleSelection();
    }

    public final void restoreLastItem() {

        // With an empty history there is nothing to restore and state stays as is.
        StripDocument lastItem = (StripDocument) CollectionUtils.lastOrNull(getItems());
        if (lastItem == null)
            return;

        List remainingItems =
                CollectionUtils.dropLast(getItems());

        items.setValue(remainingItems);

        pendingItems.setValue(CollectionUtils.plus(
                (List) pendingItems.getValue(),
                getState()
        ));

        state.setValue(lastItem);

        clearStaleSelection();
    }

    public final void clearStaleSelection() {
        final String key = getSelectedKey();
        if ((key != null ? getState().findItem(key) : null) == null) {
            setSelectedKey(null);
        }
    }
}
