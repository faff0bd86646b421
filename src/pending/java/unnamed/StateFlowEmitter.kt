/*
 * A single FlowCollector whose emit runs one of several behaviours chosen by tag. It reads
 * primary, secondary and function through casts that must match that tag. Tags 0 to 7 cover
 * cancel-and-relaunch, boolean mapping, a list of pending events, predicate gating, counting, a
 * re-evaluated call, a two-way state choice and top-bar events. Tag 8 and any unknown tag hand the
 * value to emitInContext. Mutable state lives in the objects passed in, not in the emitter itself.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Flow collector whose behaviour on each emitted value is selected by [tag].
 */
class StateFlowEmitter(
    val tag: Int,
    val primary: Any?,
    val secondary: Any?,
    val function: Any?
) : FlowCollector<Any?> {

    /**
     * Builds a tag-8 emitter: the context, its captured elements and a lambda that forwards into
     * downstream become primary, secondary and function for emitInContext.
     */
    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) : this(
        CONTEXT_CODE,
        context,
        captureContextElements(context),
        forwardTo(downstream)
    )

    override suspend fun emit(value: Any?) {
        when (tag) {
            // Each value cancels and joins the previous job before launching function(value) in
            // secondary's scope. At most one such job runs at a time, and only the latest value's
            // work continues.
            DEBOUNCE_LATEST_CODE -> {
                val state = primary as JobHolder
                // Stop the previous job and wait for it before starting a new one.
                state.job?.let { previous ->
                    previous.cancel(ReplacedJobException())
                    previous.join()
                }
                val scope = secondary as CoroutineScope
                state.job = scope.launch {
                    (function as suspend (Any?) -> Unit).invoke(value)
                }
            }
            // A true value calls the predicate stored in function's state with flags.first.read()
            // and flags.second.value. A false value writes false without calling it, and a
            // non-Boolean value fails the cast.
            MAP_LATEST_BOOL_CODE -> {
                val isLoading = value as Boolean
                val flags = secondary as Flags
                (primary as ValueHolder<Boolean>).value = if (isLoading) {
                    ((function as MutableState2<*>).value as (Any?, Any?) -> Boolean).invoke(
                        flags.first.read(),
                        flags.second.value
                    )
                } else {
                    false
                }
            }
            // Add, Insert and Success events are appended, and the removal kinds drop the element
            // equal to their origin. The last remaining element, or null for an empty list, is
            // then passed to function in a new coroutine, even when the event matched no case.
            PUSH_AND_EMIT_LATEST_CODE -> {
                val list = primary as MutableList<Any?>
                when (value) {
                    is Add -> list.add(value)
                    is Remove -> list.remove(value.origin)
                    is Insert -> list.add(value)
                    is RemoveInsert -> list.remove(value.origin)
                    is Success -> list.add(value)
                    is SuccessRemove -> list.remove(value.origin)
                    is ErrorResult -> list.remove(value.origin)
                }
                val latest = list.lastOrNull()
                (secondary as CoroutineScope).launch {
                    (function as suspend (Any?) -> Unit).invoke(latest)
                }
            }
            // Values are dropped while function returns true. The first false sets passed, and
            // from then on every value goes to secondary without being checked. Results true,
            // true, false, true for a, b, c, d emit c and d.
            FILTER_ONCE_CODE -> {
                val state = primary as FlagHolder
                if (state.passed) {
                    (secondary as FlowCollector<Any?>).emit(value)
                    return
                }
                if ((function as suspend (Any?) -> Boolean).invoke(value)) return
                state.passed = true
                (secondary as FlowCollector<Any?>).emit(value)
            }
            // The counter rises on every value. While it stays below 2 the value goes straight to
            // secondary, and from then on emitAndAbort handles it; starting from 0, only the first
            // value is forwarded directly.
            DROP_FIRST_CODE -> {
                val holder = primary as MutableIntValue
                holder.value++
                if (holder.value < 2) {
                    (secondary as FlowCollector<Any?>).emit(value)
                    return
                }
                emitAndAbort(secondary as FlowCollector<Any?>, value, function)
            }
            // The emitted value itself is ignored; each emission forwards a fresh evaluate result
            // to primary.
            CALL_CODE -> {
                (primary as FlowCollector<Any?>).emit(
                    evaluate(function as (Any?) -> Any?, secondary as Repository, true, false)
                )
            }
            // This branch acts only while secondary's state is false. A true flag sets function's
            // state to true; otherwise the primary callback runs.
            OR_CODE -> {
                val result = value as Result3
                if (!(secondary as MutableState2<Boolean>).value) {
                    if (result.flag) {
                        (function as MutableState2<Boolean>).value = true
                    } else {
                        (primary as () -> Unit).invoke()
                    }
                }
            }
            // A Flag calls primary with true. A Text stores its text in function's state, or the
            // secondary string when the text is blank, so "  " becomes the fallback. Other values
            // are ignored.
            TOP_BAR_ACTION_CODE -> {
                when (value) {
                    is Flag -> (primary as (Boolean) -> Unit).invoke(true)
                    is Text -> (function as MutableState2<String>).value =
                        value.text.ifBlank { secondary as String }
                }
            }
            else -> emitInContext(
                primary as CoroutineContext,
                value,
                secondary,
                function as suspend (Any?) -> Unit
            )
        }
    }

    companion object {
        private const val DEBOUNCE_LATEST_CODE = 0
        private const val MAP_LATEST_BOOL_CODE = 1
        private const val PUSH_AND_EMIT_LATEST_CODE = 2
        private const val FILTER_ONCE_CODE = 3
        private const val DROP_FIRST_CODE = 4
        private const val CALL_CODE = 5
        private const val OR_CODE = 6
        private const val TOP_BAR_ACTION_CODE = 7
        private const val CONTEXT_CODE = 8

        private fun forwardTo(downstream: FlowCollector<Any?>): suspend (Any?) -> Unit =
            { downstream.emit(it) }
    }
}
