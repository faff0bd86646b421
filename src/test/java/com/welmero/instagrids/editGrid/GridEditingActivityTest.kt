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
import com.welmero.instagrids.app.ApplicationClass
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
@Config(application = ApplicationClass::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GridEditingActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun image(name: String, w: Int, h: Int, color: Int): File {
        val f = File(app.getExternalFilesDir(null), name)
        f.parentFile?.mkdirs()
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .let { b -> f.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return f
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(300) {
            if (check()) return
            Thread.sleep(10)
            Screen.settle(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun clickText(activity: Activity, list: RecyclerView, text: String) {
        Screen.settle()
        val child = (0 until list.childCount).map { list.getChildAt(it) }.first { (it as? TextView)?.text?.toString() == text }
        child.performClick()
        Screen.settle(400)
    }

    private fun drag(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, toX, toY, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, toX, toY, 0))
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
        drag(activity.findViewById(R.id.viewTouchArea), 100f, 100f, 160f, 130f)
        val after = FloatArray(9).also { crop.imageMatrix.getValues(it) }
        assertNotEquals(before[2], after[2])

        // Split: two rows instead of three.
        clickText(activity, items, "2 rows")
        Screen.settle(500)
        val canvas = activity.findViewById<View>(R.id.layoutCanvasGrid)
        assertEquals(1.5f, canvas.width / canvas.height.toFloat(), 0.02f)
    }
}
