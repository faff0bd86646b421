package unnamed

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Rect
import androidx.compose.ui.geometry.Offset

// The history model of the remove-object editor (MaskEditor), written from its callers.

/** Mark and Unmark paint the red selection overlay; Erase and Restore change the photo itself. */
enum class SelectionMode { Mark, Unmark, Erase, Restore }

/** One entry of the remove-object history. */
sealed interface MaskOperation

/** A brush stroke with the settings it was drawn with, so it can be replayed exactly. */
data class SelectionCheck(
    val points: List<Offset>,
    val strokeWidth: Float,
    val mode: SelectionMode,
    val smooth: Boolean,
) : MaskOperation {
    /** True for strokes on the selection overlay (Mark, Unmark); false for strokes drawn onto the photo. */
    fun isVisible(): Boolean = mode == SelectionMode.Mark || mode == SelectionMode.Unmark
}

/** A patch pasted onto the photo (an inpainting result) at rect. */
data class BitmapEntry(val rect: Rect, val bitmap: Bitmap) : MaskOperation

/** What ObjectRemover hands back: the inpainted patch, the photo area it covers and the paint to draw it with. */
class InpaintResult(val bitmap: Bitmap, val rect: Rect) {
    val paint = Paint(Paint.FILTER_BITMAP_FLAG)
}

/** The model file could not be loaded (missing, unreadable or not a model the runtime accepts). */
class ModelLoadException(cause: Throwable) : Exception("Could not load the object removal model", cause)

/** The selection to remove as a bitmap (a copy of the overlay), or null when nothing is marked. */
internal fun MaskEditor.buildOpCode(): Bitmap? =
    if (hasActiveMask()) getMaskBitmap().copy(Bitmap.Config.ARGB_8888, false) else null
