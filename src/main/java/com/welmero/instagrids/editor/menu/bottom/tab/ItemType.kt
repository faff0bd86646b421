/*
 * Enumerates the kinds of editable item; five content kinds each have a matching _BORDER entry.
 */
package com.welmero.instagrids.editor.menu.bottom.tab

enum class ItemType {

    NONE,
    TEXT,

    BACKGROUND,
    BACKGROUND_GRADIENT,

    SHAPE,
    SHAPE_BORDER,

    SHAPE_LINE,
    SHAPE_LINE_BORDER,

    SHAPE_IMAGE,
    SHAPE_IMAGE_BORDER,

    IMAGE,
    IMAGE_BORDER,

    ARTWORK,
    ARTWORK_BORDER,

    FRAME

}
