/*
 * Walks a multimap-like source as flat key-value pairs. An outer list iterator runs over the
 * source's entry set, and for each entry an inner iterator runs over that entry's zzgxi value
 * collection. next yields one SimpleImmutableEntry per value, keyed by the current entry's key,
 * and moves to the next entry only when the current values run out.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgxi;
import com.google.android.gms.internal.ads.zzgxu;
import com.google.android.gms.internal.ads.zzgxw;
import com.google.android.gms.internal.ads.zzhaa;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;

public final class FlatEntryIterator extends zzhaa {
    public final ListFactory entryIterator;
    public Object currentKey;
    public zzhaa valueIterator;

    /**
     * The entry set is created on first use and cached in cache.entrySet, so later iterators reuse
     * it. valueIterator starts as EmptyIterator.INSTANCE rather than null, so hasNext and next can
     * query it before any entry is loaded.
     */
    public FlatEntryIterator(zzgxu source) {
        EntrySetCache cache = source.d;
        zzgxw entrySet = cache.entrySet;
        if (entrySet == null) {
            entrySet = cache.createEntrySet();
            cache.entrySet = entrySet;
        }
        this.entryIterator = entrySet.m().listIterator(0);
        this.currentKey = null;
        this.valueIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        if (this.valueIterator.hasNext()) {
            return true;
        }
        return this.entryIterator.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entryIterator.next();
            this.currentKey = entry.getKey();
            this.valueIterator = ((zzgxi) entry.getValue()).f_3();
        }
        // A null key throws NullPointerException here. The returned entries are
        // SimpleImmutableEntry objects, so calling setValue on them throws
        // UnsupportedOperationException.
        Object key = this.currentKey;
        Objects.requireNonNull(key);
        Object value = this.valueIterator.next();
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }
}
