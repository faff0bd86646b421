/*
 * Gives the icon kinds a frame can show: a vector, a resource id, or a none case carrying an Int.
 */
package com.privevel.module.frames.ui.compose.extensions

import unnamed.ym2

sealed interface FrameUiIconType {
    data class Vector(val imageVector: ym2) : FrameUiIconType
    data class Resource(val resId: Int) : FrameUiIconType
    data class None(val none: Int) : FrameUiIconType
}
