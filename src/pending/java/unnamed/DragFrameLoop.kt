/*
 * Auto-scrolls a strip once per frame while a handle is moved or a piece is dragged. Each frame it
 * measures elapsed time and maps the drag position onto the viewport axis. From that position it
 * gets a signed speed that ramps up inside either edge zone. If the strip really scrolls, a
 * dragged piece is checked against drop targets again, while a moved handle has its offset shifted
 * and re-applied.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class DragFrameLoop(
    private val dragState: HandleDragState,
    private val dragVelocity: MutableState<StripDropAnimation?>,
    private val handleSpinSpec: TypeConverter,
    private val strip: GridState,
    private val currentHandle: MutableState<StripDocument>,
    private val stripKey: String,
    private val enabled: Boolean,
    private val dropAnimationSpec: MutableState<((StripItem, Point, Point) -> Unit)?>
) {
    suspend fun processFrame(scope: CoroutineScope) {
        // Outside these two modes there is nothing to scroll, so no frame is awaited.
        if (dragState.mode != HandleType.Moving && dragState.mode != HandleType.PieceDragging) return
        // The first frame only sets the time baseline, so the loop's first delta covers a single
        // frame.
        var lastFrameTimeNanos = withFrameNanos { nanos -> nanos }

        // Scrolls the strip once per frame while a handle or piece is dragged close to an edge.
        while (scope.isActive &&
            (dragState.mode == HandleType.Moving || dragState.mode == HandleType.PieceDragging)
        ) {
            val newFrameNanos = withFrameNanos { nanos -> nanos }
            var deltaNanos = newFrameNanos - lastFrameTimeNanos
            // A negative delta is clamped to zero, so it can never scroll in the opposite
            // direction.
            if (deltaNanos < 0L) deltaNanos = 0L
            val deltaSeconds = deltaNanos / 1E9f

            // A dragged piece is always handled. A moved handle is handled only after it has
            // moved, while it is not dropping, and when its drop target is null or differs from
            // dragVelocity's value.
            if (dragState.mode != HandleType.Moving ||
                dragState.hasMoved && !dragState.isDropping &&
                (dragState.dropTarget == null || dragState.dropTarget != dragVelocity.value)
            ) {
                val position = if (dragState.mode == HandleType.Moving) {
                    handleSpinSpec.axisPosition(strip.scrollPosition.intValue, dragState.position)
                } else {
                    dragState.pointerX
                }
                val viewportLength = handleSpinSpec.viewportLength
                val edgeLength = handleSpinSpec.edgeLength
                val maxSpeed = handleSpinSpec.maxScrollSpeed
                // Speed scales with how deep the position is in an edge zone, capped at full
                // speed. For example, edgeLength 100 and position 25 give (100 - 25) / 100 = 0.75,
                // that is 75 % of maxSpeed backward. The middle of the viewport gives 0.
                val speed = if (position < edgeLength) {
                    ((edgeLength - position) / edgeLength).coerceIn(0.0f, 1.0f) * -maxSpeed
                } else {
                    val farEdge = viewportLength - edgeLength
                    if (position > farEdge) {
                        ((position - farEdge) / edgeLength).coerceIn(0.0f, 1.0f) * maxSpeed
                    } else {
                        0.0f
                    }
                }
                if (speed != 0.0f && deltaSeconds != 0.0f) {
                    val before = strip.scrollPosition.intValue
                    strip.scrollBy(speed * deltaSeconds)
                    // The scroll is measured from the integer position, so a request too small to
                    // change it counts as no scroll and triggers no follow-up.
                    val scrolled = (strip.scrollPosition.intValue - before).toFloat()
                    if (scrolled != 0.0f) {
                        val document = currentHandle.value
                        if (dragState.mode != HandleType.Moving) {
                            val item = document.pages.asSequence()
                                .mapNotNull { page -> page.item }
                                .firstOrNull { it.id == dragState.draggedId }
                            if (item != null) {
                                val contentPoint = handleSpinSpec.toContentPoint(
                                    strip.scrollPosition.intValue,
                                    Offset(dragState.pointerX, dragState.pointerY)
                                )
                                // The drop target is recomputed because the content under a still
                                // pointer shifts as the strip scrolls.
                                val target = findDropTarget(document, item, contentPoint)
                                if (target != null) {
                                    dropAnimationSpec.value?.invoke(item, target, contentPoint)
                                }
                            }
                        } else {
                            val offset = dragState.offset
                            // The scrolled distance is divided by scale to move the offset by the
                            // same amount in content units. x is then clamped to the total page
                            // width and y to one cell height.
                            val x = offset.x + scrolled / handleSpinSpec.scale
                            val y = offset.y + 0.0f
                            val pageCount = document.pages.size.toFloat()
                            val cellSize = document.cellSize
                            dragState.offset = Point(
                                x.coerceIn(0.0f, pageCount * cellSize.width),
                                y.coerceIn(0.0f, cellSize.height)
                            )
                            applyDragOffset(dragState, document, handleSpinSpec, stripKey, enabled, true)
                        }
                    }
                }
            }
            // The baseline advances every frame, including frames with no scroll, so delays do not
            // pile up.
            lastFrameTimeNanos = newFrameNanos
        }
    }
}
