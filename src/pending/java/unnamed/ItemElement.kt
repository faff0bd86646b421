/*
 * Builds an ItemNode that holds the given item, and on both create and update writes that item
 * into the node and sets enabled to true.
 */
package unnamed

internal class ItemElement(val item: Item) : ElementBase() {
    override fun create(): NodeBase {
        val node = ItemNode(0)
        node.item = item
        node.enabled = true
        return node
    }

    override fun update(node: NodeBase) {
        val itemNode = node as ItemNode
        itemNode.item = item
        itemNode.enabled = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ItemElement && item === other.item
    }

    override fun hashCode(): Int {
        return 31 * this.item.hashCode() + true.hashCode()
    }
}
