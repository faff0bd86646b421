/*
 * A growable List of Integer backed by a primitive int array, where elements holds the values in
 * slots 0 to size - 1 and any slots past size are spare capacity. Each writer calls ensureMutable
 * from GuardedList first. Inserting at an index, addAll, remove and removeRange bump modCount.
 * addAll and equals take a direct array path when the other side is also an IntElementList, and
 * hand any other collection to the superclass.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntElementList extends GuardedList implements ModifiableList, RandomAccess, SizedMarker {
    /**
     * A shared empty instance built with isMutable false and a zero-length array.
     */
    public static final IntElementList EMPTY = new IntElementList(new int[0], 0, false);
    /**
     * The array length can exceed size, and only the first size slots are list contents.
     */
    public int[] elements;
    public int size;

    public IntElementList(int[] elements, int size, boolean isMutable) {
        super(isMutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final ListLike mutableCopyWithCapacity(int capacity) {
        // The copy keeps size and is mutable, with zero padding past size; a capacity below size
        // is sent to ComposeException instead of truncating.
        if (capacity >= this.size) {
            return new IntElementList(Arrays.copyOf(this.elements, capacity), this.size, true);
        }
        ComposeException.throwIfImmutable();
        return null;
    }

    @Override
    public final void add(int index, Object element) {
        int value = ((Integer) element).intValue();
        ensureMutable();
        // Valid insert positions run from 0 to size inclusive, and any other index falls through
        // to the index error below.
        if (index >= 0) {
            int currentSize = this.size;
            if (index <= currentSize) {
                int[] current = this.elements;
                if (currentSize < current.length) {
                    // With spare room the tail shifts right by one slot in place: capacity 4
                    // holding [1,2,3] with add(1, 9) copies two values to give [1,2,2,3], then
                    // slot 1 becomes 9.
                    System.arraycopy(current, index, current, index + 1, currentSize - index);
                } else {
                    // When the array is full, a new array sized by scaleDivideOffset is filled by
                    // two copies that leave a gap at index.
                    int[] grown = new int[CoreUtils.scaleDivideOffset(currentSize, 3, 2, 1)];
                    System.arraycopy(current, 0, grown, 0, index);
                    System.arraycopy(this.elements, index, grown, index + 1, this.size - index);
                    this.elements = grown;
                }
                this.elements[index] = value;
                this.size++;
                modCount++;
                return;
            }
        }
        StringBuilder message = TextUtils2.newBuilderWithIntAndStrings(index, "Index:", ", Size:");
        Logger3.throwIndexError(this.size, message);
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = EncodingDefaults.UTF_8;
        collection.getClass();
        // Any other collection type goes element by element through the superclass.
        if (!(collection instanceof IntElementList)) {
            return super.addAll(collection);
        }
        IntElementList other = (IntElementList) collection;
        int otherSize = other.size;
        // Adding an empty list changes nothing and reports false.
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Combined sizes beyond Integer.MAX_VALUE are rejected before the sum can wrap negative.
        if (Integer.MAX_VALUE - currentSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = currentSize + otherSize;
        int[] current = this.elements;
        // Grows to exactly the needed length, with no extra headroom.
        if (newSize > current.length) {
            current = Arrays.copyOf(current, newSize);
            this.elements = current;
        }
        System.arraycopy(other.elements, 0, current, this.size, other.size);
        this.size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another IntElementList gets the direct array comparison, and other lists use the
        // superclass equality.
        if (!(other instanceof IntElementList)) {
            return super.equals(other);
        }
        IntElementList otherList = (IntElementList) other;
        if (this.size != otherList.size) {
            return false;
        }
        int[] otherElements = otherList.elements;
        // Only the first size slots are compared, so spare capacity never affects equality.
        for (int i = 0; i < this.size; i++) {
            if (this.elements[i] != otherElements[i]) {
                return false;
            }
        }
        return true;
    }

    public final void addInt(int value) {
        ensureMutable();
        int currentSize = this.size;
        int[] current = this.elements;
        // The array grows only when it is exactly full, and otherwise the value goes into the next
        // spare slot.
        if (currentSize == current.length) {
            int[] grown = new int[CoreUtils.scaleDivideOffset(currentSize, 3, 2, 1)];
            System.arraycopy(current, 0, grown, 0, currentSize);
            this.elements = grown;
        }
        int[] target = this.elements;
        int position = this.size;
        this.size = position + 1;
        target[position] = value;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return Integer.valueOf(this.elements[index]);
    }

    @Override
    public final int hashCode() {
        int hash = 1;
        for (int i = 0; i < this.size; i++) {
            // Uses the same 31-based formula as List.hashCode, since an Integer hashes to its own
            // value: [1, 2] gives 1*31+1 = 32, then 32*31+2 = 994.
            hash = (hash * 31) + this.elements[i];
        }
        return hash;
    }

    @Override
    public final int indexOf(Object element) {
        // Non-Integer arguments, including null and Long, are never found, so contains is false
        // for them.
        if (element instanceof Integer) {
            int value = ((Integer) element).intValue();
            int currentSize = this.size;
            for (int i = 0; i < currentSize; i++) {
                if (this.elements[i] == value) {
                    return i;
                }
            }
        }
        return -1;
    }

    public final void checkIndex(int index) {
        // Readable positions run from 0 to size - 1, so index == size is rejected here even though
        // add accepts it.
        if (index < 0 || index >= this.size) {
            StringBuilder message = TextUtils2.newBuilderWithIntAndStrings(index, "Index:", ", Size:");
            Logger3.throwIndexError(this.size, message);
        }
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        int[] current = this.elements;
        // The value is boxed before the shift overwrites its slot.
        Integer removed = current[index];
        int currentSize = this.size;
        // Removing the last element needs no copy, and its old value stays in the spare slot past
        // size.
        if (index < currentSize - 1) {
            System.arraycopy(current, index + 1, current, index, (currentSize - index) - 1);
        }
        this.size--;
        modCount++;
        return removed;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        // The tail from toIndex moves down to fromIndex: with size 5, removeRange(1, 3) copies 2
        // values from slot 3 to slot 1 and leaves size 3.
        if (toIndex >= fromIndex) {
            int[] current = this.elements;
            System.arraycopy(current, toIndex, current, fromIndex, this.size - toIndex);
            this.size -= toIndex - fromIndex;
            modCount++;
            return;
        }
        Preconditions4.fail("toIndex < fromIndex");
    }

    @Override
    public final Object set(int index, Object element) {
        // The value is unboxed before the mutability and index checks, and a plain replacement is
        // not structural, so modCount is left alone.
        int value = ((Integer) element).intValue();
        ensureMutable();
        checkIndex(index);
        int[] current = this.elements;
        int previous = current[index];
        current[index] = value;
        return Integer.valueOf(previous);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object element) {
        // Appends at the end through addInt and always reports true.
        addInt(((Integer) element).intValue());
        return true;
    }
}
