/*
 * Robolectric test of PreviewActivity using a 3x3 grid export written to the external files dir: a
 * 300x300 grey whole image and nine 100x100 tiles in rising shades of red. One test walks the
 * whole screen. It checks that both kinds of image reach the media scanner. It waits for the tiles
 * to bind, then lays the list out at 300x300 to check square tiles in three rows and posting
 * numbers that run in reverse of grid order. It then checks that share sends a content URI inside
 * a chooser and that a tile tap shows a dialog. Finally, the profile button starts
 * InstagramPreviewActivity, which the test runs itself so it can press that screen's button.
 */
package com.welmero.instagrids.preview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import c9.PreviewAdapter
import com.welmero.instagrids.R
import com.welmero.instagrids.Screen
import com.welmero.instagrids.app.InstagramPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PreviewActivityTest {
    /**
     * A getter, so each use asks Robolectric for the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A 3x3 grid export: the whole image and its nine tiles, each tile a different colour. */
    private fun export(): Pair<String, Array<String>> {
        // mkdirs creates the export folder if it is missing, so export can be called on a fresh
        // app.
        val dir = File(app.getExternalFilesDir(null), "export").apply { mkdirs() }
        val whole = File(dir, "whole.png")
        Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
            .let { b -> whole.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val tiles = Array(9) { i ->
            val f = File(dir, "tile_$i.png")
            // Red 20 * i gives 0, 20, … 160, so every tile differs and tile 0 is black.
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(20 * i, 0, 0)) }
                .let { b -> f.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }
            f.absolutePath
        }
        return whole.absolutePath to tiles
    }

    /**
     * Unlike the other helpers, this returns nothing: it gives up silently after 100 tries, and
     * the assertions that follow report the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(100) {
            if (check()) return
            Thread.sleep(20)
            Screen.settle(50)
        }
    }

    @Test
    fun tilesShowInPostingOrderShareAndOpenTheInstagramProfilePreview() {
        val (whole, tiles) = export()
        val intent = Intent(app, PreviewActivity::class.java).putExtra("image_path", whole).putExtra("images", tiles)
        val activity = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewPreview)!!
        val adapter = list.adapter as PreviewAdapter
        // Saved to the gallery: every tile and the whole image are handed to the media scanner.
        assertTrue(org.robolectric.shadows.ShadowMediaScannerConnection.getSavedPaths().containsAll(tiles.toList() + whole))
        // A lambda, so each call reads the list's current children; views are rebound as the list
        // changes.
        val tileViews = { (0 until list.childCount).map { list.getChildAt(it).findViewById<android.widget.ImageView>(R.id.imageViewTile)!! } }
        // Waits until every bound tile has a drawable, because the tile images are not all set
        // when setup returns.
        waitFor { adapter.itemCount == 9 && list.childCount > 0 && tileViews().all { it.drawable != null } }
        // Measuring and laying out by hand at exactly 300x300 makes tile sizes and tops fixed:
        // three rows of 100 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 300, 300)
        // The tiles are square and fill the grid's three rows.
        assertTrue(tileViews().all { it.width > 0 && it.width == it.height })
        // The distinct tops 0, 100 and 200 show three rows of 100 px each.
        assertEquals(listOf(0, 100, 200), (0 until list.childCount).map { list.getChildAt(it).top }.distinct())
        assertEquals(9, adapter.itemCount)
        // The top-left tile is posted last (9th), the bottom-right one first.
        assertEquals("9", list.getChildAt(0).findViewById<TextView>(R.id.textViewPostNumber)!!.text.toString())
        assertEquals(1, adapter.postingNumber(8))
        assertEquals("Save 9 images to your photo gallery", activity.findViewById<TextView>(R.id.saveHint)!!.text.toString())

        // Save and share: the share sheet gets the exported image through the file provider.
        activity.findViewById<View>(R.id.btnShare)!!.performClick()
        // nextStartedActivity removes the recorded start it returns, so each read takes the next
        // started intent in order.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The content scheme shows the file goes out through the file provider, not as a file URI.
        assertEquals("content", send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.scheme)

        // Tapping a tile shares it to Instagram, which this device lacks: the user is told so.
        list.getChildAt(0).performClick()
        Screen.settle()
        // The dialog must be showing after the tap on the first tile.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // The Instagram profile preview shows the export with 3 rows and returns OK from its button.
        activity.findViewById<View>(R.id.btnInstagram)!!.performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(InstagramPreviewActivity::class.java.name, profile.component!!.className)
        // A grid_count of 3 matches the three rows of the 3x3 export.
        assertEquals(3, profile.getIntExtra("grid_count", 0))
        // Robolectric only records the start, so the test builds the activity from the recorded
        // intent itself.
        val preview = Robolectric.buildActivity(InstagramPreviewActivity::class.java, profile).setup().get()
        val button = preview.findViewById<TextView>(R.id.btnEditTemplate)!!
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("Save and share", button.text.toString())
        // Waits for the export image to load before asserting on it.
        waitFor { (preview.findViewById<android.widget.ImageView>(R.id.instagramPreviewImage)!!.drawable) != null }
        assertNotNull(preview.findViewById<android.widget.ImageView>(R.id.instagramPreviewImage)!!.drawable)
        button.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(preview).resultCode)
        assertTrue(preview.isFinishing)
    }
}
