/*
 * Reads the exporter's data, hands one shared updater to every listener queued on the channel,
 * then marks the updates as applied under a lock. It returns the final value together with its
 * hash and the counter's current value.
 */
package unnamed

class ListenerDispatchLambda(private val exporter: Exporter, private val channel: ExportChannel) {

    suspend fun dispatch(): Export {
        val lock: AsyncLock = DefaultAsyncLock()
        val applied = FlagHolder()
        val current = ValueHolder()
        current.value = exporter.readData(true).value
        val updater = DataStoreUpdater(lock, applied, current, exporter)
        @Suppress("UNCHECKED_CAST")
        val callbacks = channel.tasks as List<suspend (DataStoreUpdater) -> Unit>?
        if (callbacks != null) {
            for (listener in callbacks) {
                // Each listener finishes, including any suspension, before the next one starts.
                listener(updater)
            }
        }

        channel.tasks = null
        lock.lock()
        try {
            // The flag is set under the lock and only after all listeners have run.
            applied.value = true
        } finally {
            lock.unlock(null)
        }
        val result = current.value
        // A null result hashes to 0.
        val hash = result?.hashCode() ?: 0
        val counter = exporter.counter()
        return Export(result, hash, counter.currentValue())
    }
}
