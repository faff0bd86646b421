/*
 * One suspending block class serves five actions, chosen by kind. Kind 0 waits for frame after
 * frame while its scope stays active. Kinds 1, 2 and 4 move a PageController to one below or one
 * above its current index, and kind 3 awaits its reset. create makes a new instance of the same
 * kind with arity 2 and stores the first argument in receiver, and invoke runs that instance from
 * step 0. In each branch of invokeSuspend, step 0 starts the work and step 1 resumes after the
 * suspension.
 */
package unnamed

class ScrollStepCoroutine(
    arity: Int,
    val kind: Int,
    completion: Resumable?
) : SuspendBlock(arity, completion), TwoArgFunction {
    /**
     * 0 means not started and 1 means resumed after the suspending call; any other value makes
     * invokeSuspend fail.
     */
    var step = 0
    /**
     * Holds the AsyncScope for kind 0 or the PageController for the other kinds. Kinds 1 to 4
     * clear it once read, while kind 0 stores the scope again so that it survives resumption.
     */
    var receiver: Any? = null

    override fun create(value: Any?, completion: Resumable): Resumable {
        // The branches differ only in the kind they pass on; any kind outside 0 to 3 produces kind
        // 4.
        when (kind) {
            0 -> {
                val coroutine = ScrollStepCoroutine(2, 0, completion)
                coroutine.receiver = value
                return coroutine
            }
            1 -> {
                val coroutine = ScrollStepCoroutine(2, 1, completion)
                coroutine.receiver = value
                return coroutine
            }
            2 -> {
                val coroutine = ScrollStepCoroutine(2, 2, completion)
                coroutine.receiver = value
                return coroutine
            }
            3 -> {
                val coroutine = ScrollStepCoroutine(2, 3, completion)
                coroutine.receiver = value
                return coroutine
            }
            else -> {
                val coroutine = ScrollStepCoroutine(2, 4, completion)
                coroutine.receiver = value
                return coroutine
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val unit = UnitValue.INSTANCE
        return when (kind) {
            // Only kind 0 expects an AsyncScope; every other kind casts its first argument to
            // PageController, so an argument of the wrong type throws ClassCastException here.
            0 -> (create(p1 as AsyncScope, p2 as Resumable) as ScrollStepCoroutine).invokeSuspend(unit)
            1 -> (create(p1 as PageController, p2 as Resumable) as ScrollStepCoroutine).invokeSuspend(unit)
            2 -> (create(p1 as PageController, p2 as Resumable) as ScrollStepCoroutine).invokeSuspend(unit)
            3 -> (create(p1 as PageController, p2 as Resumable) as ScrollStepCoroutine).invokeSuspend(unit)
            else -> (create(p1 as PageController, p2 as Resumable) as ScrollStepCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        when (kind) {
            0 -> {
                val step = this.step
                val scope: AsyncScope
                if (step != 0) {
                    if (step != 1) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the scope is read back from receiver, since the local variable
                    // from the first run no longer exists.
                    scope = this.receiver as AsyncScope
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = this.receiver as AsyncScope
                }
                // Keep waiting for frames while the scope is still active
                var outcome: Any? = suspended
                while (true) {
                    // The loop returns Unit only once the scope's job is no longer active. A scope
                    // that is already inactive on the first pass returns Unit without waiting.
                    if (!Jobs.isActive(scope.scopeContext())) {
                        outcome = unit
                        break
                    }
                    val frameAction = FrameAction(27)
                    this.receiver = scope
                    this.step = 1
                    // If awaitFrame suspends, the loop breaks with outcome still the suspended
                    // marker, and the next resume re-enters at step 1 and checks activity again.
                    if (FrameClocks.clockOf(context).awaitFrame(this, frameAction) === suspended) {
                        break
                    }
                }
                return outcome
            }
            1 -> {
                val step = this.step
                if (step != 0) {
                    if (step != 1) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val target = this.receiver as PageController
                    this.receiver = null
                    this.step = 1
                    // Moves to one below the current index, so index 3 goes to 2. A result that
                    // did not suspend is mapped to Unit, so only a real suspension returns early.
                    val moved = target.goTo(target.indexState.intValue() - 1, this)
                    if ((if (moved !== suspended) unit else moved) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            2 -> {
                val step = this.step
                if (step != 0) {
                    if (step != 1) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val target = this.receiver as PageController
                    this.receiver = null
                    this.step = 1
                    // Same as kind 1 but one above the current index, so 3 goes to 4.
                    val moved = target.goTo(target.indexState.intValue() + 1, this)
                    if ((if (moved !== suspended) unit else moved) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            3 -> {
                val step = this.step
                if (step != 0) {
                    if (step != 1) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val target = this.receiver as PageController
                    this.receiver = null
                    this.step = 1
                    // step is set before the call so that a resume lands in the step 1 branch,
                    // which only checks the result.
                    if (target.reset(this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            else -> {
                val step = this.step
                if (step != 0) {
                    if (step != 1) {
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val target = this.receiver as PageController
                    this.receiver = null
                    this.step = 1
                    val moved = target.goTo(target.indexState.intValue() + 1, this)
                    if ((if (moved !== suspended) unit else moved) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
