/*
 * Builds a map node from alternating key and value nodes. putNode stores a primitive key's content
 * in tag, then writes the next node into the LinkedHashMap under that tag. createMapNode wraps
 * that map, so entries keep their insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class TreeWriter extends TreeEncoder {
    @Override
    public final TreeNode createMapNode() {
        return new MapNode((LinkedHashMap) this.nodes);
    }

    public String tag;
    public boolean expectingKey = true;

    // Entries arrive as key then value; a key must be a primitive node.
    @Override
    public final void putNode(TreeNode node, String key) {
        if (this.expectingKey) {
            // Map and array nodes used as keys throw an invalid-key exception carrying the
            // matching serializer descriptor; any other non-primitive node reaches
            // Branches.unmatched.
            if (!(node instanceof PrimitiveNode)) {
                if (node instanceof MapNode) {
                    throw SubscriptionKt.invalidKeyException(ObjectNodeSerializer.descriptor);
                }
                if (node instanceof ArrayNode) {
                    throw SubscriptionKt.invalidKeyException(ArrayNodeSerializer.descriptor);
                }
                Branches.unmatched();
                return;
            }
            this.tag = ((PrimitiveNode) node).content();
            this.expectingKey = false;
            return;
        }
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.nodes;
        String str2 = this.tag;
        if (str2 != null) {
            // A repeated key replaces the earlier value but keeps its original position in the
            // LinkedHashMap.
            linkedHashMap.put(str2, node);
            this.expectingKey = true;
        } else {
            Checks.throwUninitialized("tag");
            throw null;
        }
    }

    public TreeWriter(JsonFormat json, Function1 nodeConsumer, int mode) {
        super(json, nodeConsumer, mode);
    }
}
