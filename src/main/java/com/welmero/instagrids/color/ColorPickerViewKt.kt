/*
 * Draws an HSV color picker: a saturation/value square filled by two multiplied gradients, a hue
 * bar below it, and a box to the bar's right that shows the current color as hex text.
 * onSizeChanged lays out the three rectangles and drops the cached bitmaps. onDraw then repaints
 * all three from the shared hue, saturation and value fields. A touch that starts in the square or
 * the bar rewrites those fields, rebuilds color with the stored alpha and notifies the listener. A
 * confirmed single tap on the hex box opens a dialog whose filtered, validated entry is fed back
 * through applyColor.
 */
package com.welmero.instagrids.color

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
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import databinding.HexDialogBinding
import utils.ColorBitmap
import utils.DensityUtils
import java.util.regex.Pattern
import kotlin.math.max
import kotlin.math.min

class ColorPickerViewKt(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Two-argument constructor, the signature that layout inflation looks up; it passes a zero
     * default style to the primary constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private lateinit var gradientPaint: Paint
    private lateinit var selectorPaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var hueIndicatorPaint: Paint
    private lateinit var borderPaint: Paint
    /**
     * Shaders are created lazily in drawSaturationValue and set back to null in onSizeChanged, so
     * they follow the new size.
     */
    private var verticalGradient: Shader? = null
    private var hueGradient: Shader? = null
    /**
     * Bitmap caches: the square's is redrawn only when its stored hue differs from the current
     * hue, and the bar's is built once per size. onSizeChanged discards both.
     */
    private var saturationValueBitmap: ColorBitmap? = null
    private var hueBitmap: ColorBitmap? = null

    /**
     * Current ARGB color, rebuilt from alpha and the HSV fields after each touch update; hex is
     * derived from it.
     */
    private var color = Color.RED
    private var alpha = 255
    /**
     * Hue is in degrees from 0 to 360; saturation and value run from 0 to 1 and place the selector
     * circle in the square.
     */
    private var hue = 360f
    private var saturation = 0f
    private var value = 0f

    private var indicatorColor = Color.parseColor("#7f7f7f")

    private var borderColor = Color.parseColor("#7f7f7f")
    /**
     * Border thickness in pixels. The draw methods fill a rectangle this much larger than each
     * area, so a frame of this width stays visible around it.
     */
    private val borderWidth = 1

    // InputFilter for hex colors
    private var inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        hexInputFilter(source, start, end, dest, dstart, dend)
    }
    /**
     * The dialog reads this filter each time it opens, so a replacement set here affects only
     * dialogs opened afterwards.
     */
    var filter: InputFilter
        get() = inputFilter
        set(filter) {
            inputFilter = filter
        }

    private var contentRect = Rect()
    private var saturationRect = Rect()
    private var hueRect = Rect()
    private var hexRect = Rect()

    private var touchPoint: Point? = null
    private var colorChangedListener: OnColorChangedListener? = null
    private var gestureDetector: GestureDetector? = null
    /**
     * Set by the gesture detector: true when the last confirmed single tap landed inside the hex
     * box.
     */
    var singleTap = false
    /**
     * Set to true when a touch changes the color, and reset to false when applyColor takes a color
     * from the dialog.
     */
    private var colorChanged = false

    /**
     * These sizes are converted from dp once at construction. bottomBarHeight is the height of the
     * bottom band that the hue bar and hex box share.
     */
    private var bottomBarHeight = 0
    private var margin = 0
    private var circleRadius = 0
    /**
     * How far the hue indicator reaches above and below the bar.
     */
    private var hueHexIndicatorOverflow = 0
    private var hueBarIndicatorWidth = 0
    /**
     * Also the floor for every padding getter below, and the gap between the square, the bar and
     * the hex box.
     */
    private var padding = 0

    init {
        init(context)
    }

    private fun init(context: Context) {
        borderColor = Color.parseColor("#7f7f7f")
        bottomBarHeight = DensityUtils.dpToPx(context, 30f)

        margin = DensityUtils.dpToPx(context, 10f)
        circleRadius = DensityUtils.dpToPx(context, 5f)
        hueBarIndicatorWidth = DensityUtils.dpToPx(context, 4f)

        hueHexIndicatorOverflow = DensityUtils.dpToPx(context, 2f)
        padding = DensityUtils.dpToPx(context, 8f)

        initPaints()
        isFocusable = true
        isFocusableInTouchMode = true
        setupGestureDetector(context)
    }

    private fun setupGestureDetector(context: Context) {
        // Only single taps are handled here. onTouchEvent feeds every event to this detector
        // before its own drag handling runs.
        gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Fires once the double-tap timeout has passed, so the dialog opens shortly after
                // the finger lifts, and only for taps inside hexRect.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    singleTap = hexRect.contains(e.x.toInt(), e.y.toInt())
                    if (singleTap) {
                        showHexDialog(hex)
                    }
                    return singleTap
                }
            })
    }

    private fun initPaints() {
        gradientPaint = Paint()
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        selectorPaint = Paint().apply {
            style = Paint.Style.STROKE
            setStrokeWidth(DensityUtils.dpToPx(context, 2f).toFloat())
            isAntiAlias = true
        }
        // Outline of the hue bar marker, stroked 2dp wide in indicatorColor.
        hueIndicatorPaint = Paint().apply {
            color = indicatorColor
            style = Paint.Style.STROKE
            setStrokeWidth(DensityUtils.dpToPx(context, 2f).toFloat())
            isAntiAlias = true
        }
        borderPaint = Paint()
        // White, filled, 18dp text used for the hex label.
        textPaint.color = Color.WHITE
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = DensityUtils.dpToPx(context, 18f).toFloat()
    }

    /**
     * selectedHex pre-fills the field and is also the baseline that the confirm button compares
     * against. Confirming an unchanged value therefore closes the dialog without applying or
     * notifying.
     */
    private fun showHexDialog(selectedHex: String?) {

        val dialog = Dialog(context).apply {
            val binding = HexDialogBinding.inflate(LayoutInflater.from(this@ColorPickerViewKt.context))
            setContentView(binding.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            // Back key and outside touches cannot close the dialog, so only the two buttons close
            // it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()

            // The text is set before the filter is installed below, so the pre-filled value does
            // not pass through inputFilter. The cursor goes after the last character.
            if (!selectedHex.isNullOrEmpty()) {
                binding.hexEditText.setText(selectedHex)
                binding.hexEditText.text?.let { binding.hexEditText.setSelection(selectedHex.length) }
            }

            binding.hexEditText.filters = arrayOf(inputFilter)
            binding.hexEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
            // Revalidates after every edit and again when focus leaves, so the layout's error
            // tracks the current text.
            binding.hexEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    validateHex(binding.textInputLayout, s)
                }
            })

            binding.hexEditText.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    validateHex(binding.textInputLayout, (v as EditText).text)
                }
            }

            binding.cancelButton.setOnClickListener {
                dismiss()
            }

            // The dialog closes only when the text passes validateHex; invalid text keeps it open
            // with the error shown.
            binding.confirmButton.setOnClickListener {
                if (validateHex(binding.textInputLayout, binding.hexEditText.text)) {
                    val newHex = binding.hexEditText.text.toString().trim()
                    // The comparison is case-sensitive. selectedHex is upper case, so typing
                    // "#ff0000" while "#FF0000" is shown counts as a change. parseColor of a
                    // six-digit code yields an opaque color, and that is what the listener
                    // receives; applyColor keeps the view's alpha.
                    if (selectedHex != newHex) {
                        applyColor(Color.parseColor(newHex))
                        colorChangedListener?.onColorChanged(Color.parseColor(newHex), newHex)
                    }
                    dismiss()
                }
            }

            // Copies the window's current attributes, then sets the width to 85% of the screen,
            // e.g. 918 px on a 1080 px display.
            val layoutParams = WindowManager.LayoutParams().apply {
                copyFrom(window?.attributes)
                width = (resources.displayMetrics.widthPixels * .85f).toInt()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            window?.attributes = layoutParams
        }
    }

    private fun hexInputFilter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (source == null) return null
        val allowedChars = "#1234567890abcdefABCDEF"
        // Returning null keeps the incoming text, and returning an empty string drops it. The test
        // is a substring check against allowedChars. A single typed hex digit or '#' passes.
        // Pasted text passes only as a contiguous run of that string, so "123" is kept and
        // "#FF00AA" is dropped.
        return if (source.toString() in allowedChars) null else ""
    }

    /**
     * Returns true only for '#' followed by exactly six hex digits, and clears the layout's error
     * in that case. Otherwise it sets an error and returns false. Checks run in order: leading
     * '#', length 7, a single '#', then the full pattern. So "#12ab" fails on length and "#12#456"
     * fails on the hash count.
     */
    fun validateHex(
        textInputLayout: TextInputLayout,
        text: Editable?
    ): Boolean {
        var isValid = false
        // toString on a null Editable gives the text "null", which then fails the leading '#'
        // check.
        val textVal = text.toString()
        var errorText: String? = null
        if (!TextUtils.isEmpty(textVal)) {
            if (!textVal.startsWith("#")) {
                errorText = "Enter valid hex code start"
            } else if (textVal.length != 7) {
                errorText = "Enter valid hex code!"
            } else if (hasMisplacedHash(textVal)) {
                errorText = "Enter valid hex code."
            } else {
                val expression = "^#([A-Fa-f0-9]{6})$"
                val pattern: Pattern = Pattern.compile(expression)
                isValid = pattern.matcher(textVal).matches()
                if (!isValid) {
                    errorText = "Enter valid hex code allowed"
                } else {
                    textInputLayout.error = null
                }
            }
        } else {
            errorText =  "Enter valid hex code.."
        }
        if (errorText != null)
            textInputLayout.error = errorText
        return isValid
    }

    /**
     * True for zero '#' characters or for more than one. validateHex calls it only after
     * confirming a leading '#', so there it detects a second '#'.
     */
    private fun hasMisplacedHash(hex: String): Boolean {
        val hashCount = hex.toCharArray().count { it == '#' }
        return hashCount != 1
    }

    /**
     * Builds the strip only while hueBitmap is null, which is once per size. Each column is a
     * one-pixel vertical line at full saturation and value.
     */
    private fun buildHueBitmap(bitmapArea: Rect) {
        if (hueBitmap == null) {
            hueBitmap = ColorBitmap().apply {
                bitmap = Bitmap.createBitmap(bitmapArea.width(), bitmapArea.height(), Bitmap.Config.ARGB_8888)
                canvas = Canvas(bitmap!!)

                val bitmapWidth = (bitmapArea.width() + .5f).toInt()
                var hue = 360f
                // Hue falls from 360 by 360/width per column. For width 300, column 0 is 360,
                // column 150 is 180 and the last column is 1.2, which matches xToHue and
                // hueToPoint.
                val pixels = IntArray(bitmapWidth) {
                    val pixel = Color.HSVToColor(floatArrayOf(hue, 1f, 1f))
                    hue -= (360f / bitmapWidth)
                    pixel
                }

                val paint = Paint().apply { strokeWidth = 0f }
                for (i in pixels.indices) {
                    paint.color = pixels[i]
                    canvas?.drawLine(i.toFloat(), 0f, i.toFloat(), bitmap!!.height.toFloat(), paint)
                }
            }
        }
    }

    private fun drawSaturationValue(canvas: Canvas) {
        val rect = Rect(saturationRect)
        if (borderWidth > 0) {
            borderPaint.color = borderColor
            // borderPaint has the default fill style, so this fills a gray rectangle starting at
            // contentRect's corner, one borderWidth outside saturationRect. The bitmap drawn later
            // covers all of it except the frame.
            canvas.drawRect(
                (contentRect.left).toFloat(),
                (contentRect.top).toFloat(),
                (rect.right + borderWidth).toFloat(),
                (rect.bottom + borderWidth).toFloat(),
                borderPaint
            )
        }

        if (verticalGradient == null) {
            verticalGradient =
                LinearGradient(0f, 0f, 0f, rect.height().toFloat(), Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP)
        }

        // The cached bitmap is only redrawn when the hue changes
        if (saturationValueBitmap == null || saturationValueBitmap?.hue != hue) {
            if (saturationValueBitmap == null) {
                saturationValueBitmap = ColorBitmap()
            }

            saturationValueBitmap?.apply {
                if (bitmap == null) {
                    bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                }
                if (this.canvas == null) {
                    this.canvas = Canvas(bitmap!!)
                }

                // Horizontal ramp from white to the pure hue. Multiplied with the vertical ramp,
                // it gives white at the top left, the pure hue at the top right and black along
                // the bottom.
                val hueColor = Color.HSVToColor(floatArrayOf(this@ColorPickerViewKt.hue, 1f, 1f))
                hueGradient = LinearGradient(0f, 0f, rect.width().toFloat(), 0f, Color.WHITE, hueColor, Shader.TileMode.CLAMP)

                val mShader = ComposeShader(verticalGradient!!, hueGradient!!, PorterDuff.Mode.MULTIPLY)
                gradientPaint.shader = mShader
                this.canvas!!.drawRect(0f, 0f, bitmap!!.width.toFloat(), bitmap!!.height.toFloat(), gradientPaint)

                // Records the hue this bitmap was drawn for; the check above compares against it.
                this.hue = this@ColorPickerViewKt.hue
            }
        }

        // The bitmap was created at saturationRect's size, so drawing it into rect needs no
        // scaling.
        canvas.drawBitmap(saturationValueBitmap!!.bitmap!!, null, rect, null)

        // Two concentric rings, a black one 1dp inside a light gray one, keep the selector visible
        // on both light and dark parts of the square.
        val point = saturationValueToPoint(saturation, value)
        selectorPaint.color = Color.BLACK
        canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), circleRadius - DensityUtils.dpToPx(context, 1f).toFloat(), selectorPaint)
        selectorPaint.color = 0xFFDDDDDD.toInt()
        canvas.drawCircle(point.x.toFloat(), point.y.toFloat(), circleRadius.toFloat(), selectorPaint)
    }

    private fun drawHueSlider(canvas: Canvas) {
        val rect = Rect(hueRect)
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

        buildHueBitmap(rect)
        canvas.drawBitmap(hueBitmap!!.bitmap!!, null, rect, null)

        // The marker is centered on the current hue's x, hueBarIndicatorWidth wide, and extends
        // hueHexIndicatorOverflow above and below the bar.
        val point = hueToPoint(hue)
        val rectF = RectF().apply {
            left = point.x - hueBarIndicatorWidth / 2f
            right = point.x + hueBarIndicatorWidth / 2f
            top = rect.top - hueHexIndicatorOverflow.toFloat()
            bottom = rect.bottom + hueHexIndicatorOverflow.toFloat()
        }

        canvas.drawRoundRect(rectF, 2f, 2f, hueIndicatorPaint)
    }

    private fun drawHexPreview(canvas: Canvas) {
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
        // This local hexRect shadows the field of the same name for the rest of the method.
        val hexRect = RectF(rect)
        // Fills the box with the same gray paint as its frame, so the box shows only the hex text,
        // not the color itself.
        canvas.drawRoundRect(hexRect, 2f, 2f, borderPaint)

        val hexText = hex
        val bounds = Rect()
        textPaint.getTextBounds(hexText, 0, hexText.length, bounds)
        // Centers the text: x is shifted left by half the text width, and the baseline is moved
        // down by half the text height from the box center.
        canvas.drawText(
            hexText,
            hexRect.centerX() - bounds.width() / 2f,
            hexRect.centerY() + bounds.height() / 2f,
            textPaint
        )
    }

    /**
     * Shares the hex box's bottom band and ends padding to its left. It reads hexRect.width(), so
     * computeHexRect must run first.
     */
    private fun computeHueRect() {
        hueRect = Rect(
            contentRect.left,
            contentRect.bottom - bottomBarHeight + borderWidth,
            contentRect.right - hexRect.width() - padding,
            contentRect.bottom - borderWidth
        )
    }

    /**
     * contentRect inset by borderWidth, with the bottom raised by the hue bar's height plus
     * padding. It reads hueRect, so it runs after computeHueRect.
     */
    private fun computeSaturationRect() {
        saturationRect = Rect(contentRect).apply {
            left += borderWidth
            top += borderWidth
            right -= borderWidth
            bottom -= borderWidth + (hueRect.height() + padding)
        }
    }

    /**
     * Right quarter of contentRect, in the bottom band. With contentRect 0,0,400,400,
     * bottomBarHeight 60 and padding 16, hexRect is 300,341,400,399, hueRect is 0,341,284,399 and
     * saturationRect is 1,1,399,325.
     */
    private fun computeHexRect() {
        hexRect = Rect(
            (contentRect.left + contentRect.width() * .75f).toInt(),
            contentRect.bottom - bottomBarHeight + borderWidth,
            contentRect.right,
            contentRect.bottom - borderWidth
        )
    }

    /**
     * Each padding getter returns at least the 8dp padding. XML padding can enlarge the space
     * around the content but cannot shrink it.
     */
    override fun getPaddingTop(): Int = max(super.getPaddingTop(), padding)

    override fun getPaddingBottom(): Int = max(super.getPaddingBottom(), padding)

    override fun getPaddingLeft(): Int = max(super.getPaddingLeft(), padding)

    override fun getPaddingRight(): Int = max(super.getPaddingRight(), padding)

    /**
     * contentRect is the view size minus padding. Every cached shader and bitmap is dropped so it
     * is rebuilt at the new size, and then the three areas are laid out in dependency order.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val paddingTop = paddingTop
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingBottom = paddingBottom

        contentRect.apply {
            left = paddingLeft
            right = w - paddingRight
            top = paddingTop
            bottom = h - paddingBottom
        }

        verticalGradient = null
        hueGradient = null
        saturationValueBitmap = null
        hueBitmap = null

        computeHexRect()
        computeHueRect()
        computeSaturationRect()
    }

    /**
     * Works on sizes without padding. When exactly one dimension is EXACTLY, the other is derived
     * from it, capped by the offered size. When both are EXACTLY, neither changes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var height = MeasureSpec.getSize(heightMeasureSpec) - paddingBottom - paddingTop

        if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                height = min(width - margin - bottomBarHeight, height)
            } else if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
                width = min(height + margin + bottomBarHeight, width)
            }
        } else {
            // Neither dimension is exact. Example: width 400, height 800, margin 20, bar 60 give
            // height_ 880 and width_ 320. Only withinBoundsW holds, so height becomes 320.
            val height_ = height + margin + bottomBarHeight
            val width_ = width - margin - bottomBarHeight

            val withinBoundsH = height_ <= width
            val withinBoundsW = width_ <= height

            // If both candidates fit, or only width_ does, height becomes width_. If only height_
            // fits, width becomes height_. If neither fits, the offered sizes stay.
            if (withinBoundsH && withinBoundsW) {
                height = width_
            } else if (!withinBoundsW && withinBoundsH) {
                width = height_
            } else if (!withinBoundsH && withinBoundsW) {
                height = width_
            }
        }
        setMeasuredDimension(width + paddingLeft + paddingRight, height + paddingTop + paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn until onSizeChanged has produced a positive content area.
        if (contentRect.width() <= 0 || contentRect.height() <= 0) {
            return
        }

        drawSaturationValue(canvas)
        drawHueSlider(canvas)
        drawHexPreview(canvas)
    }

    /**
     * DOWN records where the gesture started, and MOVE falls through. UP clears the start point,
     * so handleTouchEvent returns false and the lift itself does not change the color. Every other
     * action is consumed without processing.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> touchPoint = Point(event.x.toInt(), event.y.toInt())
            MotionEvent.ACTION_MOVE -> {
            }
            MotionEvent.ACTION_UP -> touchPoint = null
            else -> return true
        }

        // Events inside hexRect never change the color, even though handleTouchEvent returns true
        // for a gesture that stays there; taps there belong to the gesture detector. The color is
        // rebuilt from the stored alpha and the HSV values just updated.
        if (handleTouchEvent(event) && !hexRect.contains(event.x.toInt(), event.y.toInt())) {
            colorChanged = true
            color = Color.HSVToColor(alpha, floatArrayOf(hue, saturation, value))
            colorChangedListener?.onColorChanged(color, hex)
            invalidate()
        }
        return true
    }

    /**
     * The area is chosen by where the gesture started, not by where the finger is now. A drag that
     * starts on the hue bar keeps adjusting hue after leaving it, with x clamped by xToHue.
     * Returns false when no start point is recorded.
     */
    private fun handleTouchEvent(event: MotionEvent): Boolean {
        val startPoint = touchPoint ?: return false
        val startTouchX = startPoint.x
        val startTouchY = startPoint.y

        if (hueRect.contains(startTouchX, startTouchY)) {
            hue = xToHue(event.x)
            return true
        }

        if (saturationRect.contains(startTouchX, startTouchY)) {
            val result = pointToSaturationValue(event.x, event.y)
            saturation = result[0]
            value = result[1]
            return true
        }

        return if (hexRect.contains(startTouchX, startTouchY)) {
            hexRect.contains(event.x.toInt(), event.y.toInt())
        } else {
            false
        }
    }

    /**
     * Clamps x to the bar; the left edge gives 360 and the right edge gives 0. On a bar 284 wide,
     * an offset of 71 gives 360 - 71*360/284 = 270.
     */
    private fun xToHue(x: Float): Float {
        val hueBounds = Rect(hueRect)

        val width = hueBounds.width().toFloat()
        var result = x - hueBounds.left
        if (result < 0f) {
            result = 0f
        } else if (result > width) {
            result = width
        }

        result = 360f - result * 360f / width

        return result
    }

    /**
     * Saturation rises from left to right and value falls from top to bottom, both clamped to
     * 0..1. In a 398 by 324 square, the offset (199, 81) gives saturation 0.5 and value 0.75.
     */
    private fun pointToSaturationValue(x: Float, y: Float): FloatArray {
        val rect = Rect(saturationRect)
        val result = floatArrayOf(0f, 0f)

        val width = rect.width().toFloat()
        val height = rect.height().toFloat()

        var x = x - rect.left
        var y = y - rect.top
        x = if (x < 0f) 0f else if (x > width) width else x
        y = if (y < 0f) 0f else if (y > height) height else y

        result[0] = 1f / width * x
        result[1] = 1f - 1f / height * y

        return result
    }

    /**
     * Inverse of pointToSaturationValue, with x as saturation and y as value. The results are
     * truncated to whole pixels.
     */
    private fun saturationValueToPoint(x: Float, y: Float): Point {
        val rect = Rect(saturationRect)
        val height = rect.height().toFloat()
        val width = rect.width().toFloat()
        return Point(
            (x * width + rect.left).toInt(),
            ((1f - y) * height + rect.top).toInt()
        )
    }

    /**
     * Inverse of xToHue: hue 270 on a bar 284 wide lands 71 pixels from the left edge. 360 maps to
     * the left end and 0 to the right end.
     */
    private fun hueToPoint(hue: Float): Point {
        val rect = Rect(hueRect)
        val width = rect.width().toFloat()
        return Point((width - hue * width / 360f + rect.left).toInt(), rect.top)
    }

    /**
     * Loads the RGB parts of argb into the HSV fields and stores argb as color. The alpha field
     * stays as it was, and no listener is called here, so the confirm button notifies on its own.
     */
    private fun applyColor(argb: Int) {
        val r = Color.red(argb)
        val g = Color.green(argb)
        val b = Color.blue(argb)
        val hsv = FloatArray(3)
        Color.RGBToHSV(r, g, b, hsv)

        this@ColorPickerViewKt.hue = hsv[0]
        this@ColorPickerViewKt.saturation = hsv[1]
        this@ColorPickerViewKt.value = hsv[2]
        this@ColorPickerViewKt.color = argb
        this@ColorPickerViewKt.colorChanged = false
        invalidate()
    }

    /**
     * Unlike applyColor, this also adopts the alpha of the given color.
     */
    fun setColorAndNotify(color: Int, notify: Boolean) {
        // Same conversion as applyColor, but the alpha is copied too, so later touch updates keep
        // it. colorChanged is left as it was, and the listener is called only when notify is true.
        val alpha = Color.alpha(color)
        val r = Color.red(color)
        val b = Color.blue(color)
        val g = Color.green(color)
        val hsv = FloatArray(3)
        Color.RGBToHSV(r, g, b, hsv)

        this.alpha = alpha
        this.hue = hsv[0]
        this.saturation = hsv[1]
        this.value = hsv[2]
        this.color = color

        if (notify) {
            colorChangedListener?.onColorChanged(color, hex)
        }
        invalidate()
    }

    /**
     * Six upper-case hex digits of the RGB part, with alpha dropped; for example, Color.RED gives
     * "#FF0000".
     */
    val hex: String
        get() = String.format("#%02x%02x%02x", Color.red(color), Color.green(color), Color.blue(color)).uppercase()

    /**
     * Only one listener is held; passing null removes it.
     */
    fun setOnColorChangedListener(listener: OnColorChangedListener?) {
        colorChangedListener = listener
    }

    /**
     * Receives the ARGB value together with its hex text.
     */
    interface OnColorChangedListener {

        fun onColorChanged(color: Int, hex: String)
    }
}
