/*
 * Read-only list view over a MapStorage whose table stores keys and values side by side. Each pair
 * is returned as an immutable entry, and size follows the storage's size.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryList extends AbstractList {
    public final MapStorage data;

    public EntryList(MapStorage storage) {
        super();
        this.data = storage;
    }

    @Override
    public final Object get(int i) {
        MapStorage hash = this.data;
        // The index must be below the storage size; otherwise checkElementIndex rejects it.
        CoroutineUtils.checkElementIndex(i, hash.size);
        Object[] objArray = hash.table;
        // Entry i sits at slot 2i (key) and slot 2i+1 (value); for example, i = 3 reads slots 6
        // and 7.
        int index = i + i;
        Object key2 = objArray[index];
        Objects.requireNonNull(key2);
        Object value = objArray[index + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key2, value);
    }

    @Override
    public final int size() {
        return this.data.size;
    }
}
