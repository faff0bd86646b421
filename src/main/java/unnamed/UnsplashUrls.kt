/*
 * A serializable set of image URL sizes. Every field defaults to an empty string, so absent JSON
 * keys still decode.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ist.composable.stockphotos.network.UnsplashUrls")
data class UnsplashUrls(
    val raw: String = "",
    val full: String = "",
    val regular: String = "",
    val small: String = "",
    val thumb: String = ""
)
