/*
 * Builds a 300 by 200 picture of six coloured 100-pixel squares, writes it to a PNG in the cache
 * folder and opens EditingActivity on that file with two rows. The activity must lay out six tiles
 * in its grid. After save is tapped, the files in the app's external pictures folder are read
 * back. Sorting them by name and sampling the centre of the first and last tile with a colour
 * tolerance ties the saved order to the squares' places in the picture.
 */
package com.welmero.instagrids.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Environment
import android.widget.GridLayout
import android.widget.TextView
import com.welmero.instagrids.R
import com.welmero.instagrids.Screen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode makes Bitmap, Canvas and BitmapFactory work on real pixels, which the
 * colour checks below depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditingActivityTest {
    /** A 3x2 picture becomes six tiles, saved in posting order: bottom-right first, top-left last. */
    @Test
    fun splitsThePictureIntoGridTilesAndSavesThem() {
        val app = RuntimeEnvironment.getApplication()
        val colors = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA)
        val picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(picture)
        // Index i fills column i % 3 and row i / 3: i = 0 (red) covers x 0..100, y 0..100, and i =
        // 5 (magenta) covers x 200..300, y 100..200, the bottom-right square.
        colors.forEachIndexed { i, c ->
            canvas.drawRect((i % 3) * 100f, (i / 3) * 100f, (i % 3) * 100f + 100f, (i / 3) * 100f + 100f, Paint().apply { color = c })
        }
        // Written at quality 100; PNG is lossless, so the file keeps the drawn colours.
        val file = File(app.cacheDir, "overlay.png").also { f -> f.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        // image carries the file path and numRows the row count; 300 pixels across in three
        // columns and 200 down in two rows give square 100-pixel tiles.
        val intent = Intent(app, EditingActivity::class.java).putExtra("image", file.absolutePath).putExtra("numRows", 2)
        val activity = Robolectric.buildActivity(EditingActivity::class.java, intent).setup().get()
        assertEquals(6, activity.findViewById<GridLayout>(R.id.gridTiles).childCount)

        activity.findViewById<TextView>(R.id.textViewSaveTiles).performClick()
        Screen.settle()
        // Sorting by name gives the order the tiles were saved in; both !! assume the pictures
        // folder exists and can be listed.
        val saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.sortedBy { it.name }
        assertEquals(6, saved.size)
        val first = saved.first().inputStream().use { BitmapFactory.decodeStream(it) }
        val last = saved.last().inputStream().use { BitmapFactory.decodeStream(it) }
        // 300 / 3 = 100 pixels per tile.
        assertEquals(100, first.width)
        // (50, 50) is the middle of a 100-pixel tile, away from the edges where neighbouring
        // squares meet.
        assertTrue(close(Color.MAGENTA, first.getPixel(50, 50)))
        assertTrue(close(Color.RED, last.getPixel(50, 50)))
    }

    /**
     * Each RGB channel may differ by up to 23 levels and alpha is ignored, so small shifts from
     * encoding or scaling still count as a match.
     */
    private fun close(a: Int, b: Int) =
        Math.abs(Color.red(a) - Color.red(b)) < 24 && Math.abs(Color.green(a) - Color.green(b)) < 24 && Math.abs(Color.blue(a) - Color.blue(b)) < 24
}
