/*
 * Node element for eight style and layout settings. create() builds an ElementNode and sets each
 * field, and update() hands all of them to reconfigure() on an existing node. equals and hashCode
 * cover the same eight values.
 */
package unnamed

class ModifierNodeElement(
    val tag: StyleModel?,
    val shape: ShapeSpec?,
    val color: ColorSpec?,
    val alignment: DensityHolder?,
    val direction: Orientation,
    val config: RememberedValue,
    val enabled: Boolean,
    val clipped: Boolean
) : ElementBase<ElementNode>() {

    /**
     * Every field is compared with ==, including config and direction.
     */
    public override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other == null -> false
            other !is ModifierNodeElement -> false
            else ->
                config == other.config &&
                    direction == other.direction &&
                    enabled == other.enabled &&
                    color == other.color &&
                    alignment == other.alignment &&
                    shape == other.shape &&
                    clipped == other.clipped &&
                    tag == other.tag
        }

    public override fun hashCode(): Int {
        var result = config.hashCode()
        result = 31 * result + direction.hashCode()
        result = 31 * result + enabled.hashCode()
        // Fixed slot that is always false.
        result = 31 * result + false.hashCode()
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (alignment?.hashCode() ?: 0)
        result = 31 * result + (shape?.hashCode() ?: 0)
        result = 31 * result + clipped.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds the node field by field rather than through reconfigure().
     */
    override public fun create(): ElementNode {
        val node = ElementNode()
        node.config = config
        node.direction = direction
        node.enabled = enabled
        node.color = color
        node.alignment = alignment
        node.shape = shape
        node.clipped = clipped
        node.tag = tag
        return node
    }

    /**
     * reconfigure takes the values in its own order, with clipped before enabled, unlike the
     * constructor; swapping these two Booleans would still compile.
     */
    override public fun update(node: ElementNode) =
        node.reconfigure(
            tag,
            shape,
            color,
            alignment,
            direction,
            config,
            clipped,
            enabled
        )
}
