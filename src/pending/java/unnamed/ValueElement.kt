/*
 * Creates a ValueNode holding value; on update it writes the new value and invalidates the node
 * only when the value differs by equals.
 */
package unnamed

internal class ValueElement(val value: NodeValue) : ElementBase() {
    override fun create(): NodeBase {
        val node = ValueNode()
        node.value = value
        return node
    }

    override fun update(node: NodeBase) {
        val valueNode = node as ValueNode
        if (value != valueNode.value) {
            valueNode.value = value
            valueNode.invalidate()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ValueElement && other.value == value
    }

    override fun hashCode(): Int = value.hashCode()
}
