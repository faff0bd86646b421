/*
 * Mutable Map.Entry ordered by key, with equals and hashCode following the Map.Entry rules so it
 * matches any entry with equal key and value; setValue calls the owner's h before replacing the
 * value.
 */
package unnamed;

import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {

    public final hr9 owner;

    public final Comparable key;

    public Object value;

    public SortedMapEntry(hr9 owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object o) {
        // Compares keys only, so entries with equal keys and different values compare as 0 while
        // equals is false; a non-SortedMapEntry argument throws ClassCastException.
        return this.key.compareTo(((SortedMapEntry) o).key);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
        Object result = this.key;
        if (!(result == null ? e.getKey() == null : result.equals(e.getKey()))) {
            return false;
        }
        Object result2 = this.value;
        return result2 == null ? e.getValue() == null : result2.equals(e.getValue());
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int result = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        // Key hash XOR value hash, with 0 for null, as Map.Entry requires: Integer key 1 and value
        // 1 hash to 0.
        return result ^ (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object value) {
        // h runs before the value changes; the old value is returned.
        owner.h();
        Object obj = this.value;
        this.value = value;
        return obj;
    }

    @Override
    public final String toString() {
        return TextUtils2.concatThree(String.valueOf(key), "=", String.valueOf(value));
    }
}
