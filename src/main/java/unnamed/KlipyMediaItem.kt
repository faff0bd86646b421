/*
 * Serializable record for one picker media entry, holding URLs at several sizes, pixel dimensions
 * and optional descriptive text.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.KlipyMediaType as MediaType

@Serializable
@SerialName("ist.composable.klipypicker.data.KlipyMediaItem")
data class KlipyMediaItem(
    val id: String,
    val slug: String,
    val title: String,
    val mediaType: MediaType,
    val smallUrl: String,
    val mediumUrl: String,
    val largeUrl: String? = null,
    val originalUrl: String? = null,
    val width: Int,
    val height: Int,
    val descripts: String? = null
) {
    /**
     * For 640x480 this gives 1.333; a zero or negative side yields 1f, so callers never divide by
     * zero.
     */
    val aspectRatio: Float
        get() = if (width > 0 && height > 0) width.toFloat() / height else 1f
}
