package unnamed

/*
 * The grid feed's models, written from GridFeedRepository's and FeedManager's calls: a feed source,
 * its home page (events, tags, template categories), one entry of it and one template.
 */

/** A feed the home reads (its cache files are named by id). */
data class FeedSource(val id: String)

enum class ItemType { Category, Event, Tag }

/** One home entry: a template category (with its first templates), an event or a tag. */
data class ItemData(
    val source: FeedSource,
    val type: ItemType,
    val id: Int,
    val title: String,
    val ratio: Float,
    val templates: List<ColorItem> = emptyList(),
    val thumb: String = "",
) {
    /** Names the entry's cache file and its place in the grid cache. */
    fun key(): String = "${source.id}_${type.name.lowercase()}_$id"
}

data class HomeData(
    val events: List<ItemData> = emptyList(),
    val tagPriority: List<ItemData> = emptyList(),
    val tagNormal: List<ItemData> = emptyList(),
    val categories: List<ItemData> = emptyList(),
)

/** The templates of one entry; loading tells whether they came from its own page rather than the home. */
data class GridData(val page: Int, val templates: List<ColorItem>, val loading: Boolean)

/** One template of the feed: its thumbnail, its zip and whether it is pro. */
data class ColorItem(val id: Int, val ratio: Float, val thumb: String, val zip: String, val pro: Boolean = false)
