/*
 * Draws an HSV color picker: a saturation/value square above a bottom bar that holds a hue strip
 * on the left and a hex label in the right quarter. onMeasure sizes the view, and onSizeChanged
 * lays out the hex, hue and square rectangles in that order and drops cached bitmaps and shaders
 * so onDraw rebuilds them at the new size. On touch, the point where the finger went down picks a
 * region, and later moves update hue or saturation/brightness. onTouchEvent then rebuilds color
 * from hue, saturation, brightness and alpha and notifies the listener. A confirmed single tap on
 * the hex label opens a dialog whose validated hex code is applied through applyColor.
 */
package com.evrolix.mycolorpicker.jaredrummler

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import com.welmero.instagrids.R

import java.util.regex.Pattern

/**
 * Sizes are read from the context once in init, so dp values are fixed for the view's lifetime.
 */
class ColorPickerViewKt @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Where the current gesture went down; handleTouch uses it rather than the live position to
     * decide which region the whole gesture edits.
     */
    private var touchPoint: Point? = null
    private var onColorChangedListener: OnColorChangedListener? = null
    private lateinit var gestureDetector: GestureDetector
    /**
     * Set by the gesture detector to whether the last confirmed single tap landed inside hexRect.
     */
    private var singleTap: Boolean = false

    fun setColorChanged(b: Boolean) {

    }

    /**
     * Called with the ARGB color and a "#RRGGBB" string; the picker's own paths pass the hex
     * getter, the dialog passes the trimmed text the user typed.
     */
    interface OnColorChangedListener {
        fun onColorChanged(color: Int, hex: String?)
    }

    private var borderColor: Int = Color.parseColor("#7f7f7f")
    /**
     * Height shared by the hue strip and the hex label; gap only feeds the size rules in
     * onMeasure.
     */
    private var bottomBarHeight: Int = 0
    private var gap: Int = 0
    private var thumbRadius: Int = 0
    private var indicatorWidth: Int = 0
    private var indicatorOutset: Int = 0
    private var spacing: Int = 0
    /**
     * Vertical white-to-black gradient sized to svRect, rebuilt lazily after onSizeChanged nulls
     * it.
     */
    private var valueShader: Shader? = null
    private var saturationShader: Shader? = null

    /**
     * Cached bitmaps; svBuffer also remembers the hue it was rendered for so the square is redrawn
     * only when hue changes.
     */
    private var svBuffer: ColorBitmapBuffer? = null
    private var hueBuffer: ColorBitmapBuffer? = null


    private var svPaint: Paint = Paint()
    private var thumbPaint: Paint = Paint()
    private var hexTextPaint: Paint = Paint()
    private var indicatorPaint: Paint = Paint()
    private var borderPaint: Paint = Paint()
    /**
     * Alpha changes only in setColorWithAlpha and is kept when a touch rebuilds color from HSV.
     */
    private var alpha = 0xFF
    /**
     * Hue is in degrees 0..360; saturation and brightness run 0..1 and match the square's x and
     * inverted y.
     */
    private var hue = 360f
    private var saturation: Float = 0f
    private var brightness: Float = 0f
    private var strokeColor: Int = Color.parseColor("#7f7f7f")

    /**
     * Content area inside padding, filled in onSizeChanged; until then it is empty and onDraw
     * draws nothing.
     */
    private var bounds: Rect = Rect()
    private var svRect: Rect = Rect()
    private var hueRect: Rect = Rect()
    private var hexRect: Rect = Rect()

    /**
     * Every rect is drawn with this 1px border outside it, and the layout methods inset by it.
     */
    private val borderWidth = 1

    init {
        initDimensions(context)
    }

    /**
     * Converts the fixed sizes via dpToPx before initPaints, which reads context sizes too, and
     * makes the view focusable.
     */
    private fun initDimensions(context: Context) {
        borderColor = Color.parseColor("#7f7f7f")
        bottomBarHeight = context.dpToPx(30f)
        gap = context.dpToPx(10f)
        thumbRadius = context.dpToPx(5f)
        indicatorWidth = context.dpToPx(4f)
        indicatorOutset = context.dpToPx(2f)
        spacing = context.dpToPx(8f)

        initPaints()
        isFocusable = true
        isFocusableInTouchMode = true
        initGestureDetector(context)
    }

    /**
     * Runs alongside the manual handling in onTouchEvent, which feeds it every event first.
     */
    private fun initGestureDetector(context: Context) {
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                setSingleTap(hexRect.contains(e.x.toInt(), e.y.toInt()))
                if (isSingleTap()) {
                    // The label text is passed so the dialog opens pre-filled with the current
                    // color.
                    openHexDialog(hex)
                }
                return isSingleTap()

            }
        })
    }

    /**
     * Thumb and indicator are 2dp anti-aliased outlines; label text is white, 18dp, anti-aliased.
     */
    private fun initPaints() {
        svPaint = Paint()
        thumbPaint = Paint()
        hexTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        indicatorPaint = Paint()
        borderPaint = Paint()

        thumbPaint.style = Paint.Style.STROKE
        thumbPaint.strokeWidth = context.dpToPx(2f).toFloat()
        thumbPaint.isAntiAlias = true
        indicatorPaint.color = this.strokeColor
        indicatorPaint.style = Paint.Style.STROKE
        indicatorPaint.strokeWidth = context.dpToPx(2f).toFloat()
        indicatorPaint.isAntiAlias = true
        hexTextPaint.color = Color.WHITE
        hexTextPaint.style = Paint.Style.FILL
        hexTextPaint.textSize = context.dpToPx(18f).toFloat()
    }


    /**
     * Returns true only when the gesture started in the hue strip or the square and state was
     * updated. Because ACTION_UP clears touchPoint first, the up event returns false and does not
     * report a color.
     */
    private fun handleTouch(event: MotionEvent): Boolean {
        val touchedPoint = touchPoint ?: return false

        val x = touchedPoint.x
        val y = touchedPoint.y

        // The region comes from the down point, so dragging out of the strip keeps editing hue;
        // xToHue clamps the live x to the strip.
        if (hueRect.contains(x, y)) {
            hue = xToHue(event.x)
        } else if (svRect.contains(x, y)) {
            val svPair = touchToSaturationValue(event.x, event.y)
            saturation = svPair[0]
            brightness = svPair[1]
        } else if (hexRect.contains(x, y)) {
            // For the hex label nothing changes here; the result only says whether the finger is
            // still over the label.
            return hexRect.contains(event.x.toInt(), event.y.toInt())
        } else {
            return false
        }
        return true
    }


    /**
     * Counts '#' characters anywhere: "#12#456" has two and is rejected, "#123456" has one.
     */
    private fun hasInvalidHashCount(hex: String): Boolean {
        return hex.toCharArray().count { it == '#' } != 1
    }

    /**
     * Builds a modal dialog from a layout each time it is called; only the two buttons can close
     * it.
     */
    private fun openHexDialog(hex: String?) {
        val dialog = Dialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.layout_hex_picker_dialog, null)
        val buttonConfirm: View = view.findViewById(R.id.save_button_container)
        val buttonCancel: View = view.findViewById(R.id.cancel_button_container)
        val inputFieldEditText: TextInputEditText = view.findViewById(R.id.hex_et)
        val errorLayout: TextInputLayout = view.findViewById(R.id.hex_request_tv)

        // A null or empty hex leaves the field blank; otherwise the cursor is placed after the
        // preset text.
        if (hex != null) {
            if (hex != "") {
                inputFieldEditText.setText(hex)
                if (inputFieldEditText.text != null) {
                    inputFieldEditText.setSelection(hex.length)
                }
            }
        }

        // Set after the preset text, which the filter would otherwise reject
        inputFieldEditText.filters = arrayOf(filter)
        inputFieldEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        // Validates on every edit, so the error text tracks the field as the user types.
        inputFieldEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                validateHexInput(errorLayout, editable);
            }
        })

        // Re-checks when the field loses focus, covering text set without an edit event.
        inputFieldEditText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                validateHexInput(errorLayout, (view as EditText).text)
            }
        }

        dialog.setContentView(view);
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Keyboard is forced open since typing is the only way to use the dialog.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Back press and outside taps are ignored, so Cancel or a valid Save are the only exits.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        buttonCancel.setOnClickListener {
            dialog.dismiss()
        }
        // An invalid code leaves the dialog open with the error shown by validateHexInput.
        buttonConfirm.setOnClickListener {
            if (validateHexInput(errorLayout, inputFieldEditText.text)) {
                val newHex = inputFieldEditText?.text.toString().trim()
                // Plain case-sensitive string comparison with the text the dialog opened with;
                // when equal, nothing is applied or reported but the dialog still closes.
                if (hex != newHex) {
                    applyColor(Color.parseColor(newHex))
                    onColorChangedListener?.onColorChanged(Color.parseColor(newHex), newHex)
                }
                dialog.dismiss()
            }
        }

        // Window attributes are set after show(); the dialog gets 85% of the screen width and
        // wraps its height.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window?.attributes)
        layoutParams.width = (resources.displayMetrics.widthPixels * 0.85f).toInt()
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes = layoutParams
    }

    // Accepts input only when it is a run of the allowed hex characters
    var filter = InputFilter { source, start, end, dest, dstart, dend ->
        if (source == null || source.all { "#1234567890abcdefABCDEF".contains(it) }) {
            // null keeps the insertion as typed; the empty string drops the whole inserted chunk,
            // so a paste with one stray character inserts nothing.
            null
        } else {
            ""
        }
    }

    /**
     * Maps a touch x to hue with the left edge as 360 and the right edge as 0. Example: left 10,
     * width 200, x 110 gives 360 - 100*360/200 = 180.
     */
    private fun xToHue(x: Float): Float {
        val rect = Rect(hueRect)
        val width = rect.width().toFloat()
        var newx = x
        // Outside the strip the offset is clamped: left of it gives 360, right of it gives 0.
        if (newx < rect.left) {
            newx = 0f
        } else if (newx > rect.right) {
            newx = width
        } else {
            newx -= rect.left.toFloat()
        }
        return 360f - newx * 360f / width
    }

    /**
     * Returns [saturation, brightness]. Example: svRect at 0,0 sized 200x100, touch at 50,25 gives
     * saturation 0.25 and brightness 1 - 0.25 = 0.75.
     */
    private fun touchToSaturationValue(x: Float, y: Float): FloatArray {
        val out = FloatArray(2)
        val rect = Rect(svRect)
        val width = rect.width().toFloat()
        val height = rect.height().toFloat()
        var newx = x
        var newy = y
        // Each axis is clamped to the square, so dragging past an edge pins the value at 0 or 1.
        if (newx < rect.left) {
            newx = 0f
        } else if (newx > rect.right) {
            newx = width
        } else {
            newx -= rect.left.toFloat()
        }
        if (newy < rect.top) {
            newy = 0f
        } else if (newy > rect.bottom) {
            newy = height
        } else {
            newy -= rect.top.toFloat()
        }
        out[0] = 1f / width * newx
        out[1] = 1f - 1f / height * newy
        return out
    }

    /**
     * Inverse of touchToSaturationValue: saturation 0.25 and value 0.75 in a 200x100 square at 0,0
     * map back to 50,25.
     */
    private fun saturationValueToPoint(saturation: Float, value: Float): Point {
        val rect = Rect(svRect)
        val height = rect.height().toFloat()
        val width = rect.width().toFloat()
        val point = Point()
        point.x = (width * saturation + rect.left).toInt()
        point.y = (height * (1 - value) + rect.top).toInt()
        return point
    }

    /**
     * Inverse of xToHue: hue 180 in a strip at left 10, width 200 gives x = 200 - 100 + 10 = 110.
     */
    private fun getHueThumbPoint(hue: Float): Point {
        val rect = Rect(hueRect)
        val width = rect.width().toFloat()
        val point = Point()
        point.x = (width - hue * width / 360f + rect.left).toInt()
        point.y = rect.top
        return point
    }


    /**
     * The 1px border is filled first and the bitmap covers all of it but the outer ring.
     */
    private fun drawHueSlider(canvas: Canvas) {
        // Local copy shadows the field so the drawing uses one fixed rect.
        val hueRect = Rect(hueRect)
        if (borderWidth > 0) {
            borderPaint.color = this.borderColor
            canvas.drawRect(
                    (hueRect.left - borderWidth).toFloat(), (hueRect.top - borderWidth).toFloat(),
                    (hueRect.right + borderWidth).toFloat(), (hueRect.bottom + borderWidth).toFloat(), borderPaint)
        }
        buildHueBitmap(hueRect)
        // buildHueBitmap guarantees hueBuffer and its bitmap exist before this dereference.
        canvas.drawBitmap(hueBuffer!!.bitmap!!, null, hueRect, null)

        val thumbPoint = getHueThumbPoint(hue)
        // Indicator is indicatorWidth wide, centred on the hue x, and reaches indicatorOutset past
        // the strip's top and bottom.
        val indicatorRect = RectF().apply {
            left = thumbPoint.x - indicatorWidth / 2f
            right = thumbPoint.x + indicatorWidth / 2f
            top = (hueRect.top - indicatorOutset).toFloat()
            bottom = (hueRect.bottom + indicatorOutset).toFloat()
        }
        canvas.drawRoundRect(indicatorRect, 2f, 2f, indicatorPaint)
    }

    private fun drawHexLabel(canvas: Canvas) {
        val rect = Rect(hexRect)
        if (borderWidth > 0) {
            borderPaint.color = borderColor
            canvas.drawRect(
                    (rect.left - borderWidth).toFloat(),
                    (rect.top - borderWidth).toFloat(),
                    (rect.right + borderWidth).toFloat(),
                    (rect.bottom + borderWidth).toFloat(),
                    borderPaint
            )
        }

        val labelRect = RectF(rect)
        // The label background is filled with the same border-colored paint, then the text is
        // drawn over it.
        canvas.drawRoundRect(labelRect, 2f, 2f, borderPaint)

        // Text comes from the hex getter, so the label follows color, not the HSV fields directly.
        val labelText = hex
        val textBounds = Rect()
        hexTextPaint.getTextBounds(labelText, 0, labelText.length, textBounds)

        // Horizontally centred by text width; the baseline sits half the text height below centre,
        // which roughly centres it vertically.
        canvas.drawText(
                labelText,
                labelRect.centerX() - textBounds.width() / 2f,
                labelRect.centerY() + textBounds.height() / 2f,
                hexTextPaint
        )
    }


    // Draws the hue strip once, one vertical line per column, from 360 down towards 0
    private fun buildHueBitmap(rect: Rect) {
        // The strip is built once per size; onSizeChanged clears hueBuffer so it is rebuilt at the
        // new width.
        if (hueBuffer != null) return

        hueBuffer = ColorBitmapBuffer().apply {
            bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
            canvas = Canvas(bitmap!!)
        }

        // One color per pixel column; rect.width() is an int, so the rounding leaves it unchanged.
        val hueColors = IntArray((rect.width() + 0.5f).toInt())
        var h = 360f
        for (i in hueColors.indices) {
            hueColors[i] = Color.HSVToColor(floatArrayOf(h, 1f, 1f))
            // Steps 360/width degrees per column: with width 360, column 0 is hue 360 and column
            // 359 is hue 1.
            h -= 360f / hueColors.size
        }
        val paint = Paint().apply { strokeWidth = 0f }

        for (x in hueColors.indices) {
            paint.color = hueColors[x]
            hueBuffer?.canvas?.drawLine(x.toFloat(), 0f, x.toFloat(), hueBuffer!!.bitmap!!.height.toFloat(), paint)
        }
    }

    /**
     * Renders the square through a cached bitmap, then draws the thumb at the current saturation
     * and brightness.
     */
    private fun drawSaturationValue(canvas: Canvas) {
        val svRect = svRect
        val rect = Rect(svRect)
        if (borderWidth > 0) {
            borderPaint.color = borderColor
            // bounds.left and bounds.top equal svRect's edges minus borderWidth, so the border is
            // the 1px ring around the square.
            canvas.drawRect(
                    bounds.left.toFloat(), bounds.top.toFloat(),
                    (rect.right + borderWidth).toFloat(),
                    (rect.bottom + borderWidth).toFloat(),
                    borderPaint)
        }
        if (valueShader == null) {
            valueShader = LinearGradient(0f, 0f, 0f, rect.height().toFloat(), Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP)
        }
        // Rebuilds the bitmap only when none exists or the hue changed since the last render;
        // moving the thumb alone reuses it.
        if (svBuffer == null || svBuffer!!.hue != hue) {
            if (svBuffer == null) {
                svBuffer = ColorBitmapBuffer()
            }
            if (svBuffer!!.bitmap == null) {
                svBuffer!!.bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
            }
            if (svBuffer!!.canvas == null) {
                svBuffer!!.canvas = Canvas(svBuffer!!.bitmap!!)
            }
            val hueColor = Color.HSVToColor(floatArrayOf(hue, 1f, 1f))
            saturationShader = LinearGradient(0f, 0f, rect.width().toFloat(), 0f, Color.WHITE, hueColor, Shader.TileMode.CLAMP)
            // Multiplying the vertical white-to-black gradient by the horizontal white-to-hue
            // gradient gives white top-left, pure hue top-right and black along the bottom.
            val composeShader = ComposeShader(valueShader!!, saturationShader!!, PorterDuff.Mode.MULTIPLY)
            svPaint.shader = composeShader
            svBuffer!!.canvas!!.drawRect(0f, 0f, svBuffer!!.bitmap!!.width.toFloat(), svBuffer!!.bitmap!!.height.toFloat(), svPaint)
            // Recording the hue here is what lets the check above skip the next redraw at the same
            // hue.
            svBuffer!!.hue = hue
        }
        canvas.drawBitmap(svBuffer!!.bitmap!!, null, rect, null)
        // Two concentric outlines keep the thumb visible on light and dark areas: a black one 1dp
        // smaller, then one in a second color at thumbRadius.
        val thumbPoint = saturationValueToPoint(saturation, brightness)
        thumbPaint.color = Color.BLACK
        canvas.drawCircle(thumbPoint.x.toFloat(), thumbPoint.y.toFloat(), (thumbRadius - context.dpToPx(1f)).toFloat(), thumbPaint)
        thumbPaint.color = -0x222223
        canvas.drawCircle(thumbPoint.x.toFloat(), thumbPoint.y.toFloat(), thumbRadius.toFloat(), thumbPaint)
    }

    /**
     * Needs hexRect laid out first: the strip ends spacing pixels left of the label.
     */
    private fun layoutHueRect() {
        val left = bounds.left
        val right = bounds.right - hexRect.width() - spacing
        val bottom = bounds.bottom
        val top = bottom - bottomBarHeight
        hueRect = Rect(left, top + borderWidth, right, bottom - borderWidth)
    }

    /**
     * Needs hueRect laid out first: the square stops hue height plus spacing above the inner
     * bottom.
     */
    private fun layoutSaturationRect() {
        val left = bounds.left
        val top = bounds.top
        val bottom = bounds.bottom
        val right =    bounds.right

        val innerLeft = left + borderWidth
        val innerTop = top  + borderWidth
        val innerBottom = bottom - borderWidth
        val innerRight = right - borderWidth

        svRect = Rect(innerLeft, innerTop, innerRight, innerBottom - (hueRect.height() + spacing))
    }
    /**
     * The label takes the right quarter of bounds; e.g. bounds 0..400 give left 300.
     */
    private fun layoutHexRect() {
        val left = (bounds.left + bounds.width() * 0.75f).toInt()
        val right = bounds.right
        val bottom = bounds.bottom
        val top = bottom - bottomBarHeight
        hexRect = Rect(left, top + borderWidth, right, bottom - borderWidth)
    }

    fun isSingleTap(): Boolean {
        return singleTap
    }

    fun setSingleTap(singleTap: Boolean) {
        this.singleTap = singleTap
    }

    /**
     * Checks in order and shows the first failure on the layout; true and a cleared error only for
     * "#" followed by exactly six hex digits. Example: "#12345" fails the length check.
     */
    fun validateHexInput(textInputLayout: TextInputLayout, text: Editable?): Boolean {
        var errorMessage = ""

        // Empty or null text gets its own message before any pattern check.
        if (!TextUtils.isEmpty(text.toString())) {
            val pattern = Pattern.compile("^#([A-Fa-f0-9]{6})$")
            val matcher = pattern.matcher(text.toString())

            errorMessage = when {
                !text.toString().startsWith("#") -> "Enter valid hex code start"
                text.toString().length != 7 -> "Enter valid hex code!"
                hasInvalidHashCount(text.toString()) -> "Enter valid hex code."
                !matcher.matches() -> "Enter valid hex code allowed"
                else -> {
                    textInputLayout.error = null
                    return true
                }
            }
        } else {
            errorMessage = "Enter valid hex code.."
        }

        textInputLayout.error = errorMessage

        return false
    }


    /**
     * Like setColorWithAlpha but keeps the stored alpha and notifies nobody; callers notify
     * themselves.
     */
    fun applyColor(color: Int) {
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)

        val hsv = FloatArray(3)
        Color.RGBToHSV(r, g, b, hsv)
        hue = hsv[0]
        saturation = hsv[1]
        brightness = hsv[2]
        this.color = color
        invalidate()
    }

    /**
     * Uppercase "#RRGGBB" from color with alpha dropped; e.g. 0x8000FF80 gives "#00FF80".
     */
    val hex: String
        get() {
            val color = color
            return String.format(
                    "#%02x%02x%02x", Color.red(color), Color.green(color), Color.blue(color))
                    .uppercase()
        }

    /**
     * Each padding is at least spacing, so onMeasure and onSizeChanged always leave that margin
     * even with zero XML padding.
     */
    override fun getPaddingBottom(): Int {
        return super.getPaddingBottom().coerceAtLeast(spacing)
    }

    override fun getPaddingLeft(): Int {
        return super.getPaddingLeft().coerceAtLeast(spacing)
    }

    override fun getPaddingRight(): Int {
        return super.getPaddingRight().coerceAtLeast(spacing)
    }

    override fun getPaddingTop(): Int {
        return super.getPaddingTop().coerceAtLeast(spacing)
    }

    /**
     * Draw order matters: the square's border is drawn before the hue strip and label so those
     * cover any overlap.
     */
    override fun onDraw(canvas: Canvas) {
        if (bounds.width() <= 0 || bounds.height() <= 0) return
        drawSaturationValue(canvas)
        drawHueSlider(canvas)
        drawHexLabel(canvas)
    }

    /**
     * Works on sizes without padding and aims for a square whose height is width minus gap and the
     * bottom bar.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var height = MeasureSpec.getSize(heightMeasureSpec) - paddingBottom - paddingTop

        // With both sides exact the given size is kept; with one exact, the other side is derived
        // from it but never exceeds its own limit.
        if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                // Example: exact width 300, gap 10, bar 30 gives height min(260, available).
                height = (width - gap - bottomBarHeight).coerceAtMost(height)
            } else if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
                width = (height + gap + bottomBarHeight).coerceAtMost(width)
            }
        } else {
            // With neither exact, only the side that fits is shrunk. Example: width 300, height
            // 500 gives measuredWidth 260 which fits, so height becomes 260.
            val measuredHeight = height + gap + bottomBarHeight
            val measuredWidth = width - gap - bottomBarHeight
            val heightOk = measuredHeight <= width
            val widthOk = measuredWidth <= height
            if (!heightOk || !widthOk) {
                if (!widthOk && heightOk) {
                    width = measuredHeight
                } else if (!heightOk && widthOk) {
                    height = measuredWidth
                }
            } else {
                // It's ok to just set either one
                height = measuredWidth
            }
        }
        val w = width + paddingLeft + paddingRight
        val h = height + paddingTop + paddingBottom
        setMeasuredDimension(w, h)
    }

    /**
     * Clears cached shaders and bitmaps so they are rebuilt at the new size; layout order is hex,
     * then hue, then square because each depends on the one before.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.left = paddingLeft
        bounds.right = w - paddingRight
        bounds.top = paddingTop
        bounds.bottom = h - paddingBottom
        valueShader = null
        saturationShader = null
        svBuffer = null
        hueBuffer = null
        layoutHexRect()
        layoutHueRect()
        layoutSaturationRect()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event before the manual handling, so a hex tap can open the
        // dialog while the down/move logic also runs.
        gestureDetector.onTouchEvent(event)
        var handled = false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchPoint = Point(event.x.toInt(), event.y.toInt())
                handled = handleTouch(event)
            }
            MotionEvent.ACTION_MOVE -> {
                handled = handleTouch(event)
            }
            MotionEvent.ACTION_UP -> {
                touchPoint = null
                handled = handleTouch(event)
            }
        }
        // Color is rebuilt only from a handled event outside the hex label, so taps on the label
        // never report a color change.
        if (handled && !hexRect.contains(event.x.toInt(), event.y.toInt())) {
            color = Color.HSVToColor(alpha, floatArrayOf(hue, saturation, brightness))
            onColorChangedListener?.onColorChanged(color, hex)
            invalidate()
        }
        // Always consumes the event so the view keeps getting the rest of the gesture.
        return true
    }

    fun setOnColorChangedListener(listener: OnColorChangedListener?) {
        onColorChangedListener = listener
    }

    /**
     * Starts red; only applyColor, setColorWithAlpha and touch handling assign it.
     */
    private var color = Color.RED
        get() = field
        private set(value) {
            field = value
        }

    /**
     * Updates alpha too and reports to the listener only when fromUser is true.
     */
    fun setColorWithAlpha(color: Int, fromUser: Boolean) {
        alpha = Color.alpha(color)
        val red = Color.red(color)
        val blue = Color.blue(color)
        val green = Color.green(color)
        val hsv = FloatArray(3)
        Color.RGBToHSV(red, green, blue, hsv)
        hue = hsv[0]
        saturation = hsv[1]
        brightness = hsv[2]
        this.color = color
        if (fromUser) {
            onColorChangedListener?.onColorChanged(color, hex)
        }
        invalidate()
    }


}
