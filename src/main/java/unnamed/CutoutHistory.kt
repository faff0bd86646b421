package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.compose.ui.geometry.Offset

// The history model of the cut-out editor (CutoutEditor), written from its callers.

/** Erase clears the mask under the brush, Restore paints it back. */
enum class BrushMode { Erase, Restore }

/** One brush stroke over the mask: its points, tip size, mode and whether it was stamped with soft dots. */
data class StrokeData(
    val points: List<Offset>,
    val size: Float,
    val mode: BrushMode,
    val useDotLayout: Boolean,
)

/**
 * One step of the cut-out history: the mask starts from the cut-out's alpha (photoBackground) or
 * fully opaque, then the strokes are replayed; cropped trims the result to its content.
 */
data class HistoryEntry(
    val photoBackground: Boolean = true,
    val paths: List<StrokeData> = emptyList(),
    val cropped: Boolean = false,
)

/**
 * The bounds of the pixels whose alpha is not 0 (right and bottom exclusive), null when every
 * pixel is transparent. The same scan as BitmapModuleLoader.findContentBounds.
 */
fun findContentBounds(bitmap: Bitmap): Rect? {
    val width = bitmap.width
    val row = IntArray(width)
    var left = width
    var top = -1
    var right = -1
    var bottom = -1
    for (y in 0 until bitmap.height) {
        bitmap.getPixels(row, 0, width, 0, y, width, 1)
        val first = row.indexOfFirst { it ushr 24 != 0 }
        if (first < 0) continue
        val last = row.indexOfLast { it ushr 24 != 0 }
        if (top < 0) top = y
        if (first < left) left = first
        if (last > right) right = last
        bottom = y
    }
    return if (top < 0) null else Rect(left, top, right + 1, bottom + 1)
}
