/*
 * Bidirectional list iterator over a zzdv list that reads elements by index. The cursor sits
 * between elements: next returns the item at the cursor and then advances, while previous steps
 * back and then returns. The size is captured once at construction.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzdj;
import com.google.android.gms.internal.consent_sdk.zzdv;
import com.google.android.gms.internal.consent_sdk.zzec;

public final class ReadOnlyListIterator extends zzec {
   public int cursor;
   public final zzdv list;
   public final int size;

   public ReadOnlyListIterator(zzdv list, int start) {
      super();
      int listSize = list.size();
      // zzdj.b checks start against the list size before any field is set.
      zzdj.b(start, listSize);
      this.size = listSize;
      this.cursor = start;
      this.list = list;
   }

   public final Object getItem(int index) {
      return this.list.get(index);
   }

   public final boolean hasNext() {
      boolean result;
      // Compares with the size captured at construction, not the list's current size.
      if (this.cursor < this.size) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final boolean hasPrevious() {
      boolean result;
      if (this.cursor > 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public final Object next() {
      Object item;
      if (this.hasNext()) {
         int current = this.cursor;
         this.cursor = current + 1;
         item = this.getItem(current);
      } else {
         // Running past the end goes to NavigationState.throwNoSuchElement.
         NavigationState.throwNoSuchElement();
         item = null;
      }

      return item;
   }

   public final int nextIndex() {
      return this.cursor;
   }

   public final Object previous() {
      Object item;
      if (this.hasPrevious()) {
         // Stepping back first means that next followed by previous returns the same item twice.
         int previousIndex = this.cursor - 1;
         this.cursor = previousIndex;
         item = this.getItem(previousIndex);
      } else {
         NavigationState.throwNoSuchElement();
         item = null;
      }

      return item;
   }

   public final int previousIndex() {
      // Gives -1 when the cursor is at the start.
      return this.cursor - 1;
   }
}
