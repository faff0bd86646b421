package com.welmero.instagrids.overlay

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrolix.multi.picker.activity.PickPickerActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welmero.instagrids.R
import com.welmero.instagrids.activity.EditingActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageOverlayActivityTest {
    private fun picture(name: String, width: Int, height: Int, draw: (Canvas) -> Unit): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return File(RuntimeEnvironment.getApplication().cacheDir, name).also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** Runs the main looper while background loads finish, until [done] holds (5 s at most). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    private var downTime = 0L

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
        val now = SystemClock.uptimeMillis()
        if (action == MotionEvent.ACTION_DOWN) downTime = now
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, now, action, x, y, 0))
    }

    /** The layer goes through a JPEG copy, so colours are compared within a small margin. */
    private fun assertNear(expected: Int, actual: Int) = assertTrue(
        String.format("%08X vs %08X", expected, actual),
        listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(expected) - it(actual)) < 16 })

    private fun colorAt(view: OverlayParentView, x: Float, y: Float): Int =
        view.renderToBitmap(view.width, view.height).getPixel(x.toInt(), y.toInt())

    /** A picked picture becomes a layer; a tap shows it in a cell; after "done" a drag moves it within that cell. */
    @Test
    fun addsAPickedPictureAsALayerAndMovesIt() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val base = picture("base.png", 300, 200) { it.drawColor(Color.BLUE) }
        val layer = picture("layer.png", 200, 100) { c ->
            c.drawRect(0f, 0f, 100f, 100f, Paint().apply { color = Color.RED })
            c.drawRect(100f, 0f, 200f, 100f, Paint().apply { color = Color.GREEN })
        }
        val intent = Intent(app, ImageOverlayActivity::class.java).putExtra("image", base.absolutePath).putExtra("numRows", 2)
        val activity = Robolectric.buildActivity(ImageOverlayActivity::class.java, intent).setup().get()
        val canvas = activity.findViewById<OverlayParentView>(R.id.imageViewTemplateCell)
        waitFor { canvas.width > 0 && colorAt(canvas, 5f, 5f) == Color.BLUE }

        // "add image" opens the photo picker, which answers with a path
        activity.findViewById<BottomNavigationView>(R.id.navOverlayView).findViewById<View>(R.id.nav_action_add_image).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PickPickerActivity::class.java.name, started.intent.component!!.className)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("KEY_DATA_RESULT", layer.absolutePath))
        waitFor { canvas.overlayBitmapList.size == 1 && activity.findViewById<View>(R.id.layoutProgress).visibility == View.GONE }

        // tap mode: the top-left cell shows the layer's left (red) half
        val cell = canvas.width / 3f
        touch(canvas, MotionEvent.ACTION_DOWN, cell / 2, cell / 2)
        touch(canvas, MotionEvent.ACTION_UP, cell / 2, cell / 2)
        // (the cell's centre holds its marker icon, so a point near its corner is read)
        assertNear(Color.RED, colorAt(canvas, cell * 0.15f, cell * 0.15f))
        assertNear(Color.BLUE, colorAt(canvas, cell * 1.15f, cell * 0.15f))

        // done: now a drag to the left slides the green half into the cell
        activity.findViewById<View>(R.id.text_view_done_overlay).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // not a double tap
        touch(canvas, MotionEvent.ACTION_DOWN, cell * 0.9f, cell / 2)
        for (step in 1..10) touch(canvas, MotionEvent.ACTION_MOVE, cell * 0.9f - step * cell / 10, cell / 2)
        touch(canvas, MotionEvent.ACTION_UP, -cell * 0.1f, cell / 2)
        assertNear(Color.GREEN, colorAt(canvas, cell * 0.15f, cell * 0.15f))

        // the layer list holds the layer and the base picture
        activity.findViewById<BottomNavigationView>(R.id.navOverlayView).findViewById<View>(R.id.nav_action_layers).performClick()
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.recyclerViewLayer).adapter!!.itemCount)

        // "next" exports the picture with its layer and hands it to the grid step
        shadowOf(activity).clearNextStartedActivities()
        activity.findViewById<View>(R.id.textViewDone).performClick()
        var next: Intent? = null
        waitFor { next = next ?: shadowOf(activity).nextStartedActivity; next != null }
        assertEquals(EditingActivity::class.java.name, next!!.component!!.className)
        assertEquals(2, next!!.getIntExtra("numRows", 0))
        assertTrue(File(next!!.getStringExtra("image")!!).length() > 0)
    }

    /** A picked file that is no picture ends the wait: the progress overlay goes and a message shows. */
    @Test
    fun aPickedFileThatIsNoPictureHidesTheProgress() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val base = picture("base.png", 300, 200) { it.drawColor(Color.BLUE) }
        val notes = File(app.cacheDir, "notes.jpg").apply { writeText("not a picture") }
        val intent = Intent(app, ImageOverlayActivity::class.java).putExtra("image", base.absolutePath).putExtra("numRows", 2)
        val activity = Robolectric.buildActivity(ImageOverlayActivity::class.java, intent).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.navOverlayView).findViewById<View>(R.id.nav_action_add_image).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("KEY_DATA_RESULT", notes.absolutePath))
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.toast_cannot_retrieve_selected_image) }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutProgress).visibility)
        assertTrue(activity.findViewById<OverlayParentView>(R.id.imageViewTemplateCell).overlayBitmapList.isEmpty())
    }
}
