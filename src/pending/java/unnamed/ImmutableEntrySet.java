/*
 * Entry-set view of an immutable map that holds a backing entry array and a count. Iteration and
 * array copying go through the list view built by createAsList(), while membership is answered by
 * a lookup in the map.
 */
package unnamed;

import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSetBase {

    public final transient Object[] entries;
    public final transient ImmutableMapBase map;
    /**
     * size() returns this count, not entries.length.
     */
    public final transient int count;

    public ImmutableEntrySet(ImmutableMapBase map, Object[] entries, int count) {
        this.map = map;
        this.entries = entries;
        this.count = count;
    }

    @Override
    public final int copyIntoArray(int i, Object[] array) {
        return asList().copyIntoArray(i, array);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // An entry matches only when its value is non-null and equals the map's value for its key,
        // so an entry with a null value is never contained.
        return value != null && value.equals(this.map.get(key));
    }

    @Override
    public final boolean isPartialView() {
        // Always true: the set is a view over data it shares with the map.
        return true;
    }

    @Override
    public final UnmodifiableIteratorBase iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final ImmutableCollectionBase createAsList() {
        return new EntryListView(this);
    }
}
