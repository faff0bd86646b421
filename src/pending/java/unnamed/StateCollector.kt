/*
 * Runs a latest-value transform. In mode 0 it applies the operator's transform to uiState once. In
 * any other mode it collects the upstream flow and starts a mode-0 run for each value. Before that
 * run starts, it cancels and waits for the one before.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class StateCollector(
    private val mode: Int,
    private val uiState: Any?,
    private val operator: LatestTransformFlow,
    private val collector: FlowCollector<Any?>
) {
    suspend fun processState(scope: CoroutineScope) {
        when (mode) {
            0 -> operator.transform(collector, uiState)
            else -> {
                var previousJob: Job? = null
                // A new upstream value replaces the transform still running for the previous one
                operator.flow.collect { value ->
                    previousJob?.apply {
                        cancel()
                        // join waits until the cancelled transform has finished, so two transforms
                        // never emit to the collector at the same time.
                        join()
                    }
                    // UNDISPATCHED runs the new transform at once, up to its first suspension,
                    // before the next upstream value is taken.
                    previousJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                        StateCollector(0, value, operator, collector).processState(this)
                    }
                }
            }
        }
    }
}
