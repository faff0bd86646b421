/*
 * Drives MaskEditor through the remove-object flow: a brush stroke builds the mask, drawImageFile
 * runs an ONNX file over it, and UndoRedoAction steps back and forth through the two recorded
 * items. The model file is assembled from protobuf bytes by varint, field, num, str and tensor and
 * written into the temporary folder. A second test points at an absent model file. It checks that
 * the failure is thrown as ModelLoadException, handed to ObjectRemover.errorHandler, and leaves
 * the history and the pixels unchanged.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asAndroidBitmap
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The remove-object tool: mark an area, run the inpainting model over it (ONNX Runtime, on a tiny
 * model the test writes: output = image + mask, so the hole comes out white), undo and redo.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveObjectTest {
    /**
     * Each test gets a fresh folder for the model file, which is deleted afterwards.
     */
    @get:Rule val tmp = TemporaryFolder()

    // A minimal ONNX ModelProto, protobuf-encoded by hand: Add(image[1,3,512,512], mask[1,1,512,512]).
    private fun varint(out: ByteArrayOutputStream, v: Long) {
        // Protobuf varint: seven bits per byte, lowest bits first, with the high bit marking that
        // more bytes follow; 300 is written as 0xAC then 0x02.
        var x = v
        while (x >= 0x80) { out.write(((x and 0x7f) or 0x80).toInt()); x = x ushr 7 }
        out.write(x.toInt())
    }
    /**
     * A length-delimited field: the tag is the field number shifted left three bits with wire type
     * 2, then the byte length, then the bytes.
     */
    private fun field(field: Int, bytes: ByteArray) = ByteArrayOutputStream().also {
        varint(it, (field shl 3 or 2).toLong()); varint(it, bytes.size.toLong()); it.write(bytes)
    }.toByteArray()
    /**
     * A varint field: wire type 0 in the tag, then the value itself.
     */
    private fun num(field: Int, v: Long) = ByteArrayOutputStream().also { varint(it, (field shl 3).toLong()); varint(it, v) }.toByteArray()
    private fun str(field: Int, s: String) = field(field, s.toByteArray())
    private fun tensor(name: String, channels: Long): ByteArray {
        // Each of the four dimensions is its own nested message, concatenated in the order 1,
        // channels, 512, 512.
        val shape = listOf(1L, channels, 512L, 512L).map { field(1, num(1, it)) }.reduce { a, b -> a + b }
        return str(1, name) + field(2, field(1, num(1, 1) + field(2, shape)))
    }
    private fun model(): File {
        // One node reads the inputs image and mask and writes output; these names must match the
        // tensors the graph declares.
        val node = str(1, "image") + str(1, "mask") + str(2, "output") + str(3, "fill") + str(4, "Add")
        val graph = field(1, node) + str(2, "inpaint") + field(11, tensor("image", 3)) +
            field(11, tensor("mask", 1)) + field(12, tensor("output", 3))
        val bytes = num(1, 7) + field(7, graph) + field(8, str(1, "") + num(2, 13))
        return tmp.newFile("inpaint.onnx").apply { writeBytes(bytes) }
    }

    @Test
    fun markRemoveUndoRedo() = runBlocking {
        val photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val editor = MaskEditor(photo, photo)
        val selection = mutableStateOf(true)

        val points = arrayListOf(Offset(24f, 32f), Offset(40f, 32f))
        editor.setInternalBrushSettings(12f, SelectionMode.Mark, false)
        // The stroke points are set as the current drawing item before drawStroke and finishLine
        // commit them to the mask.
        editor.drawingItem = points
        editor.drawStroke(SelectionCheck(points, 12f, SelectionMode.Mark, false))
        editor.finishLine()
        assertTrue(editor.maskExists.value)
        assertNotNull(editor.prepare())

        editor.drawImageFile(model())
        val result = editor.bitmapBox.asAndroidBitmap()
        // Point (32, 32) lies on the 12-wide stroke from (24, 32) to (40, 32), while (2, 2) is far
        // outside it and keeps the photo's red.
        assertEquals(Color.WHITE, result.getPixel(32, 32))
        assertEquals(Color.RED, result.getPixel(2, 2))
        assertFalse(editor.maskExists.value) // the pasted patch starts a fresh selection
        // The mark and the removal are the two recorded items.
        assertEquals(2, editor.usedItemsCount.intValue)

        UndoRedoAction(editor, selection, 0).invoke() // undo the removal
        assertFalse(selection.value)
        // result is the same bitmap object as before, so undo restores its pixels in place.
        assertEquals(Color.RED, result.getPixel(32, 32))
        UndoRedoAction(editor, selection, 0).invoke() // undo the mark
        assertFalse(editor.hasActiveMask())
        UndoRedoAction(editor, selection, 1).invoke() // redo the mark
        assertTrue(editor.hasActiveMask())
        UndoRedoAction(editor, selection, 1).invoke() // redo the removal
        assertEquals(Color.WHITE, result.getPixel(32, 32))
        // With both items redone, another redo changes nothing and the count stays at 2.
        UndoRedoAction(editor, selection, 1).invoke() // nothing left to redo
        assertEquals(2, editor.usedItemsCount.intValue)
    }

    @Test
    fun missingModelIsReportedAndLeavesThePhotoAlone() = runBlocking {
        val photo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val editor = MaskEditor(photo, photo)
        val reported = mutableListOf<Throwable>()
        // errorHandler is global, so the finally block clears it to keep it from reaching other
        // tests.
        ObjectRemover.errorHandler = { reported.add(it) }
        try {
            val failure = runCatching { editor.drawImageFile(File(tmp.root, "absent.onnx")) }.exceptionOrNull()
            assertTrue(failure is ModelLoadException)
            // The handler received the very exception that was thrown, exactly once.
            assertEquals(listOf(failure), reported)
            assertEquals(0, editor.getItems().size)
            assertEquals(Color.RED, editor.bitmapBox.asAndroidBitmap().getPixel(8, 8))
        } finally {
            ObjectRemover.errorHandler = null
        }
    }
}
