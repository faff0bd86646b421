/*
 * Collects source's flow into a new list through a ListCollector, with state and maxSize.
 */
package unnamed

suspend fun FlowListCollector(
    source: Source2,
    state: MutableState2,
    maxSize: Int
) {
    val list = ArrayList<Any?>()
    source.flow().collect(ListCollector(list, state, maxSize))
}
