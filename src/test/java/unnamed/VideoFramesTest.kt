/*
 * Registers eight solid-colour 1920×1080 frames with Robolectric's metadata retriever shadow, then
 * runs VideoFrameExtractor to completion and checks the Compose state list it fills: eight
 * bitmaps, in time order, each carrying its frame's colour.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/** A video's strip of eight thumbnails: the middle of each eighth, scaled down to 168 px high. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoFramesTest {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun samplesEightScaledFrames() {
        val context = RuntimeEnvironment.getApplication()
        val video = Uri.parse("content://media/external/video/media/7")
        // Red rises and blue falls in steps of 30, so each frame's colour is distinct; index 7
        // gives rgb(210, 0, 45).
        val shades = (0 until 8).map { Color.rgb(it * 30, 0, 255 - it * 30) }
        // An 8 s video: frames at 0.5 s, 1.5 s … 7.5 s (in microseconds).
        shades.forEachIndexed { i, c ->
            ShadowMediaMetadataRetriever.addFrame(context, video, (2L * i + 1) * 500_000L,
                Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888).apply { eraseColor(c) })
        }
        val strip = mutableStateListOf<Any?>()

        // The extractor is run as the suspend body of runBlocking, so the strip is complete before
        // the assertions read it.
        runBlocking(block = VideoFrameExtractor(context, video, 8000L, strip, null) as suspend CoroutineScope.() -> Any?)

        val frames = strip.map { (it as ImageBitmap).asAndroidBitmap() }
        // Keeping 16:9 at 168 px high gives 1920 × 168 / 1080 = 298.67, and 298 is expected, so
        // the width is rounded down.
        assertEquals(List(8) { 298 to 168 }, frames.map { it.width to it.height })
        // The fills are solid and (100, 80) lies inside every 298×168 frame, so this checks each
        // slot's frame and their order.
        assertEquals(shades, frames.map { it.getPixel(100, 80) })
    }
}
