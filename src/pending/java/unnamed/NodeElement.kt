/*
 * Describes a node by its settings and listener: b builds a new NodeImpl from them and h copies
 * them onto an existing one, both fixing orientation to vertical.
 */
package unnamed

class NodeElement<T>(
    val settings: SpringOffsetState,
    val listener: Function2<Any?, Any?, Any?>
) : sa4() {

    override fun b(): na4 {
        val node = NodeImpl()
        node.settings = settings
        node.listener = listener
        node.orientation = dr4.Vertical
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NodeElement<*>) return false

        // The listener is compared by identity, so equal but distinct function objects make two
        // elements unequal.
        return settings == other.settings &&
            listener === other.listener
    }

    override fun h(instance: na4) {
        val node = instance as NodeImpl
        node.settings = settings
        node.listener = listener
        node.orientation = dr4.Vertical
    }

    override fun hashCode(): Int {
        var value = settings.hashCode()
        value = 31 * value + listener.hashCode()
        value = 31 * value + dr4.Vertical.hashCode()
        return value
    }
}
