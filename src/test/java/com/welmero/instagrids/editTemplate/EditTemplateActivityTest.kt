/*
 * Runs the template editor on a template written to disk by hand: a 600 x 600 background with two
 * transparent windows and a projectdata.json of three objects. The first test waits for the two
 * photo slots, answers the picker with a red and a blue photo, exports, and decodes the image
 * handed to the grid editor to find each colour behind its window. The other tests cover a
 * one-slot template asking for one photo and a directory without its background, which closes the
 * editor with a toast.
 */
package com.welmero.instagrids.editTemplate

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.welmero.instagrids.R
import com.welmero.instagrids.Screen
import com.welmero.instagrids.editGrid.GridEditingActivity
import com.welmero.instagrids.picker.model.MediaStoreImage
import com.welmero.instagrids.view.MyStickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditTemplateActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A downloaded template as the template store unpacks it: a 600 x 600 background, white with
     * two transparent windows, and projectdata.json placing a photo slot behind each window.
     */
    private fun template(): File {
        // The template lives under filesDir/templates/t1, and the template_zip extra below carries
        // this directory's path.
        val dir = File(app.filesDir, "templates/t1").apply { mkdirs() }
        val bg = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // Clears two 200 x 200 squares, x 50..249 and x 350..549 on rows 200..399, so anything
        // drawn behind the background shows through only there.
        for (x in 50 until 250) for (y in 200 until 400) bg.setPixel(x, y, Color.TRANSPARENT)
        for (x in 350 until 550) for (y in 200 until 400) bg.setPixel(x, y, Color.TRANSPARENT)
        File(dir, "postermaker_project_bg.png").outputStream().use { bg.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Object 0 spans the whole 600 x 600 canvas at zposition 0; objects 1 and 2 are centred on
        // the windows at (150, 300) and (450, 300), and the test expects just these two to become
        // photo slots.
        File(dir, "projectdata.json").writeText(
            """{"canvas_size":"{600,600}","objects":[{"rotate":0,"shape_center":"{300,300}","frame":"{0,0,600,600}","zposition":0},
              {"rotate":0,"shape_center":"{150,300}","frame":"{50,200,262,262}","zposition":1},
              {"rotate":0,"shape_center":"{450,300}","frame":"{350,200,262,262}","zposition":2}]}"""
        )
        return dir
    }

    /**
     * Writes a 300 x 300 PNG of one colour and wraps its file Uri as a picker result, with the
     * name's hash as the id.
     */
    private fun photo(name: String, color: Int): MediaStoreImage {
        val f = File(app.getExternalFilesDir(null), name)
        Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .let { b -> f.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return MediaStoreImage(name.hashCode().toLong(), Uri.fromFile(f), "image/png")
    }

    @Test
    fun fillsTheTemplateSlotsAndExportsToTheGridEditor() {
        val intent = Intent(app, EditTemplateActivity::class.java)
            .putExtra("template_zip", template().absolutePath).putExtra("numRows", 3)
        val activity = Robolectric.buildActivity(EditTemplateActivity::class.java, intent).setup().get()
        val slots = activity.findViewById<MyStickerView>(R.id.stickerView)
        // Slots load after setup returns; their tags follow the slot objects' order, mask_1 then
        // mask_2.
        Screen.waitFor("the photo slots") { slots.stickerList.size == 2 }
        assertEquals(listOf("mask_1", "mask_2"), slots.stickerList.map { it.tag })

        // Two slots: the button asks the picker for two photos, which fill the slots in order.
        activity.findViewById<View>(R.id.btnSelectPhoto).performClick()
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(2, picker.getBundleExtra("_photo_bundle_")!!.getInt("_maximum_photo_count_"))
        val photos = arrayListOf(photo("p1.png", Color.RED), photo("p2.png", Color.BLUE))
        // The result carries the first photo under KEY_DATA_RESULT and both under KEY_LIST_RESULT;
        // the colour checks below need red in slot 1 and blue in slot 2.
        shadowOf(activity).receiveResult(
            picker, Activity.RESULT_OK,
            Intent().putExtra("KEY_DATA_RESULT", photos[0]).putParcelableArrayListExtra("KEY_LIST_RESULT", photos)
        )
        // Ready once every slot has a bitmap and the activity's alert dialog, if any, is no longer
        // showing.
        Screen.waitFor("both photos") { slots.stickerList.all { it.bitmap != null } && activity.materialAlertDialog?.isShowing != true }

        // Export: the template over the photos goes to the grid editor as a 3-row template.
        activity.findViewById<View>(R.id.btnExport).performClick()
        var grid: Intent? = null
        Screen.waitFor("the grid editor") { shadowOf(activity).nextStartedActivity?.also { grid = it } != null }
        assertEquals(GridEditingActivity::class.java.name, grid!!.component!!.className)
        // The grid editor is told the picture is a template and gets the numRows of 3 from this
        // test's intent.
        assertTrue(grid!!.getBooleanExtra("is_template", false))
        assertEquals(3, grid!!.getIntExtra("numRows", 0))
        val composed = BitmapFactory.decodeFile(Uri.parse(grid!!.getStringExtra("image_path")).path)
        assertNotNull(composed)
        assertEquals(600, composed.width)
        // At (10, 10) the opaque white background covers everything; (150, 300) and (450, 300) are
        // the window centres, where the photos behind show through.
        assertEquals(Color.WHITE, composed.getPixel(10, 10))
        assertEquals(Color.RED, composed.getPixel(150, 300))
        assertEquals(Color.BLUE, composed.getPixel(450, 300))
    }

    @Test
    fun aSingleEmptySlotOpensThePicker() {
        val dir = template()
        // Rewrites projectdata.json with the background object and one slot, leaving the
        // background image as it was.
        File(dir, "projectdata.json").writeText(
            """{"canvas_size":"{600,600}","objects":[{"rotate":0,"shape_center":"{300,300}","frame":"{0,0,600,600}","zposition":0},
              {"rotate":0,"shape_center":"{150,300}","frame":"{50,200,262,262}","zposition":1}]}"""
        )
        val intent = Intent(app, EditTemplateActivity::class.java).putExtra("template_zip", dir.absolutePath)
        val activity = Robolectric.buildActivity(EditTemplateActivity::class.java, intent).setup().get()
        val slots = activity.findViewById<MyStickerView>(R.id.stickerView)
        Screen.waitFor("the photo slot") { slots.stickerList.size == 1 }

        activity.findViewById<View>(R.id.btnSelectPhoto).performClick()
        // One slot: the picker is asked for at most one photo.
        assertEquals(1, shadowOf(activity).nextStartedActivity.getBundleExtra("_photo_bundle_")!!.getInt("_maximum_photo_count_"))
    }

    @Test
    fun aTemplateWithoutItsBackgroundClosesWithAMessage() {
        // An empty directory, with neither the background PNG nor projectdata.json.
        val dir = File(app.filesDir, "templates/broken").apply { mkdirs() }
        val intent = Intent(app, EditTemplateActivity::class.java).putExtra("template_zip", dir.absolutePath)
        val activity = Robolectric.buildActivity(EditTemplateActivity::class.java, intent).setup().get()
        // Loading fails and the editor closes by itself, with RESULT_OK and the problem_load_image
        // toast.
        Screen.waitFor("the editor to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(app.getString(R.string.problem_load_image), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
