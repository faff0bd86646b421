/*
 * Draws a 1200×400 panorama of red, green and blue 400-pixel bands, then runs
 * PanoramaSliceExporter with a half-size 600×200 preview and a viewport set from the slide count
 * and ratio. The slides are checked for their folder, numbered names, 400×400 size, band order,
 * JPEG header and the final progress pair. An undecodable file must give no slides and leave
 * progress untouched.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** A 1200×400 panorama shown 600 wide is cut into equal square JPEG slides, left to right. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PanoramaSliceTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun panorama(): File {
        val image = Bitmap.createBitmap(1200, 400, Bitmap.Config.ARGB_8888)
        val paint = Paint()
        Canvas(image).apply {
            listOf(Color.RED, Color.GREEN, Color.BLUE).forEachIndexed { i, c -> paint.color = c; drawRect(i * 400f, 0f, i * 400f + 400, 400f, paint) }
        }
        return File(context.filesDir, "pano.png").apply { outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    @Suppress("UNCHECKED_CAST")
    private fun cut(file: File, count: Int, ratio: Float, progress: androidx.compose.runtime.MutableState<Any?>): List<File> {
        // The preview is half the source size, so each preview pixel covers two source pixels per
        // side.
        val preview = Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888)
        // The viewport is one column wide per slide at the chosen ratio, at the cover scale 1.
        val task = PanoramaSliceExporter(context, file, preview, 600f, 600f * ratio / count, mutableIntStateOf(0),
            mutableFloatStateOf(1f), mutableStateOf(PackedOffset(0L)), mutableIntStateOf(count), mutableFloatStateOf(ratio), progress, null)
        // With 3 slides at ratio 1 the viewport is 600 × 200, so each slide is a 200-pixel square
        // of the preview, or 400 source pixels. The exporter is itself a suspend block, so
        // runBlocking runs it and its result is cast to the list of files.
        return runBlocking(block = task as suspend CoroutineScope.() -> Any?) as List<File>
    }

    /**
     * Gives 0, 1 or 2 for whichever of red, green or blue is largest, so small JPEG colour shifts
     * don't affect the band check.
     */
    private fun dominant(pixel: Int) = listOf(Color.red(pixel), Color.green(pixel), Color.blue(pixel)).let { it.indexOf(it.max()) }

    @Test
    fun cutsSlidesInOrder() {
        val progress = mutableStateOf<Any?>(null)
        val slides = cut(panorama(), 3, 1f, progress)

        assertEquals(3, slides.size)
        assertEquals(File(context.cacheDir, "exports/panorama"), slides[0].parentFile)
        assertTrue(slides.withIndex().all { (i, f) -> f.name.matches(Regex("panorama-\\d+-${i + 1}\\.jpg")) })
        val images = slides.map { f -> f.inputStream().use { BitmapFactory.decodeStream(it) } }
        assertEquals(listOf(400 to 400, 400 to 400, 400 to 400), images.map { it.width to it.height })
        // Each slide's centre (200, 200) falls in the middle of one band, so the slides must come
        // out left to right.
        assertEquals(listOf(0, 1, 2), images.map { dominant(it.getPixel(200, 200)) })
        // Progress ends as a (done, total) pair with both at the slide count.
        assertEquals(kotlin.Pair(3, 3), progress.value)
        val head = slides[0].readBytes()
        // Every JPEG stream starts with the start-of-image marker FF D8.
        assertTrue("JPEG", head[0] == 0xFF.toByte() && head[1] == 0xD8.toByte())
    }

    @Test
    fun anUnreadableImageGivesNoSlides() {
        val progress = mutableStateOf<Any?>(null)
        val broken = File(context.filesDir, "broken.jpg").apply { writeText("not an image") }

        assertEquals(emptyList<File>(), cut(broken, 3, 1f, progress))
        // Progress stays null, so no slide counts were reported for the broken file.
        assertEquals(null, progress.value)
    }
}
