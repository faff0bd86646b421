package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ist.composable.klipypicker.data.KlipyMediaItem")
data class KlipyMediaItem(
    val id: String,
    val slug: String,
    val title: String,
    val mediaType: MediaType,
    val previewURL: String,
    val downloadURL: String,
    val mp4URL: String? = null,
    val webPURL: String? = null,
    val width: Int,
    val height: Int,
    val blurPreview: String? = null
) {
    /**
     * Falls back to 1 when either dimension is zero or negative; 1920x1080 gives about 1.78.
     */
    val aspectRatio: Float
        get() = if (width > 0 && height > 0) width.toFloat() / height else 1f
}
