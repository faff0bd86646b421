/*
 * An element keyed by layoutId: b builds a ym3 node with its o set to the id, h overwrites o on an
 * existing node, which must be a ym3, and equals and hashCode use only layoutId.
 */
package unnamed

internal class LayoutIdElement(
    val layoutId: Any,
) : sa4() {

    override fun b(): na4 {
        val node = ym3()
        node.o = layoutId
        return node
    }

    override fun h(node: na4) {
        val layoutIdNode = node as ym3
        layoutIdNode.o = layoutId
    }

    override fun hashCode(): Int {
        return layoutId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutIdElement) {
            return false
        }
        return layoutId == other.layoutId
    }

    override
    fun toString(): String = "LayoutIdElement(" +
        "layoutId=$layoutId)"
}
