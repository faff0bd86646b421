/*
 * Turns one pointer gesture into panning, zooming or a selection stroke, or into a launched zoom
 * block when it is a quick second tap. run waits for the first down and compares it with the tap
 * remembered in dragState. A match launches a block whose job is kept in offsetState. Otherwise
 * events are read until no pointer is pressed: with a magnifierConfig the single pointer draws
 * through selectionController and moves anchorState and targetState, and without one it pans. Two
 * or more pointers end any open stroke, then pan and zoom. Both pan paths go through animateDrag,
 * which writes the clamped scale and offset back into dragTracker and centerState.
 */
package unnamed

import android.graphics.Rect

/**
 * Pointer input handler: a quick repeated tap starts a launched zoom block, otherwise a single
 * pointer pans or draws a selection stroke and several pointers pan and zoom together.
 */
class AnimateDragCoroutine(
    private val dragState: DragState,
    private val selectionController: MaskEditor,
    private val bounds: Rect,
    private val launchScope: CoroutineScope2,
    private val handleSizeDp: Float,
    private val magnifierConfig: Dp?,
    private val selectionMode: SelectionMode,
    private val isStart: Boolean,
    private val offsetState: MutableState2,
    private val dragTracker: FloatState,
    private val centerState: MutableState2,
    private val anchorState: MutableState2,
    private val targetState: MutableState2,
) {

    suspend fun AnimationScope.run() {
        val scope = this
        val startOffset = SizeUtils.toSize(scope.owner.boundsSize)
        val anchorHandle = PointerAwait.awaitFirstDown(scope, 3)
        (offsetState.value as LaunchedJob?)?.cancel(null)
        val end = anchorHandle.end
        val lastDv = anchorHandle.lastDv
        val timeDelta = end - dragState.timestamp

        val animationHortionModel = dragTracker.value()
        // The quick-tap path needs all of these: a nonzero dragTracker value, a remembered tap, a
        // gap within viewConfiguration().getTime(), and Offset.e of the two down positions within
        // scope.toDp(40f). animateDrag stores 0f whenever the scale settles at its minimum, so at
        // that minimum a second tap is handled as an ordinary gesture.
        val useAnimation = animationHortionModel != 0f &&
            dragState.timestamp != 0L &&
            timeDelta <= scope.viewConfiguration().getTime() &&
            Offset.e(Offset.i(lastDv, dragState.position)) <=
            scope.toDp(40f)

        // Cleared on every down, so a remembered tap can pair with at most one following down; a
        // new value is written only when this gesture ends as a plain tap.
        dragState.timestamp = 0L
        if (!useAnimation) {
            // Fit computed once at the down; every stroke point of this gesture is mapped with
            // this same lastBounds.
            val lastBounds = UiHelpers.computeFitScale(
                time = startOffset,
                imageBounds = bounds,
                scale = dragTracker.value(),
                offset = (centerState.value as Offset).a,
            )
            // Packed offset (0, handle size) between the pointer and the drawn point
            val selectionOffset = (0f.toRawBits().toLong() shl 32) or
                (scope.toDp(handleSizeDp).toRawBits().toLong() and 0xffffffffL)
            // True while a selection stroke is open; it decides whether moves draw or pan and
            // whether the finally block calls finishStroke.
            var needsRefresh = false
            if (magnifierConfig != null) {
                // The point is derived from the pointer position, the packed selectionOffset, the
                // center of startOffset and the scale and offset of lastBounds; the loop repeats
                // the same formula for each move.
                val point = Offset.j(
                    lastBounds.offset,
                    Offset.c(
                        Offset.i(Offset.i(lastDv, selectionOffset), ResultUtils.center(startOffset)),
                        lastBounds.scale,
                    ),
                )
                // The width is divided by the fit's scale, e.g. a toDp result of 20 at scale 2
                // gives 10.
                val strokeWidth = scope.toDp(magnifierConfig.a) / lastBounds.scale
                // A fresh list seeded with the first point; later moves draw from its last entry
                // and append to it.
                selectionController.strokePoints = ListFactory.arrayListOf(Offset(point))
                selectionController.strokingState.value = true
                selectionController.startStroke(strokeWidth, selectionMode, isStart)
                selectionController.moveTo(point)
                anchorState.value = Offset(Offset.i(lastDv, selectionOffset))
                targetState.value = Offset(lastDv)
                anchorHandle.consume()
                needsRefresh = true
            }
            // Set once several pointers have been handled; after that the single-pointer branch is
            // skipped and release records no tap.
            var fullyAnimated = false
            // Set when Offset.e of the current and down positions exceeds touchSlop; it also stops
            // release from recording a tap.
            var pendingFlag = false
            try {
                while (true) {
                    val event = scope.awaitEvent(EventPass.Main)
                    val changes = event.changes
                    val pressed = changes.filter { it.pressed }
                    if (pressed.isEmpty()) {
                        // Remember this tap so that a quick second tap can be recognised
                        if (!fullyAnimated && !pendingFlag) {
                            dragState.timestamp = ListUtils.first(changes).end
                            dragState.position = anchorHandle.lastDv
                            dragState.wasSelecting = needsRefresh
                        }
                        break
                    }
                    // A second pointer abandons an open stroke: its points are dropped,
                    // strokingState is cleared, and Mark or Unmark refreshes the mask while any
                    // other mode refreshes the selection. needsRefresh is then cleared so
                    // finishStroke is not called for it.
                    if (pressed.size > 1) {
                        if (needsRefresh) {
                            if (selectionController.strokePoints != null) {
                                selectionController.strokePoints = null
                                selectionController.strokingState.value = false
                                val mode = selectionController.mode
                                if (mode != SelectionMode.Mark && mode != SelectionMode.Unmark) {
                                    selectionController.refreshSelection()
                                } else {
                                    selectionController.refreshMask()
                                }
                            }
                            needsRefresh = false
                            anchorState.value = null
                            targetState.value = null
                        }
                        // Pans and zooms around the centroid of all pointers, after which every
                        // change is consumed.
                        animateDrag(
                            startOffset,
                            bounds,
                            dragTracker,
                            centerState,
                            GestureMath.centroid(event, false),
                            GestureMath.pan(event),
                            GestureMath.zoom(event),
                        )
                        for (change in changes) {
                            change.consume()
                        }
                        fullyAnimated = true
                    } else if (!fullyAnimated) {
                        // Only the first pressed pointer is followed.
                        val change = ListUtils.first(pressed)
                        val position = change.lastDv
                        if (Offset.e(Offset.i(position, anchorHandle.lastDv)) >
                            scope.viewConfiguration().touchSlop()
                        ) {
                            pendingFlag = true
                        }
                        // Without a stroke this pans by the position change with progress 1f, so
                        // the scale is only clamped, not changed.
                        if (!needsRefresh) {
                            animateDrag(
                                startOffset,
                                bounds,
                                dragTracker,
                                centerState,
                                change.previousPosition,
                                PointerMath.positionChange(change, false),
                                1f,
                            )
                        } else {
                            // Mapped with the same formula as the first point, using lastBounds
                            // from the down.
                            val point = Offset.j(
                                lastBounds.offset,
                                Offset.c(
                                    Offset.i(Offset.i(change.lastDv, selectionOffset), ResultUtils.center(startOffset)),
                                    lastBounds.scale,
                                ),
                            )
                            val points = selectionController.strokePoints
                            if (points != null) {
                                // Draws from the last stored point to the new one and then appends
                                // it, so the list's last entry is always the latest point.
                                selectionController.lineTo((ListUtils.last(points) as Offset).a, point)
                                points.add(Offset(point))
                            }
                            anchorState.value = Offset(Offset.i(position, selectionOffset))
                            targetState.value = Offset(position)
                        }
                        change.consume()
                    }
                }
            } finally {
                // Runs on a normal end and on cancellation alike: the overlay states are cleared
                // and a stroke that is still open is finished.
                anchorState.value = null
                targetState.value = null
                if (needsRefresh) {
                    selectionController.finishStroke()
                }
            }
        } else {
            // Second tap of a double tap. If the first tap drew a stroke, the operations are
            // republished as a fresh mutable copy with appliedCount set to their size. This only
            // happens when the first operation is a SelectionCheck and appliedCount already equals
            // the operation count; affectsMask then picks refreshMask or refreshSelection.
            if (dragState.wasSelecting) {
                val markerList = selectionController.operations()
                val appliedCount = selectionController.appliedCount
                val selectionGestureMode = ListUtils.firstOrNull(markerList) as? SelectionCheck
                if (selectionGestureMode != null &&
                    appliedCount.value() == selectionController.operations().size
                ) {
                    val state = ListUtils.toMutableList(selectionController.operations())
                    selectionController.operationsState.value = state
                    appliedCount.update(selectionController.operations().size)
                    when (selectionGestureMode.affectsMask()) {
                        true -> selectionController.refreshMask()
                        false -> selectionController.refreshSelection()
                    }
                }
            }

            // Fit at the current scale and center, passed to the launched block together with the
            // packed center of bounds (x in the high 32 bits, y in the low).
            val fitBounds = UiHelpers.computeFitScale(
                time = startOffset,
                imageBounds = bounds,
                scale = dragTracker.value(),
                offset = (centerState.value as Offset).a,
            )
            // Packed center of the bounds
            val selectionOffset = (bounds.exactCenterX().toRawBits().toLong() shl 32) or
                (bounds.exactCenterY().toRawBits().toLong() and 0xffffffffL)
            // The job is stored so that the next down can cancel it.
            offsetState.value = Coroutines.launch(
                launchScope,
                null,
                LaunchedBlock(fitBounds, selectionOffset, dragTracker, centerState, null, 3),
                3,
            )
            // The rest of the second tap is consumed without panning or drawing.
            anchorHandle.consume()
            // Swallow events until every pointer is up
            do {
                val event = scope.awaitEvent(EventPass.Main)
                for (change in event.changes) {
                    change.consume()
                }
            } while (event.changes.any { it.pressed })
        }
    }

    companion object {
        /**
         * Applies one pan or zoom step; callers pass a focus position as adaptiveTime, a pan as dv
         * and a zoom factor as progress. The scale is multiplied by progress and kept between
         * minScale and eight times minScale: with minScale 1, scale 3 and progress 4, the product
         * 12 is cut to 8. The new offset is built from the old fit and the focus at the new scale,
         * then passed through computeFitScale again, and that result is what gets stored.
         */
        @JvmStatic
        fun animateDrag(
            animationTime: Long,
            imageBounds: Rect,
            scale: FloatState,
            offset: MutableState2,
            adaptiveTime: Long,
            dv: Long,
            progress: Float,
        ) {
            val scaledBounds = UiHelpers.computeFitScale(
                time = animationTime,
                imageBounds = imageBounds,
                scale = scale.value(),
                offset = (offset.value as Offset).a,
            )
            val currentAdaptiveTime = ResultUtils.center(animationTime)
            val remainingTime = 8f * scaledBounds.minScale

            val newTime = MathUtils.coerceIn(
                scaledBounds.scale * progress,
                scaledBounds.minScale,
                remainingTime,
            )

            val normalizedCurrent = Offset.j(
                scaledBounds.offset,
                Offset.c(
                    Offset.i(adaptiveTime, currentAdaptiveTime),
                    scaledBounds.scale,
                ),
            )
            val targetOffset = Offset.j(
                adaptiveTime,
                dv,
            )
            val newDv = UiHelpers.computeFitScale(
                time = animationTime,
                imageBounds = imageBounds,
                scale = newTime,
                offset = Offset.i(
                    normalizedCurrent,
                    Offset.c(
                        Offset.i(targetOffset, currentAdaptiveTime),
                        newTime,
                    ),
                ),
            )

            // A scale within 0.1% of minScale is stored as 0f: with minScale 1, a scale of 1.0005
            // stores 0f while 1.002 is kept. run then skips its quick-tap path.
            scale.update(
                if (newDv.scale <= newDv.minScale * 1.001f) {
                    0f
                } else {
                    newDv.scale
                },
            )
            offset.value = Offset(
                newDv.offset,
            )
        }
    }
}
