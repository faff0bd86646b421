package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** How far a selection gesture selects: as dragged, by word or by paragraph. */
enum class SelectionAdjustments { None, Word, Paragraph }

/** How a press ended while a touch selection waited for it (PurchaseComposables.touchDragSelection). */
enum class PressResult { Cancel, Up, Drag, Timeout }

/** The number of clicks of the current mouse gesture (1 single, 2 double, 3 or more triple). */
class ClickCounter {
    @JvmField var clicks: Int = 0
}

/** Receives a touch selection gesture. */
interface SelectionDragObserver {
    fun onStart(startPoint: Offset, adjustment: SelectionAdjustments)

    fun onDrag(delta: Offset)

    fun onStop()

    fun onCancel()
}

/** The text layout a text field's selection works on. */
interface TextLayoutHolder {
    fun layoutResult(): TextLayoutResult?
}

/** The text field side of a selection gesture: its value, layout, focus and where the drag began. */
interface TextSelectionManager {
    val state: TextLayoutHolder?
    val focusRequester: FocusRequester?
    var previousRawDragOffset: Int
    var dragBeginPosition: Offset

    fun isEnabled(): Boolean

    fun currentValue(): TextFieldValue

    fun enterSelectionMode(showFloatingToolbar: Boolean)
}

/** Receives a mouse selection gesture (PurchaseComposables.mouseSelection). */
interface MouseSelectionHandler {
    val manager: TextSelectionManager
    var dragStarted: Boolean
    var previousSelection: TextRange?

    fun updateSelection(value: TextFieldValue, position: Offset, isStartOfSelection: Boolean, adjustment: SelectionAdjustments): TextRange

    fun onExtendDrag(dragPosition: Offset): Boolean

    fun onDrag(dragPosition: Offset, adjustment: SelectionAdjustments): Boolean

    fun onDragDone()
}
