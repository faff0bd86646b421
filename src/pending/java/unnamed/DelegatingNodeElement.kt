/*
 * Element that builds a TargetNode with a fresh NodeState and the callback. An update swaps in the
 * new callback and invalidates the node.
 */
package unnamed

internal class DelegatingNodeElement(
    private val target: Function1<NodeState, Unit>
) : ElementBase() {
    override fun create(): NodeBase {
        return TargetNode(NodeState(), target)
    }

    override fun update(node: NodeBase) {
        node as TargetNode
        node.target = target
        node.invalidateTarget()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherElement = (other as? DelegatingNodeElement) ?: return false
        // Compared by reference, so a new lambda instance makes the elements unequal even when its
        // behaviour matches.
        return target === otherElement.target
    }

    override fun hashCode(): Int = target.hashCode()
}
