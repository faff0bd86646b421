/*
 * Waits for the canvas bounds to settle, then maps a pending annotation's ink into screen
 * coordinates on its page and loads it into the session's drawing. Clearing the holder's entityId
 * afterwards makes later runs return early.
 */
package unnamed

import android.graphics.RectF
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Offset

internal class AnnotationPositionUpdater(
    private val sessionState: MutableState<ToolSessionState?>,
    private val canvasRect: MutableState<CropRect?>,
    private val density: Float,
    private val pickerState: ItemPickerState,
) {
    suspend fun run() {
        val holder = sessionState.value ?: return
        val entityId = holder.entityId ?: return
        var lastRect: CropRect? = null
        var stableFrames = 0
        var frames = 0
        // Wait until the canvas bounds stay the same for a few frames
        while (stableFrames < 4 && frames < 120) {
            withFrameNanos { }
            frames += 1
            val rect = canvasRect.value
            if (rect != null && rect == lastRect) {
                onStableFrame(stableFrames)
                stableFrames += 1
            } else {
                stableFrames = 0
            }
            lastRect = rect
        }
        val rect = lastRect ?: return
        // Aborts if the session holder was replaced during the wait.
        if (sessionState.value !== holder) return

        val session = holder.session
        val entity = session.findEntity(entityId) ?: return
        val annotation = entity.content as? EditorObject ?: return
        val page = session.pageIndexOf(entityId) ?: return

        val ink = parseInk(annotation.inkStrokes)
        // For example, a 540 px wide rect over a 1080 unit canvas gives a scale of 0.5.
        val scale = (rect.right - rect.left) / session.config.canvasWidth
        val pageWidth = FixedStepMs * density + (rect.right - rect.left)
        // Pages sit one pageWidth apart, so the rect shifts by that stride for each page away from
        // the current one.
        val scroll = rect.translate((page - pickerState.currentPage) * pageWidth, 0f)
        // The entity position is its center, so half the scaled bounds is subtracted to reach the
        // top-left corner.
        val left = (entity.position.x - entity.bounds.width / 2f) * scale + scroll.left
        val top = (entity.position.y - entity.bounds.height / 2f) * scale + scroll.top
        val scaledWidth = entity.bounds.width * scale
        val inkBounds: RectF? = ink.bounds
        // Ink is scaled to match the entity's scaled width; missing or zero-width bounds keep a
        // scale of 1.
        val inkScale = if (inkBounds != null && inkBounds.width() > 0f) {
            scaledWidth / inkBounds.width()
        } else {
            1f
        }
        val origin = Offset(0f, rect.top)
        // Moves the ink's bounding-box corner onto that top-left corner, with y measured from the
        // rect top.
        val offsetX = left - (inkBounds?.left ?: 0f) * inkScale - origin.x
        val offsetY = top - (inkBounds?.top ?: 0f) * inkScale - origin.y
        val content = holder.drawing
        val strokes = ink.strokes.transformed(inkScale, offsetX, offsetY)
        content.strokes.clear()
        content.strokes.addAll(strokes)
        content.addedStrokes.clear()
        content.removedStrokes.clear()
        content.activeStroke = null
        holder.entityId = null
    }
}
