package kotlinx.coroutines

import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.n1.f

/**
 * Head of a circular list whose description lists the [a1] nodes it holds.
 */
internal class d1 : f(), q0 {
    override fun a(): Boolean = true
    override fun d(): d1 = this
    /**
     * The node listing is built only when a0.b() is true.
     */
    override fun toString(): String = if (a0.b()) w("Active") else super.toString()

    internal fun w(state: String): String {
        val sb = StringBuilder("List{$state}[")
        var first = true
        // walk from the head's successor until the list wraps back to the head
        var node: LockFreeLinkedListNode = m() as LockFreeLinkedListNode
        while (node != this) {
            // Nodes that are not a1 are still walked but left out of the text.
            if (node is a1<*>) {
                // A separator goes before every entry but the first, so two nodes print as
                // "List{Active}[x, y]" and none as "List{Active}[]".
                if (first) first = false else sb.append(", ")
                sb.append(node)
            }
            node = node.n()
        }
        sb.append("]")
        return sb.toString()
    }
}
