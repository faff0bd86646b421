/*
 * Element that hands back the holder's existing node instead of building one; update does nothing,
 * and equality holds only for the same instance.
 */
package unnamed

class IdentityNodeElement(val holder: NodeHolder) :
    ElementBase<HolderNode>() {
    override fun create(): HolderNode =
        holder.node

    override fun update(node: HolderNode): Unit = Unit

    public override fun hashCode(): Int =
        holder.node.hashCode()

    public override fun equals(other: Any?): Boolean =
        other === this
}
