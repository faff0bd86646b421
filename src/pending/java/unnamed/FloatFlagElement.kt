/*
 * Element that creates a SizeState node, writing size into widthPx and enabled into heightPx, and
 * rewrites both on update; equals and hashCode compare only those two values.
 */
package unnamed

class FloatFlagElement(
    val size: Float,
    val enabled: Boolean
) : ElementBase() {
    override fun create() = SizeState().apply {
        widthPx = size
        heightPx = enabled
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val element = other as? FloatFlagElement ?: return false
        return size == element.size && enabled == element.enabled
    }

    override fun update(node: NodeBase) = (node as SizeState).apply {
        widthPx = size
        heightPx = enabled
    }.let { }

    override fun hashCode(): Int = size.hashCode() * 31 + enabled.hashCode()
}
