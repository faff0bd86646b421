/*
 * Element that creates an OffsetPxNode carrying an offset function and an rtlAware flag, and on
 * update copies both into the existing node.
 */
package unnamed

internal class OffsetPxModifier(
    val offset: Function1<Any?, Any?>,
    val rtlAware: Boolean
) : OffsetElement() {
    override fun create(): OffsetPxNode {
        val un = OffsetPxNode()
        un.offset = offset
        un.rtlAware = rtlAware
        return un
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // offset is compared by identity, so two distinct function objects make elements unequal
        // even if they behave alike.
        val modifier = other as? OffsetPxModifier ?: return false
        return offset === modifier.offset && rtlAware == modifier.rtlAware
    }

    override fun update(node: ElementNode) {
        val pxNode = node as OffsetPxNode
        // Relayout is requested only when one of the two values actually changes.
        if (pxNode.offset !== offset || pxNode.rtlAware != rtlAware) {
            LayoutNodes.require(pxNode).requestRelayout(false)
        }
        pxNode.offset = offset
        pxNode.rtlAware = rtlAware
    }

    override fun hashCode(): Int = offset.hashCode() * 31 + rtlAware.hashCode()
    override fun toString(): String = "OffsetPxModifier(offset=$offset, rtlAware=$rtlAware)"
}
