package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// the holder that backs the cutout editor
//
// the mask of the cutout is one argb bitmap that starts either fully opaque or from the
// alpha of the given cutout and is then edited by replaying the brush strokes of a
// history step over it. undo and redo move a step through that history, a new step
// drops anything after the current step
class CutoutEditor(
    val photo: Bitmap,
    cutout: Bitmap,
) {
    /**
     * the mask is drawn over the photo at the same pixel positions, so a cutout of any other size
     * throws IllegalArgumentException here
     */
    init {
        require(cutout.width == photo.width && cutout.height == photo.height) {
            "The cutout must be the size of the photo it was made from"
        }
    }

    /**
     * only the alpha of the cutout is kept, replayPaths draws it back as the start of a step with
     * a photo background
     */
    val alphaMask: Bitmap = cutout.extractAlpha()
    val cutoutBitmap: Bitmap = Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888)
    val cutoutCanv = Canvas(cutoutBitmap)

    // the full size of the photo, the cutout has the same size
    val photoBounds = Rect(0, 0, photo.width, photo.height)

    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.Black.toArgb()
        strokeCap = Paint.Cap.ROUND
    }
    val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val clear = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    val dstOut = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    val dstInPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) }

    // the distance walked past the last stamped dot, carried over to the next segment
    var dotCarry = 0f

    // the points of the stroke being drawn, committed by finish stroke
    var pendingStroke: ArrayList<Offset>? = null

    // the strokes that were applied over the mask so far
    var currentPaths: List<StrokeData> = emptyList()

    // whether the mask was started from the alpha of the cutout
    var hasPhotoBackground = true

    /**
     * two starting steps, index 0 starts from a fully opaque mask and index 1 is the step the
     * editor opens on, so undo from 1 reaches 0
     */
    val history = mutableStateOf(
        listOf(HistoryEntry(photoBackground = false), HistoryEntry())
    )
    val index = mutableIntStateOf(1)

    var brushMode = BrushMode.Erase
    var strokeSize = 0f
    var useCircleBrush = false

    val photoSnapshot = photo.asImageBitmap()

    val cutoutSnapshot = cutoutBitmap.asImageBitmap()

    // goes up one every time the mask is edited in place, the mask bitmap itself keeps
    // the same identity
    val hasCut = mutableIntStateOf(0)

    // the bounds of the content of the mask, the whole photo when not cropped
    val cropRect = mutableStateOf(photoBounds)

    // cleared once the pending stroke is committed
    val isBusy = mutableStateOf(false)

    /**
     * must stay below the fields, init blocks run in declaration order and replayPaths uses the
     * canvas, the paints and the state above
     */
    init {
        replayPaths(history.value[index.intValue])
    }

    // sets the tip the next points are drawn with, a circle tip stamps soft dots, the
    // other tip draws hard lines
    fun configureBrush(size: Float, mode: BrushMode, circle: Boolean) {
        strokeSize = size
        brushMode = mode
        useCircleBrush = circle
        if (circle) {
            // the gradient is centred on 0,0 because stampDot translates the canvas to each dot,
            // its radius must be above zero so a circle tip needs a positive size
            dotPaint.shader = RadialGradient(
                0f, 0f, size / 2f, Color.Black.toArgb(), Color.Transparent.toArgb(), Shader.TileMode.CLAMP
            )
            // dst out lowers the mask alpha by the alpha of the dot so the soft edge only partly
            // erases, no xfermode draws black over the mask and restores it
            dotPaint.xfermode = if (mode == BrushMode.Erase) dstOut else null
        } else {
            strokePaint.strokeWidth = size
            // clear zeroes every covered pixel whatever the paint colour, giving a hard edge
            strokePaint.xfermode = if (mode == BrushMode.Erase) clear else null
        }
    }

    fun historyList() = history.value
    fun currentCropRect() = cropRect.value
    fun isCropped() = history.value[index.intValue].cropped

    // erases or restores this point of the mask
    fun drawPoint(offset: Offset) {
        if (useCircleBrush) {
            stampDot(offset)
            // a lone point starts a fresh stroke, so the next segment stamps its first dot a full
            // step away
            dotCarry = 0f
        } else {
            // the same paint draws segments as strokes, so the style is set on every call
            strokePaint.style = Paint.Style.FILL
            cutoutCanv.drawCircle(offset.x, offset.y, strokeSize / 2f, strokePaint)
        }
        hasCut.intValue += 1
    }

    // a circle tip stamps dots at even steps along the segment so fast moves leave no
    // gaps, the other tip draws the segment as one line
    fun drawSegment(from: Offset, to: Offset) {
        if (useCircleBrush) {
            // dots are an eighth of the tip apart and never closer than one pixel, a 40 px tip
            // steps 5 px and a 4 px tip steps 1 px
            val step = (strokeSize / 8f).coerceAtLeast(1f)
            val length = (to - from).getDistance()
            // the carry is always below one step, so this starts above zero and a zero length
            // segment stamps nothing and never divides by zero
            var offset = step - dotCarry
            while (offset <= length) {
                stampDot(from + (to - from) * (offset / length))
                offset += step
            }
            // with length 12, step 5 and no carry, dots land at 5 and 10 and 2 is carried, so the
            // next segment stamps first at 3
            dotCarry = length - (offset - step)
        } else {
            strokePaint.style = Paint.Style.STROKE
            cutoutCanv.drawLine(from.x, from.y, to.x, to.y, strokePaint)
        }
        // the bitmap keeps its identity, so this counter is what tells readers the pixels changed
        hasCut.intValue += 1
    }

    fun stampDot(at: Offset) {
        // save and restore keep the translation from reaching later drawing on the shared canvas
        cutoutCanv.save()
        cutoutCanv.translate(at.x, at.y)
        cutoutCanv.drawCircle(0f, 0f, strokeSize / 2f, dotPaint)
        cutoutCanv.restore()
    }

    // records the pending stroke with the current tip as a new history step
    fun finishStroke() {
        // cleared before pushing so a second call records nothing
        val points = pendingStroke ?: return
        pendingStroke = null
        isBusy.value = false
        val entry = history.value[index.intValue]
        val paths = entry.paths + StrokeData(points, strokeSize, brushMode, useCircleBrush)
        // the mask already shows these strokes, so seeking to the new step skips the replay
        currentPaths = paths
        pushHistory(entry.copy(paths = paths))
    }

    fun pushHistory(entry: HistoryEntry) {
        // steps after the current one are dropped, with 4 steps at index 1 the new step becomes
        // index 2 and the old 2 and 3 are gone
        history.value = history.value.take(index.intValue + 1) + entry
        index.intValue = history.value.lastIndex
    }

    // turns cropping on or off as a new history step
    suspend fun applyCrop(enabled: Boolean): Boolean {
        val bounds = if (enabled) computeContentBounds() else photoBounds
        // nothing to crop when the content already fills the photo
        if (enabled && bounds == photoBounds) return false
        pushHistory(history.value[index.intValue].copy(cropped = enabled))
        cropRect.value = bounds
        return true
    }

    suspend fun refreshCrop() {
        if (isCropped()) cropRect.value = computeContentBounds()
    }

    suspend fun seekHistory(target: Int) {
        val next = history.value.getOrNull(target) ?: return
        // moving between steps that differ only in cropping skips the full rebuild
        if (next.photoBackground != hasPhotoBackground || next.paths != currentPaths) {
            replayPaths(next)
        }
        // the index and the crop rect are set together only after the suspending bounds scan
        val rect = if (next.cropped) computeContentBounds() else photoBounds
        index.intValue = target
        cropRect.value = rect
    }

    // rebuilds the mask from the start of the given step and replays its strokes
    fun replayPaths(step: HistoryEntry) {
        if (step.photoBackground) {
            cutoutBitmap.eraseColor(Color.Transparent.toArgb())
            cutoutCanv.drawBitmap(alphaMask, 0f, 0f, null)
        } else {
            cutoutBitmap.eraseColor(Color.Black.toArgb())
        }
        for (path in step.paths) {
            val points = path.points
            // each stroke sets its own tip, so after a replay the brush is left on the settings of
            // the last stroke
            configureBrush(path.size, path.mode, path.useDotLayout)
            // a stroke needs at least one point, first throws on an empty list
            drawPoint(points.first())
            for (j in 1 until points.size) drawSegment(points[j - 1], points[j])
        }
        currentPaths = step.paths
        hasPhotoBackground = step.photoBackground
        // bumped also for a step with no strokes, since the mask was still rebuilt
        hasCut.intValue += 1
    }

    // the bounds the mask keeps content in, the whole photo when none are found
    suspend fun computeContentBounds(): Rect = withContext(Dispatchers.Default) {
        // the pixel scan runs off the main thread, a null result falls back to the whole photo
        findContentBounds(cutoutBitmap)
    } ?: photoBounds
}
