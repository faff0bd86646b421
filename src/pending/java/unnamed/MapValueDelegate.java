/*
 * A map entry whose setValue keeps the new value locally and also writes it into the
 * TrieMapBuilder reached through map.state. After the write it refreshes that builder state's path
 * node and expected mod count, so the state matches the builder again.
 */
package unnamed;

public final class MapValueDelegate extends KeyValuePair implements MutableMapEntry {
    public final BuilderHolder map;
    public Object value;

    public MapValueDelegate(BuilderHolder builderHolder, Object k, Object v) {
        super(k, v, 0);
        this.map = builderHolder;
        // A separate value field shadows the one passed to super, so setValue can change it.
        this.value = v;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        Object previous = this.value;
        this.value = newValue;
        PersistentBuilderState builderState = (PersistentBuilderState) this.map.state;
        TrieMapBuilder mapBuilder = builderState.builder;
        Object entryKey = this.key;
        // If the key is gone from the builder, only the local value changes and the builder is
        // left untouched.
        if (mapBuilder.containsKey(entryKey)) {
            if (builderState.ownership) {
                if (!builderState.ownership) {
                    ComposeException.throwIllegalState();
                    return null;
                }
                // The key at the current path position is read before put, and its hash and the
                // new builder size are then passed to updateNode.
                PathNode pathNode = builderState.path[builderState.pathIndex];
                Object currentKey = pathNode.buffer[pathNode.index];
                mapBuilder.put(entryKey, newValue);
                builderState.updateNode(currentKey != null ? currentKey.hashCode() : 0, mapBuilder.size, currentKey, 0);
            } else {
                mapBuilder.put(entryKey, newValue);
            }
            // Records the builder's modCount after the put, so the state's expected count matches
            // the builder again.
            builderState.expectedModCount = mapBuilder.modCount;
        }
        return previous;
    }
}
