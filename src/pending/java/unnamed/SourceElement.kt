/*
 * Describes a node that holds source: create builds a SourceNode with it, and update swaps it in
 * and invalidates. Equality is by source identity, consistent with a hash taken from source.
 */
package unnamed

class SourceElement(val source: Source) : ElementBase<SourceNode>() {

    override fun create() = SourceNode().also { it.source = source }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is SourceElement && this.source === other.source) {
            return true
        }
        return false
    }

    override fun update(node: SourceNode) {
        node.source = this.source
        Invalidator.invalidate(node)
    }
    override fun hashCode(): Int { return source.hashCode() }
}
