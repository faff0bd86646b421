package unnamed

import android.content.Context
import android.net.Uri

internal class PuzzlePieceLoader(
    private val uris: List<Uri>,
    private val stateHolder: ItemPickerState,
    private val key: String,
    private val context: Context,
    private val callback: suspend (Uri, String) -> LoadedMedia?,
) {
    /**
     * Loaded images replace pieces in uri order, starting at index 0; pieces beyond the last
     * loaded image keep their existing value. Nothing changes when no uri loads or the node at key
     * is not a Puzzle.
     */
    suspend fun load() {
        // load each uri together with its media type, skipping the ones that load nothing
        val loadedImages = uris.mapNotNull { uri ->
            val mediaType = context.contentResolver.getType(uri) ?: ""
            callback(uri, mediaType)?.let { image ->
                Pair(image, mediaType)
            }
        }
        if (!loadedImages.isEmpty()) {
            val puzzle = stateHolder.state.findNode(key)?.content as? ContextProvider
            if (puzzle?.type == ElementType.Puzzle) {
                // pick either the loaded image or the existing piece at the index
                val puzzlePieces = WrapAround(puzzle.puzzlePieceCount, puzzle.puzzlePieces).mapIndexed { index, existingPiece ->
                    loadedImages.getOrNull(index)?.let { (image, mediaType) ->
                        // a blank title falls back to the source
                        val title = if (image.title.isBlank()) image.source else image.title
                        // The count is clamped to at least 1, so a count of 0 divides by 1 instead
                        // of by zero. For example, total 12 with count 0 gives 12.
                        PuzzlePieceModel(image.source, title, LayoutHelper.getMediaType(mediaType), image.total / image.count.coerceAtLeast(1))
                    } ?: existingPiece
                }
                // apply the puzzle pieces to the puzzle element
                stateHolder.state = stateHolder.state.updateNode(key) { puzzle.copyWith(puzzlePieces = puzzlePieces) }
            }
        }
    }
}
