package utils

import android.graphics.Bitmap
import android.graphics.Canvas

/** A colour picker's cached gradient bitmap, its canvas, and the hue it was drawn for. */
class ColorBitmap {
    var bitmap: Bitmap? = null
    var canvas: Canvas? = null
    var hue: Float = 0f
}
