/*
 * Keeps, in snapshot state, a draggable offset that rests on keyed anchors, together with its
 * current target. drag and dragTo run a block under mutex through MutateAction at the given
 * priority. Afterwards, even if the block failed, they set the target to the closest anchor when
 * the offset is within 0.5 of it and confirmChange accepts it. computeTarget chooses the anchor a
 * release should reach from offset, velocity and thresholds, and coerceOffset clamps a dragged
 * offset to the anchors' range. The offset starts as NaN, so getOffset fails until the offset is
 * written.
 */
package unnamed

class SpringOffsetState(
    initialValue: AnchorValue,
    val distanceThreshold: ThresholdFunction,
    val velocityThreshold: FloatSupplier,
    val spec: SpecConfig,
    val confirmChange: ValuePredicate
) {
    val mutex: MutatorLock
    val flingHandler: RenderState
    val targetState: MutableState
    val reloadTrigger: State
    val offsetState: FloatState
    val velocityState: FloatState
    val pendingState: MutableState
    val animatableState: MutableState
    val dragScope: OffsetDragScope

    init {
        mutex = MutatorLock()
        flingHandler = RenderState(this)
        targetState = StateKt.mutableStateOf(initialValue)
        reloadTrigger = SnapshotStateKt.derivedStateOf(StateReader(this, 0))
        SnapshotStateKt.derivedStateOf(StateReader(this, 1))
        // NaN marks an offset that is not yet set; getOffset fails on it and coerceOffset treats
        // it as 0.
        offsetState = FloatState(Float.NaN)
        IntBox(0)
        ValueBox(Snapshots.current().readId())
        velocityState = FloatState(0.0f)
        pendingState = StateKt.mutableStateOf(null)
        // Starts as a Selection over an empty map, so there are no anchors until this state is
        // replaced.
        animatableState = StateKt.mutableStateOf(Selection(EmptyMapValue.INSTANCE))
        dragScope = OffsetDragScope(this)
    }

    fun drag(priority: DragPriority, block: DragBlock, completion: ContinuationLink): Any? {
        val frame: DragContinuation
        // A resumed frame arrives with the top bit of label set. That bit is cleared and the frame
        // reused; otherwise a new frame wraps the caller's continuation.
        if (completion is DragContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label = completion.label - Int.MIN_VALUE
            frame = completion
        } else {
            frame = DragContinuation(this, completion)
        }
        val result = frame.result
        val label = frame.label
        val confirmChange = this.confirmChange
        val offsetState = this.offsetState
        var failure: Throwable? = null
        if (label == 0) {
            ResultChecks.throwOnFailure(result)
            try {
                val mutex = this.mutex
                val action = DragAction(this, block, null, 0)
                frame.label = 1
                // label is set to 1 before the call so that, when the block resumes this method,
                // it takes the label 1 branch.
                val outcome = CoroutineScopes.runScoped(MutateAction(priority, mutex, action, null, 8), frame)
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                // Failures are held rather than thrown, so the settling step below still runs;
                // they are rethrown after it.
                failure = e
            }
        } else {
            if (label != 1) {
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultChecks.throwOnFailure(result)
            } catch (e: Throwable) {
                failure = e
            }
        }
        // Settle on the closest anchor once the offset is close enough to it
        val closest = getAnimatable().closestAnchor(offsetState.floatValue())
        // For example, an offset of 99.6 with the closest anchor at 100 differs by 0.4, which is
        // within 0.5, so that anchor becomes the target if confirmChange returns true.
        if (closest != null && Math.abs(offsetState.floatValue() - getAnimatable().positionOf(closest)) <= 0.5f && confirmChange.invoke(closest) as Boolean) {
            setTarget(closest)
        }
        if (failure != null) {
            throw failure
        }
        return UnitValue.INSTANCE
    }

    fun dragTo(targetValue: Any?, priority: DragPriority, block: DragToBlock, completion: ContinuationLink): Any? {
        val frame: DragToContinuation
        if (completion is DragToContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label = completion.label - Int.MIN_VALUE
            frame = completion
        } else {
            frame = DragToContinuation(this, completion)
        }
        val result = frame.result
        val label = frame.label
        val confirmChange = this.confirmChange
        val offsetState = this.offsetState
        var failure: Throwable? = null
        if (label == 0) {
            ResultChecks.throwOnFailure(result)
            // If targetValue is not one of the anchors, no block runs: it is only stored as the
            // target and the method returns.
            if (!getAnimatable().anchors.containsKey(targetValue)) {
                setTarget(targetValue)
                return UnitValue.INSTANCE
            }
            try {
                val mutex = this.mutex
                val action = DragToAction(this, targetValue, block, null, 0)
                frame.label = 1
                val outcome = CoroutineScopes.runScoped(MutateAction(priority, mutex, action, null, 8), frame)
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (outcome === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            if (label != 1) {
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultChecks.throwOnFailure(result)
            } catch (e: Throwable) {
                failure = e
            }
        }
        // Unlike drag, this clears the pending anchor before settling.
        setAnchor(null)
        val closest = getAnimatable().closestAnchor(offsetState.floatValue())
        if (closest != null && Math.abs(offsetState.floatValue() - getAnimatable().positionOf(closest)) <= 0.5f && confirmChange.invoke(closest) as Boolean) {
            setTarget(closest)
        }
        if (failure != null) {
            throw failure
        }
        return UnitValue.INSTANCE
    }

    fun computeTarget(offset: Float, velocity: Float, currentValue: Any?): Any? {
        val anchors = getAnimatable()
        val currentPosition = anchors.positionOf(currentValue)
        val velocityLimit = (velocityThreshold.invoke() as Number).toFloat()
        // Returns currentValue unchanged when the offset sits exactly at its position or when that
        // position is NaN.
        if (currentPosition != offset && !currentPosition.isNaN()) {
            val thresholds = this.distanceThreshold
            if (currentPosition < offset) {
                // Moving forward at or above the velocity limit goes straight to the next anchor
                // ahead; the !! throws if there is none.
                if (velocity >= velocityLimit) {
                    return anchors.closestAnchorInDirection(offset, true)!!
                }
                val next = anchors.closestAnchorInDirection(offset, true)!!
                // A slower forward move advances only past the threshold. With current 0, next
                // anchor at 100 and a threshold of 50, an offset of 60 picks next and an offset of
                // 40 stays put.
                if (!(offset < Math.abs(Math.abs((thresholds.invoke(Math.abs(anchors.positionOf(next) - currentPosition)) as Number).toFloat()) + currentPosition))) {
                    return next
                }
            } else {
                if (velocity <= -velocityLimit) {
                    return anchors.closestAnchorInDirection(offset, false)!!
                }
                val next = anchors.closestAnchorInDirection(offset, false)!!
                val limit = Math.abs(currentPosition
                        - Math.abs((thresholds.invoke(Math.abs(currentPosition - anchors.positionOf(next))) as Number).toFloat()))
                // The backward limit is the current position minus the threshold: current 100,
                // next 0 and threshold 50 give 50, so an offset of 50 or less picks next. For
                // negative offsets the absolute offset is compared instead.
                if (if (offset < 0.0f) !(Math.abs(offset) < limit) else !(offset > limit)) {
                    return next
                }
            }
        }
        return currentValue
    }

    fun getAnimatable(): Selection {
        return animatableState.getValue() as Selection
    }

    fun coerceOffset(delta: Float): Float {
        val offsetState = this.offsetState
        // Adds delta to the stored offset, or to 0 if it is unset; min comes from minPosition and
        // max is the largest anchor position.
        val newOffset = (if (offsetState.floatValue().isNaN()) 0.0f else offsetState.floatValue()) + delta
        val min = getAnimatable().minPosition()
        val iterable: Iterable<*> = getAnimatable().anchors.values
        val iterator = iterable.iterator()
        val max: Float?
        if (!iterator.hasNext()) {
            max = null
        } else {
            var value = (iterator.next() as Number).toFloat()
            while (iterator.hasNext()) {
                value = Math.max(value, (iterator.next() as Number).toFloat())
            }
            max = value
        }
        // With no anchors, max becomes NaN before it is passed to clamp.
        return MathUtils.clamp(newOffset, min, max ?: Float.NaN)
    }

    fun getOffset(): Float {
        val offsetState = this.offsetState
        if (!offsetState.floatValue().isNaN()) {
            return offsetState.floatValue()
        }
        // Reading the offset before it is first written fails here; 0 is returned only if fail
        // returns.
        Errors.fail("The offset was read before being initialized. Did you access the offset in a phase before layout, like effects or composition?")
        return 0.0f
    }

    fun setTarget(value: Any?) {
        targetState.setValue(value)
    }

    fun setAnchor(value: Any?) {
        pendingState.setValue(value)
    }
}
