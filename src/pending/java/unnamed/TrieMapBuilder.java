/*
 * A mutable builder over an immutable hash-trie map. It starts from an existing map's root node
 * and size, applies puts and removals by swapping in the root nodes returned by the node methods,
 * and turns the result back into an immutable map with build. The node methods receive this
 * builder and report the replaced value and size back through its fields. remove(key, value)
 * detects a removal only because the size changes.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class TrieMapBuilder extends AbstractMap implements Map, MutableMapMarker {

    public ImmutableTrieMap map;
    public OwnershipToken ownership;

    public MapTrieNode node;

    /**
     * Scratch slot that is cleared before put and remove and read back as their return value, so
     * it only means something right after one of those calls.
     */
    public Object replacedValue;
    public int size;

    /**
     * Incremented on every updateSize call, including a clear on a map that is already empty.
     */
    public int modCount;

    public TrieMapBuilder(ImmutableTrieMap map) {
        this.map = map;
        this.ownership = new OwnershipToken(9);
        this.node = this.map.node;
        this.size = this.map.size;
    }

    public ImmutableTrieMap build() {
        ImmutableTrieMap m;
        // If the root is still the one the current map holds, that map is returned without
        // copying; building twice with no change in between returns the same instance both times.
        if (this.node == this.map.node) {
            m = this.map;
        } else {
            // A new token is issued only when a new map is made, so nodes created under the old
            // token belong to the map just built.
            this.ownership = new OwnershipToken(9);
            m = new ImmutableTrieMap(this.node, this.size);
        }

        this.map = m;
        return this.map;
    }

    public ImmutableTrieMap buildPersistent() {
        return build();
    }

    @Override
    public final void clear() {
        this.node = MapTrieNode.EMPTY;
        updateSize(0);
    }

    @Override
    public boolean containsKey(Object key) {
        // A null key hashes as 0, the same rule that get, put and both removes use, so null is
        // stored like any other key.
        return this.node.containsKey(key != null ? key.hashCode() : 0, 0, key);
    }

    @Override
    public final Set entrySet() {
        return new BuilderView(0, this);
    }

    @Override
    public Object get(Object key) {
        return this.node.get(key != null ? key.hashCode() : 0, 0, key);
    }

    @Override
    public final Set keySet() {
        return new BuilderView(1, this);
    }

    @Override
    public final Object put(Object key, Object value) {
        this.replacedValue = null;
        this.node = this.node.put(key != null ? key.hashCode() : 0, key, value, 0, this);
        return this.replacedValue;
    }

    @Override
    public final void putAll(Map map) {
        ImmutableTrieMap c;
        // Fast path when the source is a trie map or another builder, which is built first. The
        // roots are merged node by node, and the counter ends up holding the number of keys
        // present in both.
        if (map instanceof ImmutableTrieMap) {
            c = (ImmutableTrieMap) map;
        } else {
            c = null;
        }

        if (c == null) {
            TrieMapBuilder t;
            if (map instanceof TrieMapBuilder) {
                t = (TrieMapBuilder) map;
            } else {
                t = null;
            }

            if (t != null) {
                c = t.build();
            } else {
                c = null;
            }
        }

        if (c != null) {
            Counter counter = new Counter();
            counter.count = 0;
            int oldSize = this.size;
            this.node = this.node.putAll(c.node, 0, counter, this);
            // New size = source size + old size − overlap; for example, 5 + 3 with 2 shared keys
            // gives 6.
            int size = c.size + oldSize - counter.count;
            if (oldSize != size) {
                updateSize(size);
            }

        } else {
            // Any other map goes through AbstractMap.putAll, which does one put per entry.
            super.putAll(map);
        }
    }

    @Override
    public final boolean remove(Object key, Object value) {
        int oldSize = this.size;
        MapTrieNode s = this.node;
        int hashCode = key != null ? key.hashCode() : 0;
        MapTrieNode a = s.removeMatching(hashCode, key, value, 0, this);
        // A removal that empties the trie may return null; it is stored as EMPTY so the root is
        // never null.
        this.node = a == null ? MapTrieNode.EMPTY : a;
        return oldSize != this.size;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Collection values() {
        return new ValuesView(1, this);
    }

    @Override
    public Object remove(Object key) {
        this.replacedValue = null;
        MapTrieNode s = this.node;
        int hashCode = key != null ? key.hashCode() : 0;
        MapTrieNode a = s.remove(hashCode, key, 0, this);
        this.node = a == null ? MapTrieNode.EMPTY : a;
        return this.replacedValue;
    }

    public final void updateSize(int newSize) {
        this.size = newSize;
        this.modCount++;
    }
}
