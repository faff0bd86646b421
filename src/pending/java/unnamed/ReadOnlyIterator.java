/*
 * Read-only iterator over a BackingTable. It captures the table's modCount, an index and a
 * transform at construction, and remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator, ReadOnlyMarker {
    public int position;
    public final BackingTable table;
    public final int index;
    public final EntryTransform transform;
    public final int modCount;

    public ReadOnlyIterator(BackingTable table, int index, EntryFactory entries, EntryTransform transform) {
        this.table = table;
        this.index = index;
        this.transform = transform;
        // The count is read once at construction and is not refreshed by later table changes.
        this.modCount = table.modCount;
    }

    @Override
    public final boolean hasNext() {
        throw null;
    }

    @Override
    public final Object next() {
        throw null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
