/*
 * Four lazy sequences scan a hash table's metadata one word at a time and yield the entry, key,
 * element or value stored at the same index for each filled slot. Nothing is read until iteration
 * starts. keySequence, elementSequence and valueSequence capture the table and its arrays at that
 * point. entrySequence captures only the metadata and looks up owner.map again for every entry it
 * yields.
 */
package unnamed

// The tables keep one control byte per slot, eight of them packed into each Long of the
// metadata; a byte below 0x80 marks a filled slot. In the last word only seven bytes are read.

internal fun entrySequence(owner: MapView): Sequence<KeyValueEntry> = sequence {
    val metadata = owner.map.metadata
    // The loop covers words 0 through size - 2, so the final metadata word is never scanned; with
    // size 3, words 0 and 1 are read.
    val lastIndex = metadata.size - 2
    for (i in 0..lastIndex) {
        var slot = metadata[i]
        // Words in which no slot is filled are skipped.
        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
            // A word below lastIndex gives a negative difference whose inverse is non-negative, so
            // the shift yields 0 and the count is 8. At i == lastIndex, 0.inv() is -1, the shift
            // yields 1 and the count is 7.
            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until bitCount) {
                if ((slot and 0xFFL) < 0x80L) {
                    // A slot's index is its word number times 8 plus its byte position; word 2,
                    // byte 3 is slot 19.
                    val index = (i shl 3) + j
                    val map = owner.map
                    // The third argument is always 1 here.
                    yield(KeyValueEntry(map.keys[index], map.values[index], 1))
                }
                // Shifting by 8 brings the next control byte into the low byte for the test above.
                slot = slot shr 8
            }
            // A count other than 8 occurs only on the last scanned word, so returning ends the
            // sequence just as the loop would.
            if (bitCount != 8) {
                return@sequence
            }
        }
    }
}

/**
 * Runs the same scan as entrySequence but yields only keys.
 */
internal fun keySequence(owner: MapView): Sequence<Any?> = sequence {
    val map = owner.map
    val keys = map.keys
    val metadata = map.metadata
    val lastIndex = metadata.size - 2
    for (i in 0..lastIndex) {
        var slot = metadata[i]
        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until bitCount) {
                if ((slot and 0xFFL) < 0x80L) {
                    yield(keys[(i shl 3) + j])
                }
                slot = slot shr 8
            }
            if (bitCount != 8) {
                return@sequence
            }
        }
    }
}

/**
 * Runs the same scan over a set's metadata and yields elements.
 */
internal fun elementSequence(owner: SetView): Sequence<Any?> = sequence {
    val set = owner.set
    val elements = set.elements
    val metadata = set.metadata
    val lastIndex = metadata.size - 2
    for (i in 0..lastIndex) {
        var slot = metadata[i]
        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until bitCount) {
                if ((slot and 0xFFL) < 0x80L) {
                    yield(elements[(i shl 3) + j])
                }
                slot = slot shr 8
            }
            if (bitCount != 8) {
                return@sequence
            }
        }
    }
}

internal fun valueSequence(owner: ValuesView): Sequence<Any?> = sequence {
    // The cast throws if the view's content is not a SlotMap.
    val map = owner.content as SlotMap
    val values = map.values
    val metadata = map.metadata
    val lastIndex = metadata.size - 2
    for (i in 0..lastIndex) {
        var slot = metadata[i]
        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until bitCount) {
                if ((slot and 0xFFL) < 0x80L) {
                    yield(values[(i shl 3) + j])
                }
                slot = slot shr 8
            }
            if (bitCount != 8) {
                return@sequence
            }
        }
    }
}
