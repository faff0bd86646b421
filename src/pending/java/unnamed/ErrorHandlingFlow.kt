package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// one flow class for several operators over the upstream, picked by the kind
class ErrorHandlingFlow<T>(
    private val upstream: Flow<T>,
    private val handler: Any?,
    private val kind: Int,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            // hands a failure of the upstream to the handler
            0 -> {
                // the handler gets the same collector, so it can emit further values after the
                // failure
                val failure = upstream.collectCatching(collector)
                if (failure != null) {
                    (handler as suspend (FlowCollector<T>, Throwable) -> Unit)(collector, failure)
                }
            }

            // collects until the wrapped collector stops the upstream
            1 -> {
                // this kind requires the upstream to be a SourceFlow, any other upstream throws
                // ClassCastException
                val wrapped = OperatorCollector(handler as Accumulation, collector, 2)
                try {
                    (upstream as SourceFlow).collect(wrapped)
                } catch (signal: CollectSignal) {
                    // the signal is matched by identity, only the one from this collector ends
                    // collection quietly and the rest go on to their owners
                    if (signal.owner !== wrapped) throw signal
                    checkActive(coroutineContext)
                }
            }

            2 -> upstream.collect(OperatorCollector(collector, handler as Mapper, 7))

            else -> upstream.collect(OperatorCollector(collector, handler as Array<String>, 8))
        }
    }
}
