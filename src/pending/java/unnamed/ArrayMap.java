package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Map on top of AbstractMapBase. The key, value and entry views are created on first request and
 * then reused for the life of the map.
 */
public final class ArrayMap extends AbstractMapBase implements Map {
    // Views over this map, created on first use.
    public KeySetView keySetView;
    public ValuesView valuesView;
    public EntrySetView entrySetView;

    public ArrayMap() {
    }

    public ArrayMap(int capacity) {
        super(capacity);
    }


    @Override
    public final Set keySet() {
        KeySetView ks = keySetView;
        if (ks == null) {
            ks = new KeySetView(this);
            keySetView = ks;
        }
        return ks;
    }


    @Override
    public final Collection values() {
        ValuesView vs = valuesView;
        if (vs == null) {
            vs = new ValuesView(this);
            valuesView = vs;
        }
        return vs;
    }


    /**
     * Checks whether the map contains all specified keys.
     *
     * @param keys must be a Collection of keys.
     */
    public final boolean containsAllKeys(final Collection keys) {
        // An empty collection gives true. The loop stops at the first key that is absent.
        for (final Object o : keys) {
            if (!super.containsKey(o)) {
                return false;
            }
        }
        return true;
    }


    @Override
    public final Set entrySet() {
        EntrySetView es = entrySetView;
        if (es == null) {
            es = new EntrySetView(0, this);
            entrySetView = es;
        }
        return es;
    }


    /**
     * Removes each key from the map
     *
     * @param keys must be a Collection of keys to be removed from this map.
     * @return true if map was modified.
     */
    public final boolean removeAllKeys(Collection keys) {
        // Duplicate or absent keys are harmless. The result is true when at least one key was
        // actually removed.
        final int oldSize = this.count;
        for (Object key : keys) {
            super.remove(key);
        }
        return oldSize != this.count;
    }


    /**
     * Copies all of the mappings from the specified map to this map.
     *
     * @param map mappings to be stored in this map.
     */
    @Override
    public final void putAll(Map map) {
        final int size = this.count;
        // Grows once to the sum of both sizes. This is an upper bound, since keys already present
        // do not add entries, and it avoids repeated growth during the loop.
        ensureCapacity(map.size() + size);
        for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            this.put(entry.getKey(), entry.getValue());
        }
    }
}
