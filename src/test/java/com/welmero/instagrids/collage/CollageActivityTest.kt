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

        // Rotate needs a chosen piece first.
        val tabs = activity.findViewById<RecyclerView>(R.id.rvTabs)
        Screen.settle()
        fun tab(name: String) {
            (0 until tabs.childCount).map { tabs.getChildAt(it) as android.widget.TextView }.first { it.text == name }.performClick()
            Screen.settle(800)
        }
        tab("Rotate")
        assertEquals(app.getString(R.string.please_select_image), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // A tap on the left piece picks a new photo for it.
        val t0 = android.os.SystemClock.uptimeMillis()
        puzzle.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0, android.view.MotionEvent.ACTION_DOWN, puzzle.width / 4f, puzzle.height / 2f, 0))
        puzzle.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0 + 40, android.view.MotionEvent.ACTION_UP, puzzle.width / 4f, puzzle.height / 2f, 0))
        val single = shadowOf(activity).nextStartedActivity
        assertEquals(1, single.getBundleExtra("_photo_bundle_")!!.getInt("_maximum_photo_count_"))
        shadowOf(activity).receiveResult(single, Activity.RESULT_OK, Intent().putExtra("KEY_DATA_RESULT", image("green.png", Color.GREEN)))
        waitFor("the new photo") { puzzle.puzzlePieces[0].path?.endsWith("green.png") == true && activity.materialAlertDialog?.isShowing != true }

        // Spacing between the pieces from the slider of the Spacing tool.
        tab("Spacing")
        val slider = activity.findViewById<Slider>(R.id.sliderPuzzle)
        // A touch at 40% of the slider's track (0..100).
        val x = slider.trackSidePadding + slider.trackWidth * 0.4f
        val t = android.os.SystemClock.uptimeMillis()
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, slider.height / 2f, 0))
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, slider.height / 2f, 0))
        Screen.settle()
        assertEquals(40f, puzzle.piecePadding, 1f)

        // Export: "Save and share" saves the collage and opens the preview.
        activity.findViewById<View>(R.id.textViewNextCollage).performClick()
        Screen.settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textViewShare).performClick()
        var preview: Intent? = null
        waitFor("the preview") { shadowOf(activity).nextStartedActivity?.also { preview = it } != null }
        assertEquals(PreviewActivity::class.java.name, preview!!.component!!.className)
        val saved = BitmapFactory.decodeFile(Uri.parse(preview!!.getStringExtra("image_path")).path)
        assertEquals(3072, saved.width)
        // Left half the new green photo, right half blue, with the background showing in the gap between them.
        assertEquals(Color.GREEN, saved.getPixel(768, 1536))
        assertEquals(Color.BLUE, saved.getPixel(2304, 1536))
        assertTrue(saved.getPixel(1536, 1536) != Color.GREEN && saved.getPixel(1536, 1536) != Color.BLUE)
    }
}
