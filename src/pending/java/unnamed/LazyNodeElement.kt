/*
 * Element that compares only by identity and hashes to a constant. initAndAwait creates one shared
 * Latch, asks an attached node for a fill, and suspends until that latch is released.
 */
package unnamed

class LazyNodeElement : ElementBase(
) {
    var node: LazyNode? = null
    var initializer: Latch? = null

    override fun create() = LazyNode(this)

    override fun update(node: NodeBase) {
    }

    override fun equals(other: Any?) = other === this

    override fun hashCode() = 234

    suspend fun initAndAwait() {
        val existingInitializer = initializer
        // Later callers reuse the existing latch, so only the first call requests a fill.
        val current = if (existingInitializer != null) {
            existingInitializer
        } else {
            val newInitializer = Latch()
            initializer = newInitializer
            node?.takeIf { it.isAttached }?.requestFill()
            newInitializer
        }
        current.await()
    }
}
