package unnamed

class SnapshotNodeWrapper(val source: NodeHolder) : sa4() {

    override fun b(): na4 = source.node

    override fun h(node: na4) {
        // Only checks the node type; the held node needs no update.
        node as HeldNode
    }

    /**
     * Only the same instance is equal, even over the same node. A hash taken from the node still
     * agrees with that.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = source.node.hashCode()
}
