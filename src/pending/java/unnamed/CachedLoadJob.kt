/*
 * Coroutine body, written as an explicit state machine, that runs one keyed fetch on the gate for
 * the query and then finishes with Unit. invoke builds a fresh copy through create and runs it, so
 * label starts at 0 there.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class CachedLoadJob(
    val repository: KeyedResourceGate,
    val query: String,
    completion: Continuation<*>?,
    val caseIndex: Int
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    /**
     * Every branch rebuilds the job with the same repository, query and caseIndex; only the
     * completion differs.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> = when (caseIndex) {
        0 -> CachedLoadJob(repository, query, completion, 0)
        1 -> CachedLoadJob(repository, query, completion, 1)
        2 -> CachedLoadJob(repository, query, completion, 2)
        else -> CachedLoadJob(repository, query, completion, 3)
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? = (create(coroutineScope, continuation) as CachedLoadJob).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        if (label == 0) {
            throwOnFailure(result)
            label = 1
            // label is set to 1 before the call, so a later resume lands in the second branch.
            if (KeyedResourceGate.fetchByKey(repository, query, this@CachedLoadJob) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        } else if (label == 1) {
            throwOnFailure(result)
            return Unit
        } else error("call to 'resume' before 'invoke' with coroutine")

        return Unit
    }
}
