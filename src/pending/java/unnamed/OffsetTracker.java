/*
 * Keeps a map from key to entry over a list of sized items, recording each item's list position,
 * cumulative start and size, and lets one item be resized while the starts of later items shift to
 * match. The constructor fills the map in list order; shiftOffsets then edits the entries in
 * place, so any holder of an OffsetEntry sees the change.
 */
package unnamed;

import java.util.ArrayList;

public final class OffsetTracker {
    public int offset;
    public final ArrayList items;
    public final int startIndex;
    public final ArrayList entries;
    public final MutableIntKeyMap indexMap;
    public final LazyHolder offsetCache;

    /**
     * Starts accumulate in list order, so sizes 10, 20 and 5 give starts 0, 10 and 30; a repeated
     * key keeps only its last entry.
     */
    public OffsetTracker(int i, ArrayList arrayList) {
        this.items = arrayList;
        this.startIndex = i;
        // A negative start index is reported through Checks.illegalArgument.
        if (i < 0) {
            Checks.illegalArgument("Invalid start index");
        }
        this.entries = new ArrayList();
        MutableIntKeyMap map = new MutableIntKeyMap();
        int size = arrayList.size();
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            KeyedSpan span = (KeyedSpan) this.items.get(i3);
            int i4 = span.key;
            int i5 = span.size;
            map.put(i4, new OffsetEntry(i3, i2, i5));
            i2 += i5;
        }
        this.indexMap = map;
        IndexedLambda lambda = new IndexedLambda(3, this);
        this.offsetCache = new LazyHolder(lambda);
    }

    /**
     * Returns false for an unknown key and true otherwise; when the size does not change, nothing
     * else moves.
     */
    public final boolean shiftOffsets(int i, int i2) {
        IntKeyMap map = this.indexMap;
        OffsetEntry entry = (OffsetEntry) map.get(i);
        if (entry == null) {
            return false;
        }
        int i3 = entry.start;
        int i4 = i2 - entry.size;
        entry.size = i2;
        if (i4 == 0) {
            return true;
        }
        // Move every other entry starting at or after the resized one by the size change
        Object[] objArr = map.values;
        long[] jArr = map.metadata;
        int length = jArr.length - 2;
        if (length >= 0) {
            int i5 = 0;
            while (true) {
                long j = jArr[i5];
                if (((~(j << 7)) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    int i6 = 8 - ((~(i5 - length)) >>> 31);
                    for (int i7 = 0; i7 < i6; i7++) {
                        if ((j & 255) < 128) {
                            OffsetEntry other = (OffsetEntry) objArr[(i5 << 3) + i7];
                            int i8 = other.start;
                            // For example, resizing the entry at start 10 from 20 to 25 moves the
                            // entry at 30 to 35; entries before it, and shifts that would go below
                            // zero, are skipped.
                            if (i8 >= i3 && other != entry && i8 + i4 >= 0) {
                                other.start = i8 + i4;
                            }
                        }
                        j >>= 8;
                    }
                    if (i6 != 8) {
                        return true;
                    }
                }
                if (i5 == length) {
                    return true;
                }
                i5++;
            }
        } else {
            return true;
        }
    }
}
