/*
 * Keeps one process-wide copy of the template feed and per-category page state, and turns the
 * server's JSON into FeedData. parseFeed reads the "data" object, builds tags and events with
 * parseItems and categories with parseTemplates, which uses resolveUrl to make relative asset
 * paths absolute. httpRequest sends a GET or form POST and returns the body only when the HTTP
 * status, content type and JSON "code" all pass. Every suspend function takes the one Mutex before
 * touching cache, pending, feed or loading, and runs file and loader work on Dispatchers.IO.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

object FeedManager {
    /**
     * kotlinx Mutex is not reentrant, so code holding it must never call another locked function
     * of this object.
     */
    val mutex = Mutex()
    /**
     * Keyed by ItemEntry2.cacheKey(); two entries with the same key share one state and one cache
     * file.
     */
    val cache = HashMap<String, CategoryScreenState>()
    /**
     * HashSet.add returns false for a key already present, which is how prefetchSection skips
     * repeats; keys are removed only by resetCache.
     */
    val pending = HashSet<String>()
    /**
     * When non-null, getFeed returns this without calling the loader; resetCache sets it back to
     * null.
     */
    var feed: FeedData? = null

    /**
     * While true, refreshFeed returns null at once; among these functions only resetCache sets it
     * back to false.
     */
    var loading = false
    val state = MutableStateFlow(0)

    /**
     * Called on every path lookup; mkdirs does nothing when the directory already exists.
     */
    fun feedDir(context: Context): File {
        val dir = File(context.filesDir, "carouselpost-feed")
        dir.mkdirs()
        return dir
    }

    fun cacheFile(context: Context, entry: ItemEntry2): File =
        File(feedDir(context), "${entry.cacheKey()}.json")

    /**
     * Returns an empty FeedData when there is no "data" object; malformed raw text makes the
     * JSONObject constructor throw.
     */
    fun parseFeed(raw: String): FeedData {
        val data = JSONObject(raw).optJSONObject("data") ?: return FeedData()

        val categories = data.optJSONArray("categories")
        val parsed = buildList {
            // A missing array gives zero iterations, so the !! below is never reached on null.
            for (i in 0 until (categories?.length() ?: 0)) {
                val category = categories!!.getJSONObject(i)
                // The category ratio, default 1.0, becomes the default for each of its templates.
                val ratio = category.optDouble("ratio", 1.0).toFloat()
                add(
                    ItemEntry2(
                        type = ItemType.Category,
                        id = category.optInt("id"),
                        title = category.optString("title").takeIf { !it.isNullOrBlank() }
                            ?: "Templates ${category.optInt("id")}",
                        ratio = ratio,
                        templates = parseTemplates(category.optJSONArray("templates"), ratio)
                    )
                )
            }
        }.filter { it.templates.isNotEmpty() }

        return FeedData(
            highlight = parseItems(data.optJSONArray("events"), ItemType.Event, 2.44f),
            pinnedTag = parseItems(data.optJSONArray("tagPriority"), ItemType.Tag, 1f),
            carousel = parseItems(data.optJSONArray("tagNormal"), ItemType.Tag, 1f),
            tabs = parsed
        )
    }

    fun parseItems(
        items: JSONArray?,
        type: ItemType,
        defaultRatio: Float
    ): List<ItemEntry2> = buildList {
        for (i in 0 until (items?.length() ?: 0)) {
            val item = items!!.getJSONObject(i)
            add(
                ItemEntry2(
                    type = type,
                    id = item.optInt("id"),
                    title = item.optString("title") ?: "",
                    ratio = item.optDouble("ratio", defaultRatio.toDouble()).toFloat(),
                    thumb = item.optString("thumb")?.takeIf { it.startsWith("http") } ?: ""
                )
            )
        }
    }.filter { it.id > 0 && !it.title.isBlank() }

    fun parseTemplates(
        templates: JSONArray?,
        defaultRatio: Float
    ): List<Config> = buildList {
        for (i in 0 until (templates?.length() ?: 0)) {
            val template = templates!!.getJSONObject(i)
            val baseUrl = template.optString("base")
            val thumbs = template.optJSONArray("thumbs")
            add(
                Config(
                    id = template.optInt("id"),
                    ratio = template.optDouble("ratio", defaultRatio.toDouble()).toFloat(),
                    thumbs = buildList {
                        for (j in 0 until (thumbs?.length() ?: 0)) {
                            // Blank thumb paths resolve to "" and are removed by the filter below.
                            add(resolveUrl(baseUrl, thumbs!!.optString(j)))
                        }
                    }.filter { it.isNotBlank() },
                    zipUrl = resolveUrl(baseUrl, template.optString("zip")),
                    isPro = template.optBoolean("pro", false),
                    postCount = template.optInt("images", 0),
                    postType = template.optString("posttype", "Post")
                )
            )
        }
    }.filter { it.zipUrl.isNotBlank() }

    fun httpRequest(url: String, data: String?): String {
        var connection: HttpURLConnection? = null
        try {
            connection = (URL(url).openConnection() as HttpURLConnection).apply {
                // A null data means GET; otherwise data is posted as-is, so the caller must
                // form-encode it.
                requestMethod = if (data == null) "GET" else "POST"
                connectTimeout = 20_000
                readTimeout = 60_000
                instanceFollowRedirects = true
                setRequestProperty("Accept", "application/json")
                if (data != null) {
                    doOutput = true
                    setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                }
            }

            if (data != null) {
                connection.outputStream.use { output ->
                    output.write(data.toByteArray(Charsets.UTF_8))
                }
            }

            // Any non-2xx status throws IllegalStateException before the body is read.
            if (connection.responseCode !in 200..299) {
                error("HTTP ${connection.responseCode}")
            }

            val body = connection.inputStream.bufferedReader().use { it.readText() }
            // contentType may be null, hence orEmpty.
            val contentType = connection.contentType.orEmpty()
            if (contentType.contains("text/html")) {
                error("Unexpected HTML response")
            }

            val json = JSONObject(body)
            // optString also turns a numeric 200 into "200", so both forms pass.
            if (json.optString("code") != "200") {
                error(json.optString("message").ifBlank { "The server rejected the request." })
            }
            return body
        } finally {
            // Runs on success and on every thrown error.
            connection?.disconnect()
        }
    }

    /**
     * Example: base "x/y/t.json" with "1.png" resolves to "x/y/1.png".
     */
    fun resolveUrl(baseUrl: String, candidate: String): String {
        if (candidate.isBlank()) return ""
        if (candidate.startsWith("http://") || candidate.startsWith("https://")) return candidate
        return runCatching { URI(baseUrl).resolve(candidate).toString() }
            .getOrElse { "${baseUrl.substringBeforeLast('/')}/$candidate" }
    }

    suspend fun getFeed(context: Context): FeedData = mutex.withLock {
        feed?.let { return it }
        // The cast throws if the loader returns anything other than FeedData.
        withContext(Dispatchers.IO) { TemplateLoader(context, null, 0).invoke(null, null) as FeedData }
    }

    suspend fun loadCategory(context: Context, entry: ItemEntry2): CategoryScreenState = mutex.withLock {
        // A missing entry starts as page 0 with the entry's own templates, not loaded.
        val cached = cache[entry.cacheKey()] ?: CategoryScreenState(0, entry.templates, false)
        if (cached.isLoaded) {
            return cached
        }
        withContext(Dispatchers.IO) { fetchNextPage(context, entry, cached) }
    }

    suspend fun getCachedPack(context: Context, entry: ItemEntry2): CategoryScreenState = mutex.withLock {
        cache[entry.cacheKey()]
            ?: withContext(Dispatchers.IO) { readCachedPage(context, entry) }
    }

    suspend fun resetCache(context: Context): Boolean = mutex.withLock {
        // All in-memory state is cleared under the lock before the loader runs, so no caller sees
        // a half-reset.
        pending.clear()
        feed = null
        cache.clear()
        loading = false
        withContext(Dispatchers.IO) { TemplateLoader(context, null, 1).invoke(null, null) as Boolean }
    }

    // The state is loaded after the lock is released, since the mutex is not reentrant.
    suspend fun prefetchSection(
        context: Context,
        entry: ItemEntry2
    ): CategoryScreenState? {
        mutex.withLock {
            if (!pending.add(entry.cacheKey())) return null
            // Seeding a fresh, unloaded state and deleting the file makes the following
            // loadCategory start from page 0.
            cache[entry.cacheKey()] = CategoryScreenState(0, entry.templates, false)
            withContext(Dispatchers.IO) { cacheFile(context, entry).delete() }
        }
        return loadCategory(context, entry)
    }

    suspend fun refreshFeed(context: Context): FeedData? = mutex.withLock {
        if (loading) return@withLock null
        loading = true
        withContext(Dispatchers.IO) { TemplateLoader(context, null, 2).invoke(null, null) as FeedData? }
    }
}
