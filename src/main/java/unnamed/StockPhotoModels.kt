package unnamed

import java.io.File
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/*
 * The stock-photo search's types, written from PixabayClient's, PhotoDownloadJob's and
 * UnsplashUrlUtils' calls: the two providers, their Retrofit APIs (Unsplash and Pixabay public
 * APIs) and responses, the filters of each, a found photo and a page of them.
 */

/** Routed by ordinal in PixabayClient.searchImages: 0 is Unsplash, 1 is Pixabay. */
enum class ProviderType { Unsplash, Pixabay }

/** A found photo: preview and full-size URLs, its size, credits and (Unsplash) the download-tracking link. */
data class StockPhoto(
    val source: ProviderType,
    val id: String,
    val previewUrl: String,
    val fullUrl: String,
    val width: Int,
    val height: Int,
    val authorName: String,
    val authorUrl: String,
    val pageUrl: String,
    val color: String?,
    val downloadLocation: String?,
)

data class PageResult(val photos: List<StockPhoto>, val hasMore: Boolean)

/** What PhotoDownloadJob fetches: the photo's full URL, named by provider and id. */
data class PhotoRequest(val source: ProviderType, val id: String, val url: String, val downloadLocation: String?)

@Serializable
data class UnsplashPhoto(
    val id: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val color: String? = null,
    val urls: UnsplashUrls = UnsplashUrls(),
    val user: UnsplashUser = UnsplashUser(),
    val links: UnsplashLinks = UnsplashLinks(),
)

@Serializable
data class UnsplashSearchResponse(
    val total: Int = 0,
    @SerialName("total_pages") val totalPages: Int = 0,
    val results: List<UnsplashPhoto> = emptyList(),
)

@Serializable
data class PixabayResponse(val total: Int = 0, val totalHits: Int = 0, val hits: List<PixabayHit> = emptyList())

interface PhotoApi {
    @GET("search/photos")
    suspend fun search(
        @Query("client_id") clientId: String,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("orientation") orientation: String? = null,
        @Query("color") color: String? = null,
        @Query("color_hex") colorHex: String? = null,
    ): UnsplashSearchResponse

    @GET("topics/{id}/photos")
    suspend fun topicPhotos(
        @Path("id") topicId: String,
        @Query("client_id") clientId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("orientation") orientation: String?,
        @Query("color") color: String?,
    ): List<UnsplashPhoto>

    @GET("photos")
    suspend fun photos(@Query("client_id") clientId: String, @Query("page") page: Int, @Query("per_page") perPage: Int): List<UnsplashPhoto>

    /** Unsplash asks apps to call a photo's download_location when the photo is used. */
    @GET
    suspend fun trackDownload(@Url url: String, @Query("client_id") clientId: String)
}

interface PixabayApi {
    @GET("./")
    suspend fun search(
        @Query("key") key: String,
        @Query("q") query: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("image_type") imageType: String,
        @Query("orientation") orientation: String,
        @Query("category") category: String?,
        @Query("colors") colors: String?,
        @Query("safesearch") safeSearch: Boolean,
        @Query("order") order: String,
    ): PixabayResponse
}

enum class UnsplashOrientation(val searchValue: String?, val topicValue: String?) {
    Any(null, null), Landscape("landscape", "landscape"), Portrait("portrait", "portrait"), Squarish("squarish", "squarish")
}

enum class UnsplashColor(val value: String?) {
    Any(null), BlackAndWhite("black_and_white"), Black("black"), White("white"), Yellow("yellow"), Orange("orange"),
    Red("red"), Purple("purple"), Magenta("magenta"), Green("green"), Teal("teal"), Blue("blue")
}

data class HexColor(val value: String)

/** Unsplash filters: a topic to browse, colour, orientation. */
data class SearchCallback(
    val category: UnsplashTopicJson? = null,
    val color: UnsplashColor = UnsplashColor.Any,
    val orientation: UnsplashOrientation = UnsplashOrientation.Any,
    val colorHex: HexColor? = null,
)

enum class PixabayImageType(val value: String) { All("all"), Photo("photo"), Illustration("illustration"), Vector("vector") }

enum class PixabayOrientation(val value: String) { All("all"), Horizontal("horizontal"), Vertical("vertical") }

enum class PixabayCategory(val value: String) {
    Backgrounds("backgrounds"), Fashion("fashion"), Nature("nature"), People("people"), Places("places"),
    Animals("animals"), Food("food"), Sports("sports"), Travel("travel"), Business("business"), Music("music")
}

enum class PixabayColor(val value: String) {
    Grayscale("grayscale"), Transparent("transparent"), Red("red"), Orange("orange"), Yellow("yellow"), Green("green"),
    Turquoise("turquoise"), Blue("blue"), Lilac("lilac"), Pink("pink"), White("white"), Gray("gray"), Black("black"), Brown("brown")
}

enum class PixabayOrder(val value: String) { Popular("popular"), Latest("latest") }

/** Pixabay filters. */
data class SearchOptions(
    val imageType: PixabayImageType = PixabayImageType.Photo,
    val orientation: PixabayOrientation = PixabayOrientation.All,
    val category: PixabayCategory? = null,
    val colors: List<PixabayColor> = emptyList(),
    val safeSearch: Boolean = true,
    val order: PixabayOrder = PixabayOrder.Popular,
)

/** The client's result cache: its folder, its Json and how many pages it keeps. */
class FileCache(val dir: File, val json: Json, val maxEntries: Int)
