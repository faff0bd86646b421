/*
 * Holds one page of Klipy media items and whether another page follows.
 */
package unnamed

data class KlipyPage(
    val items: List<KlipyMediaItem>,
    val hasNext: Boolean
)
