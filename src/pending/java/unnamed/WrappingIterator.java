/*
 * Adapts an iterator by casting each element to String and wrapping it in a zzas. A non-String
 * element throws ClassCastException from next().
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzas;

import java.util.Iterator;

public final class WrappingIterator implements Iterator {
   public final Iterator iterator;

   public WrappingIterator(Iterator iterator) {
      this.iterator = iterator;
   }

   public final boolean hasNext() {
      return this.iterator.hasNext();
   }

   public final Object next() {
      return new zzas((String)this.iterator.next());
   }
}
