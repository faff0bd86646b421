/*
 * Runs as a suspending handler: it waits for the first down, chooses a gesture mode from where
 * that down landed, then loops over pointer batches until no pointer is pressed. The first pass
 * computes the selected frame, its enlarged handle area and the nearest handle. Those values, plus
 * the running pan, scale and rotation, are saved into fields before each suspension and read back
 * when stateLabel is 2. Transform updates reach the GestureCallbacks held in callbacksState
 * through emitTransform. After the loop, the mode decides between ending the transform, launching
 * a fling or selecting the item under the first down.
 */
package unnamed

/**
 * Pointer handler for the edited page: a drag on the selected frame moves it, the corner handles scale it,
 * the handle below it rotates it, two pointers transform it, any other drag scrolls the pager (with a fling
 * on release) and a tap selects the item under the pointer.
 */
class MapGestureCoroutine(
    val scope: CoroutineScope2,
    val transformState: MutableState2,
    val scrollState: PagerScrollState,
    val callbacksState: MutableState2,
    val documentState: MutableState2,
    val selectionLocator: SelectionLocator,
    val touchSlop: Float,
    val flingSpec: FlingSpec,
    completion: ContinuationRef?
) : RestrictedSuspendBlock(2, completion), BiFunctionBlock {
    /**
     * These fields mirror the locals of invokeSuspend so their values survive each suspension in
     * awaitEvent. They are written just before stateLabel becomes 2 and read back when it is 2.
     */
    lateinit var firstDown: PointerChange
    lateinit var transform: ViewTransform
    var frame: SelectionFrame? = null
    var bounds: BoundsRect? = null
    var handleArea: BoundsRect? = null
    lateinit var modeRef: ValueBox
    lateinit var pivotRef: LongBox
    lateinit var contentPivot: Point2
    lateinit var started: FlagBox
    lateinit var pan: LongBox
    lateinit var scale: FloatBox
    lateinit var rotation: FloatBox
    lateinit var velocityTracker: PointerVelocityTracker
    var page = 0
    /**
     * Becomes 1 once an anchored scale or rotate drag has moved past touchSlop. Before that, such
     * a drag emits nothing.
     */
    var slopPassed = 0
    var extraFlag = 0
    /**
     * 0 before the first down, 1 while waiting for it, 2 while waiting for the next pointer batch;
     * any other value fails on resume.
     */
    var stateLabel = 0
    /**
     * Holds the PointerScope given to create; invokeSuspend reads it back on every entry.
     */
    var receiver: Any? = null

    companion object {
        /**
         * Calls onStart only on the first emission, tracked through the shared started box, then
         * sends the pivot, pan, scale and rotation. The pan holds two floats packed into a long, x
         * in the high 32 bits and y in the low 32 bits. Each half is divided by the view scale, so
         * a pan of (40, 20) at transform.scale 2 is reported as (20, 10).
         */
        fun emitTransform(
            callbacksState: MutableState2,
            started: FlagBox,
            pivot: Point2,
            pan: LongBox,
            transform: ViewTransform,
            scale: FloatBox,
            rotation: FloatBox
        ) {
            val holder = callbacksState.getValue() as GestureCallbacks
            if (!started.value) {
                started.value = true
                holder.onStart.invoke()
            }
            holder.onTransform.invoke(TransformUpdate(pivot, Point2(
                Float.fromBits((pan.value shr 32).toInt()) / transform.scale,
                Float.fromBits((pan.value and 0xffffffffL).toInt()) / transform.scale),
                scale.value,
                rotation.value
            ))
        }
    }

    /**
     * Builds a fresh coroutine with the same captured values and stores the pointer scope as its
     * receiver, so each run starts at stateLabel 0.
     */
    override fun create(value: Any?, completion: ContinuationRef): ContinuationRef {
        val block = MapGestureCoroutine(
            scope, transformState, scrollState, callbacksState, documentState,
            selectionLocator, touchSlop, flingSpec, completion
        )
        block.receiver = value
        return block
    }

    /**
     * p1 must be a PointerScope and p2 the continuation, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as PointerScope, p2 as ContinuationRef) as MapGestureCoroutine)
            .invokeSuspend(UnitValue.instance)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val pointerScope = receiver as PointerScope
        val rotate = GestureState.Rotate
        val scaleMode = GestureState.Scale
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val down: PointerChange
        val transform: ViewTransform
        val frame: SelectionFrame?
        val bounds: BoundsRect?
        val handleArea: BoundsRect?
        val modeRef: ValueBox
        val pivotRef: LongBox
        val contentPivot: Point2
        val started: FlagBox
        val pan: LongBox
        val scale: FloatBox
        val rotation: FloatBox
        val velocityTracker: PointerVelocityTracker
        val page: Int
        var slopPassed: Int
        var extraFlag: Int
        var resumed = false
        // Resuming after awaitEvent: every value comes back from the fields, and resumed marks
        // that result already holds the next batch.
        if (stateLabel == 2) {
            down = this.firstDown
            transform = this.transform
            frame = this.frame
            bounds = this.bounds
            handleArea = this.handleArea
            modeRef = this.modeRef
            pivotRef = this.pivotRef
            contentPivot = this.contentPivot
            started = this.started
            pan = this.pan
            scale = this.scale
            rotation = this.rotation
            velocityTracker = this.velocityTracker
            page = this.page
            slopPassed = this.slopPassed
            extraFlag = this.extraFlag
            resumed = true
        } else {
            val downResult: Any?
            if (stateLabel == 1) {
                ResultCheck.throwOnFailure(result)
                downResult = result
            } else if (stateLabel == 0) {
                ResultCheck.throwOnFailure(result)
                receiver = pointerScope
                stateLabel = 1
                // Either returns the down change directly or suspends; in the second case this
                // method is re-entered with stateLabel 1 and result holding the down.
                downResult = DownDetector.awaitFirstDown(pointerScope, this, 2)
                if (downResult === suspended) {
                    return suspended
                }
            } else {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            down = downResult as PointerChange
            down.consume()
            val downPosition = down.position
            // Launches MapLaunchBlock against the pager state on scope without waiting for it.
            CoroutineLauncher.launch(scope, null, MapLaunchBlock(1, null, scrollState), 3)
            transform = transformState.getValue() as ViewTransform
            // The page, view transform and selection are sampled once at the down, so later
            // changes to them do not affect this gesture.
            page = scrollState.currentPage.intValue()
            val selection = (callbacksState.getValue() as GestureCallbacks).selection
            val candidates = GestureMath.selectionBounds(documentState.getValue() as FrameHolder, selection, transform, page)
            val document = documentState.getValue() as FrameHolder
            frame = GestureMath.findSelection(candidates, selectionLocator.locate(document, selection))
            bounds = frame?.bounds
            // handleArea is the frame bounds inflated by 10 dp; both are null when no frame is
            // selected.
            handleArea = bounds?.inflate(pointerScope.dpToPx(10.0f))
            modeRef = ValueBox()
            // The mode starts as Pending until a handle hit or the first movement decides it. The
            // pivot defaults to the frame centre on screen, or 0 when there is no frame.
            modeRef.value = GestureState.Pending
            pivotRef = LongBox()
            pivotRef.value = if (frame != null) frame.toScreen(frame.bounds.center()) else 0L
            if (frame != null && bounds != null && handleArea != null) {
                // Only handles within 22 dp of the down position can be hit.
                val handleRadius = pointerScope.dpToPx(22.0f)
                // Rotate handle below the frame, scale handles on the corners anchored at the opposite corner
                val handles = arrayOfNulls<Trio>(5)
                val handleX = Float.fromBits((handleArea.center() shr 32).toInt())
                val bottom = handleArea.bottom
                // The rotate handle sits 26 dp below the bottom of the handle area, at its
                // horizontal centre. Its x and y are packed into a long like every offset here.
                val handleY = pointerScope.dpToPx(26.0f) + bottom
                val rotateHandle = (handleX.toRawBits().toLong() shl 32) or
                        (handleY.toRawBits().toLong() and 0xffffffffL)
                // Each entry pairs a mode with the handle position and the pivot that the gesture
                // will use.
                handles[0] = Trio(rotate, OffsetOps(rotateHandle), OffsetOps(bounds.center()))
                handles[1] = Trio(scaleMode, OffsetOps(handleArea.topLeft()), OffsetOps(bounds.bottomRight()))
                handles[2] = Trio(scaleMode, OffsetOps(handleArea.topRight()), OffsetOps(bounds.bottomLeft()))
                handles[3] = Trio(scaleMode, OffsetOps(handleArea.bottomLeft()), OffsetOps(bounds.topRight()))
                handles[4] = Trio(scaleMode, OffsetOps(handleArea.bottomRight()), OffsetOps(bounds.topLeft()))
                val handleList = CollectionUtil.asList(handles) as Iterable<*>
                val screenHandles = ArrayList<Any?>(CollectionUtil.sizeOrDefault(handleList, 10))
                for (item in handleList) {
                    val entry = item as Trio
                    val handleMode = entry.first as GestureState
                    val from = (entry.second as OffsetOps).packed
                    val to = (entry.third as OffsetOps).packed
                    // Handle and pivot positions pass through frame.toScreen so they can be
                    // compared with pointer positions.
                    screenHandles.add(Trio(handleMode, OffsetOps(frame.toScreen(from)), OffsetOps(frame.toScreen(to))))
                }
                val withDistance = ArrayList<Any?>(CollectionUtil.sizeOrDefault(screenHandles, 10))
                for (index in 0 until screenHandles.size) {
                    val entry = screenHandles[index] as Trio
                    // Distance from the down position to the handle; for example, a down at (100,
                    // 100) and a handle at (103, 104) gives 5.
                    val distance = OffsetOps.distance(OffsetOps.minus(downPosition, (entry.second as OffsetOps).packed))
                    withDistance.add(Duo(entry, distance))
                }
                val nearby = ArrayList<Any?>()
                for (index in 0 until withDistance.size) {
                    val item = withDistance[index]
                    if (((item as Duo).second as Number).toFloat() <= handleRadius) {
                        nearby.add(item)
                    }
                }
                // Picks the smallest distance. Only a strictly smaller distance replaces the
                // current pick, so on a tie the earlier entry wins, and the rotate handle beats a
                // corner at equal distance.
                val iterator = nearby.iterator()
                var closest: Any?
                if (!iterator.hasNext()) {
                    closest = null
                } else {
                    closest = iterator.next()
                    if (iterator.hasNext()) {
                        var best = ((closest as Duo).second as Number).toFloat()
                        do {
                            val next = iterator.next()
                            val distance = ((next as Duo).second as Number).toFloat()
                            if (java.lang.Float.compare(best, distance) > 0) {
                                closest = next
                                best = distance
                            }
                        } while (iterator.hasNext())
                    }
                }
                val hit = closest as Duo?
                if (hit != null) {
                    val entry = hit.first as Trio?
                    if (entry != null) {
                        val handleMode = entry.first as GestureState
                        val anchor = (entry.third as OffsetOps).packed
                        // A hit switches the mode to that handle's mode and moves the pivot to its
                        // anchor: the opposite corner for scale, the frame centre for rotate.
                        modeRef.value = handleMode
                        pivotRef.value = anchor
                    }
                }
            }
            // The pivot is converted to content coordinates once and reported unchanged in every
            // transform update.
            contentPivot = transform.toContent(page, pivotRef.value)
            started = FlagBox()
            pan = LongBox()
            pan.value = 0L
            scale = FloatBox()
            scale.value = 1.0f
            rotation = FloatBox()
            // The tracker is seeded with the down, so a fling velocity can be computed even from a
            // short drag.
            velocityTracker = PointerVelocityTracker(14)
            velocityTracker.addPosition(down.uptime, downPosition)
            slopPassed = 0
            extraFlag = 0
        }
        try {
            while (true) {
                val event: Any?
                if (resumed) {
                    resumed = false
                    ResultCheck.throwOnFailure(result)
                    event = result
                } else {
                    // Every local is written back before suspending, because on resume the method
                    // is re-entered from the top and restores them from these fields.
                    receiver = pointerScope
                    this.firstDown = down
                    this.transform = transform
                    this.frame = frame
                    this.bounds = bounds
                    this.handleArea = handleArea
                    this.modeRef = modeRef
                    this.pivotRef = pivotRef
                    this.contentPivot = contentPivot
                    this.started = started
                    this.pan = pan
                    this.scale = scale
                    this.rotation = rotation
                    this.velocityTracker = velocityTracker
                    this.page = page
                    this.slopPassed = slopPassed
                    this.extraFlag = extraFlag
                    stateLabel = 2
                    event = pointerScope.awaitEvent(EventPass.Main, this)
                    if (event === suspended) {
                        return suspended
                    }
                }
                val changes = (event as PointerBatch).changes
                val pressed = ArrayList<Any?>()
                for (change in changes) {
                    if ((change as PointerChange).pressed) {
                        pressed.add(change)
                    }
                }
                // The gesture ends when no pointer is pressed; the final batch is consumed and the
                // loop exits normally, not through the catch.
                if (pressed.isEmpty()) {
                    for (change in changes) {
                        (change as PointerChange).consume()
                    }
                    break
                }
                val mode = modeRef.value
                // Covers everything except an anchored scale or rotate drag: two pointers over a
                // selected frame transform it, while a single pointer moves the frame or pans the
                // pager.
                if (mode !== scaleMode && mode !== rotate) {
                    if (pressed.size >= 2 && bounds != null) {
                        modeRef.value = GestureState.Transform
                        val first = pressed[0] as PointerChange
                        val second = pressed[1] as PointerChange
                        val previousSpan = OffsetOps.minus(second.previousPosition, first.previousPosition)
                        val currentSpan = OffsetOps.minus(second.position, first.position)
                        // Spans of 1 px or less are skipped so the ratio never divides by a
                        // near-zero distance. Finger spacing going from 100 to 120 px multiplies
                        // scale by 1.2, clamped to 0.05..20; the angle between the spans is added
                        // to the rotation.
                        if (OffsetOps.distance(previousSpan) > 1.0f && OffsetOps.distance(currentSpan) > 1.0f) {
                            scale.value = RangeMath.clamp(
                                scale.value * OffsetOps.distance(currentSpan) / OffsetOps.distance(previousSpan),
                                0.05f, 20.0f
                            )
                            rotation.value += GestureMath.angleBetween(previousSpan, currentSpan)
                        }
                        // Pan adds how far the midpoint between the two pointers moved since the
                        // last batch.
                        pan.value = OffsetOps.plus(
                            pan.value,
                            OffsetOps.minus(
                                OffsetOps.div(OffsetOps.plus(first.position, second.position), 2.0f),
                                OffsetOps.div(OffsetOps.plus(first.previousPosition, second.previousPosition), 2.0f)
                            )
                        )
                        emitTransform(callbacksState, started, contentPivot, pan, transform, scale, rotation)
                    } else {
                        val change = ListHelper.first(pressed) as PointerChange
                        // Ordinal 0 picks a mode once the first pressed pointer is more than
                        // touchSlop from the down. Ordinal 2 becomes Move at once. Any other mode
                        // is kept.
                        val ordinal = (modeRef.value as GestureState).ordinal
                        var nextMode = GestureState.Move
                        if (ordinal != 0) {
                            if (ordinal == 2) {
                                modeRef.value = nextMode
                            }
                        } else if (OffsetOps.distance(OffsetOps.minus(change.position, down.position)) > touchSlop) {
                            // Dragging from outside the selected frame scrolls the pager instead of moving it
                            if (frame == null || handleArea == null || !handleArea.contains(frame.toLocal(down.position))) {
                                nextMode = GestureState.Pan
                            }
                            modeRef.value = nextMode
                        }
                        // Only the first pressed pointer's movement since the previous batch is
                        // used.
                        val delta = OffsetOps.minus(change.position, change.previousPosition)
                        val currentOrdinal = (modeRef.value as GestureState).ordinal
                        // Ordinal 1 adds the delta to pan and emits. Ordinal 3 records the
                        // position for the fling and scrolls by the negated x delta, so a 30 px
                        // drag to the left calls scrollBy(30).
                        if (currentOrdinal == 1) {
                            pan.value = OffsetOps.plus(pan.value, delta)
                            emitTransform(callbacksState, started, contentPivot, pan, transform, scale, rotation)
                        } else if (currentOrdinal == 3) {
                            velocityTracker.addPosition(change.uptime, change.position)
                            val deltaXBits = (delta shr 32).toInt()
                            if (Float.fromBits(deltaXBits) != 0.0f) {
                                scrollState.scrollBy(-Float.fromBits(deltaXBits))
                            }
                        }
                    }
                } else {
                    // Prefer the pointer that started the gesture, else the first pressed one
                    var match: Any? = null
                    for (candidate in pressed) {
                        if (PointerIds.same((candidate as PointerChange).id, down.id)) {
                            match = candidate
                            break
                        }
                    }
                    var change = match as PointerChange?
                    if (change == null) {
                        change = ListHelper.first(pressed) as PointerChange
                    }
                    // Until the tracked pointer is more than touchSlop from the down, an anchored
                    // drag changes nothing; once passed, the flag stays set for the rest of the
                    // gesture.
                    if (slopPassed == 0 && OffsetOps.distance(OffsetOps.minus(change.position, down.position)) > touchSlop) {
                        slopPassed = 1
                    }
                    if (slopPassed != 0) {
                        if (modeRef.value === scaleMode) {
                            // Scale is the pointer's current distance from the anchor corner
                            // divided by its starting distance, which is floored at 1 px. For
                            // example, 50 px at the down and 100 px now gives 2, clamped to
                            // 0.05..20.
                            var startDistance = OffsetOps.distance(OffsetOps.minus(down.position, pivotRef.value))
                            if (startDistance < 1.0f) {
                                startDistance = 1.0f
                            }
                            scale.value = RangeMath.clamp(
                                OffsetOps.distance(OffsetOps.minus(change.position, pivotRef.value)) / startDistance,
                                0.05f, 20.0f
                            )
                        } else {
                            // Rotation is absolute: the angle from the down direction to the
                            // current direction around the pivot, replacing the value rather than
                            // adding to it.
                            rotation.value = GestureMath.angleBetween(
                                OffsetOps.minus(down.position, pivotRef.value),
                                OffsetOps.minus(change.position, pivotRef.value)
                            )
                        }
                        emitTransform(callbacksState, started, contentPivot, pan, transform, scale, rotation)
                    }
                }
                // Every change in the batch is consumed after it is handled.
                for (change in changes) {
                    (change as PointerChange).consume()
                }
            }
        } catch (e: Throwable) {
            // On cancellation or failure, a transform that has started still gets onEnd before the
            // exception propagates.
            if (started.value) {
                (callbacksState.getValue() as GestureCallbacks).onEnd.invoke()
            }
            throw e
        }
        if (started.value) {
            (callbacksState.getValue() as GestureCallbacks).onEnd.invoke()
        }
        // A fling or a tap happens only when no transform was ever emitted.
        val wasStarted = started.value
        val unit = UnitValue.instance
        if (!wasStarted) {
            // Ordinal 3 flings the pager with the tracker's x velocity, passing Float.MAX_VALUE as
            // the limit on both axes. Ordinal 0, a drag that never passed slop, is treated as a
            // tap.
            val ordinal = (modeRef.value as GestureState).ordinal
            if (ordinal != 0) {
                if (ordinal == 3) {
                    val velocityX = VelocityComponents.x(
                        velocityTracker.calculateVelocity(VelocityPacking.pack(Float.MAX_VALUE, Float.MAX_VALUE))
                    )
                    CoroutineLauncher.launch(scope, null, FlingBlock(scrollState, flingSpec, velocityX, null, 1), 3)
                    return unit
                }
            } else {
                // A tap re-reads the transform, document and current page at release, then
                // hit-tests the down position in content coordinates; a miss selects nothing.
                val currentTransform = transformState.getValue() as ViewTransform
                val document = documentState.getValue() as FrameHolder
                val downPosition = down.position
                val hit = HitTesting.hitTest(
                    document,
                    currentTransform.toContent(scrollState.currentPage.intValue(), downPosition),
                    currentTransform.hitTolerance
                )
                if (hit != null) {
                    (callbacksState.getValue() as GestureCallbacks).onSelect.invoke(hit.target)
                }
            }
        }
        return unit
    }
}
