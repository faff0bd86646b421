/*
 * Holds an indicator line's enabled flag, interaction source, colors and shape. It creates an
 * IndicatorLineNode or pushes changed values into an existing node. The thicknesses are fixed at
 * 2.0 when focused and 1.0 when unfocused, so they are not fields. They are still written to the
 * node and included in hashCode and toString.
 */
package unnamed

internal class IndicatorLineElement(
    val enabled: Boolean,
    val interactionSource: Source2,
    val colors: ContentState,
    val shape: ColorScheme?
) : ElementBase() {

    override fun createNode() =
        IndicatorLineNode(
            enabled,
            interactionSource,
            colors,
            shape
        )

    /**
     * Compares each value with the node's copy and requests a single redraw at the end if any
     * drawn value changed.
     */
    override fun updateNode(element: Node) {
        val node = element as IndicatorLineNode
        var invalidateNode = false

        if (node.enabled != enabled) {
            node.enabled = enabled
            invalidateNode = true
        }
        // A different source instance cancels the node's running job and starts a new one on the
        // node's scope. This alone does not mark the node for redraw.
        if (node.interactionSource !== interactionSource) {
            node.interactionSource = interactionSource
            node.interactionJob?.cancel(null)
            node.interactionJob = launcher(node.coroutineScope(), null, EffectsRefreshCoroutine(node, null, 3), 3)
        }
        if (node.colors != colors) {
            node.colors = colors
            invalidateNode = true
        }
        if (node.shape != shape) {
            // A shape change also invalidates the node's painter before the general redraw.
            if (node.shape != shape) {
                node.shape = shape
                node.painter.invalidate()
            }
            invalidateNode = true
        }
        if (node.focusedThickness != 2.0f) {
            node.focusedThickness = 2.0f
            invalidateNode = true
        }
        if (node.unfocusedThickness != 1.0f) {
            node.unfocusedThickness = 1.0f
            invalidateNode = true
        }

        if (invalidateNode) node.invalidateDraw()
    }

    /**
     * The fixed thicknesses are left out because every instance shares them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndicatorLineElement) return false
        return enabled == other.enabled &&
            interactionSource == other.interactionSource &&
            colors == other.colors &&
            shape == other.shape
    }

    /**
     * Chains fields with multiplier 31 and folds in both constant thicknesses, so elements that
     * are equal hash alike.
     */
    override fun hashCode(): Int {
        val enabledHash = HashUtils.combineBooleanHash(enabled.hashCode() * 31, 31, false)
        val sourceHash = (interactionSource.hashCode() + enabledHash) * 31
        val colorsHash = (colors.hashCode() + sourceHash) * 31
        val internal = ComposeUtils.combineHash(2.0f, (colorsHash + (shape?.hashCode() ?: 0)) * 31, 31)

        return 1.0f.hashCode() + internal
    }

    override fun toString(): String =
        "IndicatorLineElement(enabled=$enabled, isError=false, interactionSource=$interactionSource, colors=$colors" +
            ", textFieldShape=$shape, focusedIndicatorLineThickness=${Thickness.format(2.0f)}" +
            ", unfocusedIndicatorLineThickness=${Thickness.format(1.0f)})"
}
