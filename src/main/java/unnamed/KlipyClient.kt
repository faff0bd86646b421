/*
 * Fetches pages of trending or searched media from a Retrofit media API, maps each remote item
 * into a `KlipyMediaItem`, streams files to disk with progress, and reports a chosen item back to
 * the API. `fetchMedia` and `trackSelection` go through `api`, while `downloadFile` uses the same
 * `okHttpClient` directly for arbitrary URLs. Failures come back as `Result.failure` or are
 * swallowed, except coroutine cancellation, which every suspending method rethrows.
 */
package unnamed

import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import unnamed.KlipyMediaType as MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class KlipyClient(private val configuration: KlipyConfiguration) {

    /**
     * Unknown JSON keys are skipped, and `coerceInputValues` replaces nulls in non-null fields and
     * unknown enum values with the property defaults instead of failing the whole response.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    /**
     * The logging interceptor is set to `Level.NONE`, so no request or response is logged.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
        .build()

    /**
     * The base URL can be overridden by the `gridpost.klipy.api` system property, which is read
     * once when the client is constructed.
     */
    private val api: MediaApi = Retrofit.Builder()
        .baseUrl(System.getProperty("gridpost.klipy.api", "https://api.klipy.com/"))
        .client(okHttpClient)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(MediaApi::class.java)

    /**
     * Accepts two shapes of `files`: a flat one with direct media and preview URLs, or sized
     * formats from tiny to large. It returns null when `files` is null or neither shape yields a
     * URL. An unrecognised `type` string takes `fallbackType`.
     */
    private fun toKlipyMediaItem(
        remote: RemoteItem,
        fallbackType: MediaType,
    ): KlipyMediaItem? {
        val type = remote.type
        val title = remote.title
        val files = remote.files

        val mediaType = when (type) {
            "sticker" -> MediaType.STICKER
            "gif" -> MediaType.GIF
            "clip" -> MediaType.CLIP
            else -> fallbackType
        }

        // With no slug and a `numericId` of 42, the slug is "42" and a GIF gets the id "GIF-42".
        // With neither, a random UUID is used, so that item's id changes on every fetch.
        val slug = remote.slug ?: remote.numericId?.toString() ?: java.util.UUID.randomUUID().toString()

        if (files != null) {
            val mediaUrl = files.mediaUrl
            val previewUrl = files.previewUrl

            // The flat shape needs both URLs. When only one is present, the code falls through to
            // the format shape below. Missing dimensions default to 1×1.
            if (mediaUrl != null && previewUrl != null) {
                val dimensions = remote.dimensions
                val size: RemoteSize? = dimensions?.preferred ?: dimensions?.fallback

                return KlipyMediaItem(
                    id = "${mediaType.name}-$slug",
                    slug = slug,
                    title = title ?: "",
                    mediaType = mediaType,
                    smallUrl = previewUrl,
                    mediumUrl = mediaUrl,
                    largeUrl = mediaUrl,
                    originalUrl = files.originalUrl,
                    width = size?.width ?: 1,
                    height = size?.height ?: 1,
                    descripts = remote.description
                )
            }
        }

        // Reaching this point with non-null `files` means the flat URLs were incomplete.
        val formats = files ?: return null
        val tiny = formats.tiny
        val small = formats.small
        val medium = formats.medium
        val large = formats.large

        // The largest available format is the main one, the smallest serves as preview
        val main: RemoteFormat = large ?: medium ?: small ?: tiny ?: return null
        val preview = tiny ?: small ?: medium ?: large ?: main
        return KlipyMediaItem(
            id = "${mediaType.name}-$slug",
            slug = slug,
            title = title ?: "",
            mediaType = mediaType,
            smallUrl = preview.primary.url,
            mediumUrl = main.primary.url,
            largeUrl = main.alternative?.url,
            originalUrl = preview.preview.url,
            width = main.primary.width,
            height = main.primary.height,
            descripts = remote.description
        )
    }

    /**
     * An empty query asks for "trending" with no search term, and any other query asks for
     * "search". A page below 1 is raised to 1, so page 0 requests page 1.
     */
    suspend fun fetchMedia(type: MediaType, query: String, page: Int): Result<KlipyPage> {
        try {
            val actionType = if (query.isEmpty()) "trending" else "search"
            val searchTerm = query.takeIf { it.isNotEmpty() }
            val pageNumber = if (page < 1) 1 else page

            val response = api.mediaAction(
                apiKey = configuration.apiKey,
                mediaType = type.endpoint,
                actionType = actionType,
                searchTerm = searchTerm,
                page = pageNumber,
                perPage = configuration.pageSize,
                userId = configuration.customerID,
                locale = configuration.locale
            )

            // Any non-2xx status becomes `HttpStatusException2` carrying the code, without reading
            // the body.
            if (!response.isSuccessful) {
                return Result.failure(HttpStatusException2(response.code()))
            }

            val envelope = response.body()
            if (envelope != null) {
                val data = envelope.data
                // A null body or a false `result` flag ends in `EmptyResponse`. Items that fail
                // mapping are dropped, so a page can hold fewer items than `pageSize`.
                if (envelope.result) {
                    val items = data.data.mapNotNull { toKlipyMediaItem(it as RemoteItem, type) }
                    return Result.success(KlipyPage(items = items, hasNext = data.hasNext))
                }
            }
            return Result.failure(EmptyResponse())
        } catch (error: Exception) {
            // Cancellation is rethrown so the caller's coroutine still stops. Every other
            // exception becomes a failure result.
            if (error is CancellationException) throw error
            return Result.failure(error)
        }
    }

    suspend fun downloadFile(
        url: String,
        targetFile: File,
        onProgress: (Float) -> Unit = {}
    ): Result<File> = withContext(Dispatchers.IO) {
        // Set just before the target is opened, because opening it truncates the file. A failure
        // before that point leaves an existing file untouched.
        var writing = false
        try {
            val request = Request.Builder().url(url).build()
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    return@withContext Result.failure(HttpStatusException2(response.code))
                }
                val body = response.body ?: return@withContext Result.failure(DownloadFailedException())

                // This is -1 when the server sends no length, and progress is then never reported.
                // With 8192 total bytes, 4096 read gives 0.5.
                val totalBytes = body.contentLength()

                body.byteStream().use { input ->
                    writing = true
                    targetFile.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var bytesRead: Int
                        var totalRead = 0L

                        while (input.read(buffer).also { bytesRead = it } != -1) {
                            // Cancellation is checked once per 8 KiB chunk. The partial file is
                            // deleted and the exception passes through the catch below unchanged.
                            if (!isActive) {
                                output.close()
                                if (targetFile.exists()) {
                                    targetFile.delete()
                                }
                                throw CancellationException("Download cancelled")
                            }
                            output.write(buffer, 0, bytesRead)
                            totalRead += bytesRead
                            if (totalBytes > 0) {
                                onProgress(totalRead.toFloat() / totalBytes)
                            }
                        }
                    }
                }
                // This value becomes the result of `withContext`, since `use` returns its lambda's
                // result.
                Result.success(targetFile)
            }
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            if (writing && targetFile.exists()) {
                targetFile.delete()
            }
            Result.failure(error)
        }
    }

    /**
     * Fire-and-forget: the response is not inspected, and non-cancellation errors are silently
     * dropped.
     */
    suspend fun trackSelection(item: KlipyMediaItem) {
        try {
            val request = TrackingRequest(
                userId = configuration.customerID
            )
            api.shareMedia(
                apiKey = configuration.apiKey,
                mediaType = item.mediaType.endpoint,
                slug = item.slug,
                body = request
            )
        } catch (error: Exception) {
            if (error is CancellationException) throw error
        }
    }
}
