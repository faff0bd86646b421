/*
 * Handles one pointer gesture on a cutout editor as a suspending handler, either drawing a brush
 * stroke or panning and zooming. With a prefetch config, a single pointer starts a stroke: mapped
 * points go into the editor's pending list and lines are drawn between them. Without one, the
 * pointer pans the view through animateFling. A second pointer cancels any stroke and switches to
 * pan and zoom for the rest of the gesture. A tap that never passed the touch slop is saved in
 * flingState, so a quick nearby second tap can reset the view and then consume events until
 * release.
 */
package unnamed

class EditorGestureHandler : suspend (hv6) -> Unit {
    /**
     * Shared between gestures: read at each press and written only after a single-pointer tap that
     * stayed within the slop.
     */
    private val flingState: FlingState
    private val zoomState: CutoutEditor
    private val onComplete: () -> Unit
    private val coroutineScope: n71
    /**
     * When non-null, a single pointer draws instead of panning; its distance, brush and enabled
     * flag configure the brush.
     */
    private val prefetchConfig: PrefetchConfig?
    private val activeJob: ue4<wg3?>
    private val animatable: dx4
    private val offsetState: ue4<nn4>
    /**
     * Holds the latest pointer position while drawing, and is set to null when the stroke ends or
     * is cancelled.
     */
    private val jobState: ue4<nn4?>

    constructor(
        flingData: FlingState,
        zoomState: CutoutEditor,
        onComplete: () -> Unit,
        coroutineScope: n71,
        prefetchConfig: PrefetchConfig?,
        activeJob: ue4<wg3?>,
        animatable: dx4,
        offsetState: ue4<nn4>,
        jobState: ue4<nn4?>
    ) {
        this.flingState = flingData
        this.zoomState = zoomState
        this.onComplete = onComplete
        this.coroutineScope = coroutineScope
        this.prefetchConfig = prefetchConfig
        this.activeJob = activeJob
        this.animatable = animatable
        this.offsetState = offsetState
        this.jobState = jobState
    }

    // Applies one pan/zoom step so that the content under the centroid follows the pointers.
    private fun animateFling(frameTime: Long, zoomState: CutoutEditor, animatable: dx4, offsetState: ue4<nn4>,
        center: Long, velocity: Long, targetZoom: Float) {
        val snapshot = ComposeHelpers.scaledBoundsOf(frameTime, zoomState.getCropRect(), animatable.e(), offsetState.value.a)
        val oldZoom = snapshot.scale
        val oldOffset = snapshot.offset
        val maxZoom = snapshot.minScale

        // The scaled zoom is passed with maxZoom and 8 × maxZoom as bounds, so the new scale is
        // tied to the snapshot's minScale.
        val minZoom = it9.t(oldZoom * targetZoom, maxZoom, 8.0F * maxZoom)
        // The anchor is the content point under the old center at the old zoom, and the new offset
        // below is built from it with the moved center and new zoom.
        val anchor = nn4.j(
            oldOffset,
            nn4.c(nn4.i(center, fn5.n(frameTime)), oldZoom)
        )
        val newSnapshot = ComposeHelpers.scaledBoundsOf(
            frameTime, zoomState.getCropRect(), minZoom,
            nn4.i(anchor, nn4.c(nn4.i(nn4.j(center, velocity), fn5.n(frameTime)), minZoom))
        )
        val newZoom = newSnapshot.scale
        // Scales within 0.1% of minScale are stored as 0; for example, minScale 2.0 and newZoom
        // 2.001 (not above 2.002) stores 0, the value invoke tests before allowing a double tap.
        animatable.g(if (newZoom <= newSnapshot.minScale * 1.001F) 0.0F else newZoom)
        val newOffset = newSnapshot.offset
        offsetState.value = nn4(newOffset)
    }

    override suspend fun invoke(scope: hv6) {
        val frameTime = fk3.h0(scope.e.y)
        val zoomState = zoomState
        val animatable = animatable
        val offsetState = offsetState
        val jobState = jobState
        val activeJob = activeJob
        val prefetchConfig = prefetchConfig
        val coroutineScope = coroutineScope

        val state = oy6.b(scope)

        activeJob.value?.c(null)

        // startX is used below as a time and startY as a position.
        val startX = state.b
        val startY = state.c
        val elapsed = startX - flingState.lastTime

        // A second tap close in time and place to the last one while zoomed in counts as a double tap.
        var shouldStartFling = false
        // A double tap is considered only when animatable.e() is non-zero and a tap was saved,
        // since lastTime 0 means none.
        if (animatable.e() != 0.0F) {
            if (flingState.lastTime != 0L) {
                val frameInterval: Long = scope.i().a()
                // With an interval of 300, a second press 200 later qualifies if it is also within
                // the 40 converted by scope.e0.
                if (elapsed <= frameInterval) {
                    val delta = nn4.i(startY, flingState.lastPosition)
                    val distance = nn4.e(delta)
                    val dpThreshold = scope.e0(40.0f)
                    if (distance <= dpThreshold) {
                        shouldStartFling = true
                    }
                }
            }
        }

        // The saved tap is cleared on every press, so it can pair with at most one following
        // press.
        flingState.lastTime = 0L

        if (shouldStartFling) {
            if (flingState.wasActive) {
                // Undoes the single point that the first tap of the double tap added.
                val historyState = zoomState.historyIndex
                // The last entry is dropped only when the index is past the first entry and at the
                // last one, and that entry has exactly one point more than the one before, e.g.
                // index 3 of 4 with 10 points against 9.
                if ((historyState.e() != 0)
                    && (historyState.e() == ju0.F(zoomState.getHistory()))) {
                    val currentEntry = zoomState.getHistory().get(historyState.e())
                    val prevEntry = zoomState.getHistory().get(historyState.e() - 1)
                    if (currentEntry.points.size == prevEntry.points.size + 1) {
                        val newList = iu0.w0(zoomState.getHistory())
                        zoomState.historyState.value = newList
                        val lastIdx = ju0.F(zoomState.getHistory())
                        zoomState.historyIndex.g(lastIdx)
                        zoomState.replayPaths(zoomState.getHistory().get(historyState.e()))
                    }
                }
                // Runs whenever the first tap drew, whether or not the undo happened.
                onComplete()
            }

            // Captured before launching, so the job tests the scale as it was at this press.
            val snapshot = ComposeHelpers.scaledBoundsOf(
                frameTime, zoomState.getCropRect(), animatable.e(), offsetState.value.a
            )

            val cropRect = zoomState.getCropRect()
            val centerX = cropRect.exactCenterX()
            val centerY = cropRect.exactCenterY()
            // X bits fill the high 32 bits and Y the low 32; masking Y stops its sign extension
            // from overwriting X when Y is negative.
            val packedCenter = (java.lang.Float.floatToRawIntBits(centerX).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(centerY).toLong() and 0xFFFFFFFFL)

            // The job is stored in activeJob so the start of the next gesture reaches it.
            val job = od8.G(coroutineScope) {
                // Zooms back out from the current bounds to the fitted scale around the crop center.
                if (snapshot.scale > snapshot.minScale) {
                    // 0 matches what animateFling stores at the fitted scale.
                    animatable.g(0.0F)
                }
                offsetState.value = nn4(packedCenter)
            }
            activeJob.value = job
            state.a()

            // Swallows the rest of the double tap until every pointer is lifted.
            while (true) {
                val event = scope.c(h45.Main)
                val changes = event.a
                for (change in changes) {
                    change.a()
                }
                // The same d flag defines "pressed" in the other branch.
                if (changes.none { it.d }) {
                    return
                }
            }
        } else {
            val snapshot = ComposeHelpers.scaledBoundsOf(
                frameTime, zoomState.getCropRect(), animatable.e(), offsetState.value.a
            )
            val oldZoom = snapshot.scale
            var drawing = false

            prefetchConfig?.let { config ->
                val prefetchX = nn4.j(snapshot.offset, nn4.c(nn4.i(startY, fn5.n(frameTime)), oldZoom))
                // The converted distance is divided by the scale at press time, e.g. 40 at scale
                // 2.0 gives 20.
                val scaleFactor = scope.e0(config.distance) / oldZoom
                val brush = config.brush
                val isEnabled = config.enabled

                // The stroke starts from the press point, mapped with the same formula
                // animateFling uses for its anchor.
                zoomState.pendingPoints = ju0.L(nn4(prefetchX))
                zoomState.brushMode = brush
                zoomState.isBusy.value = true
                zoomState.configureBrush(scaleFactor, brush, isEnabled)
                zoomState.drawPoint(prefetchX)

                jobState.value = nn4(startY)
                state.a()
                drawing = true
            }

            // Both flags decide whether the gesture ends as a saved tap.
            var pastSlop = false
            var multiTouch = false
            try {
                while (true) {
                    val event = scope.c(h45.Main)
                    val changes = event.a
                    val pressed = changes.filter { it.d }
                    // No pointer is down, so the gesture is over.
                    if (pressed.isEmpty()) {
                        if (!multiTouch && !pastSlop) {
                            // Remembers this tap so that a quick second one can count as a double tap.
                            flingState.lastTime = iu0.A0(changes).b
                            flingState.lastPosition = state.c
                            flingState.wasActive = drawing
                        }
                        break
                    }
                    if (pressed.size > 1) {
                        // A second pointer cancels the stroke and switches to pan and zoom.
                        if (drawing) {
                            // A non-null pendingPoints means the stroke has not been finished; the
                            // paths are replayed from the current history entry to discard it.
                            if (zoomState.pendingPoints != null) {
                                zoomState.pendingPoints = null
                                zoomState.isBusy.value = false
                                zoomState.replayPaths(zoomState.getHistory().get(zoomState.historyIndex.e()))
                            }
                            jobState.value = null
                            drawing = false
                        }
                        // Every event with two or more pointers runs one pan and zoom step, with
                        // dt5.g giving the per-event zoom factor.
                        animateFling(frameTime, zoomState, animatable, offsetState, dt5.c(event, false), dt5.e(event), dt5.g(event))
                        for (change in changes) {
                            change.a()
                        }
                        multiTouch = true
                        continue
                    }
                    // After a multi-touch, single-pointer events are ignored until every pointer
                    // lifts, so lifting one finger neither pans nor draws.
                    if (multiTouch) {
                        continue
                    }
                    val change = iu0.A0(pressed)
                    val position = change.c
                    if (nn4.e(nn4.i(position, state.c)) > scope.i().f()) {
                        pastSlop = true
                    }
                    if (drawing) {
                        // The press-time snapshot is reused because drawing never changes zoom or
                        // offset.
                        val point = nn4.j(snapshot.offset, nn4.c(nn4.i(position, fn5.n(frameTime)), snapshot.scale))
                        val points = zoomState.pendingPoints
                        if (points != null) {
                            // Each segment runs from the last stored point to the new one.
                            zoomState.drawLine(iu0.I0(points).a, point)
                            points.add(nn4(point))
                        }
                        jobState.value = nn4(position)
                    } else {
                        // A factor of 1.0 pans without zooming, though the scale still passes
                        // through the same bounds.
                        animateFling(frameTime, zoomState, animatable, offsetState, change.g, n81.K(change, false), 1.0F)
                    }
                    change.a()
                }
            } finally {
                // Runs on cancellation too; drawing stays true only if no second pointer cancelled
                // the stroke, so only then is it finished and onComplete called.
                jobState.value = null
                if (drawing) {
                    zoomState.finishStroke()
                    onComplete()
                }
            }
        }
    }
}
