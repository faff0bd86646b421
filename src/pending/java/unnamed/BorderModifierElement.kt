/*
 * Element that creates a BorderModifierNode from a width, brush and shape, and later copies
 * changed values onto an existing node. Each changed value requests a fill; a shape change also
 * refreshes the node. Equality and hashing use exactly those three values, so equal elements hash
 * alike.
 */
package unnamed

internal class BorderModifierElement(
    val width: Dp,
    val brush: SolidColor,
    val shape: Shape,
) : ElementBase(
) {
    override fun create(): NodeBase = BorderModifierNode(width, brush, shape)

    override fun update(node: NodeBase) {
        with(node as BorderModifierNode) {
            if (borderWidth != width) {
                borderWidth = width
                drawNode.requestFill()
            }
            if (borderBrush != brush) {
                borderBrush = brush
                drawNode.requestFill()
            }
            if (borderShape != shape) {
                borderShape = shape
                drawNode.requestFill()
                // Only a shape change goes beyond requesting a fill and also triggers
                // NodeUpdates.refresh.
                NodeUpdates.refresh(this)
            }
        }
    }

    override fun toString() = "BorderModifierNodeElement(width=$width, brush=$brush, shape=$shape)"

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun equals(other: Any?) = (this === other) || (other is BorderModifierElement &&
            width == other.width &&
            brush == other.brush &&
            shape == other.shape)
}
