package ist.composable.fontstore.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that calls the current onFreeFontDownloaded callback for every
 * emitted signal. The callback is read from state on each emission so the
 * latest one is used.
 */
class FreeFontDownloadCollector<T> (
     private val currentOnFreeFontDownloaded: State<() -> Unit>
): FlowCollector<Unit> {

    /**
     * Emit signal - invoke the latest callback.
     */
    override suspend fun emit(value: Unit) {
        // The callback is read from State at emission time, not at construction, so a callback
        // swapped during recomposition handles the next signal.
        currentOnFreeFontDownloaded.value()
    }
}
