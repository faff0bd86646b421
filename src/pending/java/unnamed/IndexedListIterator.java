/*
 * A read-only bidirectional ListIterator over a ReversibleList, whose cursor runs from 0 to the
 * list size captured at construction. next and previous move the cursor and read through getItem;
 * add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends IteratorBase implements ListIterator {
   public final int size;
   public int index;
   public final ReversibleList list;

   public IndexedListIterator(ReversibleList list, int index) {
      super(0);
      int size = list.size();
      // The start index may equal size, meaning the cursor sits after the last element; e.g. for a
      // 3-item list, 0 to 3 are accepted.
      Preconditions3.checkPositionIndex(index, size);
      // Because size is stored here, hasNext compares against the length at construction, not the
      // list's current length.
      this.size = size;
      this.index = index;
      this.list = list;
   }

   public final Object getItem(int position) {
      return this.list.get(position);
   }

   @Override
   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }

   @Override
   public final boolean hasPrevious() {
      return this.index > 0;
   }

   @Override
   public final Object next() {
      if(this.hasNext()) {
         // Post-increment reads the element at the cursor and then moves past it.
         return this.getItem(this.index++);
      }

      NavigationState.throwNoSuchElement();
      return null;
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final Object previous() {
      if(this.hasPrevious()) {
         // Pre-decrement: moving back from index 2 reads element 1 and leaves the cursor at 1, so
         // a following next returns the same element.
         return this.getItem(--this.index);
      }

      NavigationState.throwNoSuchElement();
      return null;
   }

   @Override
   public final int previousIndex() {
      return this.index - 1;
   }

   @Override
   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }
}
