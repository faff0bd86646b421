package com.evrolix.mycolorpicker.jaredrummler

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import kotlin.math.roundToInt

/** A cached bitmap of one part of the picker, with the canvas that draws into it and the hue it shows. */
class ColorBitmapBuffer {
    var bitmap: Bitmap? = null
    var canvas: Canvas? = null
    var hue: Float = 0f
}

/** dp to whole pixels for this context's display. */
fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density).roundToInt()
