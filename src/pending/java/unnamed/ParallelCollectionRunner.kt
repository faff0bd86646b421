/*
 * Runs as a suspend lambda over a pointer scope. When enabled, it waits for drag gestures and
 * routes their start, end and cancel events to callbacks that share the left and right states and
 * the scope. When disabled, it returns at once. invoke builds a fresh copy through create on every
 * call, so each run has its own label and receiver.
 */
package unnamed

class ParallelCollectionRunner(
    val enabled: Boolean,
    val stateHolder: StateHolder,
    val block: Callback2,
    val onResult: Callback1,
    val leftState: MutableState2,
    val scope: CoroutineScope2,
    val rightState: MutableState2,
    val onComplete: Callback0,
    cont: Continuation2<*>
) : SuspendLambdaBase(2, cont), Callback2 {

    var label = 0

    var stateValue: Any? = null

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
        val new = ParallelCollectionRunner(
            enabled,
            stateHolder,
            block,
            onResult,
            leftState,
            scope,
            rightState,
            onComplete,
            completion
        )
        new.stateValue = value
        return new
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val result = create(value as PointerScope?, completion as Continuation2<*>)
        return (result as ParallelCollectionRunner).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Label 0 is the first entry; label 1 is the resume after awaitDrags suspended, which only
     * rethrows failure and finishes.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (label) {
            0 -> ResultUtils.throwOnFailure(result)
            1 -> {
                ResultUtils.throwOnFailure(result)
                return unit
            }
            else -> {
                Logger2.report("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        val collectionScope = this.stateValue as PointerScope
        if (enabled) {
            val start = StartCallback(onResult, leftState, scope, rightState)
            val end = StopCallback(onComplete, rightState, scope, leftState, 0)
            // End and cancel share the StopCallback type and differ only in its last argument.
            val cancelJob = StopCallback(onComplete, rightState, scope, leftState, 1)

            // Set before the call so a resumed run goes to the finishing branch.
            label = 1
            val res: Any? = GestureDetectors.awaitDrags(
                collectionScope,
                start,
                end,
                cancelJob,
                block,
                this
            )
            if (res === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
        return unit
    }
}
