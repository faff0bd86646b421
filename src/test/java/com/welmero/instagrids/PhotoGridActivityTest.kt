/*
 * Runs the grid editor under Robolectric with native graphics, so real pixels are drawn and can be
 * decoded. The first test writes a 600×400 blue PNG and passes its path as image_path. It clicks
 * through grid choice, cell colouring and save, then polls for the started overlay editor and
 * decodes the image file handed to it. The second test starts without a path and checks that
 * saving clears the progress cover and starts nothing. The main looper is idled after each step so
 * clicks are handled before the next.
 */
package com.welmero.instagrids

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import com.welmero.instagrids.overlay.ImageOverlayActivity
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

/**
 * NATIVE mode makes Bitmap, Canvas and BitmapFactory work on real pixels, which the getPixel
 * checks depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoGridActivityTest {
    /** A picked picture is cropped to the chosen 3×2 grid, the grid lines drawn on it, and handed to the overlay editor. */
    @Test
    fun buildsTheChosenGridFromThePickedImage() {
        val app = RuntimeEnvironment.getApplication()
        val bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(Color.BLUE)
        val source = File(app.cacheDir, "picked.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        val activity = Robolectric.buildActivity(PhotoGridActivity::class.java,
            Intent(app, PhotoGridActivity::class.java).putExtra("image_path", source.absolutePath)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // This choice must yield the three-column, two-row grid checked below.
        activity.findViewById<View>(R.id.imageViewTwo).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // colour the first cell with the panel's colour (hue 0, lightness 50: red, half alpha)
        activity.findViewById<View>(R.id.imageViewGridColor).performClick()
        // With the colour panel open, item1 applies its colour to the first cell before the panel
        // is closed.
        activity.findViewById<View>(R.id.item1).performClick()
        activity.findViewById<View>(R.id.image_view_property_close).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        activity.findViewById<View>(R.id.textViewSaveImage).performClick()
        // Saving completes after more than one idle, so this polls in 50 ms steps for up to 5 s of
        // wall time and stops once an activity start is recorded.
        var next: Intent? = null
        val end = System.currentTimeMillis() + 5000
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            next = shadowOf(activity).nextStartedActivity
        }
        assertNotNull("the overlay editor is started", next)
        assertEquals(ImageOverlayActivity::class.java.name, next!!.component!!.className)
        // Two rows, and the original path passed on alongside the saved grid image.
        assertEquals(2, next.getIntExtra("numRows", 0))
        assertEquals(source.absolutePath, next.getStringExtra("imageUri"))
        val out = BitmapFactory.decodeFile(next.getStringExtra("image"))
        // three square columns by two rows
        assertEquals(0, out.width % 3)
        val cell = out.width / 3
        assertEquals(cell * 2, out.height)
        // the coloured cell is tinted red over the picture, the others keep the picture
        val tinted = out.getPixel(cell / 2, cell / 2)
        val plain = out.getPixel(cell * 3 / 2, cell * 3 / 2)
        assertTrue(String.format("%08X", plain), Color.blue(plain) > 200 && Color.red(plain) < 50)
        // Half-alpha red over blue blends each channel about halfway, so red and blue both land
        // near 128.
        assertTrue(String.format("%08X", tinted), Color.red(tinted) in 115..140 && Color.blue(tinted) in 115..140)
    }

    /** Started without a picture, saving fails: the progress cover goes away and nothing is handed on. */
    @Test
    fun withoutAPictureSavingFailsAndTheScreenStaysUsable() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(PhotoGridActivity::class.java, Intent(app, PhotoGridActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        activity.findViewById<View>(R.id.textViewSaveImage).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The progress cover must be gone even though saving failed.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutProgress).visibility)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
