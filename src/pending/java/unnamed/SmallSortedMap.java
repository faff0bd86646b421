/*
 * Map with Comparable keys that keeps up to 16 entries sorted in an array and puts the rest into a
 * TreeMap created on demand. binarySearch finds keys in the array. putEntry, remove and
 * removeArrayEntry move entries between the array and the overflow map so that the overflow is
 * non-empty only while the array holds 16 entries, and every overflow key sorts above every array
 * key. Lookups check the array first, then the overflow. putEntry, clear, remove and
 * removeArrayEntry call checkMutable, which calls MutationGuard.reject once immutable is set.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {
    public static final int DEFAULT_CAPACITY = 0;
    /**
     * putEntry allocates this lazily at length 16 and clear sets it back to null. Only indices
     * below entryCount hold entries.
     */
    public Object[] entries;
    public int entryCount;
    public boolean immutable;
    public volatile EntrySetView entrySetView;
    /**
     * Starts as the shared empty map and is replaced by a TreeMap in getSortedOverflowMap, so any
     * write must go through that method.
     */
    public Map overflowEntries = Collections.EMPTY_MAP;
    public Map descendingOverflowEntries = Collections.EMPTY_MAP;

    public final Set overflowEntrySet() {
        if (overflowEntries.isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return overflowEntries.entrySet();
    }

    /**
     * For an existing key the value is replaced in place through the entry's setValue, and its
     * result is returned. For a new key the result is null, or the overflow put result when the
     * key sorts past index 15. When the array is full and the key belongs inside it, the entry at
     * index 15 moves to the overflow first so the shift has room.
     */
    public final Object putEntry(Comparable key, Object value) {
        checkMutable();
        int search = binarySearch(key);
        if (search >= 0) {
            return ((SortedMapEntry) entries[search]).setValue(value);
        }
        checkMutable();
        Object[] array = entries;
        if (array == null) {
            array = new Object[16];
            entries = array;
        }
        int insertionPoint = -(search + 1);
        // At most 16 entries live in the array, the rest go to the overflow map
        if (insertionPoint >= 16) {
            return getSortedOverflowMap().put(key, value);
        }
        if (entryCount == 16) {
            SortedMapEntry info = (SortedMapEntry) array[15];
            entryCount = 15;
            getSortedOverflowMap().put(info.key, info.value);
        }
        Object[] objArr = entries;
        int length = objArr.length;
        // Shifts indices insertionPoint..14 one place right. entryCount is at most 15 here, so
        // slot 15 is either empty or holds the entry just moved to the overflow, and no live entry
        // is lost.
        System.arraycopy(objArr, insertionPoint, objArr, insertionPoint + 1, 15 - insertionPoint);
        entries[insertionPoint] = new SortedMapEntry(this, key, value);
        entryCount++;
        return null;
    }

    public final SortedMapEntry getArrayEntry(int index) {
        if (index >= entryCount) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return (SortedMapEntry) entries[index];
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        if (entryCount != 0) {
            // Nulling the array rather than emptying it makes the next putEntry allocate a fresh
            // 16-slot array.
            entries = null;
            entryCount = 0;
        }
        if (!overflowEntries.isEmpty()) {
            overflowEntries.clear();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object other) {
        Comparable comparable = (Comparable) other;
        return binarySearch(comparable) >= 0 || overflowEntries.containsKey(comparable);
    }

    /**
     * Compares with the last entry first, so keys at or past the end skip the loop. For example, a
     * key above the last of 3 entries returns -(2+2) = -4, which decodes to insertion point 3.
     * With entryCount 0, high is -1, the array is never read, and the result is -1, meaning
     * insertion point 0.
     */
    public final int binarySearch(Comparable key) {
        int low = 0;
        int high = this.entryCount - 1;
        if (high >= 0) {
            int cmp = key.compareTo(((SortedMapEntry) entries[high]).key);
            if (cmp > 0) {
                return -(high + 2);
            }
            if (cmp == 0) {
                return high;
            }
        }
        while (low <= high) {
            int mid = (low + high) / 2;
            int cmp2 = key.compareTo(((SortedMapEntry) entries[mid]).key);
            if (cmp2 < 0) {
                high = mid - 1;
            } else if (cmp2 <= 0) {
                return mid;
            } else {
                low = mid + 1;
            }
        }
        return -(low + 1);
    }

    public final Object removeArrayEntry(int index) {
        checkMutable();
        Object[] objArr = entries;
        Object value = ((SortedMapEntry) objArr[index]).value;
        System.arraycopy(objArr, index + 1, objArr, index, (entryCount - index) - 1);
        entryCount--;
        if (!overflowEntries.isEmpty()) {
            // Move the smallest overflow entry into the freed array slot
            Iterator it = getSortedOverflowMap().entrySet().iterator();
            Map.Entry next = (Map.Entry) it.next();
            // The array was full while the overflow was non-empty, so after the shift entryCount
            // is 15. The moved entry lands at index 15 and is larger than every key left in the
            // array.
            entries[entryCount] = new SortedMapEntry(this, (Comparable) next.getKey(), next.getValue());
            entryCount++;
            it.remove();
        }
        return value;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        if (entrySetView == null) {
            entrySetView = new EntrySetView(5, this);
        }
        return entrySetView;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmallSortedMap)) {
            return super.equals(o);
        }
        SmallSortedMap other = (SmallSortedMap) o;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        int numArrayEntries = entryCount;
        // When both maps split their entries the same way, the sorted arrays can be compared index
        // by index. Differing splits fall back to comparing entry sets.
        if (numArrayEntries == other.entryCount) {
            for (int i = 0; i < numArrayEntries; i++) {
                if (!getArrayEntry(i).equals(other.getArrayEntry(i))) {
                    return false;
                }
            }
            if (numArrayEntries != size) {
                return overflowEntries.equals(other.overflowEntries);
            }
            return true;
        }
        return entrySet().equals(other.entrySet());
    }

    /**
     * Swaps in a TreeMap only while the overflow is still the empty placeholder, and builds the
     * descending view at the same time. It calls checkMutable itself, so the refill path is
     * guarded too.
     */
    public final SortedMap getSortedOverflowMap() {
        checkMutable();
        if (overflowEntries.isEmpty() && !(overflowEntries instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            overflowEntries = treeMap;
            descendingOverflowEntries = treeMap.descendingMap();
        }
        return (SortedMap) overflowEntries;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object other) {
        Comparable comparable = (Comparable) other;
        int search = binarySearch(comparable);
        if (search >= 0) {
            return ((SortedMapEntry) entries[search]).value;
        }
        return overflowEntries.get(comparable);
    }

    public final void checkMutable() {
        if (immutable) {
            MutationGuard.reject();
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        int h = 0;
        int numArrayEntries = entryCount;
        for (int i = 0; i < numArrayEntries; i++) {
            h += entries[i].hashCode();
        }
        if (overflowEntries.size() > 0) {
            return overflowEntries.hashCode() + h;
        }
        return h;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object put(Object other, Object other2) {
        return putEntry((Comparable) other, other2);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object other) {
        checkMutable();
        Comparable comparable = (Comparable) other;
        int search = binarySearch(comparable);
        // An array hit goes through removeArrayEntry so an overflow entry can backfill the freed
        // slot. An overflow hit leaves the array unchanged.
        if (search >= 0) {
            return removeArrayEntry(search);
        }
        if (!overflowEntries.isEmpty()) {
            return overflowEntries.remove(comparable);
        }
        return null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return overflowEntries.size() + entryCount;
    }
}
