/*
 * Moves the pager one step, backward when direction is 0 and forward otherwise. create copies the
 * pager and direction into a fresh instance, and invoke starts it. invokeSuspend either finishes
 * when move returns at once, or returns the suspended marker and is later resumed with stateLabel
 * 1.
 */
package unnamed

class ScrollDirectionCoroutine(
    val pager: PageNavigator,
    completion: ContinuationRef?,
    val direction: Int
) : SuspendBlock(1, completion), FunctionBlock {
    var stateLabel = 0

    override fun create(completion: ContinuationRef): ContinuationRef {
        return when (direction) {
            0 -> ScrollDirectionCoroutine(pager, completion, 0)
            else -> ScrollDirectionCoroutine(pager, completion, 1)
        }
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as ContinuationRef) as ScrollDirectionCoroutine).invokeSuspend(UnitValue.instance)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = UnitValue.instance
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        if (stateLabel != 0) {
            // stateLabel 1 means move has completed, so only a failure carried in result remains
            // to be rethrown.
            if (stateLabel == 1) {
                ResultCheck.throwOnFailure(result)
            } else {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            }
        } else {
            ResultCheck.throwOnFailure(result)
            stateLabel = 1
            val moved = when (direction) {
                0 -> pager.move(Direction.BACKWARD, this)
                else -> pager.move(Direction.FORWARD, this)
            }
            // If move suspends, the marker is returned, and completion arrives later through a
            // resume with stateLabel 1.
            if (moved === suspended) {
                outcome = suspended
            }
        }
        return outcome
    }
}
