/*
 * Element that creates a DelegateNode for its delegate and, on update, gives the existing node the
 * current delegate instead of building a new one.
 */
package unnamed

/**
 * 把 [delegate] 交给 [DelegateNode] 的修饰符元素；相等性按 [delegate] 的引用判断。
 */
internal class NodeElement2(val delegate: NodeDelegate) : ElementBase<DelegateNode>() {
    override fun createNode(): DelegateNode = DelegateNode(delegate)

    override fun updateNode(node: DelegateNode) {
        node.delegate = delegate
    }

    override fun equals(other: Any?): Boolean {
        if (other !is NodeElement2) return false
        return delegate === other.delegate
    }

    override fun hashCode(): Int = delegate.hashCode()
}
