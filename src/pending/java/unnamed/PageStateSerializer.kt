/*
 * Stateless singleton modifier element that creates a PageState node, never updates it, and equals
 * only itself.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal object PageStateSerializer : ModifierNodeElement<PageState>() {
    override fun create(): PageState = PageState()
    override fun update(node: PageState) {}
    override fun equals(other: Any?): Boolean = other === this
    override fun hashCode(): Int = 1739042953
}
