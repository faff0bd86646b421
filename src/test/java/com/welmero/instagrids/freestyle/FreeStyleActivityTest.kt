/*
 * Drives the freestyle canvas screen under Robolectric from start to finish. The test builds the
 * activity and answers its startup photo-picker request with two generated PNGs. It then checks
 * the photo layout, the remaining pick quota, the border and background colour tools, and the
 * exported image. The image helper writes solid-colour files to app storage. Loading and export
 * finish asynchronously, so waitFor polls the UI between steps. Each export goes through the share
 * dialog and reads back the file whose path the preview Intent carries.
 */
package com.welmero.instagrids.freestyle

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import com.welmero.instagrids.R
import com.welmero.instagrids.Screen
import com.welmero.instagrids.picker.model.MediaStoreImage
import com.welmero.instagrids.preview.PreviewActivity
import com.xiaopo.flying.sticker.BitmapSticker
import com.xiaopo.flying.sticker.StickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FreeStyleActivityTest {
    /**
     * A getter, so it is read afresh on each access and follows the application Robolectric sets
     * up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Writes a 400 x 300 PNG filled with color into the app's external files directory and wraps
     * its file Uri as a MediaStoreImage. The id comes from name.hashCode(), so the same name
     * always yields the same id.
     */
    private fun image(name: String, color: Int): MediaStoreImage {
        val f = File(app.getExternalFilesDir(null), name)
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .let { b -> f.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return MediaStoreImage(name.hashCode().toLong(), Uri.fromFile(f), "image/png")
    }

    /**
     * Polls check up to 300 times, sleeping 10 ms and calling Screen.settle(50) between tries. It
     * throws an AssertionError naming what if no try succeeds. A check that holds on the first
     * call returns without any wait.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(300) {
            if (check()) return
            Thread.sleep(10)
            Screen.settle(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun picksPhotosLaysThemOutAndExportsToPreview() {
        // setup() takes the activity to resumed, and the settle that follows gives its startup
        // work time before the started activity is read.
        val activity = Robolectric.buildActivity(FreeStyleActivity::class.java).setup().get()
        Screen.settle(500)
        // An empty canvas asks the picker for up to 12 photos.
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(12, picker.getBundleExtra("_photo_bundle_")!!.getInt("_maximum_photo_count_"))
        val photos = arrayListOf(image("a.png", Color.RED), image("b.png", Color.BLUE))
        // The photos go back through the activity's own result handling, under the list key the
        // picker answers with.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("KEY_LIST_RESULT", photos))
        val stickers = activity.findViewById<StickerView>(R.id.stickerView)
        // The canvas counts as ready only once both stickers are added and no material dialog is
        // still showing. The != true test also passes when the dialog is null.
        waitFor("two photos on the canvas") { stickers.stickerCount == 2 && activity.materialAlertDialog?.isShowing != true }
        // The two-photo layout moves them apart.
        val first = stickers.stickers[0].mappedCenterPoint
        val second = stickers.stickers[1].mappedCenterPoint
        // Comparing pairs means a difference in x or in y alone is enough.
        assertNotEquals(first.x to first.y, second.x to second.y)

        // The canvas holds at most 12 photos: adding more asks for the 10 that are left.
        activity.findViewById<View>(R.id.imageViewAddPhoto).performClick()
        // 12 allowed minus the 2 photos already placed gives 10.
        assertEquals(10, shadowOf(activity).nextStartedActivity.getBundleExtra("_photo_bundle_")!!.getInt("_maximum_photo_count_"))

        // Export: "Save and share" renders the canvas and opens the preview with the saved image.
        fun export(): Bitmap {
            activity.findViewById<View>(R.id.textViewNextFreeStyle).performClick()
            Screen.settle()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.textViewShare).performClick()
            var preview: Intent? = null
            // nextStartedActivity removes the Intent it returns, so the Intent is kept in preview
            // as soon as it appears.
            waitFor("the preview") { shadowOf(activity).nextStartedActivity?.also { preview = it } != null }
            assertEquals(PreviewActivity::class.java.name, preview!!.component!!.className)
            return BitmapFactory.decodeFile(Uri.parse(preview!!.getStringExtra("image_path")).path)
        }
        // An untouched design is saved on the colour the canvas starts in.
        val canvas = activity.findViewById<View>(R.id.layoutCanvasFreeStyle).background as ColorDrawable
        // The corner pixel of the first export must equal the colour of the canvas's ColorDrawable
        // background.
        assertEquals(canvas.color, export().getPixel(5, 5))

        // Border on the selected photo, then a background colour.
        stickers.setCurrentSticker(stickers.stickers[1])
        // The stroke tool acts on the current sticker, so the second photo is selected first.
        // While the tool is open, a colour change sets that sticker's border.
        activity.findViewById<View>(R.id.textViewStroke).performClick()
        activity.onColorChanged(Color.GREEN, "#00ff00")
        assertEquals(Color.GREEN, (stickers.stickers[1] as BitmapSticker).borderColor)
        // With the stroke tool closed, the next colour change goes to the canvas background
        // instead.
        activity.findViewById<View>(R.id.buttonStrokeDone).performClick()
        activity.onColorChanged(Color.YELLOW, "#ffff00")

        val saved = export()
        // The export is rendered 3072 pixels wide, not at the canvas's on-screen size.
        assertEquals(3072, saved.width)
        assertEquals(Color.YELLOW, saved.getPixel(5, 5))
    }
}
