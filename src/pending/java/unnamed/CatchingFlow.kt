package unnamed

import kotlin.coroutines.coroutineContext

// Flow that runs a completion handler once upstream ends, with the failure cause if upstream failed.
internal class CatchingFlow<T : Any>(
    private val upstream: FlowCollectable<T>,
    private val exceptionHandler: suspend Emitter2.(Throwable?) -> Unit,
) 
    : FlowCollectable<T> {
    /**
     * The failure path reports the cause and rethrows. The success path runs the handler with a
     * null cause. Each path runs the handler once.
     */
    override suspend fun collect(collector: Emitter2) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            EditorScreen.invokeHandler(
                ThrowingEmitter(e),
                exceptionHandler,
                e
                )
            // The original exception is rethrown after the handler runs, so the handler cannot
            // swallow the upstream failure.
            throw e
        }
        // after a normal completion the handler runs with a null cause
        val exceptionTransparent = ExceptionTransparency(
            collector,
            coroutineContext
        )
        try {
            exceptionTransparent.exceptionHandler(null)
        } catch (e: Throwable) {
            // Release happens whether or not the handler throws.
            exceptionTransparent.releaseIntercepted()
            throw e
        }
        exceptionTransparent.releaseIntercepted()
    }
}
