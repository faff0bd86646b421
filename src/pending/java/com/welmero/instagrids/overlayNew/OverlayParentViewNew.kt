/*
 * A custom View that composes a grid preview from several layers: a stretched background bitmap, a
 * list of OverlayItem layers, an optional color overlay item, a full-view overlay bitmap blended
 * in SCREEN mode, and white grid lines. Touch events go to the scale detector first and then to
 * the gesture detector, which forward taps, drags and pinches to the selected item in
 * overlayBitmapItem. Filter settings are stored as progress values plus derived values, and each
 * change rebuilds backgroundColorFilter. Fitting and grid geometry come from setViewSize rather
 * than the measured size, so that method should be called before bitmaps or items are added.
 */
package com.welmero.instagrids.overlayNew

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.welmero.instagrids.R
import com.welmero.instagrids.utils.AppUtils
import com.welmero.instagrids.utils.ColorMatrixFilters
import com.welmero.instagrids.view.ColorValueMapper
import com.welmero.instagrids.views.ScaleGestureDetector

class OverlayParentViewNew(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private val gridPaint: Paint = Paint()

    /**
     * Both stay -1 until setViewSize is called. The fit matrices, grid lines and item bounds read
     * these values, not getWidth() or getHeight().
     */
    private var viewWidth = -1
    private var viewHeight = -1
    /**
     * onDraw draws numRows - 1 horizontal lines. For example, 5 gives 4 lines.
     */
    private var numRows = 5
    /**
     * Only renderToBitmap turns this off, and only for the length of its own draw call.
     */
    private var drawGrid = true
    private val backgroundMatrix = Matrix()

    /**
     * When true, single taps go to the selected item's onTap. When false, drags and pinches move
     * and scale the item instead.
     */
    private var tapEnabled = true
    private var overlayMatrix = Matrix()
    private var overlayPaint = Paint()
    private var backgroundPaint = Paint()

    private val gestureDetector: GestureDetector
    private val scaleDetector: ScaleGestureDetector
    /**
     * Items are drawn in list order, so later items paint over earlier ones. clearOverlays swaps
     * in a new list instead of emptying this one.
     */
    var overlayBitmapList = ArrayList<OverlayItem>()
    private val plusBitmap: Bitmap
    private val closeBitmap: Bitmap

    private var colorBitmap: Bitmap
    private var overlayBitmap: Bitmap? = null
    private var myBackgroundsBitmap: Bitmap? = null
    /**
     * This is the item that gestures, deleteSelectedItem and setTapEnabled act on. It may point at
     * overlayColorBitmapItem, which is never added to overlayBitmapList.
     */
    var overlayBitmapItem: OverlayItem? = null
    var overlayColorBitmapItem: OverlayItem? = null
    private var locked = false
    var overlayAlpha: Int = 0
        /**
         * 0..255
         */
        set(value) {
            // The alpha lives on overlayPaint, so it only affects the full-view overlayBitmap and
            // not the list items.
            field = value
            overlayPaint.alpha = field
            invalidate()
        }

    var overlayBitmapPosition: Int = 0

    /**
     * Puts every progress value back at the midpoint 50, and colorize and its intensity at 0. Each
     * progress setter rebuilds the filter, and the explicit assignments after them replace the
     * values those setters derived. One final build then applies the result to the background
     * paint.
     */
    fun resetFilters() {
        brightnessProgress = 50
        contrastProgress = 50
        saturationProgress = 50
        exposureProgress = 50
        hueProgress = 50
        temperatureProgress = 50
        xProcessProgress = 50
        colorizeProgress = 50
        colorizeIntensityProgress = 0
        colorize = 0
        backgroundFilterPosition = 0
        saturationValue =
            ColorValueMapper.map(saturationProgress.toFloat(), -100f, 100f)
        brightnessValue = ColorValueMapper.map(brightnessProgress.toFloat(), -100f, 100f)
        contrastValue = ColorValueMapper.map(contrastProgress.toFloat(), -80f, 80f)
        exposureValue = ColorValueMapper.map(exposureProgress.toFloat(), -50f, 50f)
        hueValue = ColorValueMapper.map(hueProgress.toFloat(), -180f, 180f)
        temperatureValue = temperatureProgress
        xProcessValue = xProcessProgress
        // Update background filter
        backgroundColorFilter = buildColorFilter()
        backgroundPaint.setColorFilter(backgroundColorFilter)
        postInvalidate()
    }

    /**
     * This property has no custom setter, and buildColorFilter reads colorize and
     * colorizeIntensityProgress rather than this value.
     */
    var colorizeProgress: Int = 0
    var colorizeIntensityProgress: Int = 0
        set(value) {
            field = value
            updateColorFilter()
        }
    private var brightnessValue: Int = 0
    private var contrastValue: Int = 0
    private var saturationValue: Int = 0
    private var exposureValue: Int = 0
    private var hueValue: Int = 0
    private var temperatureValue: Int = 0
    private var xProcessValue: Int = 0
    var colorize: Int = 0
    var backgroundFilterPosition: Int = 0
    var backgroundColorFilter: ColorFilter? = null
    private var cellWidth = 0f
    private var cellHeight = 0f
    /**
     * Each progress setter stores the raw value and derives the matching value in a signed range:
     * brightness ±100, contrast ±80, saturation ±100, exposure ±50 and hue ±180. It then rebuilds
     * the filter.
     */
    var brightnessProgress: Int = 50
        set(value) {
            field = value
            brightnessValue = AppUtils.scaleToRange(field, -100f, 100f).toInt()
            updateColorFilter()
        }
    var contrastProgress: Int = 50
        set(value) {
            field = value
            contrastValue = AppUtils.scaleToRange(field, -80f, 80f).toInt()
            updateColorFilter()
        }
    var saturationProgress: Int = 50
        set(value) {
            field = value
            saturationValue = AppUtils.scaleToRange(field, -100f, 100f).toInt()
            updateColorFilter()
        }
    var exposureProgress: Int = 50
        set(value) {
            field = value
            exposureValue = AppUtils.scaleToRange(field, -50f, 50f).toInt()
            updateColorFilter()
        }
    var hueProgress: Int = 50
        set(value) {
            field = value
            hueValue = AppUtils.scaleToRange(field, -180f, 180f).toInt()
            updateColorFilter()
        }
    var temperatureProgress: Int = 50
        set(value) {
            field = value
            // Temperature and xProcess pass the raw progress straight through instead of mapping
            // it to a range.
            temperatureValue = field
            updateColorFilter()
        }
    var xProcessProgress: Int = 50
        set(value) {
            field = value
            xProcessValue = field
            updateColorFilter()
        }

    /**
     * Routes gestures to the selected item. Taps count only in tap mode, scrolls only in move
     * mode.
     */
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (tapEnabled && overlayBitmapItem != null) {
                overlayBitmapItem?.onTap(e.x, e.y)
                return true
            }
            return false
        }

        override fun onScroll(
            e1: MotionEvent,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // Scroll distances are the previous position minus the current one, so negating them
            // gives the finger's motion. For example, dragging 10px right reports distanceX -10,
            // and the item moves +10. Scrolls are ignored while a pinch is in progress.
            if (!tapEnabled && !scaleDetector.isInProgress) {
                if (overlayBitmapItem != null) {
                    overlayBitmapItem?.move(-distanceX, -distanceY)
                    return true
                }
            }
            return false
        }
    }

    private inner class ScaleListener :
        ScaleGestureDetector.OnScaleGestureListener {
        /**
         * Pinch scaling only acts in move mode with an item selected. The begin and end callbacks
         * bracket the scaleBy calls for that item.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (!tapEnabled && overlayBitmapItem != null) {
                overlayBitmapItem?.scaleBy(detector.scaleFactor())
                return true
            }
            return false
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            if (!tapEnabled && overlayBitmapItem != null) {
                overlayBitmapItem?.beginScale()
                return true
            }
            return false
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            if (!tapEnabled && overlayBitmapItem != null) {
                overlayBitmapItem?.endScale()
            }
        }
    }

    init {
        gridPaint.setStyle(Paint.Style.FILL_AND_STROKE)
        gridPaint.setColor(Color.WHITE)
        gridPaint.setStrokeWidth(4f)
        gestureDetector = GestureDetector(context, GestureListener())
        // A null context throws here. The three icons below are decoded once and shared by every
        // item this view creates.
        scaleDetector = ScaleGestureDetector(context!!, ScaleListener())

        plusBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_overlay_plus)
        closeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_overlay_close)
        colorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_overlay_color)
        overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        overlayPaint!!.isAntiAlias = true
        overlayPaint!!.isFilterBitmap = true
        overlayPaint!!.isDither = true
        // SCREEN blending only lightens, so black pixels in overlayBitmap leave the layers beneath
        // unchanged.
        overlayPaint!!.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SCREEN))
    }

    /**
     * Clears the selection even when no tag matches, then removes only the first item with that
     * tag. The break is needed because the list shrinks after the removal while the loop bound is
     * cached in isize.
     */
    fun removeOverlayBitmap(tag: String) {
        overlayBitmapItem = null
        invalidate()
        var i = 0
        val isize = overlayBitmapList.size
        while (i < isize) {
            if (overlayBitmapList[i].tag == tag) {
                overlayBitmapList.remove(overlayBitmapList[i])
                invalidate()
                break
            }
            i++
        }
    }

    /**
     * Deleting takes two steps. A call on a selected item only deselects it, and a second call
     * removes it. The color item is not in the list, so for it only the reference is cleared,
     * which stops it from being drawn.
     */
    fun deleteSelectedItem() {
        if (overlayBitmapItem != null) {
            if (overlayBitmapItem!!.isSelected) {
                overlayBitmapItem!!.isSelected = false
            } else {
                overlayBitmapList.remove(overlayBitmapItem!!)
                if (overlayBitmapItem === overlayColorBitmapItem) overlayColorBitmapItem = null
                overlayBitmapItem = null
            }
            invalidate()
        }
    }

    /**
     * Scales by the width ratio on both axes. For example, a 360px-wide view rendered at 1080 is
     * drawn 3× larger. The requested height does not affect the scale. Grid lines are suppressed
     * for this draw only.
     */
    fun renderToBitmap(bitmapWidth: Int, bitmapHeight: Int): Bitmap {
        drawGrid = false

        val scale = (bitmapWidth.toDouble() / getWidth().toDouble()).toFloat()

        val b = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        c.scale(scale, scale)
        draw(c)
        drawGrid = true
        return b
    }

    val isLocked: Boolean
        get() = locked

    /**
     * Does not invalidate, so the view keeps showing the old content until its next redraw.
     */
    fun clearOverlays() {
        overlayBitmapList = ArrayList()
        overlayBitmapItem = null
        overlayColorBitmapItem = null
        overlayBitmap = null
    }

    /**
     * On API levels up to N the redraw is posted to the main looper. onDraw also skips a recycled
     * background, which guards draws that happen in between.
     */
    fun recycleBackgroundBitmap() {
        if (myBackgroundsBitmap != null) {
            myBackgroundsBitmap!!.recycle()
            myBackgroundsBitmap = null
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                // Post invalidate() to the main thread on older API levels
                Handler(Looper.getMainLooper()).post { invalidate() }
            } else {
                invalidate()
            }
        }
    }

    /**
     * The copy of overlayMatrix is reset straight away, so only the FILL mapping remains. That
     * mapping ignores aspect ratio. For example, 500×500 into 1080×1800 scales by 2.16
     * horizontally and 3.6 vertically. invalidate runs even when the bitmap is null, so clearing
     * it redraws.
     */
    fun fitOverlayToView() {
        if (overlayBitmap != null) {
            val matrix =
                Matrix(
                    overlayMatrix
                )
            matrix.reset()
            val src =
                RectF(0f, 0f, overlayBitmap!!.getWidth().toFloat(), overlayBitmap!!.getHeight().toFloat())
            val dst = RectF(.0f, .0f, viewWidth.toFloat(), viewHeight.toFloat())
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL)
            overlayMatrix = matrix
        }
        invalidate()
    }

    /**
     * Clears the selection first, so an unknown tag leaves nothing selected. Items' isSelected
     * flags are left untouched.
     */
    fun selectOverlayBitmap(tag: String) {
        overlayBitmapItem = null
        invalidate()
        var i = 0
        val listSize = overlayBitmapList.size
        while (i < listSize) {
            val cSelectedItemTag = overlayBitmapList[i].tag
            if (cSelectedItemTag == tag) {
                overlayBitmapItem = overlayBitmapList[i]
                invalidate()
                return
            }
            i++
        }
    }

    /**
     * Layers are drawn bottom to top: background, list items, color item, the SCREEN overlay, and
     * then the grid.
     */
    override fun onDraw(canvas: Canvas) {
        // Always draw the background bitmap first
        if (myBackgroundsBitmap != null && !myBackgroundsBitmap!!.isRecycled) {
            canvas.drawBitmap(myBackgroundsBitmap!!, backgroundMatrix, backgroundPaint)
        }
        var i = 0
        val isize = overlayBitmapList.size
        while (i < isize) {
            // Each list item's paint takes the current background filter on every frame, so filter
            // changes reach the items at their next draw. The color item is not given the filter.
            overlayBitmapList[i].getPaint().setColorFilter(backgroundColorFilter)
            overlayBitmapList[i].draw(canvas)
            i += 1
        }

        // Draw the overlayColorBitmapItem above the background and the overlay items
        if (overlayColorBitmapItem != null) {
            overlayColorBitmapItem!!.draw(canvas)
        }

        if (overlayBitmap != null) {
            canvas.drawBitmap(overlayBitmap!!, overlayMatrix, overlayPaint)
        }
        if (drawGrid) {
            // There are always two vertical lines, which make three columns. cellHeight equals
            // cellWidth, so the cells are square. For example, width 1080 puts lines every 360px.
            for (i in 1..2) {
                canvas.drawLine(i * cellWidth, 0f, i * cellWidth, viewHeight.toFloat(), gridPaint)
            }
            for (i in 1..<numRows) {
                canvas.drawLine(0f, i * cellHeight, viewWidth.toFloat(), i * cellHeight, gridPaint)
            }
        }
    }

    /**
     * While locked, every event is consumed without acting on it. The gesture detector only sees
     * events when no pinch is in progress. Returning true keeps the rest of the touch stream
     * coming to this view.
     */
    @SuppressLint("ClickableViewAccessibility") override fun onTouchEvent(event: MotionEvent): Boolean {
        if (locked) return true
        scaleDetector.onTouchEvent(event)
        if (!scaleDetector.isInProgress) gestureDetector.onTouchEvent(event)
        invalidate()
        return true
    }

    /**
     * Position 0 resets everything and ignores the string. Otherwise filterString must hold at
     * least ten comma-separated integers in this order: brightness, contrast, saturation,
     * exposure, temperature, colorizeProgress, colorize intensity, colorize, xProcess, hue. Fewer
     * fields, or a non-integer, throws.
     */
    fun applyFilters(filterPosition: Int, filterString: String) {
        backgroundFilterPosition = filterPosition
        if (filterPosition == 0) {
            resetFilters()
        } else {
            val value = filterString.split(",".toRegex()).toTypedArray()
            saturationProgress = value[2].toInt()
            brightnessProgress = value[0].toInt()
            contrastProgress = value[1].toInt()
            exposureProgress = value[3].toInt()
            hueProgress = value[9].toInt()
            temperatureProgress = value[4].toInt()
            xProcessProgress = value[8].toInt()
            colorize = value[7].toInt()
            colorizeProgress = value[5].toInt()
            colorizeIntensityProgress =
                value[6].toInt()
            // These assignments replace the values the setters derived, so the final
            // updateColorFilter builds from the ColorValueMapper results.
            saturationValue =
                ColorValueMapper.map(saturationProgress.toFloat(), -100f, 100f)

            brightnessValue = ColorValueMapper.map(brightnessProgress.toFloat(), -100f, 100f)
            contrastValue = ColorValueMapper.map(contrastProgress.toFloat(), -80f, 80f)
            exposureValue = ColorValueMapper.map(exposureProgress.toFloat(), -50f, 50f)
            hueValue = ColorValueMapper.map(hueProgress.toFloat(), -180f, 180f)
            temperatureValue = temperatureProgress
            xProcessValue = xProcessProgress
            updateColorFilter()
        }
    }

    /**
     * A null bitmap removes the full-view overlay. fitOverlayToView still invalidates in that
     * case.
     */
    fun setOverlayImage(bitmap: Bitmap?, position: Int) {
        overlayBitmap = bitmap
        overlayBitmapPosition = position
        fitOverlayToView()
    }

    /**
     * The color item is created once and reused afterwards. Its grid size and bounds are captured
     * at creation, so a later setViewSize or setNumRows does not update them. It is selected but
     * never added to overlayBitmapList.
     */
    fun showColorOverlay() {
        if (overlayBitmapItem != null) {
            overlayBitmapItem!!.isSelected = false
        }
        if (overlayColorBitmapItem == null) {
            overlayColorBitmapItem = OverlayItem()
            overlayColorBitmapItem!!.isSelected = true
            overlayColorBitmapItem!!.tag = "overlayColor"
            overlayColorBitmapItem!!.isMovable = false
            overlayColorBitmapItem!!.setCloseIcon(closeBitmap)
            overlayColorBitmapItem!!.secondaryIcon = colorBitmap
            overlayColorBitmapItem!!.setSize(1f, 1f)
            overlayColorBitmapItem!!.setGridSize(numRows, cellWidth, cellHeight)
            overlayColorBitmapItem!!.setBounds(viewWidth, viewHeight)
            overlayColorBitmapItem!!.setLayer(0)
        }
        overlayBitmapItem = overlayColorBitmapItem
        invalidate()
    }

    /**
     * Cells are a third of the width and square. For example, 1080 gives 360×360. Existing
     * matrices are not refitted, and nothing is invalidated.
     */
    fun setViewSize(width: Int, height: Int) {
        viewWidth = width
        viewHeight = height
        cellWidth = this.viewWidth / 3f
        cellHeight = cellWidth
    }

    fun setLock(lock: Boolean) {
        locked = lock
    }

    /**
     * setTranslate clears any earlier mapping before the FILL stretch to the view size. A null
     * bitmap removes the background.
     */
    fun setMyBackgroundsBitmap(bitmap: Bitmap?) {
        myBackgroundsBitmap = bitmap
        if (myBackgroundsBitmap != null) {
            backgroundMatrix.setTranslate(0f, 0f)
            val src =
                RectF(
                    0f,
                    0f,
                    myBackgroundsBitmap!!.getWidth().toFloat(),
                    myBackgroundsBitmap!!.getHeight().toFloat()
                )
            val dst = RectF(.0f, .0f, viewWidth.toFloat(), viewHeight.toFloat())

            backgroundMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL)
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            // Post invalidate() to the main thread on older API levels
            Handler(Looper.getMainLooper()).post { invalidate() }
        } else {
            invalidate()
        }
    }

    /**
     * Only later draws and newly created items pick up the new count. Nothing is invalidated.
     */
    fun setNumRows(rows: Int) {
        numRows = rows
    }

    fun setOverlayBitmap(bitmap: Bitmap) {
        if (overlayBitmapItem != null) {
            overlayBitmapItem!!.isSelected = false
        }
        val overlayBasePointsItem = OverlayItem()
        overlayBasePointsItem.isSelected = true
        // The tag is the creation time in milliseconds. Two items added within the same
        // millisecond share a tag, and the tag lookups act on the first match.
        overlayBasePointsItem.tag = System.currentTimeMillis().toString()
        overlayBasePointsItem.isMovable = true
        overlayBasePointsItem.setSize(bitmap.getWidth().toFloat(), bitmap.getHeight().toFloat())
        overlayBasePointsItem.setCloseIcon(closeBitmap)
        overlayBasePointsItem.secondaryIcon = plusBitmap
        overlayBasePointsItem.setImage(bitmap, viewWidth, viewHeight)

        overlayBasePointsItem.setGridSize(numRows, cellWidth, cellHeight)
        overlayBasePointsItem.setLayer(0)
        overlayBitmapList.add(overlayBasePointsItem)
        overlayBitmapItem = overlayBasePointsItem
        invalidate()
    }

    /**
     * The selected item's highlight follows the mode, so it shows only while taps are enabled.
     */
    fun setTapEnabled(tapEnabled: Boolean) {
        this.tapEnabled = tapEnabled
        if (overlayBitmapItem != null) {
            overlayBitmapItem!!.isSelected = tapEnabled
        }
        invalidate()
    }

    /**
     * postInvalidate lets this run from any thread. List items take the new filter in onDraw.
     */
    fun updateColorFilter() {
        backgroundColorFilter = buildColorFilter()
        backgroundPaint.setColorFilter(backgroundColorFilter)
        postInvalidate()
    }

    /**
     * Adjustments are added to the builder in this fixed order. colorize is combined with
     * colorizeIntensityProgress.
     */
    private fun buildColorFilter(): ColorFilter {
        val composer = ColorMatrixFilters.ColorFilterBuilder()
        composer.contrast(contrastValue)
        composer.saturation(saturationValue)
        composer.brightness(brightnessValue)
        composer.exposure(exposureValue)
        composer.xProcess(xProcessValue)
        composer.hue(hueValue)
        composer.temperature(temperatureValue)
        composer.colorize(colorize, colorizeIntensityProgress)
        return composer.build()
    }
}
