/*
 * Combines the latest values of several sources. Each source is collected in its own coroutine
 * that sends indexed values into a channel, and the loop stores each value in latestArray by its
 * index. Once every index has received a value, each batch of updates is handed to onAllComplete.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

suspend fun CoroutineScope.mergedFlowCollector(
    sources: Array<FlowCollectable<*>>,
    resultProvider: () -> Array<Any?>?,
    onAllComplete: suspend (collector: FlowCollector<Array<Any?>>, latestArray: Array<Any?>) -> Unit,
    collector: FlowCollector<Array<Any?>>
) {
    val size = sources.size
    // With no sources, the function returns without emitting anything.
    if (size == 0) return
    val latestArray = arrayOfNulls<Any?>(size)
    latestArray.fill(ApixResult, 0, size) // ApixResult is used as an uninitialized marker
    val latestIndex = AppUtils.createChannel(size, 6, null)
    val remaining = AtomicInteger(size)
    for (collectingIndex in 0 until size) {
        launch {
            mergeFlowCollectables(
                sources,
                collectingIndex,
                remaining,
                latestIndex
            )
        }
    }
    // Counts the indices that still hold the marker; emission starts only when it reaches zero.
    var ready = size
    val updateFlags = ByteArray(size)
    // updateFlags store the generation in which each index was last written, so one batch takes at
    // most one new value per source. Example: with two sources whose values are both queued, one
    // drain stores both, ready drops to 0, and onAllComplete runs once.
    var generation = 1
    while (true) {
        // A receive result without a value ends the whole loop.
        var indexValue = latestIndex.receiveResult().getOrNull() ?: break
        // Drains the values already queued, stopping at a second value for the same index
        while (true) {
            val index = indexValue.index
            val oldValue = latestArray[index]
            latestArray[index] = indexValue.value
            if (oldValue === ApixResult) {
                ready--
            }
            if (updateFlags[index] == generation.toByte()) {
                break
            }
            updateFlags[index] = generation.toByte()
            indexValue = latestIndex.tryReceiveResult().getOrNull() ?: break
        }
        if (ready == 0) {
            // When resultProvider supplies an array, latestArray is copied into it; when it
            // returns null, latestArray itself is passed.
            val output = resultProvider() ?: latestArray
            if (output !== latestArray) latestArray.copyInto(output, 0)
            onAllComplete(collector, output)
        }
        generation++
    }
}
