/*
 * Creates a DisappearingItemsNode already bound to its animator. An update moves the node to a new
 * animator only if the animator differs and the node's host is attached; otherwise the node keeps
 * its old one.
 */
package unnamed

/**
 * Element that attaches a [DisappearingItemsNode] bound to [animator].
 */
internal class DisplayingDisappearingItemsElement(
    private val animator: LazyLayoutPlacer
) : ElementBase() {
    override fun create(): NodeBase {
        return DisappearingItemsNode().also { it.animator = animator }
    }

    override fun update(node: NodeBase) {
        with(node as DisappearingItemsNode) {
            val newAnimator = this@DisplayingDisappearingItemsElement.animator
            // Rebind only while attached and when the animator actually changed
            if (this.animator != newAnimator && host.isAttached) {
                // The old animator is reset first: its items are disposed, its previous layout is
                // cleared and its primary count is set back to -1. Only then does the new animator
                // take this node as its children.
                this.animator.disposeAll()
                this.animator.previousLayout = null
                this.animator.primaryCount = -1
                newAnimator.children = this@with
                this.animator = newAnimator
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayingDisappearingItemsElement) return false

        // Reference equality, whereas update compares animators with !=, which uses the animator's
        // equals.
        return animator === other.animator
    }

    override fun hashCode(): Int {
        return animator.hashCode()
    }

    override fun toString(): String {
        return "DisplayingDisappearingItemsElement(animator=$animator)"
    }
}
