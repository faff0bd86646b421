package unnamed

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/*
 * The carousel feed's models, written from FeedManager's calls: the home (events, tags, template
 * categories), one entry of it, one template and the loaded page of an entry. The two page bodies
 * below are the ones FeedManager runs.
 */

data class FeedData(
    val highlight: List<ItemEntry2> = emptyList(),
    val pinnedTag: List<ItemEntry2> = emptyList(),
    val carousel: List<ItemEntry2> = emptyList(),
    val tabs: List<ItemEntry2> = emptyList(),
)

/** One home entry: a template category (with its first templates), an event or a tag. */
data class ItemEntry2(
    val type: ItemType,
    val id: Int,
    val title: String,
    val ratio: Float,
    val templates: List<Config> = emptyList(),
    val thumb: String = "",
) {
    /** Names the entry's cache file and its place in FeedManager's cache. */
    fun cacheKey(): String = "${type.name.lowercase()}_$id"

    /** The feed server's page path and form key for this kind of entry. */
    val feedPath: String get() = "templatesby" + type.name.lowercase()
    val feedKey: String get() = type.name.lowercase()
}

/** One carousel template: thumbnails of its slides, its zip and whether it is pro. */
data class Config(
    val id: Int,
    val ratio: Float,
    val thumbs: List<String>,
    val zipUrl: String,
    val isPro: Boolean,
    val postCount: Int,
    val postType: String,
)

/** The templates loaded for an entry; isLoaded is true once the server has no further page. */
data class CategoryScreenState(val page: Int, val items: List<Config>, val isLoaded: Boolean)

/** The carousel feed server; the "gridpost.carousel.feed" setting replaces its placeholder host. */
fun carouselFeedUrl(): String =
    System.getProperty("gridpost.carousel.feed", "http://feed-server.example/carouselpostapi/android/")

/**
 * Fetches the page after [current], drops templates already held (by id), and caches the merged
 * list in memory and in the entry's cache file. Fewer than 20 templates on the page ends paging.
 */
fun fetchNextPage(context: Context, entry: ItemEntry2, current: CategoryScreenState): CategoryScreenState {
    val page = current.page + 1
    val response = FeedManager.httpRequest(carouselFeedUrl() + entry.feedPath, "${entry.feedKey}=${entry.id}&page=$page")
    val fetched = FeedManager.parseTemplates(JSONObject(response).optJSONArray("data"), entry.ratio)
    val known = current.items.map { it.id }.toHashSet()
    val merged = current.items + fetched.filter { it.id !in known }
    val state = CategoryScreenState(page, merged, fetched.size < 20)
    FeedManager.cache[entry.cacheKey()] = state
    val array = JSONArray()
    for (item in merged) {
        array.put(
            JSONObject().put("id", item.id).put("ratio", item.ratio.toDouble()).put("thumbs", JSONArray(item.thumbs))
                .put("zip", item.zipUrl).put("pro", item.isPro).put("images", item.postCount).put("posttype", item.postType)
        )
    }
    FeedManager.cacheFile(context, entry).writeText(JSONObject().put("page", page).put("end", state.isLoaded).put("data", array).toString())
    return state
}

/**
 * Restores an entry's page from its cache file; a missing, unreadable or empty file gives page 0
 * with the entry's own templates. Either way the result is cached in memory.
 */
fun readCachedPage(context: Context, entry: ItemEntry2): CategoryScreenState {
    val json = FeedManager.cacheFile(context, entry).takeIf(File::isFile)?.let { runCatching { JSONObject(it.readText()) }.getOrNull() }
    val cached = json?.let {
        CategoryScreenState(it.optInt("page", 0), FeedManager.parseTemplates(it.optJSONArray("data"), entry.ratio), it.optBoolean("end", false))
    }
    val state = if (cached != null && cached.items.isNotEmpty()) cached else CategoryScreenState(0, entry.templates, false)
    FeedManager.cache[entry.cacheKey()] = state
    return state
}
