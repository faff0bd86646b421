/*
 * Map entry for one key of a CompactMap. It caches the slot index where the key sat, so getValue
 * and setValue can reach the values array directly. When the map reports a delegate Map, both go
 * through the delegate instead and the index is not used.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zze;

import java.util.Map;

public final class MapEntryView extends EntryBase {
    public final CompactMap map;
    public final Object key;
    public int index;

    public MapEntryView(CompactMap map, int i) {
        super(false, 1);
        this.map = map;
        this.key = map.keys[i];
        this.index = i;
    }

    /**
     * Looks the key up again only when the cached index is -1, is past the map's current size, or
     * the slot's key fails the zze.a check against this key. After a lookup, -1 means the key is
     * absent.
     */
    public final void seekIndex() {
        int i = this.index;
        Object obj = this.key;
        CompactMap map = this.map;
        if (i == -1 || i >= map.size() || !zze.a(obj, map.keys[this.index])) {
            Object notFound = CompactMap.NOT_FOUND;
            this.index = map.indexOf(obj);
        }
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        CompactMap map = this.map;
        Map delegate = map.delegateOrNull();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        // The index must be refreshed before the values array is read, since the map may have
        // changed since this entry was made.
        seekIndex();
        int i = this.index;
        if (i == -1) {
            return null;
        }
        Object[] objArr = map.values;
        objArr.getClass();
        return objArr[i];
    }

    @Override
    public final Object setValue(Object obj) {
        CompactMap map = this.map;
        Object obj2 = this.key;
        Map delegate = map.delegateOrNull();
        if (delegate != null) {
            return delegate.put(obj2, obj);
        }
        seekIndex();
        int i = this.index;
        // If the key is no longer present, setValue puts it back through map.put and returns null
        // as the old value. Otherwise it swaps the slot and returns the previous value.
        if (i == -1) {
            this.map.put(obj2, obj);
            return null;
        }
        Object[] objArr = map.values;
        objArr.getClass();
        Object obj3 = objArr[i];
        objArr[i] = obj;
        return obj3;
    }
}
