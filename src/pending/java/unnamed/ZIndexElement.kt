/*
 * Carries a float z-index into a ZIndexNode, set at creation and again on every update with no
 * explicit invalidate call.
 */
package unnamed

class ZIndexElement(
    val zIndex: Float
) : ElementBase() {
    override fun create(): NodeBase = ZIndexNode().apply {
        this.zIndex = this@ZIndexElement.zIndex
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ZIndexElement) return false

        // compareTo treats NaN as equal to NaN and -0.0 as different from 0.0, consistent with
        // Float.hashCode.
        return zIndex.compareTo(other.zIndex) == 0
    }

    override fun update(node: NodeBase) {
        (node as ZIndexNode).zIndex = this@ZIndexElement.zIndex
    }

    override fun hashCode(): kotlin.Int = zIndex.hashCode()

    override fun toString(): kotlin.String = "ZIndexElement(zIndex=$zIndex)"
}
