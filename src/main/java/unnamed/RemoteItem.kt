package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
 * One GIF, sticker or clip of a Klipy page and its files, written from KlipyClient's reading of
 * them: either flat media/preview URLs or size tiers (tiny ... large), each with a primary file,
 * an optional alternative and a preview.
 */

@Serializable
data class RemoteItem(
    val type: String? = null,
    val title: String? = null,
    val slug: String? = null,
    @SerialName("id") val numericId: Long? = null,
    val files: RemoteFiles? = null,
    val dimensions: RemoteDimensions? = null,
    val description: String? = null,
)

@Serializable
data class RemoteFiles(
    @SerialName("media_url") val mediaUrl: String? = null,
    @SerialName("preview_url") val previewUrl: String? = null,
    @SerialName("original_url") val originalUrl: String? = null,
    val tiny: RemoteFormat? = null,
    val small: RemoteFormat? = null,
    val medium: RemoteFormat? = null,
    val large: RemoteFormat? = null,
)

@Serializable
data class RemoteFile(val url: String, val width: Int = 1, val height: Int = 1)

@Serializable
data class RemoteFormat(val primary: RemoteFile, val alternative: RemoteFile? = null, val preview: RemoteFile)

@Serializable
data class RemoteSize(val width: Int, val height: Int)

@Serializable
data class RemoteDimensions(val preferred: RemoteSize? = null, val fallback: RemoteSize? = null)

/** Body of the share call that tells Klipy which item a user picked. */
@Serializable
data class TrackingRequest(@SerialName("customer_id") val userId: String)

/** A Klipy page without a body, or one marked unsuccessful. */
class EmptyResponse : Exception("Empty response")

/** A download answered without a body. */
class DownloadFailedException : Exception("Download failed")
