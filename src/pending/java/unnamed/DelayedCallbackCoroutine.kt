package unnamed

import kotlinx.coroutines.delay

/**
 * Coroutine that executes callback after delay.
 *
 * Waits 300 ms, then passes the spec's id and both values to the callback.
 */
suspend fun delayedCallback(onChange: (String, Float, Float) -> Unit, spec: BorderSpec, first: Float, second: Float) {
    // Cancellation during the delay means onChange is never called.
    delay(300L)
    onChange(spec.id, first, second)
}
