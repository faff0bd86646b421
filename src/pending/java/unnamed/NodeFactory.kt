/*
 * Builds c50 nodes carrying a qo2 value and, through h, writes that value into an existing node.
 * Two factories are equal only when they hold the same qo2 instance.
 */
package unnamed

internal class NodeFactory(
    val selection: qo2,
) : sa4() {

    override fun b(): na4 {
        return c50(selection)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeFactory) return false
        return this.selection === other.selection
    }

    override fun h(node: na4) {
        (node as c50).o = selection
        if (node.a.n) {
            n81.M(node, 2).p?.C1(selection, true)
        }
    }

    override fun hashCode(): Int {
        var result = selection.hashCode()
        return result
    }
}
