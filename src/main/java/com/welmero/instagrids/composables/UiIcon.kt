/*
 * Models an icon as exactly one of three forms: a drawable resource, a vector image, or a None
 * case carrying a string resource id.
 */
package com.welmero.instagrids.composables

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector

sealed interface UiIcon {
    data class Resource(@DrawableRes val resId: Int) : UiIcon
    data class Vector(val imageVector: ImageVector) : UiIcon
    data class None(@StringRes val none: Int) : UiIcon
}
