/*
 * Runs the grid editor end to end on a 1200 x 1200 photo opened with three rows. A drag moves the
 * photo in the crop view, the grid is cut to two rows, then text with a chosen font, a sticker
 * from the artwork screen, a filter, a cell colour, a background picture and an overlay texture
 * are added before saving. Launched screens are read back as started intents and answered with
 * receiveResult, and later work is awaited with Screen.waitFor. The export is checked as six tiles
 * whose sizes divide the whole picture, and a second test draws the overlay view alone into a
 * bitmap.
 */
package com.welmero.instagrids.editGrid

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmero.instagrids.R
import com.welmero.instagrids.Screen
import com.welmero.instagrids.preview.PreviewActivity
import com.xiaopo.flying.sticker.BitmapSticker
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.TextSticker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GridEditingActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Writes a w x h PNG of one colour into the external files directory, creating the directory
     * first, and returns the file; reusing a name overwrites the earlier file.
     */
    private fun image(name: String, w: Int, h: Int, color: Int): File {
        val f = File(app.getExternalFilesDir(null), name)
        f.parentFile?.mkdirs()
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .let { b -> f.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return f
    }

    /**
     * Clicks the laid-out child whose TextView text equals text; first throws
     * NoSuchElementException if none matches, so the list must already show the wanted entries.
     */
    private fun clickText(activity: Activity, list: RecyclerView, text: String) {
        Screen.settle()
        val child = (0 until list.childCount).map { list.getChildAt(it) }.first { (it as? TextView)?.text?.toString() == text }
        child.performClick()
        Screen.settle(400)
    }

    /**
     * Sends DOWN, a MOVE at the midpoint, a MOVE at the end and UP, 50 ms apart, so the view sees
     * a drag rather than a tap; from (100, 100) to (160, 130) the midpoint is (130, 115).
     */
    private fun drag(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, toY, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, toY, 0))
        Screen.settle()
    }

    /**
     * A DOWN and UP 40 ms apart at one point, which the views read as a tap.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y, 0))
        Screen.settle()
    }

    @Test
    fun cropSplitDecorateAndExportToPreview() {
        val photo = image("photo.png", 1200, 1200, Color.rgb(30, 120, 200))
        val intent = Intent(app, GridEditingActivity::class.java)
            .putExtra("image_path", Uri.fromFile(photo).toString())
            .putExtra("numRows", 3)
            .putExtra("actionType", "GRID")
        val controller = Robolectric.buildActivity(GridEditingActivity::class.java, intent).setup()
        val activity = controller.get()
        Screen.settle(1000)
        val tabs = activity.findViewById<RecyclerView>(R.id.recyclerViewTabs)
        val items = activity.findViewById<RecyclerView>(R.id.recyclerViewTabItems)
        val crop = activity.findViewById<com.yalantis.ucrop.view.UCropView>(R.id.ucropView).cropImageView
        val stickers = activity.findViewById<StickerView>(R.id.stickerView)
        assertNotNull("the photo is loaded into the crop view", crop.viewBitmap)

        // Crop: on the grid tab a drag over the canvas moves the photo inside the frame.
        val before = FloatArray(9).also { crop.imageMatrix.getValues(it) }
        // Matrix.getValues fills nine values in row-major order, so index 2 is the x translation;
        // the 60-pixel sideways drag over the touch area must change it.
        drag(activity.findViewById(R.id.viewTouchArea), 100f, 100f, 160f, 130f)
        val after = FloatArray(9).also { crop.imageMatrix.getValues(it) }
        assertNotEquals(before[2], after[2])

        // Split: two rows instead of three.
        clickText(activity, items, "2 rows")
        Screen.settle(500)
        val canvas = activity.findViewById<View>(R.id.layoutCanvasGrid)
        // With three square columns the canvas is 3 / rows wide per unit of height: 1.0 for three
        // rows, 1.5 for two, within 0.02 for rounding of view sizes.
        assertEquals(1.5f, canvas.width / canvas.height.toFloat(), 0.02f)

        // Text with a font: the text tab opens the text dialog; the font panel changes the font.
        clickText(activity, tabs, "Text")
        // The Text tab's dialog is taken as the latest one; after Done, single() throws unless
        // exactly one TextSticker exists.
        val textDialog = ShadowDialog.getLatestDialog()
        textDialog.findViewById<android.widget.EditText>(R.id.editText).setText("Hello grid")
        textDialog.findViewById<View>(R.id.buttonDone).performClick()
        Screen.settle()
        val text = stickers.stickers.filterIsInstance<TextSticker>().single()
        assertEquals("Hello grid", text.text)
        clickText(activity, items, "Font")
        val fonts = activity.findViewById<RecyclerView>(R.id.recyclerViewFont)
        // Forces an exact 1000 x 400 measure and layout on the font list so it has child views to
        // click, since getChildAt only returns laid-out children.
        fonts.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        fonts.layout(0, 0, 1000, 400)
        // Width with the first font, kept before another face is chosen so the two can be
        // compared.
        val firstFontWidth = text.maxWidth
        fonts.getChildAt(1).performClick()
        Screen.settle()
        assertEquals("fonts/AbrilFatface-Regular.ttf", text.fontName)
        // The text renders in the chosen face: its width differs from the default face's and the first font's.
        assertNotEquals(kotlin.math.ceil(android.text.TextPaint().apply { textSize = 64f }.measureText("Hello grid")).toInt(), text.maxWidth)
        assertNotEquals(firstFontWidth, text.maxWidth)

        // A sticker from the artwork store.
        clickText(activity, tabs, "Sticker")
        clickText(activity, items, "Sticker")
        val artwork = shadowOf(activity).nextStartedActivity
        // The artwork screen is launched by class name, and its answer is an absolute file path
        // under sticker_path, which must turn into a BitmapSticker.
        assertEquals("com.welmero.instagrids.artwork.ArtworkActivity", artwork.component!!.className)
        val art = image("art.png", 200, 200, Color.RED)
        shadowOf(activity).receiveResult(artwork, Activity.RESULT_OK, Intent().putExtra("sticker_path", art.absolutePath))
        Screen.waitFor("the sticker") { stickers.stickers.any { it is BitmapSticker } }

        // A filter on the photo.
        clickText(activity, tabs, "Filter")
        clickText(activity, items, "Vivid")
        val overlay = activity.findViewById<com.welmero.instagrids.support.view.overlaysticker.OverlayParentView>(R.id.overlayParentView)
        // Vivid is recorded as filter position 2 on the overlay view, and the crop view gets a
        // colour filter.
        assertEquals(2, overlay.backgroundFilterPosition)
        assertNotNull(crop.colorFilter)

        // A colour over a tapped cell.
        clickText(activity, tabs, "Color")
        val touch = activity.findViewById<View>(R.id.viewTouchArea)
        // Columns are width / 3 wide, so x = width / 6 is the first column's centre and y = height
        // / 6 lies in the top row; the tap selects that cell's handle.
        tap(touch, overlay.width / 6f, overlay.height / 6f)
        val colourItem = overlay.overlayBitmapItem!!
        assertTrue(colourItem.handles.first().isSelected)
        val colours = activity.findViewById<RecyclerView>(R.id.recyclerViewColors)
        colours.getChildAt(3).performClick()
        Screen.settle()
        // The item's colour must equal the adapter's colour at the clicked child's adapter
        // position, so the check holds whatever order the palette has.
        assertEquals((colours.adapter as palette.ColorAdapter).colorAt(colours.getChildAdapterPosition(colours.getChildAt(3))), colourItem.color())

        // A background picture from the gallery, shown in the middle cell.
        clickText(activity, tabs, "Image")
        activity.findViewById<View>(R.id.buttonAddImage).performClick()
        val picker = shadowOf(activity).nextStartedActivity
        val back = image("back.png", 600, 600, Color.YELLOW)
        val picked = com.welmero.instagrids.picker.model.MediaStoreImage(1L, Uri.fromFile(back), "image/png")
        // The gallery answer is a single MediaStoreImage under KEY_DATA_RESULT.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("KEY_DATA_RESULT", picked))
        // The picture is added on the task's worker thread; the hint is set once the task has finished.
        val hint = activity.getString(R.string.tap_plus_icon_to_set_image)
        Screen.waitFor("the background picture") { activity.findViewById<TextView>(R.id.textHint).text == hint }
        assertEquals(1, overlay.overlayBitmapList.size)
        tap(touch, overlay.width / 2f, overlay.height / 2f)
        // A tap at the overlay's centre selects handle 4 of the one background item.
        assertTrue(overlay.overlayBitmapList[0].handles[4].isSelected)
        activity.findViewById<View>(R.id.buttonDone).performClick()
        Screen.settle()

        // A texture from the overlay tab, blended at the slider's strength.
        clickText(activity, tabs, "Overlay")
        // first throws if no laid-out entry reads checks.
        activity.findViewById<RecyclerView>(R.id.recyclerViewColors).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == "checks" }.performClick()
        }
        Screen.waitFor("the texture") { overlay.overlayBitmapPosition == 1 }
        // The texture's alpha is expected at 128 on the 0..255 scale.
        assertEquals(128, overlay.overlayAlpha)

        // Export: the picture is cut into 2 x 3 tiles and handed to the preview.
        activity.findViewById<View>(R.id.buttonSave).performClick()
        var preview: Intent? = null
        // nextStartedActivity pops, so the first non-null launch is stored inside the check.
        Screen.waitFor("the preview") { shadowOf(activity).nextStartedActivity?.also { preview = it } != null }
        assertEquals(PreviewActivity::class.java.name, preview!!.component!!.className)
        val tiles = preview!!.getStringArrayExtra("images")!!
        // Two rows by three columns give six tile files, each of which must exist on disk.
        assertEquals(6, tiles.size)
        tiles.forEach { assertTrue(File(it!!).exists()) }
        val whole = BitmapFactory.decodeStream(File(preview!!.getStringExtra("image_path")!!).inputStream())
        val tile = BitmapFactory.decodeStream(File(tiles[0]!!).inputStream())
        // Each tile is a third of the width and half the height by integer division: a 3000 x 2000
        // picture gives 1000 x 1000 tiles.
        assertEquals(whole.width / 3, tile.width)
        assertEquals(whole.height / 2, tile.height)
    }

    /** A background bitmap set on the grid's overlay view is drawn under its content. */
    @Test
    fun overlayViewDrawsItsBackgroundBitmap() {
        // Built with no attribute set, sized 90 x 90 and with its grid lines off, so the sampled
        // pixel shows only what the background draws.
        val view = com.welmero.instagrids.support.view.overlaysticker.OverlayParentView(app, null)
        view.setViewSize(90, 90)
        view.setLineShow(false)
        view.setMyBackgroundsBitmap(Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) })
        val out = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(out))
        // (45, 45) lies beyond the bitmap's own 30 x 30 size, so drawing it unscaled at the origin
        // would leave the centre uncovered.
        assertEquals(Color.YELLOW, out.getPixel(45, 45))
    }
}
