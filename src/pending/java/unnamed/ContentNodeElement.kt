/*
 * Node element carrying seven settings: create() passes all of them to a new ContentNode, and
 * update() copies them onto an existing one.
 */
package unnamed

class ContentNodeElement(
    val enabled: Boolean,
    val alignment: DensityHolder?,
    val scale: ScaleSpec?,
    val visible: Boolean,
    val clipped: Boolean,
    val padding: RoleValue?,
    val modifier: ClickAction
) : ElementBase<ContentNode>() {

    /**
     * modifier is compared by identity, so an equal but distinct ClickAction makes the two
     * elements unequal.
     */
    public override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other == null -> false
            other !is ContentNodeElement -> false
            else ->
                enabled == other.enabled &&
                    alignment == other.alignment &&
                    scale == other.scale &&
                    visible == other.visible &&
                    clipped == other.clipped &&
                    padding == other.padding &&
                    modifier === other.modifier
        }

    public override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + (alignment?.hashCode() ?: 0)
        result = 31 * result + (scale?.hashCode() ?: 0)
        result = 31 * result + visible.hashCode()
        result = 31 * result + clipped.hashCode()
        // Hashes padding's value rather than padding itself.
        result = 31 * result + (padding?.value?.hashCode() ?: 0)
        result = 31 * result + modifier.hashCode()
        return result
    }

    override fun create(): ContentNode =
        ContentNode(
            enabled,
            alignment,
            scale,
            visible,
            clipped,
            padding,
            modifier
        )

    /**
     * Only a change in enabled triggers NodeUpdates.invalidate. modifier is set every time, and
     * the remaining settings go through updateCommon with null in the fifth slot and the node's
     * own callback.
     */
    override fun update(node: ContentNode) {
        val wasEnabled = node.enabled
        if (wasEnabled != enabled) {
            node.enabled = enabled
            NodeUpdates.invalidate(node)
        }
        node.modifier = modifier
        node.updateCommon(
            alignment,
            scale,
            visible,
            clipped,
            null,
            padding,
            node.callback
        )
    }
}
