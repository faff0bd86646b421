/*
 * A modifier element that builds and refreshes an EditorFragment node for drawing a painter with
 * alignment, content scale, alpha, clipping and a content description. create builds the node
 * once, and update copies the element's values onto an existing node. Drawing is invalidated only
 * when the description changes, and layout only when the painter's intrinsic size changes. equals
 * and hashCode cover the same six properties.
 */
package unnamed

class SubcomposeContentPainterElement(
    val painter: Painter,
    val alignment: LongTriFunction,
    val contentScale: ContentScale,
    val alpha: Float,
    val clipToBounds: Boolean,
    val contentDescription: String?
) : ElementBase() {
    override fun create(): NodeBase {
        // The painter is not passed to the constructor. It is set on the node's toolbar field
        // instead.
        val node = EditorFragment(alignment, contentScale, alpha, null, clipToBounds, contentDescription, null)
        node.toolbar = painter
        return node
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubcomposeContentPainterElement) return false
        val element = other
        // alpha is compared with Float.compare, so NaN equals NaN and 0f differs from -0f,
        // matching hashFloat in hashCode.
        if (painter != element.painter) return false
        return if (alignment != element.alignment ||
            contentScale != element.contentScale ||
            java.lang.Float.compare(alpha, element.alpha) != 0 ||
            clipToBounds != element.clipToBounds ||
            contentDescription != element.contentDescription
        ) {
            false
        } else {
            true
        }
    }
    override fun update(node: NodeBase) {
        val painterNode = node as EditorFragment
        // The old intrinsic size must be read before toolbar is replaced, or the size comparison
        // would always see the new painter.
        val previousSize = painterNode.toolbar.intrinsicSize
        val newPainter = painter
        val sameSize = SizeUtils.isSameSize(previousSize, newPainter.intrinsicSize)
        painterNode.toolbar = newPainter
        painterNode.alignment = alignment
        painterNode.contentScale = contentScale
        painterNode.alpha = alpha
        // The color filter is always reset to null, just as create passes null.
        painterNode.colorFilter = null
        painterNode.clipToBounds = clipToBounds
        val oldDescription = painterNode.contentDescription
        val newDescription = contentDescription
        if (oldDescription != newDescription) {
            painterNode.contentDescription = newDescription
            Invalidator.invalidateDraw(painterNode)
        }
        if (!sameSize) {
            OutcomeKt.invalidateLayout(painterNode)
        }
        // Runs after every update, whether or not anything was invalidated.
        ListUtils3.updateNode(painterNode)
    }
    override fun hashCode(): Int {
        val painterHash = painter.hashCode() * 31
        val alignmentHash = (alignment.hashCode() + painterHash) * 31
        val scaleHash = (contentScale.hashCode() + alignmentHash) * 31
        // Folds alpha and clipToBounds into the running hash with 31-based mixing. The description
        // hash, or 0 when the description is null, is added last.
        val combined = CoreUtils.hashBoolean(HashUtils.hashFloat(alpha, scaleHash, 961), 31, clipToBounds)
        val description = contentDescription
        return combined + (description?.hashCode() ?: 0)
    }
    override fun toString(): String {
        return "SubcomposeContentPainterElement(painter=" + painter + ", alignment=" + alignment + ", contentScale=" + contentScale + ", alpha=" + alpha + ", colorFilter=" + null + ", clipToBounds=" + clipToBounds + ", contentDescription=" + contentDescription + ')'
    }
}
