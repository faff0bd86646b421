/*
 * Runs MainActivity, the shape cropper, on a generated picture and follows it to the
 * ImageOverlayActivity intent it starts. Each test first stores a template with
 * ColourDatabaseHelper so the cropper has a shape to open with, then writes the picture to the
 * cache folder and passes its path as image_path. The first test checks the grid crop and its
 * tint, then switches to the shapes tab, picks a shape and checks the second crop. The second test
 * feeds back an AddGridActivity result and reads the stored templates. The waits turn the main
 * looper, because the crop result arrives after the click.
 */
package com.welmero.instagrids.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.grid.model.TemplateBean
import com.welmero.instagrids.R
import com.welmero.instagrids.Screen
import com.welmero.instagrids.overlay.ImageOverlayActivity
import com.welmero.instagrids.utils.ColourDatabaseHelper
import java.io.File
import java.time.Duration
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShapeCropperTest {
    /** The cropper crops the picture to the chosen shape (2 rows, first cell a colour cell) and hands it to the overlay editor. */
    @Test
    fun cropsThePictureToTheChosenShapeAndGrid() {
        val app = RuntimeEnvironment.getApplication()
        // use closes the helper after the insert; two rows with a leading 1 make the first cell
        // the only colour cell.
        ColourDatabaseHelper(app).use { it.insertTemplate(TemplateBean(2, "1", "1,0,0,0,0,0", "2024-01-01", "", "")) }
        val bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)
        // A plain blue picture means any red in the output can only come from the tint.
        Canvas(bitmap).drawColor(Color.BLUE)
        val source = File(app.cacheDir, "picked.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("image_path", source.absolutePath)).setup()
        val activity = controller.get()
        // Gives setup's queued work 500 ms of looper time before Done is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        activity.findViewById<View>(R.id.textViewDone).performClick()
        var next: Intent? = null
        val end = System.currentTimeMillis() + 5000
        // Polls in 50 ms looper steps for up to five seconds of real time; nextStartedActivity
        // hands each started intent out once, so the loop stops on the first non-null one.
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            next = shadowOf(activity).nextStartedActivity
        }
        assertNotNull("the overlay editor is started", next)
        assertEquals(ImageOverlayActivity::class.java.name, next!!.component!!.className)
        assertEquals(2, next.getIntExtra("numRows", 0))
        val out = BitmapFactory.decodeFile(next.getStringExtra("image"))
        // three square columns by two rows
        assertEquals(0, out.width % 3)
        // For a cell size c the output is 3c wide and 2c high; the 600 by 400 source fits this
        // with c = 200.
        assertEquals(out.width / 3 * 2, out.height)
        val cell = out.width / 3
        // the colour cell is tinted by the chosen colour (white at the seek bar's starting alpha, 200 of 255), the others keep the picture
        val tinted = out.getPixel(cell / 2, cell / 2)
        // (3c/2, 3c/2) is the centre of the middle cell of the second row, outside the single
        // colour cell.
        val plain = out.getPixel(cell * 3 / 2, cell * 3 / 2)
        assertTrue(String.format("%08X", plain), Color.blue(plain) > 200 && Color.red(plain) < 50)
        // White at alpha 200 over pure blue gives red of about 255 × 200 / 255 = 200 and keeps
        // blue at 255, hence the 180..220 window.
        assertTrue(String.format("%08X", tinted), Color.red(tinted) in 180..220 && Color.blue(tinted) > 200)

        // The shapes tab lists the 61 shapes, several in view with their thumbnails; the picture is cropped to
        // the chosen one (the first: a round window over three rows, the colour around it).
        activity.findViewById<BottomNavigationView>(R.id.navOverlayView).selectedItemId = R.id.nav_action_overlay
        val shapes = activity.findViewById<RecyclerView>(R.id.recyclerViewArtwork)
        // Waits until at least two rows are laid out and the first has its thumbnail, so the
        // position check and the click below have views to act on.
        Screen.waitFor("the shape thumbnails") { shapes.childCount > 1 && shapes.getChildAt(0).findViewById<ImageView>(R.id.ivArtwork).drawable != null }
        assertEquals(61, shapes.adapter!!.itemCount)
        // The second item begins at or below the first one's bottom edge, so the items are stacked
        // down the list rather than side by side.
        assertTrue(shapes.getChildAt(1).top >= shapes.getChildAt(0).bottom)
        shapes.getChildAt(0).performClick()
        val overlay = activity.findViewById<ImageView>(R.id.imageViewOverlays)
        Screen.waitFor("the big shape") { overlay.drawable != null }
        activity.findViewById<View>(R.id.textViewDone).performClick()
        var cropped: Intent? = null
        // The also block keeps the intent, since nextStartedActivity returns it only once.
        Screen.waitFor("the overlay editor") { shadowOf(activity).nextStartedActivity?.also { cropped = it } != null }
        // The chosen shape brings three rows, replacing the two rows of the stored template.
        assertEquals(3, cropped!!.getIntExtra("numRows", 0))
        val shaped = BitmapFactory.decodeFile(cropped!!.getStringExtra("image"))
        val inside = shaped.getPixel(shaped.width / 2, shaped.height / 2)
        // (4, 4) sits in the top-left corner, outside the round window, so it carries the tint
        // while the centre keeps the blue picture.
        val outside = shaped.getPixel(4, 4)
        assertTrue(String.format("%08X", inside), Color.blue(inside) > 200 && Color.red(inside) < 50)
        assertTrue(String.format("%08X", outside), Color.red(outside) in 180..220 && Color.blue(outside) > 200)
    }

    /** A shape made in the shape builder comes back to the cropper, is saved and becomes the chosen shape. */
    @Test
    fun aShapeFromTheShapeBuilderIsSavedAndChosen() {
        val app = RuntimeEnvironment.getApplication()
        // Stores one three-row template with no colour cell; it is expected later as the second
        // stored matrix.
        ColourDatabaseHelper(app).use { it.insertTemplate(TemplateBean(3, "0", "0,0,0,0,0,0,0,0,0", "2024-01-01", "", "")) }
        // The 90 by 90 picture is left blank, because this test only checks the stored shapes and
        // the chosen row count.
        val source = File(app.cacheDir, "p.png").also { f -> f.outputStream().use { Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("image_path", source.absolutePath)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val grids = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewGrids)
        // Measuring and laying out the list at 1000 by 200 gives adapter position 0 a view holder
        // to click.
        grids.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        grids.layout(0, 0, 1000, 200)
        grids.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The click starts AddGridActivity for a result; its intent is passed back below to route
        // the answer.
        val builder = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AddGridActivity::class.java.name, builder.intent.component!!.className)
        // Delivers the extras AddGridActivity returns (rows, hasColor, matrix) along with is_added
        // and _date, with RESULT_OK.
        shadowOf(activity).receiveResult(builder.intent, android.app.Activity.RESULT_OK,
            Intent().putExtra("is_added", true).putExtra("rows", 1).putExtra("hasColor", "1").putExtra("matrix", "0,1,0").putExtra("_date", "2024-02-02"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val saved = ColourDatabaseHelper(app).use { it.templateBeans }
        // The returned one-row shape is listed ahead of the seeded three-row one.
        assertEquals(listOf("0,1,0", "0,0,0,0,0,0,0,0,0"), saved.map { it.matrix })
        // numRows of 1 shows that the returned shape is the one the template cell now displays.
        assertEquals(1, activity.findViewById<com.welmero.instagrids.views.TemplateCell>(R.id.imageViewTemplateCell).numRows)
    }
}
