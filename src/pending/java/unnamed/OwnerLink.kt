/*
 * A node factory whose equals and hashCode depend only on registry. Two links with the same
 * registry count as equal. create builds an OwnerNode pointing at registry. update moves an
 * existing node from its old owner's nodes to this registry's nodes.
 */
package unnamed

internal class OwnerLink(val registry: OwnerHolder?) : NodeFactory() {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is OwnerLink) {
                val owner = other.registry
                if (EqualityUtils.areEqual(this.registry, owner)) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return registry?.hashCode() ?: 0
    }

    public override fun create(): LayoutNode {
        val layoutNode = OwnerNode()
        layoutNode.owner = registry
        return layoutNode
    }

    /**
     * The node is removed before it is added, so moving it never leaves it in both lists. With a
     * null registry it is simply detached.
     */
    override fun update(node: LayoutNode) {
        val ownerNode = node as OwnerNode
        val ownerHolder = ownerNode.owner
        if (ownerHolder != null) {
            val holder = ownerHolder.nodes
            holder.remove(ownerNode)
        }
        val owner = this.registry
        if (owner != null) {
            owner.nodes.add(ownerNode)
        }
        ownerNode.owner = owner
    }
}
