/*
 * An element holding requester: b builds a ForwardingListener whose callback is requester, and h
 * reassigns it on an existing node. Equality uses requester identity (===), while hashCode uses
 * requester's own hashCode.
 */
package unnamed

internal class RequesterElement(
    val requester: qo2,
) : sa4() {

    override fun b(): na4 {
        val node = ForwardingListener()
        node.callback = requester
        return node
    }

    override fun hashCode(): Int {
        return requester.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequesterElement) {
            return false
        }
        return requester === other.requester
    }

    override fun h(node: na4) {
        val requesterNode = node as ForwardingListener
        requesterNode.callback = requester
    }
}
