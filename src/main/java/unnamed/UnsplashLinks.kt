/*
 * Declares a serializable pair of link strings: the JSON key download_location fills
 * downloadLocation, and any missing key defaults to empty.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ist.composable.stockphotos.network.UnsplashLinks")
data class UnsplashLinks(
    val html: String = "",
    @SerialName("download_location")
    val downloadLocation: String = ""
)
