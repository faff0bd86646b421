/*
 * Creates an OnPositionedNode holding the callback; on update it swaps in a changed callback and
 * invalidates the node only when the callback's result for the cached holder changes.
 */
package unnamed

internal class OnPositionedElement(
    val onPositioned: (WeakCacheHolder) -> ComposeValue,
) : ElementBase() {
    override fun create(): NodeBase = OnPositionedNode(ServiceLocator2.DEFAULT).apply {
        this.onPositioned = this@OnPositionedElement.onPositioned
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Equality is by callback identity, so a new lambda instance counts as a change even if it
        // behaves the same.
        return other is OnPositionedElement && onPositioned === other.onPositioned
    }

    override fun update(node: NodeBase) {
        with(node as OnPositionedNode) {
            val newReference = this@OnPositionedElement.onPositioned
            if (onPositioned !== newReference) {
                onPositioned = newReference
                // With no cacheHolder yet, only the callback is stored and nothing is invalidated.
                cacheHolder?.let { holder ->
                    val newValue = newReference(holder)
                    if (newValue != lastValue) {
                        lastValue = newValue
                        invalidate()
                    }
                }
            }
        }
    }

    override fun hashCode(): kotlin.Int = onPositioned.hashCode()
}
