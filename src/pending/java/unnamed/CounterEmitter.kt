package unnamed

// stores the next counter value, emits the key and, when asked, posts a record of it
class CounterEmitter(
    private val counter: MutableIntValue,
    private val host: Exporter,
    private val key: Any?,
    private val emit: Boolean,
) {
    suspend fun run(collector: SyncedFileWriter) {
        // the counter is set before the write, so the posted record carries this value
        counter.value = host.ticker().next()
        collector.writeSynced(key)
        if (!emit) {
            return;
        }
        // a null key is posted with hash 0
        host.events.post(Success(key, key?.hashCode() ?: 0, counter.value))
    }
}
