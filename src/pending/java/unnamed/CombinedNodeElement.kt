/*
 * Bundles a measurer, scope, result callback and layout spec for an AttachedNode. update rebinds a
 * node in both directions between node and measurer, then copies the other three values. Equality
 * checks each of the four by identity.
 */
package unnamed

internal class CombinedNodeElement(
    private val measurer: Measurer,
    private val scope: Scope,
    private val onResult: ResultCallback,
    private val esp: LayoutSpec,
) : ElementBase() {

    override fun create(): AttachedNode {
        return AttachedNode(this.measurer, this.scope, this.onResult, this.esp)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CombinedNodeElement) {
            return false
        }
        return this.measurer === other.measurer && this.scope === other.scope && this.onResult === other.onResult
                && this.esp === other.esp
    }

    override fun hashCode(): Int {
        // The hash is ((measurer * 31 + scope) * 31 + onResult) * 31 + esp.
        return this.esp.hashCode() + (this.onResult.hashCode() + (this.scope.hashCode() + this.measurer.hashCode() * 31) * 31) * 31
    }

    override fun update(node: NodeBase) {
        node as AttachedNode
        // The old measurer drops its back-reference first. If the measurer is unchanged, the
        // reference is restored on the next line.
        node.measurer.node = null
        node.measurer = this.measurer
        this.measurer.node = node
        // The new measurer's attach state mirrors whether the node is attached at the moment of
        // update.
        this.measurer.attachState = if (node.isAttached) AttachState.Attached else AttachState.Detached
        node.scope = this.scope
        node.onResult = this.onResult
        node.spec = this.esp
    }
}
