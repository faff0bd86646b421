/*
 * Describes the click settings of an element. create builds a ClickableNode from all seven values,
 * and update pushes the same seven values into an existing node. That node must be a
 * ClickableNode, or the cast throws. equals and hashCode let two elements with matching settings
 * compare equal.
 */
package unnamed

internal class ClickableElement(
    val interactionSource: InteractionSourceRef?,
    val indication: ClickFactory?,
    val enabled: Boolean,
    val focusable: Boolean,
    val onClickLabel: String?,
    val role: Action?,
    val onClick: ClickHandler
) : ElementBase() {
    override fun create(): NodeBase {
        return ClickableNode(
            interactionSource, indication, enabled, focusable, onClickLabel, role, onClick)
    }

    override fun update(node: NodeBase) {
        (node as ClickableNode).update(
            interactionSource, indication, enabled, focusable, onClickLabel, role, onClick)
    }

    /**
     * Multiplies a running value by 31 and folds in each field. The two flags go through
     * CoreUtils.mixBoolean, and role adds its value. A null source, indication, label or role adds
     * 0.
     */
    override fun hashCode(): Int {
        var result = interactionSource.hashCode() * 31
        result = CoreUtils.mixBoolean(CoreUtils.mixBoolean((result + indication.hashCode()) * 31, 31, enabled), 31, focusable)
        result = (result + (onClickLabel?.hashCode() ?: 0)) * 31
        result = (result + (role?.value ?: 0)) * 31
        return onClick.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // onClick is compared by identity, so a new handler instance makes two elements unequal
        // even if it behaves the same.
        val otherModifier = other as? ClickableElement ?: return false
        return (interactionSource == otherModifier.interactionSource &&
                indication == otherModifier.indication &&
                enabled == otherModifier.enabled &&
                focusable == otherModifier.focusable &&
                onClickLabel == otherModifier.onClickLabel &&
                role == otherModifier.role &&
                onClick === otherModifier.onClick)
    }
}
