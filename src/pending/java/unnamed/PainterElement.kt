/*
 * Holds painter-drawing settings for a node: create builds a PainterNode from them and update
 * copies them onto an existing node, with sizeToIntrinsics always set to true. Update invalidates
 * layout only when the intrinsic size may have changed, but invalidates draw every time. Equality
 * covers painter, alignment, contentScale, alpha and colorFilter.
 */
package unnamed

private class PainterElement(
    private val painter: Painter,
    private val alignment: LongTriFunction,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilterWrapper?,
) : ElementBase() {
    override fun create(): NodeBase = PainterNode(
        painter = painter,
        sizeToIntrinsics = true,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter
    )

    override fun update(node: NodeBase) {
        val painterNode = node as PainterNode
        val previousIntrinsics = painterNode.sizeToIntrinsics
        // Must be computed before the painter is replaced; it is true when the node was not sizing
        // to intrinsics or the new painter's intrinsic size differs.
        val intrinsicsChanged = !previousIntrinsics || painterNode.painter.intrinsicSize != painter.intrinsicSize
        painterNode.painter = painter
        painterNode.sizeToIntrinsics = true
        painterNode.alignment = alignment
        painterNode.contentScale = contentScale
        painterNode.alpha = alpha
        painterNode.colorFilter = colorFilter
        if (intrinsicsChanged) {
            ListUtils3.invalidateLayout(painterNode)
        }
        OutcomeKt.invalidateDraw(painterNode)
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        // The constant term matches the fixed sizeToIntrinsics=true in toString and does not
        // change equality.
        result = 31 * result + true.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PainterElement) {
            return false
        }
        // Alpha is compared with compareTo, which treats NaN as equal to NaN and 0.0 as unequal to
        // -0.0, in line with Float.hashCode.
        return painter == other.painter &&
            alignment == other.alignment &&
            contentScale == other.contentScale &&
            alpha.compareTo(other.alpha) == 0 &&
            colorFilter == other.colorFilter
    }

    override fun toString(): String {
        return "PainterElement(painter=$painter, sizeToIntrinsics=true, alignment=$alignment, contentScale=$contentScale, alpha=$alpha, colorFilter=$colorFilter)"
    }
}
