/*
 * Serializable topic record in which every field has a default, so JSON that lacks a key still
 * decodes; total_photos maps to totalPhotos.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ist.composable.stockphotos.network.UnsplashTopicJson")
data class UnsplashTopicJson(
    val id: String = "",
    val slug: String = "",
    val title: String = "",
    @SerialName("total_photos") val totalPhotos: Int = 0
)
