package unnamed

class IndexWalker(
    private val source: IndexSource,
    private val target: IndexTarget,
) {
    // hands out the elements by following the links from the head, recording each
    // index as the current one before its element is handed out
    suspend fun walk(stream: SuspendEmitter) {
        val root = source.storage
        val next = root.links
        var current = root.head
        // Int.MAX_VALUE marks the end of the chain
        while (current != Int.MAX_VALUE) {
            // the successor sits in bits 31 to 61 of the link, a link of 5 shl 31 gives 5, and it
            // is read before the element is handed out
            val successor = ((next[current] shr 31) and 0x7fffffffL).toInt()
            target.current = current
            val element = source.storage.elements[current]
            stream.emit(element)
            current = successor
        }
    }
}
