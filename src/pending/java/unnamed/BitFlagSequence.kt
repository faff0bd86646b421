/*
 * Sends values to a StateCache in a fixed order: first the offsets, then base + i for each set bit
 * i of highMask, then base + 64 + i for each set bit of lowMask.
 */
package unnamed

internal class BitFlagSequence(private val key: RequestKey) {

    suspend fun emitAll(emitter: StateCache) {
        key.offsets?.let { offsets ->
            for (distance in offsets) {
                emitter.emit(distance)
            }
        }

        for (i in 0..63) {
            if ((key.highMask and (1L shl i)) != 0L) {
                emitter.emit(key.base + i)
            }
        }

        for (i in 0..63) {
            if ((key.lowMask and (1L shl i)) != 0L) {
                // Example: a base of 10 with lowMask 0b1 emits 74.
                emitter.emit(key.base + 64 + i)
            }
        }
    }
}
