/*
 * Growable list of primitive doubles backed by an array whose first size slots hold the elements,
 * with the rest as spare capacity. Boxed List operations unbox to double and reach the primitive
 * paths, and each mutating method calls f first. Insert, remove and range removal shift the array
 * tail with System.arraycopy and bump modCount. equals and hashCode both work on bit patterns, so
 * their results agree with each other.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class DoubleArrayList extends b3 implements MutableListLike, RandomAccess, Indexable {
   /**
    * Shared zero-length instance, created with the mutable flag set to false.
    */
   public static final DoubleArrayList EMPTY;
   /**
    * Backing storage: only indices below size are elements, and its length is the current
    * capacity.
    */
   public double[] values;
   public int size;

   /**
    * Returns a mutable copy whose array length is capacity and whose size is unchanged. For
    * example, size 3 with capacity 8 gives an 8-slot array holding three elements. A capacity
    * below size goes to NavigationState.throwUnsupported instead.
    */
   public final ListLike withCapacity(int capacity) {
      if (capacity >= this.size) {
         return new DoubleArrayList(Arrays.copyOf(this.values, capacity), this.size, true);
      } else {
         NavigationState.throwUnsupported();
         return null;
      }
   }

   public final void add(int index, Object element) {
      // The element is unboxed, so a non-Double argument throws ClassCastException and null throws
      // NullPointerException.
      double value = (Double)element;
      this.f();
      if (index >= 0) {
         int currentSize = this.size;
         if (index <= currentSize) {
            double[] current = this.values;
            double[] grown;
            // With spare room, the elements from index onward shift one slot right in place.
            // Otherwise a larger array sized by CoreUtils.scaleDivideOffset from the current size
            // is built, and the head and tail are copied around the gap.
            if (currentSize < current.length) {
               System.arraycopy(current, index, current, index + 1, currentSize - index);
            } else {
               grown = new double[CoreUtils.scaleDivideOffset(currentSize, 3, 2, 1)];
               System.arraycopy(current, 0, grown, 0, index);
               System.arraycopy(this.values, index, grown, index + 1, this.size - index);
               this.values = grown;
            }

            this.values[index] = value;
            ++this.size;
            ++this.modCount;
            return;
         }
      }

      StringBuilder message = TextUtils2.newBuilderWithIntAndStrings(index, "Index:", ", Size:");
      Logger3.appendSizeMessage(this.size, message);
   }

   public final boolean addAll(Collection collection) {
      this.f();
      Charset charset = me3.a;
      collection.getClass();
      // Collections that are not DoubleArrayList take the inherited element-by-element path.
      if (!(collection instanceof DoubleArrayList)) {
         return super.addAll(collection);
      } else {
         DoubleArrayList other = (DoubleArrayList)collection;
         int otherSize = other.size;
         if (otherSize == 0) {
            return false;
         } else {
            int currentSize = this.size;
            // A combined size past Integer.MAX_VALUE is rejected before adding, so the sum below
            // cannot overflow.
            if (Integer.MAX_VALUE - currentSize < otherSize) {
               throw new OutOfMemoryError();
            } else {
               int newSize = currentSize + otherSize;
               double[] current = this.values;
               double[] target = current;
               // The array grows to exactly the combined size: 3 elements in a 4-slot array plus 2
               // more yields a 5-slot array.
               if (newSize > current.length) {
                  target = Arrays.copyOf(current, newSize);
                  this.values = target;
               }

               System.arraycopy(other.values, 0, target, this.size, other.size);
               this.size = newSize;
               ++this.modCount;
               return true;
            }
         }
      }
   }

   public final boolean contains(Object element) {
      boolean found;
      if (this.indexOf(element) != -1) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DoubleArrayList)) {
         return super.equals(other);
      } else {
         DoubleArrayList list = (DoubleArrayList)other;
         if (this.size != list.size) {
            return false;
         } else {
            double[] otherValues = list.values;

            for(int i = 0; i < this.size; ++i) {
               // Comparing bit patterns treats two NaNs as equal and 0.0 and -0.0 as different,
               // matching hashCode.
               if (Double.doubleToLongBits(this.values[i]) != Double.doubleToLongBits(otherValues[i])) {
                  return false;
               }
            }

            return true;
         }
      }
   }

   public final void append(double value) {
      this.f();
      int currentSize = this.size;
      double[] current = this.values;
      double[] target = current;
      // A full array is replaced by a larger one before the value is stored at index size.
      if (currentSize == current.length) {
         double[] grown = new double[CoreUtils.scaleDivideOffset(currentSize, 3, 2, 1)];
         System.arraycopy(current, 0, grown, 0, currentSize);
         this.values = grown;
         target = grown;
      }

      target[this.size++] = value;
   }

   public final Object get(int index) {
      this.checkIndex(index);
      return this.values[index];
   }

   public final int hashCode() {
      int hash = 1;

      for(int i = 0; i < this.size; ++i) {
         // Each element's bit pattern is folded through me3.b with the usual 31 multiplier,
         // covering only indices below size.
         hash = hash * 31 + me3.b(Double.doubleToLongBits(this.values[i]));
      }

      return hash;
   }

   public final int indexOf(Object element) {
      if (!(element instanceof Double)) {
         return -1;
      } else {
         double value = (Double)element;
         int currentSize = this.size;

         for(int i = 0; i < currentSize; ++i) {
            // This uses ==, so a NaN is never found and -0.0 matches 0.0, unlike equals.
            if (this.values[i] == value) {
               return i;
            }
         }

         return -1;
      }
   }

   public final void checkIndex(int index) {
      // Valid indices run from 0 to size - 1. Anything else builds an Index/Size message through
      // Logger3.appendSizeMessage.
      if (index < 0 || index >= this.size) {
         StringBuilder message = TextUtils2.newBuilderWithIntAndStrings(index, "Index:", ", Size:");
         Logger3.appendSizeMessage(this.size, message);
      }
   }

   public final Object remove(int index) {
      this.f();
      this.checkIndex(index);
      double[] current = this.values;
      double removed = current[index];
      int currentSize = this.size;
      // Removing the last element needs no shift; otherwise the tail moves one slot left. With
      // size 4, removing index 1 copies two elements down from index 2.
      if (index < currentSize - 1) {
         System.arraycopy(current, index + 1, current, index, currentSize - index - 1);
      }

      --this.size;
      ++this.modCount;
      return removed;
   }

   public final void removeRange(int fromIndex, int toIndex) {
      this.f();
      if (toIndex >= fromIndex) {
         double[] current = this.values;
         // Elements from toIndex onward move down to fromIndex. With size 5 and range 1 to 3,
         // elements 3 and 4 are copied to slots 1 and 2, leaving size 3.
         System.arraycopy(current, toIndex, current, fromIndex, this.size - toIndex);
         this.size -= toIndex - fromIndex;
         ++this.modCount;
      } else {
         Preconditions4.fail("toIndex < fromIndex");
      }
   }

   public final Object set(int index, Object element) {
      double value = (Double)element;
      this.f();
      this.checkIndex(index);
      double[] current = this.values;
      double previous = current[index];
      // The value is replaced in place, and modCount is left untouched because the size does not
      // change.
      current[index] = value;
      return previous;
   }

   public final int size() {
      return this.size;
   }

   static {
      EMPTY = new DoubleArrayList(new double[0], 0, false);
   }

   public DoubleArrayList(double[] values, int size, boolean mutable) {
      super(mutable);
      this.values = values;
      this.size = size;
   }

   public final boolean add(Object element) {
      this.append((Double)element);
      return true;
   }
}
