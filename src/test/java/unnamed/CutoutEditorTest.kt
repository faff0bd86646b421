package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The cut-out tool: erase a stroke from the mask, undo and redo it through the history, crop to content. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutoutEditorTest {
    private fun alphaAt(b: Bitmap, x: Int, y: Int) = Color.alpha(b.getPixel(x, y))

    // A red photo whose cut-out keeps its left half.
    private fun leftHalfEditor(): CutoutEditor {
        val photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val cutout = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        for (y in 0 until 40) for (x in 0 until 20) cutout.setPixel(x, y, Color.RED)
        return CutoutEditor(photo, cutout)
    }

    @Test
    fun eraseUndoRedoAndCrop() = runBlocking {
        val editor = leftHalfEditor()
        assertEquals(255, alphaAt(editor.cutoutBitmap, 5, 5))
        assertEquals(0, alphaAt(editor.cutoutBitmap, 30, 5))

        // A hard erase stroke across the top of the kept half.
        editor.brushMode = BrushMode.Erase
        editor.configureBrush(6f, BrushMode.Erase, false)
        val points = arrayListOf(Offset(2f, 5f), Offset(10f, 5f), Offset(17f, 5f))
        editor.pendingStroke = points
        editor.drawPoint(points[0])
        editor.drawSegment(points[0], points[1])
        editor.drawSegment(points[1], points[2])
        editor.finishStroke()
        assertEquals(0, alphaAt(editor.cutoutBitmap, 10, 5))
        assertEquals(255, alphaAt(editor.cutoutBitmap, 10, 30))
        assertEquals(3, editor.historyList().size)
        assertEquals(2, editor.index.intValue)

        editor.seekHistory(1) // undo
        assertEquals(255, alphaAt(editor.cutoutBitmap, 10, 5))
        editor.seekHistory(2) // redo
        assertEquals(0, alphaAt(editor.cutoutBitmap, 10, 5))

        assertFalse(editor.isCropped())
        assertTrue(editor.applyCrop(true))
        assertEquals(Rect(0, 0, 20, 40), editor.currentCropRect())
        assertTrue(editor.isCropped())
        editor.seekHistory(0) // the fully opaque start: nothing left to crop
        assertEquals(255, alphaAt(editor.cutoutBitmap, 30, 5))
        assertEquals(Rect(0, 0, 40, 40), editor.currentCropRect())
    }

    @Test
    fun aRestoreStrokeStaysARestoreOnRedo() = runBlocking {
        // A restore stroke brings back part of the right half.
        val editor = leftHalfEditor()
        editor.configureBrush(6f, BrushMode.Restore, false)
        val points = arrayListOf(Offset(25f, 5f), Offset(35f, 5f))
        editor.pendingStroke = points
        editor.drawPoint(points[0])
        editor.drawSegment(points[0], points[1])
        editor.finishStroke()
        assertEquals(255, alphaAt(editor.cutoutBitmap, 30, 5))

        editor.seekHistory(1) // undo
        assertEquals(0, alphaAt(editor.cutoutBitmap, 30, 5))
        editor.seekHistory(2) // redo
        assertEquals(255, alphaAt(editor.cutoutBitmap, 30, 5))
    }
}
