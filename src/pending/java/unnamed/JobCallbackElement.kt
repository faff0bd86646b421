package unnamed

/**
 * Element that creates an [ElementNode] holding [callback] and copies [callback] into the
 * node on update.
 */
internal class JobCallbackElement(val callback: JobCallback) : ElementBase() {
    override fun createNode(): NodeBase = ElementNode(callback)

    /**
     * Equality depends only on callback, which keeps it consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is JobCallbackElement && other.callback == callback
    }

    /**
     * The existing node is reused and its callback is replaced in place.
     */
    override fun updateNode(node: NodeBase) {
        (node as ElementNode).callback = callback
    }

    override fun hashCode(): Int {
        // Combines the callback hash with two constant -1f values.
        return (callback.hashCode() * 31 + (-1.0f).hashCode() * 31 + (-1.0f).hashCode()) * 31
    }
}
