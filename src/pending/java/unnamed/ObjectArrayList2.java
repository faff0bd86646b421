/*
 * Growable list of objects backed by the elements array, where slots 0 to size-1 hold the items.
 * Each insertion first grows the array through ensureCapacity, then shifts the tail right with
 * System.arraycopy and fills the gap. Each removal shifts the tail left and nulls the freed slots
 * so they no longer hold references. asList returns a ObjectListView over this list, created on
 * first use and cached. Indexes are checked only by array access and System.arraycopy.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList2 implements RandomAccess {

    
    /**
     * The given array serves as the initial capacity; size starts at 0 whatever the array holds.
     */
    public ObjectArrayList2(Object[] elements) {
        this.elements = elements;
        this.size = 0;
    }
    
    public Object[] elements;
    public int size;
    
    public ObjectListView listView;
    
    /**
     * Index may range from 0 to size. For example, with [a,b,c], insertAt(1,x) moves b and c up
     * one slot, giving [a,x,b,c].
     */
    public final void insertAt(int index, Object value) {
        int sizeP = this.size + 1;
        if (this.elements.length < sizeP) {
            this.ensureCapacity(sizeP);
        }
        Object[] arrayOfElements = this.elements;
        int sizeLocal = this.size;
        if (index != sizeLocal) {
            System.arraycopy(arrayOfElements, index, arrayOfElements, index + 1, sizeLocal - index);
        }
        arrayOfElements[index] = value;
        this.size++;
    }
    
    public final void append(Object value) {
        int sizeP = this.size + 1;
        if (this.elements.length < sizeP) {
            this.ensureCapacity(sizeP);
        }
        
        Object[] arrayOfElements = this.elements;
        int sizeLocal = this.size;
        
        arrayOfElements[sizeLocal] = value;
        this.size = sizeLocal + 1;
    }
    
        
    /**
     * Copies the first other.size slots of other; with an empty other nothing changes and the
     * array is not grown.
     */
    public final void insertAllAt(int index, ObjectArrayList2 other) {
        int size = other.size;
        if (size == 0) return;
        
        int newSize = this.size + size;
        if (this.elements.length < newSize) {
            this.ensureCapacity(newSize);
        }
        Object[] elements = this.elements;
        int sizeEffective = this.size;
        
        if (index != sizeEffective) {
             System.arraycopy(elements, index, elements, index + size, sizeEffective - index);
        }
        
        Object[] otherElements = other.elements;
                
        System.arraycopy(otherElements, 0, elements, index, size);
        this.size += size;
    }
        
    public final void insertListAt(int index, List list) {
        if (!list.isEmpty()) {
            int listSize = list.size();
            int newSize = this.size + listSize;
            if (this.elements.length < newSize) {
                this.ensureCapacity(newSize);
            }
            
            Object[] arrayOfElements = this.elements;
            int sizeLocal = this.size;
            
            // The tail moves up by listSize before the gap is filled by get(k), so the list is
            // read by index.
            if (index != sizeLocal) {
                System.arraycopy(arrayOfElements, index, arrayOfElements, index + listSize, sizeLocal - index);
            }
            int count = list.size();
            for (int k = 0; k < count; k++) {
                 arrayOfElements[index + k] = list.get(k);
            }
            this.size += listSize;
        }
    }
    
    /**
     * Returns false and changes nothing for an empty collection. Otherwise it writes the elements
     * in iteration order and adds collection.size() to size, so the iterator must yield exactly
     * that many elements.
     */
    public final boolean insertCollectionAt(int index, Collection collection) {
         if (!collection.isEmpty()) {
             int collectionSize = collection.size();
             int newSize = this.size + collectionSize;
             if (this.elements.length < newSize) {
                 this.ensureCapacity(newSize);
             }
             
             Object[] arrayOfElements = this.elements;
             int sizeLocal = this.size;
             if (index != sizeLocal) {
                 System.arraycopy(arrayOfElements, index, arrayOfElements, index + collectionSize, sizeLocal - index);
             }
             Iterator it = collection.iterator();
             int k = 0;
             while (it.hasNext()) {
                 Object element = it.next();
                 int k1 = k + 1;
                 // The counter goes negative only after int overflow, and that case throws instead
                 // of writing to a negative index.
                 if (k < 0) {
                     CollectionsKt.throwIndexOverflow();
                     throw null;
                 }
                 arrayOfElements[k + index] = element;
                 k = k1;
             }
             this.size += collectionSize;
             return true;
         }
         return false;
     }
        

    
    /**
     * Every call after the first returns the same cached view.
     */
    public final List asList() {
        ObjectListView view = this.listView;
        if (view == null) {
            view = new ObjectListView(1, this);
            this.listView = view;
        }
        return view;
    }

    /**
     * Only slots below size are nulled; the capacity of the array is kept.
     */
    public final void clear() {
        Object[] arrayOfElements = this.elements;
        int sizeLocal = this.size;
        for (int k = 0; k < sizeLocal; k++) {
            arrayOfElements[k] = null;
        }
        this.size = 0;
    }
    
    /**
     * Intrinsics.areEqual handles null, so contains(null) finds a null element.
     */
    public final boolean contains(Object obj) {
        for (int k = 0; k < size; k++) {
            if (Intrinsics.areEqual(elements[k], obj)) return true;
        }
        return false;
        
    }
    
    public final int indexOf(Object obj) {
        Object[] elementsLocal = this.elements;
        int sizeLocal = this.size;
        
        for (int k = 0; k < sizeLocal; k++) {
            if (Intrinsics.areEqual(obj, elementsLocal[k])) return k;
        }
        return -1;
    }
    
    /**
     * Removes only the first equal element, as found by indexOf.
     */
    public final boolean remove(Object obj) {
        int index = this.indexOf(obj);
        if (index >= 0) {
            this.removeAt(index);
            return true;
        }
        return false;
    }
    

    
    /**
     * With [a,b,c,d], removeAt(1) moves c and d down, giving [a,c,d], nulls the last old slot, and
     * returns b.
     */
    public final Object removeAt(int index) {
        Object[] arrayOfElements = this.elements;
        Object obj = arrayOfElements[index];
        
        int sizeLocal = this.size;
        if (index != sizeLocal - 1) {
            System.arraycopy(arrayOfElements, index + 1, arrayOfElements, index, sizeLocal - (index + 1));
        }
        arrayOfElements[--this.size] = null;
        return obj;
    }
    
    /**
     * Removes the half-open range from fromIndex to toIndex, and does nothing when toIndex <=
     * fromIndex. With size 6, removeRange(1,3) moves slots 3–5 down to 1–3, nulls slots 4 and 5,
     * and sets size to 4.
     */
    public final void removeRange(int fromIndex, int toIndex) {
        if (toIndex > fromIndex) {
            
            int toAdjust = this.size;
            if (toIndex < toAdjust) {
                System.arraycopy(this.elements, toIndex, this.elements, fromIndex, toAdjust - toIndex);
            }
            
            toAdjust = this.size;
            int toClear = toAdjust - (toIndex - fromIndex);
            
            int toAdjust2 = this.size;
            toAdjust2 -= 1;
            if (toClear <= toAdjust2) {
                for (int k = toClear; k <= toAdjust2; k++) {
                    this.elements[k] = null;
                }
            }
            
            this.size = toClear;
            
        }
    }
    
    /**
     * The array at least doubles: length 4 needing 5 gives 8, length 4 needing 20 gives 20, and
     * length 0 gives exactly the requested capacity.
     */
    public final void ensureCapacity(int capacity) {
        int sizeNew = this.elements.length;
        
        int sizeCap = Math.max(capacity, sizeNew * 2);
        
        Object[] copy = new Object[sizeCap];
        
        // Only the old length is copied; the new slots start as null.
        System.arraycopy(this.elements, 0, copy, 0, sizeNew);
        this.elements = copy;
    }
}
