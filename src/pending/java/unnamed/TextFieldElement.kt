/*
 * Modifier element that builds a TextFieldNode using one shared companion cache, and on update
 * pushes its current values into an existing node. updateNode sets state, style and readOnly only
 * when they differ and notes whether any did. It then assigns the callbacks and enabled flag every
 * time and ends with reconfigure, which receives that flag. equals and hashCode cover all eight
 * properties, so changing any one of them makes two elements unequal.
 */
package unnamed

/**
 * 创建并更新 [TextFieldNode] 的修饰符节点元素。
 */
class TextFieldElement(
    val state: FieldState,
    val textStyle: Orientation,
    val singleLine: Boolean,
    val visualTransformation: Shape2?,
    val enabled: Boolean,
    val onValueChange: ValueChangeHandler,
    val onImeAction: ThreeArgFunction,
    val readOnly: Boolean
) : ElementBase<TextFieldNode>() {
    companion object {
        // 所有节点共用的同一实例
        val cache = MiscFunctionDispatcher(16)
    }

    /**
     * 创建节点。
     *
     * @return 新创建的 TextFieldNode 实例。
     */
    override fun createNode() = TextFieldNode(
        cache = cache,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        textStyle = textStyle
    ).apply {
        // Values the constructor does not take are set right after it; style receives textStyle,
        // which the constructor also gets.
        this.state = this@TextFieldElement.state
        this.style = this@TextFieldElement.textStyle
        this.enabled = this@TextFieldElement.enabled
        this.onValueChange = this@TextFieldElement.onValueChange
        this.onImeAction = this@TextFieldElement.onImeAction
        this.readOnly = this@TextFieldElement.readOnly
    }

    /**
     * 更新节点以与该元素的值一致。
     *
     * @param node 要更新的 TextFieldNode 实例。
     */
    override fun updateNode(node: TextFieldNode) {
        // Only state, style and readOnly raise this flag; a change to singleLine,
        // visualTransformation or enabled alone reaches reconfigure with false.
        var textChanged = false
        if (node.state != state) {
            node.state = state
            textChanged = true
        }
        if (node.style != textStyle) {
            node.style = textStyle
            textChanged = true
        }
        if (node.readOnly != readOnly) {
            node.readOnly = readOnly
            textChanged = true
        }

        node.onValueChange = onValueChange
        node.onImeAction = onImeAction
        node.enabled = enabled
        node.reconfigure(cache, singleLine, visualTransformation, textStyle, textChanged)
    }

    /**
     * 检查此元素是否与另一个对象相等。
     *
     * @param other 要比较的对象。
     * @return 如果此元素与另一个对象相等，则为 true；否则为 false。
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldElement) return false

        if (state != other.state) return false
        if (textStyle != other.textStyle) return false
        if (singleLine != other.singleLine) return false
        if (visualTransformation != other.visualTransformation) return false
        if (enabled != other.enabled) return false
        if (onValueChange != other.onValueChange) return false
        if (onImeAction != other.onImeAction) return false
        if (readOnly != other.readOnly) return false
        return true
    }

    /**
     * 计算此元素的哈希码。
     *
     * @return 此元素的哈希码。
     */
    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + textStyle.hashCode()
        result = 31 * result + singleLine.hashCode()
        // A null visualTransformation adds 0, in line with equals treating two nulls as equal.
        result = 31 * result + (visualTransformation?.hashCode() ?: 0)
        result = 31 * result + enabled.hashCode()
        result = 31 * result + onValueChange.hashCode()
        result = 31 * result + onImeAction.hashCode()
        result = 31 * result + readOnly.hashCode()
        return result
    }
}
