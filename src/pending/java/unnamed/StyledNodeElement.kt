/*
 * Describes a PanelController node. create builds a node from the four properties. update copies
 * them onto an existing node and calls CoreUtils.inspectorPass only when edge or enabled actually
 * changes. equals compares source by identity and the other properties by equality.
 */
package unnamed

internal class StyledNodeElement(
    private val source: () -> Unit,
    private val layout: ListMeasurer,
    private val edge: Orientation,
    private val enabled: Boolean,
) : ElementBase<PanelController>() {
    override fun create() = PanelController(source, layout, edge, enabled)
    override fun update(node: PanelController) {
        node.source = source
        node.layout = layout
        if (node.edge != edge) {
            node.edge = edge
            CoreUtils.inspectorPass(node)
        }
        if (node.enabled != enabled) {
            node.enabled = enabled
            // The new value is stored before onEnabledChanged runs, so the node reacts to the
            // updated flag.
            node.onEnabledChanged()
            CoreUtils.inspectorPass(node)
        }
    }
    override fun equals(other: Any?) = this === other || other is StyledNodeElement &&
        source === other.source &&
        layout == other.layout &&
        edge == other.edge &&
        enabled == other.enabled
    // The last term hashes a flag that is always false for this element.
    override fun hashCode() = (31 * (31 * (31 * source.hashCode() + layout.hashCode()) + edge.hashCode()) + enabled.hashCode()) * 31 + false.hashCode()
}
