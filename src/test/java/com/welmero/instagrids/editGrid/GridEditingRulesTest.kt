/*
 * Checks single rules of the grid editor, each on a freshly built activity. The row count follows
 * the photo's shape unless a template fixes it, the editor finishes at once without a photo,
 * changing the grid asks before discarding stickers, and a photo picked as a sticker goes through
 * the uCrop screen first. Layout results are read as the canvas view's width-to-height ratio, and
 * launched screens are answered through receiveResult.
 */
package com.welmero.instagrids.editGrid

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.welmero.instagrids.R
import com.welmero.instagrids.Screen
import com.welmero.instagrids.picker.model.MediaStoreImage
import com.xiaopo.flying.sticker.BitmapSticker
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerView
import com.yalantis.ucrop.UCrop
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

/** The grid editor's rules that the jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GridEditingRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Writes a grey w x h PNG; only its size matters to these checks.
     */
    private fun image(name: String, w: Int, h: Int): File {
        val f = File(app.getExternalFilesDir(null), name)
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
            .let { b -> f.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return f
    }

    /**
     * Opens the editor with the photo's file Uri and a row count and settles for 1000 ms before
     * returning; without is_template the rows passed in can give way to the photo's shape, as the
     * first test shows.
     */
    private fun open(photo: File, rows: Int = 3): GridEditingActivity {
        val intent = Intent(app, GridEditingActivity::class.java)
            .putExtra("image_path", Uri.fromFile(photo).toString()).putExtra("numRows", rows)
        return Robolectric.buildActivity(GridEditingActivity::class.java, intent).setup().get().also { Screen.settle(1000) }
    }

    /**
     * Width over height of the grid canvas; with three square columns this equals 3 / rows.
     */
    private fun ratio(activity: Activity): Float =
        activity.findViewById<View>(R.id.layoutCanvasGrid).let { it.width / it.height.toFloat() }

    private fun clickText(list: RecyclerView, text: String) {
        Screen.settle()
        (0 until list.childCount).map { list.getChildAt(it) }.first { (it as? TextView)?.text?.toString() == text }.performClick()
        Screen.settle(400)
    }

    @Test
    fun rowsFollowThePhotosShapeAndOnlyTheIntentForTemplates() {
        // 3:1 is one row, 3:4 four rows, 3:5 five rows (square tiles).
        assertEquals(3.0f, ratio(open(image("wide.png", 1500, 500))), 0.05f)
        assertEquals(0.75f, ratio(open(image("tall.png", 900, 1200))), 0.05f)
        assertEquals(0.6f, ratio(open(image("taller.png", 900, 1500))), 0.05f)
        // A template keeps the rows it was given.
        val intent = Intent(app, GridEditingActivity::class.java)
            .putExtra("image_path", Uri.fromFile(image("t.png", 1500, 500)).toString())
            .putExtra("numRows", 2).putExtra("is_template", true)
        // The same 3:1 shape with is_template true keeps numRows 2, so the ratio is 3 / 2 = 1.5
        // rather than 3.0.
        val template = Robolectric.buildActivity(GridEditingActivity::class.java, intent).setup().get()
        Screen.settle(1000)
        assertEquals(1.5f, ratio(template), 0.05f)
    }

    @Test
    fun withoutAPhotoTheEditorClosesAtOnce() {
        // An intent with no image_path: the activity is finishing right after setup and reports
        // RESULT_OK, not RESULT_CANCELED.
        val activity = Robolectric.buildActivity(GridEditingActivity::class.java, Intent(app, GridEditingActivity::class.java)).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun changingTheGridAsksFirstOnceThereIsWorkToLose() {
        val activity = open(image("photo.png", 900, 900))
        val items = activity.findViewById<RecyclerView>(R.id.recyclerViewTabItems)
        val stickers = activity.findViewById<StickerView>(R.id.stickerView)
        // One sticker on the canvas is the work that makes the row change ask first.
        stickers.addSticker(BitmapSticker(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)))
        clickText(activity.findViewById(R.id.recyclerViewTabs), "Grid")
        clickText(items, "2 rows")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Cancel keeps three rows and the sticker.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        Screen.settle(500)
        // A 900 x 900 photo has three rows, so the ratio stays 1.0 after cancelling.
        assertEquals(1.0f, ratio(activity), 0.02f)
        assertEquals(1, stickers.stickerCount)
        // OK changes the rows and clears the canvas.
        clickText(items, "2 rows")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Screen.settle(500)
        // Two rows give 3 / 2 = 1.5, and the sticker goes with the cleared canvas.
        assertEquals(1.5f, ratio(activity), 0.02f)
        assertEquals(0, stickers.stickerCount)
    }

    @Test
    fun aGalleryStickerIsCroppedFirst() {
        val activity = open(image("photo.png", 900, 900))
        val tabs = activity.findViewById<RecyclerView>(R.id.recyclerViewTabs)
        val items = activity.findViewById<RecyclerView>(R.id.recyclerViewTabItems)
        clickText(tabs, "Sticker")
        clickText(items, "Image")
        val picker = shadowOf(activity).nextStartedActivity
        val picked = MediaStoreImage(7L, Uri.fromFile(image("pick.png", 400, 200)), "image/png")
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("KEY_DATA_RESULT", picked))
        // The picked photo goes to the crop screen first; its output comes back as a photo sticker.
        val crop = shadowOf(activity).nextStartedActivity
        assertEquals(com.yalantis.ucrop.UCropActivity::class.java.name, crop.component!!.className)
        // The crop screen is built from the very intent the editor started, and
        // android.R.id.button1 on it finishes the crop.
        val cropScreen = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity::class.java, crop).setup().get()
        Screen.settle()
        cropScreen.findViewById<View>(android.R.id.button1).performClick()
        Screen.settle()
        val result = shadowOf(cropScreen).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).resultCode)
        // The crop result must carry RESULT_OK and an output Uri whose file is not empty before it
        // is handed back to the editor.
        assertTrue(File(UCrop.getOutput(result)!!.path!!).length() > 0)
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, result)
        val stickers = activity.findViewById<StickerView>(R.id.stickerView)
        Screen.waitFor("the photo sticker") { stickers.stickerCount == 1 }
        // The cropped output becomes exactly one sticker, of type PHOTO.
        assertEquals(Sticker.Type.PHOTO, stickers.stickers[0].type)
    }
}
