/*
 * Holds one image result's id, page and image URLs, pixel size and uploader, decoded with
 * kotlinx.serialization.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let absent keys decode as empty strings or zero, and userId is read from the "user_id"
 * key.
 */
@Serializable
@SerialName("ist.composable.stockphotos.network.PixabayHit")
data class PixabayHit(
    val id: Long = 0,
    val pageURL: String = "",
    val previewURL: String = "",
    val webformatURL: String = "",
    val largeImageURL: String = "",
    val imageWidth: Int = 0,
    val imageHeight: Int = 0,
    val user: String = "",
    @SerialName("user_id") val userId: Long = 0,
)
