package com.welmero.instagrids.view

object ColorUtils {
    /** "#AARRGGBB" of an RGB colour (its own alpha is dropped) with [alpha] 0..255. */
    fun rgbIntToHex(rgb: Int, alpha: Int): String = String.format("#%02X%06X", alpha.coerceIn(0, 255), rgb and 0xFFFFFF)
}
