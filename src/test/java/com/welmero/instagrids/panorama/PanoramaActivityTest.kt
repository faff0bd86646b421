/*
 * Robolectric test that writes a 900x300 image split into red, green and blue thirds to the cache
 * dir, opens PanoramaActivity on that file, presses Done and checks the result. It polls the
 * preview list until three slices appear. It decodes each slice path held by the adapter and
 * checks that the slice is square and has the expected colour at its centre, in left-to-right
 * order. It then checks that Done is hidden and that the content resolver recorded one MediaStore
 * image insert per slice, with matching names and folder.
 */
package com.welmero.instagrids.panorama

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmero.instagrids.R
import com.welmero.instagrids.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PanoramaActivityTest {
    /**
     * Polls up to 150 times, sleeping 20 ms and calling Screen.settle(20) between tries, then
     * calls check once more so a condition met during the last wait still counts.
     */
    private fun waitFor(check: () -> Boolean): Boolean {
        repeat(150) {
            if (check()) return true
            Thread.sleep(20)
            Screen.settle(20)
        }
        return check()
    }

    @Test
    fun splitsAWideImageIntoSlicesAndSavesThem() {
        val app = RuntimeEnvironment.getApplication()
        // A 900x300 panorama: red, green and blue thirds.
        val wide = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888)
        // x / 300 maps columns 0–299 to index 0, 300–599 to 1 and 600–899 to 2, so x = 450 is
        // GREEN.
        for (x in 0 until 900) for (y in 0 until 300) wide.setPixel(x, y, listOf(Color.RED, Color.GREEN, Color.BLUE)[x / 300])
        // PNG is lossless, so the exact colour values survive the round trip and the centre checks
        // can compare with equality.
        val source = File(app.cacheDir, "wide.png").apply { outputStream().use { wide.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        // The image is passed as a file URI string under "image_path", not as a plain path.
        val intent = Intent(app, PanoramaActivity::class.java).putExtra("image_path", Uri.fromFile(source).toString())
        val activity = Robolectric.buildActivity(PanoramaActivity::class.java, intent).setup().visible().get()
        Screen.settle(500)

        activity.findViewById<View>(R.id.buttonDone)!!.performClick()
        val slices = activity.findViewById<RecyclerView>(R.id.recyclerViewPreview)!!
        // Slicing does not finish inside performClick, so the test polls; a 900x300 image cut into
        // square slices gives 900 / 300 = 3.
        assertTrue(waitFor { slices.adapter!!.itemCount == 3 })
        val paths = (slices.adapter as adapters.PreviewAdapter).items
        val colours = paths.map { path ->
            val slice = BitmapFactory.decodeFile(path)
            assertEquals(slice.width, slice.height)
            // The centre pixel stands for the whole slice, so one colour is compared per slice.
            slice.getPixel(slice.width / 2, slice.height / 2)
        }
        assertEquals(listOf(Color.RED, Color.GREEN, Color.BLUE), colours)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.buttonDone)!!.visibility)
        // Each slice is added to the gallery, under Pictures/<app title>.
        val galleryAdds = org.robolectric.Shadows.shadowOf(app.contentResolver).insertStatements
            .filter { it.uri == android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        // Order matters: the display names must match the slice files in adapter order, one insert
        // per slice.
        assertEquals(paths.map { File(it).name }, galleryAdds.map { it.contentValues.getAsString(android.provider.MediaStore.Images.Media.DISPLAY_NAME) })
        // all() on an empty list is true, so this check only means something because the line
        // above already matched the insert count.
        assertTrue(galleryAdds.all { it.contentValues.getAsString(android.provider.MediaStore.Images.Media.RELATIVE_PATH) == "Pictures/GridPost" })
    }
}
