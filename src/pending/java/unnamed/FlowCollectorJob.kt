/*
 * Runs one of three actions on an Exporter, chosen by kind: 0 prepares it, 1 waits for its signal
 * and then collects repository updates into a StateCollector, and any other value returns the
 * current Data or loads and exports.
 */
package unnamed

class FlowCollectorJob(
    val source: Exporter,
    val kind: Int,
) {
    suspend fun run(): Any? {
        when (kind) {
            0 -> {
                source.prepare()
                return Unit
            }
            1 -> {
                val state = source.signal
                (state.value as PendingResult).await()
                ListUtils3.withBuffer(
                    source.repository().updates(),
                    -1
                ).collect(StateCollector(1, source))
                return Unit
            }
            else -> {
                val status = source.status
                if (status.current() is Data) return status.current()
                try {
                    source.load()
                } catch (e: Throwable) {
                    // A failed load is returned as a Failure3 with code -1 rather than thrown.
                    return Failure3(-1, e)
                }
                return source.export(false)
            }
        }
    }
}
