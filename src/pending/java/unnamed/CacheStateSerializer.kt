/*
 * Stateless singleton modifier element that creates a CacheState node, never updates it, and
 * equals only itself.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private object CacheStateSerializer : ModifierNodeElement<CacheState>() {
    override fun create(): CacheState = CacheState()
    override fun update(node: CacheState) {}
    override fun equals(other: Any?): Boolean = other === this
    override fun hashCode(): Int = -1929324230
}
