/*
 * Fills each bubble path over a 420×400 bitmap with native graphics and probes one pixel near each
 * bottom corner; only the corner holding the tail is covered.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShapePathsTest {
    /** The left rectangular speech bubble has its tail at the bottom-left corner, the right one at the bottom-right. */
    @Test
    fun rectSpeechBubblesPointTheNamedWay() {
        // A new ARGB_8888 bitmap starts fully transparent, so any pixel the path leaves unpainted
        // reads 0.
        fun fill(id: String) = Bitmap.createBitmap(420, 400, Bitmap.Config.ARGB_8888).also {
            Canvas(it).drawPath(ShapePaths.createShapePath(id, RectF(0f, 0f, 420f, 400f)), Paint().apply { color = Color.BLACK })
        }
        val left = fill("speechRectBubbleLeft")
        // (17, 385) lies 15 px above the bottom edge near the left side; it is black for the left
        // bubble and untouched (0) for the right one.
        assertEquals(Color.BLACK, left.getPixel(17, 385))
        assertEquals(0, left.getPixel(402, 385))
        val right = fill("speechRectBubbleRight")
        assertEquals(Color.BLACK, right.getPixel(402, 385))
        assertEquals(0, right.getPixel(17, 385))
    }
}
