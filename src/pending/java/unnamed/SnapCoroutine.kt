/*
 * Handles one pointer gesture on a path-editing canvas, from the first press to the last release.
 * When snapping is on, the press is converted into document space. It is then matched against the
 * nearest handle, then the nearest anchor, then the nearest point on a curve segment, each within
 * a radius scaled by zoom. A single moving pointer then drags that target, or pans when there is
 * none, while two or more pointers pinch-zoom and pan the Viewport. Drag edits go through
 * editor.setState while editor.pending holds the pre-drag state, which is pushed to the undo stack
 * on release or when a second finger arrives.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.math.max
import kotlin.math.min

/**
 * maxSnapDistancePx and snapStartDistancePx are screen pixels. The first is divided by zoom to get
 * a document-space radius, while the second is compared with raw pointer travel. The function
 * returns once no pointer remains pressed.
 */
internal suspend fun AwaitPointerEventScope.snapCoroutine(
    snap: Boolean,
    editor: PathEditor,
    viewport: Viewport,
    maxSnapDistancePx: Float,
    snapStartDistancePx: Float,
) {
    // requireUnconsumed = false lets the gesture start even when another handler has already
    // consumed the press.
    val firstFrame = awaitFirstDown(requireUnconsumed = false)
    var target: SnapTarget? = null
    if (snap) {
        // Screen to document: a press at (220, 140) with offset (20, 40) and zoom 2 maps to (100,
        // 50). Every hit test below compares distances in these units.
        val startScreen = (firstFrame.position - viewport.offset) / viewport.zoom.value
        // Dividing by zoom keeps the radius constant on screen: 40 px at zoom 2 becomes 20
        // document units.
        val maxSnapDistance = maxSnapDistancePx / viewport.zoom.value
        // Closest handle within the snap radius
        var handleTarget: AnchorSnapTarget? = null
        // The best distance starts at the radius, so it serves as both cutoff and running minimum.
        // With <=, a candidate exactly on the radius still counts, and a later candidate at equal
        // distance replaces an earlier one.
        var handleDistance = maxSnapDistance
        for (candidate in editor.candidates()) {
            val anchor = editor.segmentsAt(candidate.groupIndex, candidate.pathIndex)
                ?.anchors
                ?.getOrNull(candidate.anchorIndex)
            // Each candidate names an anchor and one of its two handles; a missing anchor or
            // absent handle yields null and is skipped.
            val point = if (candidate.outgoing) anchor?.handleOut else anchor?.handleIn
            if (point != null) {
                val distance = (point - startScreen).getDistance()
                if (distance <= handleDistance) {
                    handleTarget = AnchorSnapTarget(candidate)
                    handleDistance = distance
                }
            }
        }
        // Closest anchor within the snap radius
        var anchorTarget: SegmentSnapTarget? = null
        var anchorDistance = maxSnapDistance
        // Every anchor of every path in every group is scanned. The group, path and anchor indices
        // are kept so the drag branch can look the anchor up again.
        editor.currentState().groups.forEachIndexed { groupIndex, group ->
            group.paths.forEachIndexed { pathIndex, segments ->
                segments.anchors.forEachIndexed { anchorIndex, anchor ->
                    val distance = (anchor.p - startScreen).getDistance()
                    if (distance <= anchorDistance) {
                        anchorTarget = SegmentSnapTarget(AnchorRef(groupIndex, pathIndex, anchorIndex))
                        anchorDistance = distance
                    }
                }
            }
        }
        target = when {
            // A handle beats an anchor only when it is closer by more than a quarter of the
            // radius. With radius 20, a handle at 3 beats an anchor at 9 (3 < 4), but a handle at
            // 6 loses to it.
            handleTarget != null && (anchorTarget == null || handleDistance < anchorDistance - maxSnapDistance * 0.25f) -> handleTarget
            anchorTarget != null -> anchorTarget
            else -> {
                // Closest point on any curve segment within the snap radius
                var curveTarget: CurveSnapTarget? = null
                // Curve segments are searched only when neither a handle nor an anchor lies within
                // range.
                var curveDistance = maxSnapDistance
                editor.currentState().groups.forEachIndexed { groupIndex, group ->
                    group.paths.forEachIndexed { pathIndex, segments ->
                        for (segmentIndex in 0 until segments.segmentCount()) {
                            val segment = segments.segmentAt(segmentIndex)
                            // A cubic Bezier stays inside the bounding box of its four control
                            // points. Growing that box by the radius and rejecting presses outside
                            // it skips segments that cannot be in range without evaluating the
                            // curve.
                            val minX = min(min(segment.start.x, segment.control1.x), min(segment.control2.x, segment.end.x)) - maxSnapDistance
                            val maxX = max(max(segment.start.x, segment.control1.x), max(segment.control2.x, segment.end.x)) + maxSnapDistance
                            val minY = min(min(segment.start.y, segment.control1.y), min(segment.control2.y, segment.end.y)) - maxSnapDistance
                            val maxY = max(max(segment.start.y, segment.control1.y), max(segment.control2.y, segment.end.y)) + maxSnapDistance
                            if (startScreen.x < minX || startScreen.x > maxX || startScreen.y < minY || startScreen.y > maxY) continue
                            // For a line, t is the projection of the press onto the segment,
                            // clamped to [0, 1] so the point stays on the segment rather than its
                            // extension.
                            val t = if (segment.isLine) {
                                val delta = segment.end - segment.start
                                val lengthSquared = delta.getDistanceSquared()
                                // A zero-length line has no direction, so t falls back to 0, the
                                // start point.
                                if (lengthSquared < 1e-9f) 0f
                                else {
                                    val px = startScreen.x - segment.start.x
                                    val py = startScreen.y - segment.start.y
                                    ((px * delta.x + py * delta.y) / lengthSquared).coerceIn(0f, 1f)
                                }
                            } else {
                                // Coarse sampling followed by bisection refinement
                                var bestT = 0f
                                var bestDistance = Float.MAX_VALUE
                                // Twenty-five evenly spaced samples (t = 0, 1/24, ..., 1) locate
                                // the neighbourhood of the nearest point; squared distances
                                // suffice for comparing.
                                for (sample in 0..24) {
                                    val candidate = sample / 24f
                                    val distance = (
                                        CurveMath.bezierPoint(
                                            t = candidate,
                                            start = segment.start,
                                            control1 = segment.control1,
                                            control2 = segment.control2,
                                            end = segment.end,
                                        ) - startScreen
                                        ).getDistanceSquared()
                                    if (distance < bestDistance) {
                                        bestDistance = distance
                                        bestT = candidate
                                    }
                                }
                                // Each of the 12 rounds halves the step, starting at 1/48. It
                                // moves bestT to whichever neighbour is strictly closer,
                                // preferring the lower one on a tie, and stays put otherwise. The
                                // final step is 1/98304.
                                var step = 1f / 24f
                                repeat(12) {
                                    step /= 2f
                                    // Clamping keeps both probes inside the segment's parameter
                                    // range.
                                    val lower = (bestT - step).coerceAtLeast(0f)
                                    val upper = (bestT + step).coerceAtMost(1f)
                                    val lowerDistance = (CurveMath.bezierPoint(lower, segment.start, segment.control1, segment.control2, segment.end) - startScreen)
                                        .getDistanceSquared()
                                    val upperDistance = (CurveMath.bezierPoint(upper, segment.start, segment.control1, segment.control2, segment.end) - startScreen)
                                        .getDistanceSquared()
                                    when {
                                        lowerDistance < bestDistance && lowerDistance <= upperDistance -> {
                                            bestDistance = lowerDistance
                                            bestT = lower
                                        }
                                        upperDistance < bestDistance -> {
                                            bestDistance = upperDistance
                                            bestT = upper
                                        }
                                    }
                                }
                                bestT
                            }
                            // The point at t is rebuilt so its true, non-squared distance can be
                            // tested against the radius and against other segments.
                            val point = if (segment.isLine) Offset(
                                x = segment.start.x + (segment.end.x - segment.start.x) * t,
                                y = segment.start.y + (segment.end.y - segment.start.y) * t,
                            ) else CurveMath.bezierPoint(t, segment.start, segment.control1, segment.control2, segment.end)
                            val distance = (point - startScreen).getDistance()
                            if (distance <= curveDistance) {
                                // The stored t is later used to weight the control-point shifts
                                // when this target is dragged.
                                curveTarget = CurveSnapTarget(
                                    CurveRef(groupIndex = groupIndex, pathIndex = pathIndex, segmentIndex = segmentIndex, t = t)
                                )
                                curveDistance = distance
                            }
                        }
                    }
                }
                curveTarget
            }
        }
    }
    // previous holds the last seen pointer position so each frame yields an incremental screen
    // delta. dragging and transforming never hold together, and once transforming is set it stays
    // for the rest of the gesture.
    var previous = firstFrame.position
    var dragging = false
    var transforming = false
    while (true) {
        val batch = awaitPointerEvent(PointerEventPass.Main)
        // Only pressed pointers count; the gesture ends on the first event in which none remain.
        val active = batch.changes.filter { it.pressed }
        if (active.isEmpty()) {
            // The pre-drag snapshot is pushed to undo only if the drag changed the state, and any
            // push clears the redo stack. pending is reset either way, so the next drag takes a
            // fresh snapshot.
            if (dragging) {
                // Commit the pending edit to the undo history if it changed anything
                val pending = editor.pending
                if (pending != null) {
                    editor.pending = null
                    if (pending != editor.currentState()) {
                        editor.undoStack.add(pending)
                        editor.redoStack.clear()
                    }
                }
            } else if (!transforming && snap) {
                // A press released below the drag threshold and without a pinch acts as a tap. It
                // previews the snapped target, which is null when nothing was in range.
                editor.preview(target)
            }
            break
        }
        // A second finger ends any drag, committing its edit exactly as a release would, and
        // switches to transforming for the rest of the gesture.
        if (active.size > 1) {
            if (!transforming) {
                if (dragging) {
                    val pending = editor.pending
                    if (pending != null) {
                        editor.pending = null
                        if (pending != editor.currentState()) {
                            editor.undoStack.add(pending)
                            editor.redoStack.clear()
                        }
                    }
                }
                transforming = true
                dragging = false
            }
            val scale = batch.calculateZoom()
            val pan = batch.calculatePan()
            val centroid = batch.calculateCentroid(useCurrent = true)
            // Frames with no zoom change or a non-positive scale leave the zoom alone.
            if (scale != 1f && !(scale <= 0f)) {
                val oldZoom = viewport.zoom.value
                // Zoom is clamped to between 0.25 and 60 times baseScale, so factor is 1 when the
                // zoom is already at a bound.
                val newZoom = (oldZoom * scale).coerceIn(viewport.baseScale * 0.25f, viewport.baseScale * 60f)
                val factor = newZoom / oldZoom
                if (factor != 1f) {
                    // The offset is scaled around the centroid so the document point under it
                    // stays fixed. With offset 0, centroid 100 and factor 2, the offset becomes
                    // -100, and document point 100/zoom lands at -100 + 200 = 100 again.
                    viewport.zoom.value = newZoom
                    // Zoom around the gesture centroid
                    viewport.offset = centroid + (viewport.offset - centroid) * factor
                }
            }
            // Pan is added after the zoom correction, in screen pixels.
            viewport.offset = viewport.offset + pan
            batch.changes.forEach { it.consume() }
        } else {
            if (transforming) {
                // Once pinching has begun, a lone remaining finger is consumed and ignored; it
                // never starts a drag or pan.
                batch.changes.forEach { it.consume() }
            } else {
                // Exactly one pointer is pressed in this branch, so single() always finds it.
                val frame = active.single()
                val delta = frame.position - previous
                // A drag starts once total travel from the press exceeds snapStartDistancePx.
                // Because previous is updated on every frame, movement before the threshold is
                // never applied to the target.
                if (!dragging && (frame.position - firstFrame.position).getDistance() > snapStartDistancePx) {
                    if (target != null) {
                        editor.preview(target)
                        // The snapshot is taken only when no earlier one exists and there is a
                        // target. A pan leaves pending null, so its release commits nothing.
                        if (editor.pending == null) editor.pending = editor.currentState()
                    }
                    dragging = true
                }
                if (dragging) {
                    when (val snapTarget = target) {
                        // Without a target, a drag pans the viewport by the raw screen delta.
                        null -> viewport.offset = viewport.offset + delta
                        is AnchorSnapTarget -> {
                            val ref = snapTarget.ref
                            // Handle drags are absolute: the handle is placed at the cursor in
                            // document space instead of being moved by the delta.
                            val cursor = (frame.position - viewport.offset) / viewport.zoom.value
                            val segments = editor.segmentsAt(ref.groupIndex, ref.pathIndex)
                            // If the path no longer exists, the current state is set unchanged. An
                            // out-of-range anchor index likewise leaves the anchors untouched.
                            val state = if (segments == null) {
                                editor.currentState()
                            } else {
                                val anchors = segments.anchors.toMutableList()
                                anchors.getOrNull(ref.anchorIndex)?.let { anchor ->
                                    anchors[ref.anchorIndex] = if (ref.outgoing) anchor.withHandleOut(cursor)
                                    else anchor.withHandleIn(cursor)
                                }
                                // replaceSegments yields the state with this path swapped for the
                                // rebuilt one, keeping its closed flag.
                                editor.replaceSegments(ref.groupIndex, ref.pathIndex, PathSegments(anchors, segments.closed))
                            }
                            editor.setState(state)
                        }
                        is SegmentSnapTarget -> {
                            val ref = snapTarget.ref
                            // The screen delta is divided by zoom so the anchor follows the
                            // pointer: 10 px at zoom 2 moves it 5 document units.
                            val scaledDelta = delta / viewport.zoom.value
                            val segments = editor.segmentsAt(ref.groupIndex, ref.pathIndex)
                            val state = if (segments == null) {
                                editor.currentState()
                            } else {
                                val anchors = segments.anchors.toMutableList()
                                // Both handles shift with the anchor, preserving their offsets
                                // from it.
                                anchors.getOrNull(ref.anchorIndex)?.let { anchor ->
                                    anchors[ref.anchorIndex] = anchor.copy(
                                        p = anchor.p + scaledDelta,
                                        handleIn = anchor.handleIn?.let { it + scaledDelta },
                                        handleOut = anchor.handleOut?.let { it + scaledDelta },
                                    )
                                }
                                editor.replaceSegments(ref.groupIndex, ref.pathIndex, PathSegments(anchors, segments.closed))
                            }
                            editor.setState(state)
                        }
                        is CurveSnapTarget -> {
                            val ref = snapTarget.ref
                            val scaledDelta = delta / viewport.zoom.value
                            val segments = editor.segmentsAt(ref.groupIndex, ref.pathIndex)
                            // The segment index is checked again because the path may have fewer
                            // segments than when the target was chosen.
                            if (segments != null && ref.segmentIndex < segments.segmentCount()) {
                                val segment = segments.segmentAt(ref.segmentIndex)
                                // A segment ends at the next anchor; the modulo wraps a closed
                                // path's closing segment back to anchor 0.
                                val nextIndex = (ref.segmentIndex + 1) % segments.anchors.size
                                var baseControl1 = segment.control1
                                var baseControl2 = segment.control2
                                // A line gets control points at one and two thirds of its length,
                                // which trace the same straight line as a cubic, so it can bend
                                // from there.
                                if (segment.isLine) {
                                    baseControl1 = CurveMath.lerp(segment.start, segment.end, 1f / 3f)
                                    baseControl2 = CurveMath.lerp(segment.start, segment.end, 2f / 3f)
                                }
                                val t = ref.t
                                val oneMinusT = 1f - t
                                val threeOneMinusT = 3f * oneMinusT
                                // These are the cubic Bernstein weights of the two control points,
                                // 3(1-t)²t and 3(1-t)t².
                                val weight1 = oneMinusT * threeOneMinusT * t
                                val weight2 = threeOneMinusT * t * t
                                // Moving control1 by d·w1/D and control2 by d·w2/D shifts the
                                // point at t by d·(w1²+w2²)/D = d. At t = 0.5 both weights are
                                // 0.375 and D = 0.28125, so each control moves by 4/3 of the drag.
                                val denominator = weight2 * weight2 + weight1 * weight1
                                // Smallest control-point shift that moves the curve point at t by the drag delta
                                val (nextControl1, nextControl2) = if (denominator < 1e-6f) {
                                    // Near t = 0 or t = 1 both weights vanish, so the controls
                                    // cannot move that point and the segment keeps its controls.
                                    Pair(baseControl1, baseControl2)
                                } else {
                                    Pair(
                                        baseControl1 + scaledDelta * (weight1 / denominator),
                                        baseControl2 + scaledDelta * (weight2 / denominator),
                                    )
                                }
                                val current = editor.segmentsAt(ref.groupIndex, ref.pathIndex)
                                val state = if (current == null) {
                                    editor.currentState()
                                } else {
                                    val anchors = current.anchors.toMutableList()
                                    // The first control is stored as the start anchor's outgoing
                                    // handle and the second as the end anchor's incoming handle.
                                    anchors[ref.segmentIndex] = anchors[ref.segmentIndex].withHandleOut(nextControl1)
                                    anchors[nextIndex] = anchors[nextIndex].withHandleIn(nextControl2)
                                    editor.replaceSegments(ref.groupIndex, ref.pathIndex, PathSegments(anchors, current.closed))
                                }
                                // Each frame builds on the state set in the previous frame, so
                                // per-frame deltas accumulate into the whole drag.
                                editor.setState(state)
                            }
                        }
                    }
                }
                // Consuming marks the change as handled, so handlers that check consumption skip
                // this pointer while the gesture runs.
                frame.consume()
                previous = frame.position
            }
        }
    }
}
