/*
 * Builds artwork PNG paths from an artwork's id and the picker config's suffix, writes exports on
 * the IO dispatcher, and fetches categories in the form the configured picker layout needs.
 */
package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Names artwork PNG files, exports artworks on the IO dispatcher and loads artwork categories
 *  for the configured item picker. */
class ArtworkExporter(
    private val api: ArtworkApi,
    @JvmField val settings: FontJsonCodec,
    @JvmField val context: Context,
    private val dispatcher: DispatcherHolder,
    private val config: ItemPickerIndex,
) {
    /**
     * For example, id 7 with suffix "_hd" gives the file "7_hd.png" inside directory.
     */
    fun artworkFile(artwork: Artwork, directory: File): File =
        File(directory, "${artwork.id}${config.fileSuffix}.png")

    suspend fun exportArtwork(artwork: Artwork, directory: File, source: ExportSource): Result<File> =
        withContext(Dispatchers.IO) {
            // Any exception thrown while writing becomes a failed Result instead of propagating to
            // the caller.
            runCatching {
                artworkFile(artwork, directory).also { source.writeTo(it) }
            }
        }

    suspend fun loadCategories() = when (config) {
        ItemPickerIndex.LAYOUT_GRID_ITEM_PICKER -> api.getLogoArtworksByCategory()
        ItemPickerIndex.LAYOUT_LINEAR_ITEM_PICKER -> api.getRecentArtworks().toArtworkCategories()
    }
}
