/*
 * Loads picked images and places them into the cells of a puzzle layout element. Each URI is
 * resolved with its MIME type and skipped if loading returns null. The images are written into a
 * copy of the cell list, which is committed once through the editor, and the selection and active
 * element are then updated. Images beyond the available slots are dropped.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState

internal class PuzzleImageImporter(
    private val uris: List<Uri>,
    private val target: Pair<String, Int>,
    private val editor: CanvasEditor,
    private val context: Context,
    private val loadImage: suspend (Uri, String) -> PickedImage?,
    private val selection: MutableState<Pair<String, Int>?>,
    private val activeElementId: MutableState<String?>
) {
    suspend fun importImages() {
        val images = ArrayList<Pair<PickedImage, String>>()
        for (uri in uris) {
            // An unknown type becomes an empty string for both loadImage and mediaTypeOf.
            val mimeType = context.contentResolver.getType(uri) ?: ""
            val image = loadImage(uri, mimeType)
            if (image != null) {
                images.add(Pair(image, mimeType))
            }
        }

        if (images.isNotEmpty()) {
            val (elementId, slotIndex) = target
            val content = editor.document().findElement(elementId)?.content as? LayoutContent
            if (content != null && content.type == LayoutType.Puzzle) {
                val cells = ArrayList(mergeCells(content.template, content.cells))
                // The targeted cell is filled first, then the remaining empty cells in order
                val emptySlots = cells.indices.filter { it != slotIndex && !cells[it].hasMedia() }
                // With 4 cells, slotIndex 2 and media already in cell 0, the slots are [2, 1, 3].
                // The target cell is overwritten even if filled, and an out-of-range slotIndex
                // such as -1 is dropped.
                val slots = (listOf(slotIndex) + emptySlots).filter { it >= 0 && it < cells.size }

                images.forEachIndexed { index, (image, mimeType) ->
                    val slot = slots.getOrNull(index)
                    if (slot != null) {
                        val label = if (image.name.isBlank()) image.source else image.name
                        cells[slot] = LayoutCell(
                            image.source,
                            label,
                            mediaTypeOf(mimeType),
                            image.width / image.height.coerceAtLeast(1)
                        )
                    }
                }

                editor.commit(editor.document().updateElement(elementId) { content.withCells(cells) })
                selection.value = Pair(elementId, slotIndex)
                activeElementId.value = elementId
            }
        }
    }
}
