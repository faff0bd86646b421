/*
 * Carries a tag, a state and a node factory for a ScopedNode. create also seeds packedSize, while
 * update copies only the three fields. Equality uses the tag and the state only.
 */
package unnamed

internal class ScopedNodeElement<S>(
    private val tag: ScopeTag?,
    private val state: MutableState2,
    private val factory: Node
) : ElementBase() {

    override fun create(): ScopedNode {
        val node = ScopedNode(1)
        node.tag = this.tag
        node.state = this.state
        node.factory = this.factory
        // Both packed Int halves start at Int.MIN_VALUE.
        node.packedSize = -9223372034707292160L
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ScopedNodeElement<*>) {
            return false
        }
        // The factory is left out of equality, so two elements that differ only in factory compare
        // equal even though update would still copy the factory.
        return other.tag == this.tag && other.state == this.state
    }

    override fun hashCode(): Int {
        // Computed as tag * 31 + state, with a null tag counted as 0.
        return this.state.hashCode() + ((this.tag?.hashCode() ?: 0) * 31)
    }

    override fun update(node: NodeBase) {
        node as ScopedNode
        node.tag = this.tag
        node.state = this.state
        node.factory = this.factory
    }
}
