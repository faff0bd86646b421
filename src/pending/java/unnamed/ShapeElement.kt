/*
 * Carries a navigator into a ShapeNode, and equality and update both compare navigators by value,
 * so the node is invalidated only when the navigator changes.
 */
package unnamed

internal class ShapeElement(
    val navigator: Navigator
) : ElementBase() {
    override fun create(): NodeBase = ShapeNode().apply {
        this.navigator = this@ShapeElement.navigator
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (other === this) return true
        if (other !is ShapeElement) return false

        // Uses value equality, the same comparison that update applies.
        return other.navigator == this.navigator
    }

    override fun update(node: NodeBase) {
        with(node as ShapeNode) {
            val newNavigator = this@ShapeElement.navigator
            if (!newNavigator.equals(navigator)) {
                navigator = newNavigator
                invalidate()
            }
        }
    }

    override fun hashCode(): kotlin.Int = navigator.hashCode()
}
