/*
 * Suspends until the wrapped source's awaitCompletion call returns.
 */
package unnamed

class DelegatingSuspendJob(private val source: SuspendingDensity) {
    suspend fun run() {
        this.source.awaitCompletion()
    }
}
