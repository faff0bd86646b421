package unnamed

/**
 * Element that creates a [ProxyNode] holding [value] and notifies the node when the value changes.
 */
private class ProxyNodeElement
constructor(
    val value: Shape2
) : ElementBase() {

    override fun createNode() = ProxyNode().also { it.shape = value }

    // Hash and equality depend only on value, so elements with equal values count as the same.
    override fun hashCode() = value.hashCode() * 31

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProxyNodeElement) return false

        if (other.value != value) return false
        return true
    }

    override fun updateNode(node: Node) {
        (node as ProxyNode).also {
            if (it.shape != value) {
                // Runs before the new shape is assigned, so the callback still sees the old shape.
                it.onShapeChanged()
                it.shape = value
            }
        }
    }
}
