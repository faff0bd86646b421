/*
 * Enumerates the kinds of color entry, each with a fixed integer code from 0 to 3.
 */
package com.welmero.instagrids.utils

enum class ColorType(val type: Int) {
    ColorPicker(0),
    Transparent(1),
    Color(2),
    ColorAdd(3)
}
