/*
 * Loops a movie loaded from path, rendering each frame with ripple and bloom scaled by strength
 * into one of two bitmaps on the Default dispatcher and publishing the bitmap and the frame into
 * two states until the scope stops being active.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class MovieAnimatorJob(
    val path: String,
    val targetWidth: Float,
    val targetHeight: Float,
    val settings: ContextProvider,
    val strength: Float,
    val frameState: MutableState2<RenderedFrame>,
    val bitmapState: MutableState2<BitmapHolder>
) {
    suspend fun run(scope: CoroutineScope) {
        val filePath = Uri.parse(path).path ?: path
        // A failed load, or a movie without positive duration, width and height, ends the job
        // before anything is published.
        val movie = withContext(Dispatchers.IO, MovieLoadTask(filePath, null, 0)) ?: return
        if (movie.duration() <= 0 || movie.width() <= 0 || movie.height() <= 0) return
        val durationMs = movie.duration()
        // Caps the longer side at 640 px without upscaling: 1280x720 gives scale 0.5 and a 640x360
        // bitmap, while 320x240 keeps scale 1.
        val scale = min(1f, 640f / max(movie.width(), movie.height()))
        val bitmapWidth = max(1, (movie.width() * scale).toInt())
        val bitmapHeight = max(1, (movie.height() * scale).toInt())
        // Two buffers, drawn into alternately.
        val buffers = List(2) { Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888) }
        // Taking the larger ratio makes the scaled bitmap reach at least the target size in both
        // dimensions.
        val fitScale =
            max(targetWidth / bitmapWidth, targetHeight / bitmapHeight)
        val rippleIntensity =
            MathUtils.clamp(settings.ripple, 0f, 50f) * strength
        val bloomAmount = MathUtils.clamp(settings.bloom, 0f, 20f) * strength
        val bloomMask = HashMap<Int, IntArray>()
        val frameMs = 83
        // At 83 ms per frame a 1000 ms movie gives 12 frames, and frameNumber wraps modulo that
        // count so playback loops.
        val frameCount = max(1, durationMs / frameMs)
        var frameIndex = 0
        while (scope.isActive) {
            val frameStart = SystemClock.uptimeMillis()
            val frameNumber = frameIndex % frameCount
            val bitmap = buffers[frameIndex % 2]
            val frame = withContext(
                Dispatchers.Default,
                FrameRenderTask(
                    bitmap,
                    scale,
                    movie,
                    frameNumber,
                    durationMs,
                    bloomMask, rippleIntensity, fitScale, bloomAmount, bitmapWidth, bitmapHeight, null
                )
            )
            bitmapState.value = BitmapHolder(bitmap)
            frameState.value = frame
            // Then waits out the rest of the 83 ms budget, at least 1 ms: a frame rendered in 30
            // ms is followed by a 53 ms delay.
            frameIndex++
            delay(
                (frameMs - (SystemClock.uptimeMillis() - frameStart)).takeIf { it >= 1 } ?: 1L)
        }
    }
}
