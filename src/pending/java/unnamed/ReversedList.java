/*
 * Shows another ReversibleList in reverse order without copying it. Each index maps onto the
 * wrapped list as size - 1 - index. Reversing the view again returns the wrapped list itself.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ReversedList extends ReversibleList {
    public final transient ReversibleList original;

    public ReversedList(ReversibleList original) {
        this.original = original;
    }

    @Override
    public final ReversibleList reverse() {
        return original;
    }

    @Override
    public final ReversibleList subList(int index, int toIndex) {
        ReversibleList original = this.original;
        Preconditions3.checkPositionIndexes(index, toIndex, original.size());
        // The range [index, toIndex) maps to [size - toIndex, size - index) in the original. For
        // example, with size 5, the range 1..3 becomes 2..4 and is then reversed.
        return original.subList(original.size() - toIndex, original.size() - index).reverse();
    }

    @Override
    public final boolean contains(Object element) {
        return original.contains(element);
    }

    @Override
    public final Object get(int index) {
        ReversibleList original = this.original;
        Preconditions3.checkElementIndex(index, original.size());
        // Index 0 reads the original's last element. With size 5, index 1 reads original index 3.
        return original.get(original.size() - 1 - index);
    }

    @Override
    public final int indexOf(Object element) {
        ReversibleList original = this.original;
        // The first occurrence in reversed order is the last occurrence in the original, so this
        // uses lastIndexOf.
        int lastIndexOf = original.lastIndexOf(element);
        if (lastIndexOf >= 0) {
            return original.size() - 1 - lastIndexOf;
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object element) {
        ReversibleList original = this.original;
        int indexOf = original.indexOf(element);
        if (indexOf >= 0) {
            return original.size() - 1 - indexOf;
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final boolean isPartialView() {
        return original.isPartialView();
    }

    @Override
    public final int size() {
        return original.size();
    }
}
