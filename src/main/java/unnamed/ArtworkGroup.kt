package unnamed

import kotlinx.serialization.Serializable

/*
 * Store models the artwork and frame APIs answer with (ArtworkApi, FramesApi), written from their
 * calls after the shapes of the older artwork/frame modules (com/privevel ArtworkModel, FrameModel,
 * ArtworkItemModel): a group or category with its thumbnail, and one frame.
 */

/** An artwork group: getArtworks(id) lists its artworks. */
@Serializable
data class ArtworkGroup(
    val id: Int,
    val title: String,
    val thumb: String,
    val pro: Boolean = false,
    val bg: String? = null,
    val index: Int = 0,
)

/** The logo maker's categories; getLogoArtworksByCategory(id) lists the artworks of one. */
@Serializable
data class LogoMetadata(val categories: List<ArtworkGroup> = emptyList())

/** A frame category: getFramesById(id, page) pages its frames. */
@Serializable
data class FrameCategory(
    val id: Int,
    val title: String,
    val thumb: String,
    val pro: Boolean = false,
    val index: Int = 0,
)

/** One frame: its thumbnail and the original picture the design uses. */
@Serializable
data class FrameItem(
    val id: Int,
    val parentId: Int = 0,
    val thumb: String,
    val original: String,
    val pro: Boolean = false,
    val index: Int = 0,
)
