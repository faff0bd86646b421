/*
 * Wraps an ObservableList's items in a list iterator. Before each operation it calls validate()
 * from the base class, then delegates to the underlying java.util.ListIterator. Adding to an empty
 * list also notifies the owner.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class OwnedListIterator extends BaseListIterator implements ListIterator {
    public final ObservableList owner;

    public OwnedListIterator(ObservableList observableList, int i) {
        // The delegate starts at index i, so the first next() returns the element at i.
        super(observableList, ((List) observableList.items).listIterator(i), '\0');
        this.owner = observableList;
    }

    public final void add(Object obj) {
        // Emptiness is read before the add, so onFirstAdd runs only when the list goes from empty
        // to non-empty.
        boolean empty = this.owner.isEmpty();
        validate();
        ((ListIterator) this.iterator).add(obj);
        if (empty) {
            this.owner.onFirstAdd();
        }
    }

    public final boolean hasPrevious() {
        validate();
        return ((ListIterator) this.iterator).hasPrevious();
    }

    public final int nextIndex() {
        validate();
        return ((ListIterator) this.iterator).nextIndex();
    }

    public final Object previous() {
        validate();
        return ((ListIterator) this.iterator).previous();
    }

    public final int previousIndex() {
        validate();
        return ((ListIterator) this.iterator).previousIndex();
    }

    public final void set(Object obj) {
        validate();
        ((ListIterator) this.iterator).set(obj);
    }

    /**
     * This constructor passes no start index and leaves the delegate setup to the base class.
     */
    public OwnedListIterator(ObservableList observableList) {
        super(observableList, '\0');
        this.owner = observableList;
    }
}
