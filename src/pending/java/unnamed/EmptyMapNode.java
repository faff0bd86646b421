/*
 * Shared empty map node: every lookup returns null, and put wraps this node in a ValueMapNode
 * unless the value is null.
 */
package unnamed;

public final class EmptyMapNode extends MapNode {
    public static final EmptyMapNode EMPTY = new EmptyMapNode();

    @Override
    public final Object find(MapKey key) {
        return null;
    }

    @Override
    public final MapNode put(MapKey key, Object value) {
        return value != null ? new ValueMapNode(key, value, this) : this;
    }

    @Override
    public final String toString() {
        return "{}";
    }
}
