/*
 * Tracks one pointer from press to release and turns its movement into a fraction stored in an
 * ItemPickerState. After the first down, it reads the starting list from startSignal and a
 * snapshot from stopSignal. Each move of that pointer projects its movement onto one axis, adds it
 * to a running total, and writes a clamped fraction at index direction.count under key. When the
 * pointer lifts or is missing from an event, the snapshot is restored and the block ends. Fields
 * carry locals across suspensions, and step marks where to resume.
 */
package unnamed

class ValueAnimationCoroutine(
    val startValue: Float,
    val endValue: Float,
    val direction: TimedFlagRecord,
    val upperBound: Float,
    val lowerBound: Float,
    val state: ItemPickerState,
    val key: String,
    val startSignal: MutableState2,
    val stopSignal: MutableState2,
    completion: Resumable?
) : RestrictedSuspendBlock(2, completion), TwoArgFunction {

    /**
     * These fields keep the down change, the start values, the snapshot to restore and the running
     * total across suspensions at step 2.
     */
    var state1: PointerChange? = null
    var startData: List<*>? = null
    var indexHolder: PickerSnapshot? = null
    var isCompleted: Float = 0f
    var step = 0
    var receiver: Any? = null

    override fun create(value: Any?, completion: Resumable): Resumable {
        val startSignal = this.startSignal
        val stopSignal = this.stopSignal
        val coroutine = ValueAnimationCoroutine(
            startValue, endValue, direction,
            upperBound, lowerBound, state, key, startSignal,
            stopSignal, completion
        )
        coroutine.receiver = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as PointerScope, p2 as Resumable) as ValueAnimationCoroutine).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val direction = this.direction
        val count = direction.count
        val scope = this.receiver as PointerScope
        val step = this.step
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        var total: Float
        val restore: PickerSnapshot
        val values: List<*>
        val down: PointerChange
        var event: Any?
        if (step == 2) {
            total = this.isCompleted
            restore = this.indexHolder!!
            values = this.startData!!
            down = this.state1!!
            ResultChecks.throwOnFailure(result)
            event = result
        } else {
            val pressed: Any?
            if (step == 1) {
                ResultChecks.throwOnFailure(result)
                // Step 1 resumes with the first down change as its result.
                pressed = result
            } else if (step == 0) {
                ResultChecks.throwOnFailure(result)
                this.receiver = scope
                this.step = 1
                pressed = PointerGestures.awaitFirstDown(scope, this, 3)
                if (pressed === suspended) {
                    return suspended
                }
            } else {
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            down = pressed as PointerChange
            down.consume()
            values = (startSignal.getValue() as ValuePair).second as List<*>
            restore = stopSignal.getValue() as PickerSnapshot
            // The running total starts at 0 for each gesture, so movement is measured from this
            // press.
            total = 0.0f
            this.receiver = scope
            this.state1 = down
            this.startData = values
            this.indexHolder = restore
            this.isCompleted = total
            this.step = 2
            event = scope.awaitEvent(EventPass.Main, this)
            if (event === suspended) {
                return suspended
            }
        }
        while (true) {
            val iterator = ((event as PointerEvent).changes as Iterable<*>).iterator()
            var match: Any?
            do {
                if (!iterator.hasNext()) {
                    match = null
                    break
                }
                match = iterator.next()
            } while (!Ids.same((match as PointerChange).id, down.id))
            val change = match as PointerChange?
            val state = this.state
            if (change != null) {
                if (change.pressed) {
                    // The position change packs x in the high and y in the low 32 bits
                    val delta = PointerChanges.positionChange(change, false)
                    change.consume()
                    val xBits = (delta shr 32).toInt()
                    val x = java.lang.Float.intBitsToFloat(xBits)
                    val startValue = this.startValue
                    val yBits = (delta and 0xffffffffL).toInt()
                    val endValue = this.endValue
                    // Projects the movement onto one axis: the horizontal amount combines y with
                    // endValue plus x times startValue, and the vertical amount combines y with
                    // startValue minus x times endValue.
                    var amount = FloatMath.scaleAdd(yBits, endValue, x * startValue)
                    val alternate = FloatMath.scaleAdd(yBits, startValue, -java.lang.Float.intBitsToFloat(xBits) * endValue)
                    val vertical = direction.vertical
                    if (vertical) {
                        amount = alternate
                    }
                    total += amount
                    // The fraction is the total divided by upperBound when vertical or by
                    // lowerBound otherwise, plus the starting value, kept within 0.12 to 0.88. For
                    // example, total 50, bound 200 and start 0.5 give 0.75.
                    val fraction = MathUtils.clamp(total / (if (vertical) upperBound else lowerBound) + (values[count] as Number).toFloat(), 0.12f, 0.88f)
                    val collection = values as Collection<*>
                    // Copies the start list on each move, so values stays unchanged and each
                    // update writes start plus total rather than compounding.
                    val updated = ArrayList<Any?>(collection)
                    updated[count] = fraction
                    val snapshot = state.current()
                    val transform = ListTransform(3, updated)
                    state.update(snapshot.withEntry(key, transform))
                    this.receiver = scope
                    this.state1 = down
                    this.startData = values
                    this.indexHolder = restore
                    this.isCompleted = total
                    this.step = 2
                    event = scope.awaitEvent(EventPass.Main, this)
                    if (event === suspended) {
                        return suspended
                    }
                    continue
                }
                change.consume()
            }
            // Reached on release or when the pointer is missing from an event; the snapshot saved
            // at the press is restored.
            state.restore(restore)
            return UnitValue.INSTANCE
        }
    }
}
