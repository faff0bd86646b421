/*
 * Applies a new Long value to one slot of an item list and rebuilds the picker's StripDocument
 * from it. The first call saves the picker's prior state in the cache. Each call edits a copy of
 * the list rather than the list itself, then sets the new document as the picker state.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

public final class ListItemSetter implements Function1 {
    public final MutableState2 cache;
    public final ItemPickerState state;
    public final List items;
    public final Integer index;
    public final float width;
    public final float height;
    public final FillType style;

    public ListItemSetter(ItemPickerState state, List items, MutableState2 cache, Integer index, float width, float height, FillType style) {
        this.state = state;
        this.items = items;
        this.cache = cache;
        this.index = index;
        this.width = width;
        this.height = height;
        this.style = style;
    }

    @Override
    public final Object invoke(Object object) {
        Long value = (Long) object;
        StripDocument cached = (StripDocument) this.cache.getValue();
        ItemPickerState pickerState = this.state;
        // Remember the state from before the first change.
        if (cached == null) {
            this.cache.setValue(pickerState.getState());
        }

        List currentItems = this.items;
        List mutableItems = CollectionsKt.toMutableList((Collection) currentItems);
        IntRange indices = CollectionsKt.getIndices(mutableItems);
        Integer itemIndex = this.index;
        // An out-of-range index, such as 5 for three items, leaves the copy unchanged, but a
        // document is still built and set.
        if (indices.contains(itemIndex)) {
            mutableItems.set(itemIndex, value);
        }

        StripDocument document = BackgroundUiKt.createStripDocument(currentItems, this.width, this.height, this.style, pickerState, mutableItems,
                0.0F, 0.0F, null, 448);
        pickerState.setState(document);
        return Unit.INSTANCE;
    }
}
