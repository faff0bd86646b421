/*
 * Edits a photo by replaying brush strokes: mark and unmark strokes paint or clear a red selection
 * on a separate overlay bitmap, while erase and restore strokes change a mutable copy of the
 * photo, with restore taking pixels from a reference image scaled to the photo's size. Each
 * finished stroke and each pasted bitmap is appended to one history list, and usedItemsCount marks
 * how much of that list is applied. buildMaskBitmap and redrawAll repaint the bitmaps from the
 * applied part of the list. Every draw bumps rev so Compose readers can refresh the shared
 * bitmaps.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ComposeShader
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
import androidx.core.graphics.createBitmap
import androidx.core.graphics.scale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Modifies images based on user-drawn masks.
 * Supports multiple erase/restore history.
 */
class MaskEditor(private val photo: Bitmap, referenceImg: Bitmap) {

    /**
     * Same size as the photo, so the restore shader lines up with it pixel for pixel.
     */
    private val referenceImg: Bitmap
    private val bitmap: Bitmap
    private val bitmapCanvas: Canvas
    /**
     * Selection layer with the photo's size; only mark and unmark strokes draw on it.
     */
    private val overlayBitmap: Bitmap
    private val overlayCanvas: Canvas
    private val overlayPaint: Paint
    private val radialPaint: Paint
    /**
     * Paints the soft gradient dots of smooth strokes; setInternalBrushSettings sets its xfermode
     * for each mode.
     */
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dstOutMode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    private val clearMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    private val dstInMode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    private val radialShader: BitmapShader
    /**
     * Whole operation history, including entries past usedItemsCount that are no longer applied.
     */
    private val photoState = mutableStateOf(listOf<MaskOperation>())
    /**
     * Count of applied history entries; the next addItem drops every entry beyond it.
     */
    val usedItemsCount = mutableIntStateOf(0)
    /**
     * Points of the stroke being drawn, or null when none; finishLine turns it into a history
     * entry.
     */
    var drawingItem: ArrayList<Offset>? = null
    /**
     * Holds the brush's full width: lines use it as stroke width and circles use half of it as
     * radius.
     */
    private var brushRadius = 0f
    private var mode = SelectionMode.Mark
    private var useRadialGradient = false

    /** Distance along the stroke since the last drawn dot */
    private var remainingBrushRadius = 0f

    fun getOriginalPhoto() = photo

    fun getMaskBitmap() = overlayBitmap

    fun getItems(): List<MaskOperation> = photoState.value

    private val activePaint: Paint
        get() = when (mode) {
            SelectionMode.Mark, SelectionMode.Unmark -> overlayPaint
            else -> radialPaint
        }

    /**
     * Only strokes after the last pasted bitmap count. For example, with items [S1, B, S2, S3] and
     * usedItemsCount 3, take gives [S1, B, S2] and takeLastWhile gives [S2].
     */
    fun getActiveItems(): List<SelectionCheck> {
        return getItems().take(usedItemsCount.intValue)
            .takeLastWhile { it !is BitmapEntry }
            .filterIsInstance<SelectionCheck>()
            .filter { it.isVisible() }
    }

    fun hasActiveMask(): Boolean {
        val hasMark = getActiveItems().any { it.mode == SelectionMode.Mark }
        if (hasMark) {
            // Without any unmark stroke, one visible mark is enough, so the pixel scan only runs
            // when both kinds are present.
            if (getActiveItems().any { it.mode == SelectionMode.Unmark }) {
                // Unmark strokes may have cleared every mark, so look for pixels left on the overlay
                val width = overlayBitmap.width
                val row = IntArray(width)
                for (y in 0 until overlayBitmap.height) {
                    overlayBitmap.getPixels(row, 0, width, 0, y, width, 1)
                    for (x in 0 until width) {
                        // Alpha is the top byte; a pixel counts from alpha 32 up, so a faint
                        // antialiased edge at alpha 31 does not.
                        if (row[x] ushr 24 >= 32) {
                            return true
                        }
                    }
                }
                return false
            } else return true
        }
        return false
    }

    init {
        // For example, a 500x500 reference with a 1000x800 photo is scaled to 1000x800.
        this.referenceImg = if (referenceImg.width != photo.width || referenceImg.height != photo.height)
            referenceImg.scale(photo.width, photo.height)
        else
            referenceImg
        // A mutable ARGB_8888 copy with alpha, so erasing can leave transparent pixels; a failed
        // copy is reported as a NullPointerException.
        bitmap = photo.copy(Bitmap.Config.ARGB_8888, true).apply {
            if (this == null) {
                throw NullPointerException("Cannot read the photo's pixels")
            }
            setHasAlpha(true)
        }
        bitmapCanvas = Canvas(bitmap)
        overlayBitmap = createBitmap(bitmap.width, bitmap.height)
        overlayCanvas = Canvas(overlayBitmap)
        overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xFFFF3B30.toInt()
            strokeCap = Paint.Cap.ROUND
        }
        radialPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
        }
        radialShader = BitmapShader(this.referenceImg, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    val backgroundRect = Rect(0, 0, bitmap.width, bitmap.height)
    val photoBox = photo.asImageBitmap()
    val referenceBox = this.referenceImg.asImageBitmap()
    val bitmapBox = bitmap.asImageBitmap()
    val overlayBox = overlayBitmap.asImageBitmap()
    val rev = mutableIntStateOf(0)

    /** Stroke in the process of drawing. */
    val inProgressStroke = mutableStateOf(false)
    val maskExists = mutableStateOf(false)

    private fun drawDot(pos: Offset) {
        // Restarts the dot spacing so the next segment measures from this dot.
        if (useRadialGradient) {
            drawRadialDot(pos)
            remainingBrushRadius = 0f
        } else {
            activePaint.style = Paint.Style.FILL
            when (mode) {
                // Mark and unmark draw on the overlay; erase and restore draw on the photo copy.
                SelectionMode.Mark, SelectionMode.Unmark -> overlayCanvas
                else -> bitmapCanvas
            }.drawCircle(pos.x, pos.y, brushRadius / 2, activePaint)
        }
        rev.intValue++
    }

    fun finishLine() {
        // Does nothing when no stroke is in progress; otherwise the stroke is stored with the
        // current brush settings.
        val item = drawingItem
        if (item != null) {
            drawingItem = null
            inProgressStroke.value = false
            addItem(SelectionCheck(item, brushRadius, mode, useRadialGradient))
            // Erase and restore strokes do not change the overlay, so the mask flag is only
            // rechecked for mark and unmark.
            if (mode == SelectionMode.Mark || mode == SelectionMode.Unmark) {
                maskExists.value = hasActiveMask()
            }
        }
    }

    private fun drawSegment(from: Offset, to: Offset) {
        if (useRadialGradient) {
            // Smooth strokes place a gradient dot every step along the segment, carrying the
            // leftover distance into the next segment. With brushRadius 40, step is 5; with 2 left
            // over and a distance of 12, dots fall at 3 and 8, and 4 is carried.
            val step = (brushRadius / 8).coerceAtLeast(1f)
            val distance = (to - from).getDistance()
            var t = step - remainingBrushRadius
            while (t <= distance) {
                val spot = (to - from) * (t / distance) + from
                drawRadialDot(spot)
                t += step
            }
            // The carried value stays below step, so a zero-length segment places no dot and never
            // divides by zero.
            remainingBrushRadius = distance - (t - step)
        } else {
            activePaint.style = Paint.Style.STROKE
            activePaint.strokeWidth = brushRadius
            when (mode) {
                SelectionMode.Mark, SelectionMode.Unmark -> overlayCanvas
                else -> bitmapCanvas
            }.drawLine(
                from.x, from.y,
                to.x, to.y,
                activePaint
            )
        }
        rev.intValue++
    }

    fun setInternalBrushSettings(size: Float, newMode: SelectionMode, smooth: Boolean) {
        brushRadius = size
        mode = newMode
        // Smooth drawing only applies to erase and restore; mark and unmark always draw
        // hard-edged.
        useRadialGradient = smooth && (newMode == SelectionMode.Erase || newMode == SelectionMode.Restore)
        when (mode) {
            SelectionMode.Mark -> {
                overlayPaint.xfermode = null
            }

            SelectionMode.Unmark -> {
                // Clearing mode removes overlay pixels under the brush, undoing marks.
                overlayPaint.xfermode = clearMode
            }

            SelectionMode.Erase -> {
                radialPaint.shader = null
                // Hard erase clears photo pixels; soft erase uses DST_OUT so the gradient's alpha
                // fades pixels out toward the centre.
                radialPaint.xfermode = clearMode
                dotPaint.xfermode = dstOutMode
            }

            SelectionMode.Restore -> {
                // Restore draws reference-image pixels over the photo copy through the mode held
                // in dstInMode.
                radialPaint.shader = radialShader
                radialPaint.xfermode = dstInMode
                dotPaint.xfermode = null
            }
        }
    }

    fun addItem(newItem: MaskOperation) {
        // Drops unapplied entries before appending. For example, with 5 items and usedItemsCount
        // 3, the list becomes 3 items plus the new one, and the count becomes 4.
        photoState.value = getItems().take(usedItemsCount.intValue) + newItem
        usedItemsCount.intValue = getItems().size
    }

    suspend fun drawImageFile(curly: File) {
        // The returned piece is drawn onto the photo copy at its rect and recorded so redrawAll
        // can replay it.
        val piece = ObjectRemover.processMaskedPhoto(curly, bitmap, overlayBitmap)
        bitmapCanvas.drawBitmap(piece.bitmap, null, piece.rect, piece.paint)
        addItem(BitmapEntry(piece.rect, piece.bitmap))
        // The new BitmapEntry ends the active strokes, so this clears the overlay and sets
        // maskExists to false.
        buildMaskBitmap()
    }

    /** Restore state from item list */
    fun buildMaskBitmap() {
        // Replays strokes through drawStroke, which leaves the brush settings of the last replayed
        // stroke in place, so callers set the brush again before drawing.
        overlayBitmap.eraseColor(0)
        getActiveItems().forEach { drawStroke(it) }
        maskExists.value = hasActiveMask()
        rev.intValue++
    }

    fun redrawAll() {
        // Starts again from the untouched photo, then reapplies pasted bitmaps and the strokes
        // that are not visible, in history order.
        bitmap.eraseColor(0)
        bitmapCanvas.drawBitmap(photo, 0f, 0f, null)
        getItems().take(usedItemsCount.intValue).forEach { item ->
            when (item) {
                is BitmapEntry -> {
                    bitmapCanvas.drawBitmap(item.bitmap, null, item.rect, Paint(Paint.FILTER_BITMAP_FLAG))
                }

                is SelectionCheck -> {
                    if (!item.isVisible()) {
                        drawStroke(item)
                    }
                }
            }
        }
        rev.intValue++
    }

    fun drawStroke(stroke: SelectionCheck) {
        // Each stroke replays with its own width, mode and smoothness. The stroke needs at least
        // one point, since first() throws on an empty list.
        setInternalBrushSettings(stroke.strokeWidth, stroke.mode, stroke.smooth)

        val points = stroke.points
        drawDot(points.first())
        for (i in 1 until points.size) {
            drawSegment(points[i - 1], points[i])
        }
    }

    /**
     * Runs buildOpCode on the Default dispatcher, off the caller's thread.
     */
    suspend fun prepare(): Bitmap? = withContext(Dispatchers.Default) {
        buildOpCode()
    }

    private fun drawRadialDot(centre: Offset) {
        // RadialGradient rejects a radius of zero or less, so a zero brush still gets 0.5.
        val radius = (brushRadius / 2).coerceAtLeast(0.5f)
        val shader = RadialGradient(
            centre.x, centre.y, radius,
            Color.Black.toArgb(), Color.Transparent.toArgb(),
            Shader.TileMode.CLAMP
        )
        dotPaint.shader = if (mode == SelectionMode.Restore) {
            // For restore, the gradient's alpha masks the reference shader, so reference pixels
            // fade in toward the dot's edge.
            ComposeShader(radialShader, shader, PorterDuff.Mode.DST_IN)
        } else {
            shader
        }
        bitmapCanvas.drawCircle(centre.x, centre.y, radius, dotPaint)
    }

    companion object {
        /** True for pasted bitmaps and for strokes drawn onto the photo itself */
        fun MaskOperation.affectsPhoto(): Boolean {
            return this is BitmapEntry || this is SelectionCheck && !this.isVisible()
        }
    }
}
