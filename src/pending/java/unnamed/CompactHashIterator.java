/*
 * Walks a CompactHashMap's entries by slot index, from 0 up to entryCount - 1. It yields keys for
 * kind 0 and values for kinds 1 and 2, through the abstract keyAt and valueAt. Each operation
 * first compares the map's modCount with the count captured at construction and fails on a
 * mismatch. remove deletes the last returned entry through the map's own remove.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzguk;

import java.util.AbstractMap;
import java.util.Iterator;

public abstract class CompactHashIterator implements Iterator {
   /**
    * Chosen by the constructor: 0 for the map-only form, 1 for the byte-marker form, 2 for the
    * char-marker form.
    */
   public final int kind;
   public final AbstractMap map;
   public int expectedModCount;
   /**
    * Index of the next slot to read, or negative once iteration is done.
    */
   public int nextIndex;
   /**
    * Slot returned by the latest next(). remove resets it to -1, so a second remove without an
    * intervening next() is rejected.
    */
   public int lastIndex;

   @Override
   public final boolean hasNext() {
      switch (kind) {
         case 0:
            return nextIndex >= 0;
         case 1:
            return nextIndex >= 0;
         default:
            return nextIndex >= 0;
      }
   }

   @Override
   public final Object next() {
      int kind = this.kind;
      int next = -1;
      AbstractMap map = this.map;
      Object result = null;
      switch (kind) {
         case 0: {
            CompactHashMap hashMap = (CompactHashMap)map;
            if (hashMap.modCount == expectedModCount) {
               if (hasNext()) {
                  result = (keyAt(lastIndex = nextIndex));
                  int candidate = nextIndex + 1;
                  // Example: with entryCount 3, reading slot 2 gives candidate 3, which is out of
                  // range, so nextIndex becomes -1 and hasNext turns false.
                  nextIndex = candidate < hashMap.entryCount ? candidate : next;
               } else {
                  NavigationState.throwNoSuchElement();
               }
            } else {
               Logger5.throwConcurrentModification();
            }
            return result;
         }
         case 1: {
            CompactHashMap hashMap = (CompactHashMap)map;
            if (hashMap.modCount == expectedModCount) {
               if (hasNext()) {
                  result = (valueAt(lastIndex = nextIndex));
                  int candidate = nextIndex + 1;
                  nextIndex = candidate < hashMap.entryCount ? candidate : next;
               } else {
                  NavigationState.throwNoSuchElement();
               }
            } else {
               Logger5.throwConcurrentModification();
            }
            return result;
         }
         default: {
            CompactHashMap hashMap = (CompactHashMap)map;
            if (hashMap.modCount == expectedModCount) {
               if (hasNext()) {
                  result = (valueAt(lastIndex = nextIndex));
                  int candidate = nextIndex + 1;
                  nextIndex = candidate < hashMap.entryCount ? candidate : next;
               } else {
                  NavigationState.throwNoSuchElement();
               }
            } else {
               Logger5.throwConcurrentModification();
            }
            return result;
         }
      }
   }

   @Override
   public final void remove() {
      int kind = this.kind;
      boolean hasRemovable = false;
      AbstractMap map = this.map;
      switch (kind) {
         case 0: {
            CompactHashMap hashMap = (CompactHashMap)map;
            if (hashMap.modCount == expectedModCount) {
                Preconditions3.checkArgument("no calls to next() since the last call to remove()", lastIndex >= 0 ? true : hasRemovable);
               // Raised by 32 before the removal, so the next modCount check passes only if the
               // map's remove raised modCount by that same step.
               expectedModCount += 32;
               int index = lastIndex;
               Object sentinel = CompactHashMap.SENTINEL;
               hashMap.remove(hashMap.keyArray()[index]);
               // After next(), nextIndex is either lastIndex + 1 or -1. Stepping back makes the
               // next read return to slot lastIndex, or leaves iteration finished at -2.
               nextIndex--;
               lastIndex = -1;
            } else {
               Logger5.throwConcurrentModification();
            }
            return;
         }
         case 1: {
            CompactHashMap hashMap = (CompactHashMap)map;
            if (hashMap.modCount == expectedModCount) {
               // This tests the same guard that kind 0 passes to Preconditions3.checkArgument, and
               // reports through Logger5.throwIllegalState when no entry is waiting to be removed.
               if (lastIndex >= 0 ? true : hasRemovable) {
                  expectedModCount += 32;
                  // Kind 1 removes using keyArray()[lastIndex], as kind 0 does, and the default
                  // kind uses keyTable().
                  hashMap.remove(hashMap.keyArray()[lastIndex]);
                  nextIndex--;
                  lastIndex = -1;
               } else {
                  Logger5.throwIllegalState("no calls to next() since the last call to remove()");
               }
            } else {
               Logger5.throwConcurrentModification();
            }
            return;
         }
         default: {
            CompactHashMap hashMap = (CompactHashMap)map;
            if (hashMap.modCount == expectedModCount) {
                zzguk.g("no calls to next() since the last call to remove()", lastIndex >= 0 ? true : hasRemovable);
               expectedModCount += 32;
               hashMap.remove(hashMap.keyTable()[lastIndex]);
               nextIndex--;
               lastIndex = -1;
            } else {
               Logger5.throwConcurrentModification();
            }
            return;
         }
      }
   }

   public abstract Object keyAt(int index);
   public abstract Object valueAt(int index);

   public CompactHashIterator(CompactHashMap map) {
      kind = 0;
      this.map = map;
      expectedModCount = map.modCount;
      // An empty map starts at -1, so hasNext is false at once; otherwise reading starts at slot
      // 0.
      nextIndex = map.isEmpty() ? -1 : 0;
      lastIndex = -1;
   }

   public CompactHashIterator(CompactHashMap map, char marker) {
      kind = 2;
      this.map = map;
      expectedModCount = map.modCount;
      nextIndex = map.isEmpty() ? -1 : 0;
      lastIndex = -1;
   }

   public CompactHashIterator(CompactHashMap map, byte marker) {
      kind = 1;
      this.map = map;
      expectedModCount = map.modCount;
      nextIndex = map.isEmpty() ? -1 : 0;
      lastIndex = -1;
   }
}
