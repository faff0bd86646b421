/*
 * holds two optional callbacks, gives them to a new node in create and copies them onto an
 * existing node in update
 */
package unnamed

private class PairModifierElement(
    val first: ((Any?) -> Unit)?,
    val second: ((Any?) -> Unit)?
) : ElementBase<PairModifierNode>() {
    override fun create() = PairModifierNode().apply { this.first = this@PairModifierElement.first; this.second = this@PairModifierElement.second }

    override fun update(node: PairModifierNode) { node.first = this.first; node.second = this.second }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PairModifierElement) return false
        // compares by reference, so two lambdas with the same body but created apart count as
        // different
        return (this.first === other.first) && (this.second === other.second)
    }

    /**
     * first hash times 31 plus second hash, a null callback counts as 0
     */
    override fun hashCode() = ((this.first?.hashCode() ?: 0) * 31) + (this.second?.hashCode() ?: 0)
}
