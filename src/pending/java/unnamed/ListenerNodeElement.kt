/*
 * Pairs a listener spec with an optional slot. update moves a node off its old slot, then
 * re-registers the node with the new slot only while it is attached.
 */
package unnamed

internal class ListenerNodeElement(private val spec: ListenerSpec, private val slot: ListenerSlot?) : ElementBase() {

    override fun create(): ListenerNode {
        return ListenerNode(this.spec, this.slot)
    }

    override fun equals(other: Any?): Boolean {
        // Both fields are compared with equals, not by identity.
        if (other !is ListenerNodeElement) return false
        if (other.spec != this.spec) return false
        if (other.slot != this.slot) return false
        return true
    }

    override fun hashCode(): Int {
        return this.spec.hashCode() * 31 + (this.slot?.hashCode() ?: 0)
    }

    override fun update(node: NodeBase) {
        node as ListenerNode
        node.spec = this.spec
        // The old slot is cleared only if it still points at this node.
        if (node.slot.node === node) node.slot.node = null
        // A null slot is replaced by a fresh ListenerSlot.
        node.slot = this.slot ?: ListenerSlot()
        val slot = node.slot
        // An attached node clears both cached results, installs a new callback and obtains a fresh
        // handle; a detached node only keeps the slot reference.
        if (node.isAttached) {
            slot.node = node
            slot.result = null
            node.result = null
            slot.callback = NodeCallback(15, node)
            slot.handle = node.obtainHandle()
        }
    }
}
