package com.welmero.instagrids.collage

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmero.instagrids.R
import com.welmero.instagrids.Screen
import com.welmero.instagrids.app.ApplicationClass
import com.welmero.instagrids.picker.model.MediaStoreImage
import com.welmero.instagrids.preview.PreviewActivity
import com.google.android.material.slider.Slider
import com.xiaopo.flying.puzzle.PuzzleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationClass::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun image(name: String, color: Int): MediaStoreImage {
        val f = File(app.getExternalFilesDir(null), name)
        Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .let { b -> f.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return MediaStoreImage(name.hashCode().toLong(), Uri.fromFile(f), "image/png")
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(300) {
            if (check()) return
            Thread.sleep(10)
            Screen.settle(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun choosesALayoutFillsItAndExportsToPreview() {
        val activity = Robolectric.buildActivity(CollageActivity::class.java).setup().get()
        Screen.settle(500)
        val layouts = activity.findViewById<RecyclerView>(R.id.rvPuzzleList)
        // The first layout: two pieces side by side. Picking it asks the picker for two photos.
        layouts.getChildAt(0).performClick()
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(2, picker.getBundleExtra("_photo_bundle_")!!.getInt("_maximum_photo_count_"))
        val photos = arrayListOf(image("left.png", Color.RED), image("right.png", Color.BLUE))
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("KEY_LIST_RESULT", photos))
        val puzzle = activity.findViewById<PuzzleView>(R.id.puzzleView)
        waitFor("both pieces") { puzzle.puzzlePieces.size == 2 && layouts.visibility == View.GONE }

        // Spacing between the pieces from the slider of the Spacing tool.
        val tabs = activity.findViewById<RecyclerView>(R.id.rvTabs)
        Screen.settle()
        (0 until tabs.childCount).map { tabs.getChildAt(it) as android.widget.TextView }.first { it.text == "Spacing" }.performClick()
        Screen.settle(800)
        val slider = activity.findViewById<Slider>(R.id.sliderPuzzle)
        val listener = Slider::class.java.superclass.getDeclaredField("changeListeners").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (listener.get(slider) as List<Slider.OnChangeListener>).forEach { it.onValueChange(slider, 40f, true) }
        assertEquals(40f, puzzle.piecePadding)

        // Export: "Save and share" saves the collage and opens the preview.
        activity.findViewById<View>(R.id.textViewNextCollage).performClick()
        Screen.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textViewShare).performClick()
        var preview: Intent? = null
        waitFor("the preview") { shadowOf(activity).nextStartedActivity?.also { preview = it } != null }
        assertEquals(PreviewActivity::class.java.name, preview!!.component!!.className)
        val saved = BitmapFactory.decodeFile(Uri.parse(preview!!.getStringExtra("image_path")).path)
        assertEquals(3072, saved.width)
        // Left half red, right half blue, with the background showing in the gap between them.
        assertEquals(Color.RED, saved.getPixel(768, 1536))
        assertEquals(Color.BLUE, saved.getPixel(2304, 1536))
        assertTrue(saved.getPixel(1536, 1536) != Color.RED && saved.getPixel(1536, 1536) != Color.BLUE)
    }
}
