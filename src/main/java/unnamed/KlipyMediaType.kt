/*
 * Lists the three media kinds, each serialized under a short lowercase name and carrying the path
 * segment it is requested under.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ist.composable.klipypicker.data.KlipyMediaType")
enum class KlipyMediaType(val endpoint: String) {
    @SerialName("gif")
    GIF("gifs"),
    @SerialName("sticker")
    STICKER("stickers"),
    @SerialName("clip")
    CLIP("clips")
}
