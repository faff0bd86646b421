/*
 * Lists the icon sources the fonts UI can use: a vector image, a None case carrying an Int, or a
 * drawable resource id.
 */
package com.privevel.module.fonts.ui.compose.extensions

import androidx.annotation.DrawableRes
import unnamed.ym2

sealed interface FontsUiIconType {
    data class Vector(val imageVector: ym2) : FontsUiIconType
    data class None(val none: Int) : FontsUiIconType
    data class Resource(@param:DrawableRes val resId: Int) : FontsUiIconType
}
