/*
 * Holds one palette entry; imageVector and itemType are body properties, so data-class equals,
 * hashCode and copy ignore them.
 */
package com.welmero.instagrids.utils

import androidx.compose.ui.graphics.vector.ImageVector
import com.welmero.instagrids.editor.menu.bottom.tab.ItemType

data class ColorItem(
    var index: Int,
    val type: ColorType = ColorType.Color,
    var color: String?,

    ) {
    var imageVector: ImageVector? = null
    var itemType = ItemType.NONE

    companion object
}
