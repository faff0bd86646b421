/*
 * Wraps two JSON web APIs, each behind a lazily built Retrofit service, and streams file downloads
 * through the same OkHttp client. searchImages picks a backend by the provider's ordinal: ordinal
 * 0 queries the photo service, ordinal 1 queries the Pixabay-style service. Both turn raw results
 * into StockPhoto lists inside a PageResult with a has-more flag. Every service and every download
 * shares the one httpClient and json instance, so timeouts and decoding rules apply everywhere.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class PixabayClient(
    val config: FileSource,
    cacheDir: File
) {

    val httpClient: OkHttpClient

    val json = Json {
        // Extra fields in API responses are skipped instead of making decoding fail.
        ignoreUnknownKeys = true
    }

    val cache = FileCache(
        cacheDir,
        json,
        16
    )

    init {

        // Connect and read timeouts are fixed at 20 s and 30 s for every call this client makes.
        val builder = OkHttpClient.Builder()

        builder.connectTimeout(20, TimeUnit.SECONDS)

        builder.readTimeout(30, TimeUnit.SECONDS)

        httpClient = builder.build()
    }

    /**
     * The base URL is read from the system property when value is first accessed, so the property
     * must be set before that point. Both defaults end in '/', which Retrofit requires of a base
     * URL.
     */
    val photoService: Lazy<PhotoApi> = lazy {
        getJson(PhotoApi::class.java, System.getProperty("gridpost.unsplash.api", "https://api.unsplash.com/"))
    }

    val videoService: Lazy<PixabayApi> = lazy {
        getJson(PixabayApi::class.java, System.getProperty("gridpost.pixabay.api", "https://pixabay.com/api/"))
    }

    // ------------------------------------------------
    // RETROFIT SERVICE
    // ------------------------------------------------

    fun <T> getJson(service: Class<T>, url: String): T {

        // Each call builds a new Retrofit instance over the shared client and converter, so the
        // lazy properties above are what keep each service to a single instance.
        return Retrofit.Builder()
            .baseUrl(url)
            .client(httpClient)
            .addConverterFactory(
                json.asConverterFactory(
                    "application/json".toMediaType()
                )
            )
            .build()
            .create(service)
    }

    // ------------------------------------------------
    // DOWNLOAD HELPER
    // ------------------------------------------------

    @Throws(IOException::class)
    fun downloadFile(
        url: String,
        target: File,
        progress: (Float) -> Unit,
        job: kotlin.coroutines.CoroutineContext
    ): Boolean {

        val request = Request.Builder().url(url).build()

        // The use block closes the response on every exit, including the early return and the
        // thrown errors.
        httpClient.newCall(request).execute().use { response ->

            // Rate limited or temporarily unavailable
            if (response.code == 429 || response.code == 503) {
                return true
            }

            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code}")
            }

            val body =
                response.body
                    ?: throw IOException("empty response")

            // This is -1 when the server gives no length, and then no progress is reported.
            val total =
                body.contentLength()

            var done = 0L

            body.byteStream().use { input ->

                target.outputStream().use { output ->

                    val buffer = ByteArray(8192)

                    while (true) {

                        // Throws CancellationException if the job was cancelled, which can leave a
                        // partly written target file.
                        job.ensureActive()

                        val read =
                            input.read(buffer)

                        // A negative read means end of stream.
                        if (read < 0) break

                        output.write(
                            buffer,
                            0,
                            read
                        )

                        done += read

                        // For example, 4096 of 16384 bytes gives 0.25. The coerceIn caps the value
                        // at 1 if the body is longer than its stated length.
                        if (total > 0) {

                            progress(
                                (done.toFloat() / total)
                                    .coerceIn(0f, 1f)
                            )
                        }
                    }
                }
            }

            return false
        }
    }

    // ------------------------------------------------
    // PUBLIC SEARCH ENTRY
    // ------------------------------------------------

    suspend fun searchImages(
        type: ProviderType,
        query: String,
        page: Int,
        filters: SearchOptions,
        callback: SearchCallback
    ): PageResult {

        // Any ordinal other than 0 or 1 reaches the else branch and throws.
        return when (type.ordinal) {

            0 -> {

                // This branch takes category, color and orientation from callback and ignores
                // filters.
                val category = callback.category
                val color = callback.color
                val orientation = callback.orientation

                val api =
                    photoService.value

                // A non-empty query takes priority over category. Both fall back to the unfiltered
                // photo list.
                if (query.isNotEmpty()) {

                    // searching text -> use search API
                    val response = api.search(
                        config.apiKey,
                        query,
                        page,
                        30,
                        orientation = orientation.searchValue,
                        color = color.value,
                        colorHex = callback.colorHex?.value
                    )

                    // There are more pages while page is below totalPages. For example, page 2 of
                    // 2 gives false.
                    PageResult(
                        response.results.mapNotNull {
                            UnsplashUrlUtils.toPhoto(it, config.androidAppId)
                        },
                        page < response.totalPages
                    )
                }
                else if (category != null) {

                    // category browsing -> topic photos
                    val photos = api.topicPhotos(
                        category.id,
                        config.apiKey,
                        page,
                        30,
                        orientation.topicValue,
                        color.value
                    )

                    // Topic and plain listings report no page count, so paging stops only once a
                    // request returns an empty list. The check uses the raw list, not the mapped
                    // one.
                    PageResult(
                        photos.mapNotNull {
                            UnsplashUrlUtils.toPhoto(it, config.androidAppId)
                        },
                        photos.isNotEmpty()
                    )
                }
                else {

                    // empty query + no category -> all photos
                    val photos = api.photos(
                        config.apiKey,
                        page,
                        30
                    )

                    PageResult(
                        photos.mapNotNull {
                            UnsplashUrlUtils.toPhoto(it, config.androidAppId)
                        },
                        photos.isNotEmpty()
                    )
                }
            }

            1 -> {

                val api =
                    videoService.value

                // An empty query is sent as null, and colors are joined with commas or sent as
                // null when there are none.
                val response = api.search(
                    config.appId,
                    query.takeIf { it.isNotEmpty() },
                    page,
                    30,
                    filters.imageType.value,
                    filters.orientation.value,
                    filters.category?.value,
                    filters
                        .colors
                        .takeIf { it.isNotEmpty() }
                        ?.joinToString(",") { it.value },
                    filters.safeSearch,
                    filters.order.value
                )

                val photos = response.hits.mapNotNull { hit ->

                    var previewUrl = UnsplashUrlUtils.resizeUrl(640, hit.previewURL)
                    if (previewUrl == null) {
                        previewUrl = hit.webformatURL
                        if (previewUrl.isBlank()) {
                            previewUrl = hit.previewURL
                        }
                    }

                    // The full image is tried first as a 1280 resize of previewURL, then
                    // largeImageURL, then webformatURL.
                    var fullUrl = UnsplashUrlUtils.resizeUrl(1280, hit.previewURL)
                    if (fullUrl == null) {
                        fullUrl = hit.largeImageURL
                        if (fullUrl.isBlank()) {
                            fullUrl = hit.webformatURL
                        }
                    }

                    // A hit with id 0 or a blank URL maps to null and is dropped by mapNotNull.
                    if (hit.id != 0L && !previewUrl.isBlank() && !fullUrl.isBlank()) {

                        val authorUrl =
                            if (!hit.user.isBlank() && hit.userId != 0L)
                                "https://pixabay.com/users/" + hit.user + "-" + hit.userId + "/"
                            else
                                hit.pageURL

                        StockPhoto(
                            ProviderType.Pixabay,
                            hit.id.toString(),
                            previewUrl,
                            fullUrl,
                            hit.imageWidth,
                            hit.imageHeight,
                            hit.user,
                            authorUrl,
                            hit.pageURL,
                            null,
                            null
                        )
                    } else {
                        null
                    }
                }

                // This assumes 30 hits per page. For example, with totalHits 95, page 3 gives 90 <
                // 95 (more), and page 4 gives 120, so no more.
                PageResult(photos, page * 30 < response.totalHits)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object {

        /**
         * Three delays in milliseconds, exposed as a static field for Java callers.
         */
        @JvmField
        val RETRY_DELAYS_MS = longArrayOf(2000L, 5000L, 10000L)
    }

}
