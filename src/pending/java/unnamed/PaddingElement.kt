/*
 * Holds four padding values for a PaddingNode. create and update copy them into the node and
 * always set rtlAware. The init block rejects negative values when the element is constructed.
 */
package unnamed

internal class PaddingElement(
    val start: Float,
    val top: Float,
    val end: Float,
    val bottom: Float
) : ElementBase() {

    init {
        // A value passes if it is non-negative or NaN, so NaN padding is accepted while top = -1
        // fails.
        val valid = start >= 0.0f || start.isNaN()
        val valid1 = top >= 0.0f || top.isNaN()
        val valid2 = end >= 0.0f || end.isNaN()
        val valid3 = bottom >= 0.0f || bottom.isNaN()
        if (!(valid && valid1 && valid2 && valid3)) {
            ArgumentChecks.fail("Padding must be non-negative")
        }
    }

    override fun create(): NodeBase {
        return PaddingNode().also {
            it.start = start
            it.top = top
            it.end = end
            it.bottom = bottom
            it.rtlAware = true
        }
    }

    override fun update(node: NodeBase) {
        (node as PaddingNode).also {
            it.start = start
            it.top = top
            it.end = end
            it.bottom = bottom
            it.rtlAware = true
        }
    }

    override fun hashCode(): Int {
        // rtlAware is always true, so it contributes the constant true.hashCode() instead of a
        // field.
        var result = start.hashCode() * 31
        result = ComposeSetter.mixFloat(top, result, 31)
        result = ComposeSetter.mixFloat(end, result, 31)
        result = ComposeSetter.mixFloat(bottom, result, 31)
        return true.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        // Compares each side with DpCompare.same instead of ==, and has no identity shortcut.
        val otherModifier = other as? PaddingElement ?: return false
        return (DpCompare.same(start, otherModifier.start) &&
                DpCompare.same(top, otherModifier.top) &&
                DpCompare.same(end, otherModifier.end) &&
                DpCompare.same(bottom, otherModifier.bottom))
    }
}
