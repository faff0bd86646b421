/*
 * Presents the elements common to two sets without copying them; each query consults both stored
 * sets at the time it is made.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgzv;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

public final class IntersectionSetView extends zzgzv {
    public final Set first;
    public final Set second;

    public IntersectionSetView(Set set, Set set2) {
        this.first = set;
        this.second = set2;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.first.contains(obj) && this.second.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.first.containsAll(collection) && this.second.containsAll(collection);
    }

    @Override
    public final IntersectionIterator iterator() {
        return new IntersectionIterator(this, this.first, this.second);
    }

    @Override
    public final int g() {
        Set set = this.first;
        int firstBound = set instanceof zzgzv ? ((zzgzv) set).g() : set.size();
        Set set2 = this.second;
        return Math.min(firstBound, set2 instanceof zzgzv ? ((zzgzv) set2).g() : set2.size());
    }

    @Override
    public final boolean isEmpty() {
        // Empty exactly when the two sets share no element.
        return Collections.disjoint(this.second, this.first);
    }

    @Override
    public final int size() {
        // Counts by walking first and probing second, e.g. {1,2,3} with {2,3,4} gives 2.
        int size = 0;
        for (Object obj : this.first) {
            if (this.second.contains(obj)) {
                size++;
            }
        }
        return size;
    }
}
