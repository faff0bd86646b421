/*
 * Keeps an in-memory, mutex-guarded cache of feed data parsed from JSON files in a gridpost-feed
 * folder under the app's files directory. Home files are parsed into event, tag and category
 * lists, and per-category grid files into template lists. The load, fetch and refresh methods read
 * those files on the IO dispatcher and store the results in homeCache and gridCache. Each method
 * that touches the maps or the loading sets does so while holding mutex, and clearCaches empties
 * all four and deletes the stored files.
 */
package unnamed

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

object GridFeedRepository {
    /**
     * Guards both caches and both loading sets; kotlinx Mutex is not reentrant, so code holding it
     * must not call another method here that locks it.
     */
    val mutex = Mutex()
    val homeCache = HashMap<FeedSource, HomeData>()
    val gridCache = HashMap<String, GridData>()
    /**
     * A failed add to loadingHomes or loadingGrids makes fetchHome or refreshGrid return null, and
     * entries leave these sets only through clearCaches.
     */
    val loadingHomes = HashSet<FeedSource>()
    val loadingGrids = HashSet<String>()
    val refreshState = MutableStateFlow(0)

    /**
     * Calls mkdirs on every call, so the folder is created when absent before any file path is
     * built from it.
     */
    fun getFeedDir(context: Context): File = File(context.filesDir, "gridpost-feed").apply { mkdirs() }

    fun getHomeFile(context: Context, source: FeedSource): File = File(getFeedDir(context), "${source.id}_home.json")

    fun getGridFile(context: Context, item: ItemData): File = File(getFeedDir(context), "${item.key()}.json")

    fun parseHome(raw: String, source: FeedSource): HomeData {
        // A missing or non-object data field yields an empty HomeData, while malformed JSON
        // throws, which loadHome and fetchHome catch.
        val data = JSONObject(raw).optJSONObject("data") ?: return HomeData()
        // Categories are read from grids, falling back to templates only when grids is absent.
        val categoryArray = data.optJSONArray("grids") ?: data.optJSONArray("templates")
        val count = categoryArray?.length() ?: 0
        // Categories end up empty when none of their templates has a zip, and the trailing filter
        // drops them.
        val categories = buildList(count) {
            for (i in 0 until count) {
                val item = categoryArray!!.getJSONObject(i)
                // The category ratio is also the default ratio for its templates; a category with
                // id 7 and a blank title is named Templates 7.
                val ratio = item.optDouble("ratio", 1.0).toFloat()
                add(
                    ItemData(
                        source = source,
                        type = ItemType.Category,
                        id = item.optInt("id"),
                        title = item.optString("title").ifBlank { "Templates ${item.optInt("id")}" },
                        ratio = ratio,
                        templates = parseTemplateItems(item.optJSONArray("templates"), ratio)
                    )
                )
            }
        }.filter { it.templates.isNotEmpty() }
        // Events fall back to a 2.44 ratio and tags to 1, and tagNormal falls back to the tags
        // array.
        return HomeData(
            events = parseGridItems(data.optJSONArray("events"), source, ItemType.Event, 2.44f),
            tagPriority = parseGridItems(data.optJSONArray("tagPriority"), source, ItemType.Tag, 1f),
            tagNormal = parseGridItems(data.optJSONArray("tagNormal") ?: data.optJSONArray("tags"), source, ItemType.Tag, 1f),
            categories = categories
        )
    }

    fun parseGridItems(array: JSONArray?, source: FeedSource, type: ItemType, fallbackRatio: Float): List<ItemData> {
        // A null array gives an empty list, while a non-object element makes getJSONObject throw.
        array ?: return emptyList()
        return buildList(array.length()) {
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                // A thumb that does not start with http becomes empty, and entries with id 0 or
                // less (a missing id reads as 0) or a blank title are removed after building.
                add(
                    ItemData(
                        source = source,
                        type = type,
                        id = item.optInt("id"),
                        title = item.optString("title").orEmpty(),
                        ratio = item.optDouble("ratio", fallbackRatio.toDouble()).toFloat(),
                        thumb = item.optString("thumb").takeIf { it.startsWith("http") }.orEmpty()
                    )
                )
            }
        }.filter { it.id > 0 && it.title.isNotBlank() }
    }

    fun parseTemplateItems(array: JSONArray?, fallbackRatio: Float): List<ColorItem> {
        array ?: return emptyList()
        return buildList(array.length()) {
            for (i in 0 until array.length()) {
                // Only entries with a non-blank zip survive; pro defaults to false and ratio to
                // the caller's fallback.
                val item = array.getJSONObject(i)
                add(
                    ColorItem(
                        id = item.optInt("id"),
                        ratio = item.optDouble("ratio", fallbackRatio.toDouble()).toFloat(),
                        thumb = item.optString("thumb"),
                        zip = item.optString("zip"),
                        pro = item.optBoolean("pro", false)
                    )
                )
            }
        }.filter { it.zip.isNotBlank() }
    }

    // POSTs to the given URL and returns the body; non-2xx and HTML responses are rejected.
    fun postRequest(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.connectTimeout = 20_000
        connection.readTimeout = 60_000
        // The finally block disconnects whether the request returns or throws.
        return try {
            val code = connection.responseCode
            if (code !in 200..299) {
                throw IllegalStateException("HTTP ${connection.responseCode}")
            }
            // The body is read in full before the content type is checked, so an HTML reply is
            // consumed and then rejected.
            connection.inputStream.bufferedReader().use { it.readText() }.also {
                if (connection.contentType.orEmpty().contains("text/html")) {
                    throw IllegalStateException("Unexpected HTML response")
                }
            }
        } finally {
            connection.disconnect()
        }
    }

    suspend fun loadHome(context: Context, source: FeedSource): HomeData = mutex.withLock {
        // Any cached entry, even an empty one, is returned without disk access; a missing or
        // unparsable file caches an empty HomeData that stays until clearCaches.
        homeCache[source] ?: withContext(Dispatchers.IO) {
            val home = runCatching { parseHome(getHomeFile(context, source).readText(), source) }.getOrNull() ?: HomeData()
            homeCache[source] = home
            home
        }
    }

    suspend fun loadGrid(context: Context, item: ItemData): GridData = mutex.withLock {
        // On a cache miss the grid starts from the item's own templates with the loading flag
        // false.
        val grid = gridCache[item.key()] ?: GridData(0, item.templates, false)
        // A cached grid whose loading flag is set is returned without rereading the file.
        if (grid.loading) {
            grid
        } else {
            withContext(Dispatchers.IO) {
                val templates = runCatching {
                    val data = JSONObject(getGridFile(context, item).readText()).optJSONObject("data")
                    parseTemplateItems(data?.optJSONArray("templates"), item.ratio)
                }.getOrNull()
                // When the file yields no templates the previous grid is stored back unchanged;
                // otherwise the parsed templates replace it with the flag set.
                val loaded = if (templates.isNullOrEmpty()) grid else GridData(0, templates, true)
                gridCache[item.key()] = loaded
                loaded
            }
        }
    }

    suspend fun loadCategory(context: Context, item: ItemData): GridData = mutex.withLock {
        // Unlike loadGrid, any cached entry is returned whatever its flag, and only a cache miss
        // reads the file.
        gridCache[item.key()] ?: withContext(Dispatchers.IO) {
            val templates = runCatching {
                val data = JSONObject(getGridFile(context, item).readText()).optJSONObject("data")
                parseTemplateItems(data?.optJSONArray("templates"), item.ratio)
            }.getOrNull()
            val grid = if (templates.isNullOrEmpty()) GridData(0, item.templates, false) else GridData(0, templates, true)
            gridCache[item.key()] = grid
            grid
        }
    }

    suspend fun clearCaches(context: Context): Boolean = mutex.withLock {
        loadingGrids.clear()
        homeCache.clear()
        gridCache.clear()
        loadingHomes.clear()
        // Returns true unless listing or deleting throws; File.delete returning false still counts
        // as success.
        withContext(Dispatchers.IO) {
            runCatching { getFeedDir(context).listFiles()?.forEach { it.delete() } }.isSuccess
        }
    }

    suspend fun refreshGrid(context: Context, item: ItemData): GridData? {
        mutex.withLock {
            // Returns null when this item's key is already in loadingGrids.
            if (!loadingGrids.add(item.key())) return null
            // Resetting to the item's templates with the flag false makes the following loadGrid
            // reread the file instead of returning a flagged entry.
            gridCache[item.key()] = GridData(0, item.templates, false)
            withContext(Dispatchers.IO) { getGridFile(context, item).exists() }
        }
        // Called after the lock is released because calling loadGrid inside withLock would suspend
        // forever on the non-reentrant mutex.
        return loadGrid(context, item)
    }

    suspend fun fetchHome(context: Context, source: FeedSource): HomeData? = mutex.withLock {
        // Returns null when source is already in loadingHomes; otherwise the home file is reread
        // and overwrites any cached entry.
        if (!loadingHomes.add(source)) return@withLock null
        withContext(Dispatchers.IO) {
            val home = runCatching { parseHome(getHomeFile(context, source).readText(), source) }.getOrNull() ?: HomeData()
            homeCache[source] = home
            home
        }
    }
}
