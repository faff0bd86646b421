/*
 * Presents the elements of a backing collection that pass a predicate as a live Set view. Reads
 * scan the backing collection and test elements each time, so size costs a full pass and isEmpty a
 * partial one. Writes go straight into the backing collection, and the removal methods only ever
 * take out elements the predicate accepts.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzgul;
import com.google.android.gms.internal.ads.zzgya;
import com.google.android.gms.internal.ads.zzgym;
import com.google.android.gms.internal.ads.zzgzw;
import com.google.android.gms.internal.ads.zzhaa;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet<E> extends AbstractCollection<E> implements Set<E> {
    /**
     * Backing collection shared with the caller; elements the predicate rejects stay in it
     * untouched by clear and the removal methods.
     */
    public final Collection<E> unfiltered;
    public final zzgul predicate;

    public FilteredSet(Collection<E> unfiltered, zzgul predicate) {
        this.unfiltered = unfiltered;
        this.predicate = predicate;
    }

    @Override
    public final boolean add(E e) {
        // The predicate result is handed to zzguk.a before the element reaches the backing
        // collection.
        zzguk.a(this.predicate.a(e));
        return this.unfiltered.add(e);
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        // Every element is tested before any of them is added.
        for (E e : collection) {
            zzguk.a(this.predicate.a(e));
        }
        return this.unfiltered.addAll(collection);
    }

    @Override
    public final void clear() {
        Collection<E> collection = this.unfiltered;
        // Random-access lists are compacted in place: rejected elements shift left and the tail is
        // cut. For [a, b, c, d] where a and c pass, b moves to index 0, d to index 1, and
        // subList(2, 4) is cleared, leaving [b, d].
        if ((collection instanceof RandomAccess) && (collection instanceof List)) {
            List list = (List) collection;
            int i = 0;
            for (int i2 = 0; i2 < list.size(); i2++) {
                Object obj = list.get(i2);
                zzgul zzgulVar = this.predicate;
                if (!zzgulVar.a(obj)) {
                    if (i2 > i) {
                        try {
                            list.set(i, obj);
                        } catch (IllegalArgumentException | UnsupportedOperationException unused) {
                            // If the list refuses set, the remaining work, from write index i and
                            // read index i2, is handed to zzgya.b.
                            zzgya.b(list, zzgulVar, i, i2);
                            return;
                        }
                    }
                    i++;
                }
            }
            list.subList(i, list.size()).clear();
            return;
        }
        // Other collections drop accepted elements one at a time through their iterator.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (this.predicate.a(it.next())) {
                it.remove();
            }
        }
    }

    @Override
    public final boolean contains(Object obj) {
        Collection<E> collection = this.unfiltered;
        collection.getClass();
        boolean contained = false;
        try {
            contained = collection.contains(obj);
        } catch (ClassCastException | NullPointerException e) {
            // Treated as not contained.
        }
        // A lookup that throws ClassCastException or NullPointerException counts as absent; a
        // present element must still pass the predicate.
        if (contained) {
            return this.predicate.a(obj);
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        for (Object obj : collection) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        return zzgzw.d(this, obj);
    }

    @Override
    public final int hashCode() {
        return zzgzw.c(this);
    }

    @Override
    public final boolean isEmpty() {
        // The scan stops at the first element the predicate accepts; if none does, the view is
        // reported empty.
        Iterator<E> it = this.unfiltered.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (!this.predicate.a(it.next())) {
                i++;
            } else {
                if (i != -1) {
                    return false;
                }
                break;
            }
        }
        return true;
    }

    @Override
    public final Iterator<E> iterator() {
        // Iteration is delegated to c79, built from the backing iterator and the predicate.
        Iterator it = this.unfiltered.iterator();
        it.getClass();
        return new c79(it, this.predicate);
    }

    @Override
    public final boolean remove(Object obj) {
        // Removal happens only for a present, accepted element; an equal element the predicate
        // rejects is never removed.
        return contains(obj) && this.unfiltered.remove(obj);
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        // Only accepted elements are candidates; true means at least one was removed.
        Iterator<E> it = this.unfiltered.iterator();
        boolean z = false;
        while (it.hasNext()) {
            Object next = it.next();
            if (this.predicate.a(next) && collection.contains(next)) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        // Rejected elements stay whatever the argument holds; only accepted ones missing from it
        // are removed.
        Iterator<E> it = this.unfiltered.iterator();
        boolean z = false;
        while (it.hasNext()) {
            Object next = it.next();
            if (this.predicate.a(next) && !collection.contains(next)) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int size() {
        // Counted anew on each call by testing every backing element.
        Iterator<E> it = this.unfiltered.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (this.predicate.a(it.next())) {
                i++;
            }
        }
        return i;
    }

    @Override
    public final Object[] toArray() {
        return zzgym.a((zzhaa) iterator()).toArray();
    }

    @Override
    public final <T> T[] toArray(T[] tArr) {
        return (T[]) zzgym.a((zzhaa) iterator()).toArray(tArr);
    }
}
