/*
 * Describes a brush plus an alpha value for an AlphaNode. create builds a new node carrying both
 * values, update copies them onto an existing node, and equals and hashCode compare those same two
 * values.
 */
package unnamed

internal class AlphaNodeElement(private val brush: Brush, private val alpha: Float) : ElementBase() {

    override fun create(): AlphaNode {
        val node = AlphaNode()
        node.brush = this.brush
        node.alpha = this.alpha
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AlphaNodeElement) {
            return false
        }
        // The brush is compared by identity, so a distinct but equal brush instance makes the
        // elements unequal.
        return this.brush === other.brush && this.alpha == other.alpha
    }

    override fun hashCode(): Int {
        return this.alpha.hashCode() + this.brush.hashCode() * 31
    }

    override fun update(node: NodeBase) {
        node as AlphaNode
        node.brush = this.brush
        node.alpha = this.alpha
    }
}
