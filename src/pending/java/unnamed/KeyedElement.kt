/*
 * Element that creates a NodeNode holding the given callback and a packed sentinel, and rewrites
 * both on update. Equality uses callback identity, so a new lambda instance counts as a different
 * element.
 */
package unnamed

internal class KeyedElement(val source: Function1<Any?, Unit>) : ElementBase() {
    override fun create() = NodeNode().apply {
        widthPx = source
        // Int.MIN_VALUE packed into both 32-bit halves
        heightPx = -9223372034707292160L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyedElement) return false
        return source === other.source
    }

    override fun update(node: NodeBase) = (node as NodeNode).apply {
        widthPx = source
        heightPx = -9223372034707292160L
    }.let { }

    override fun hashCode(): Int = source.hashCode()
}
