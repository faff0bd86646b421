/*
 * Registers an AVC encoder with Robolectric's ShadowMediaCodec that copies each input buffer to
 * its output and records it, then has SlideVideoEncoder encode three solid 16×16 bitmaps. The
 * recorded bytes are read in ShadowImageEncoder's plane layout: 256 Y bytes, then 64 U and 64 V.
 * The timestamp callback's calls are logged to check frame order, and a zero-slide call must
 * report failure.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaFormat
import java.io.File
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaCodec

/** A carousel of three slides is encoded as an MP4 video frame by frame (YUV 4:2:0 input). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowImageEncoder::class])
class SlideVideoTest {
    @Test
    fun encodesEverySlideAsAFrame() {
        val frames = mutableListOf<ByteArray>()
        // 16×16 luma is 256 bytes and each 8×8 chroma plane 64, so one 4:2:0 frame is 384 bytes,
        // used for both input and output buffer sizes.
        val frameSize = 16 * 16 * 3 / 2
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, ShadowMediaCodec.CodecConfig(frameSize, frameSize) { input, output ->
            val bytes = ByteArray(input.remaining()).also { input.get(it) }
            // Empty input buffers, such as the end-of-stream one, are not counted as frames.
            if (bytes.isNotEmpty()) frames.add(bytes)
            output.put(bytes)
        })
        val colors = listOf(Color.WHITE, Color.BLACK, Color.RED)
        val slides = colors.map { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(it) } }
        val out = File(RuntimeEnvironment.getApplication().cacheDir, "carousel.mp4")
        val times = mutableListOf<Int>()

        // The timestamp callback logs each index it is given and returns the index times
        // 2,000,000; the bitmap callback returns slides[index].
        val done = SlideVideoEncoder(16, 16, 30).encodeToFile(out, slides.size, null,
            { i: Any? -> times.add(i as Int); i * 2_000_000L }, { i: Any? -> slides[i as Int] })

        assertTrue(done)
        assertTrue(out.isFile)
        assertEquals(3, frames.size)
        // Y of white, black and red (BT.601 studio range); chroma is neutral for white and black.
        assertEquals(listOf(235, 16, 82), frames.map { it[0].toInt() and 0xFF })
        // Offset 256 is the first U byte and 256 + 64 the first V byte, following the Y plane.
        assertEquals(128, frames[0][256].toInt() and 0xFF)
        assertEquals(240, frames[2][256 + 64].toInt() and 0xFF)
        // One timestamp per frame, then one for the end-of-stream buffer.
        assertEquals(listOf(0, 1, 2, 3), times)
        // With zero slides encodeToFile returns false.
        assertFalse(SlideVideoEncoder(16, 16, 30).encodeToFile(File(out.parent, "none.mp4"), 0, null, { 0L }, { null }))
    }
}
