/*
 * Serializable record with a fixed serial name; pro defaults to false and bg to null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ist.composable.artworkstore.data.model.Artwork")
data class Artwork(
    val id: Int,
    val thumb: String,
    val original: String,
    val pro: Boolean = false,
    val bg: String? = null
)
