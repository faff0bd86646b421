/*
 * Lists the selectable blend modes, each with a numeric id, an English label and a string resource
 * for its title. The ids cover 0 through 28, once each, but the declarations are not in id order,
 * so an ordinal and an id cannot be swapped for each other.
 */
package com.welmero.instagrids.editor.mystickers.model

import com.welmero.instagrids.R

enum class BlendItem(val id: Int, val type: String, val titleRes : Int) {
    /**
     * Declaration order sets the order of entries. For example, MULTIPLY is ordinal 1 but id 24,
     * and SOFT_LIGHT (id 21) is listed before HARD_LIGHT (id 20).
     */
    NORMAL(0, "Normal", R.string.blend_normal),
    MULTIPLY(24, "Multiply", R.string.blend_multiply),
    SCREEN(14, "Screen", R.string.blend_screen),
    OVERLAY(15, "Overlay", R.string.blend_overlay),
    DARKEN(16, "Darken", R.string.blend_darken),
    LIGHTEN(17, "Lighten", R.string.blend_lighten),
    COLOR_DODGE(18, "Color Dodge", R.string.blend_color_dodge),
    COLOR_BURN(19, "Color Burn", R.string.blend_color_burn),
    SOFT_LIGHT(21, "Soft Light", R.string.blend_soft_light),
    HARD_LIGHT(20, "Hard Light", R.string.blend_hard_light),
    DIFFERENCE(22, "Difference", R.string.blend_difference),
    EXCLUSION(23, "Exclusion", R.string.blend_exclusion),
    HUE(25, "Hue", R.string.blend_hue),
    SATURATION(26, "Saturation", R.string.blend_saturation),
    COLOR(27, "Color", R.string.blend_color),
    LUMINOSITY(28, "Luminosity", R.string.blend_luminosity),
    SRC_ATOP(9, "Source Atop", R.string.blend_src_atop),
    DST_OVER(4, "Destination Over", R.string.blend_dst_over),
    DST_OUT(8, "Destination Out",R.string.blend_dst_out),
    PLUS(12, "Plus", R.string.blend_plus),
    SRC_OVER(3, "Source Over", R.string.blend_src_over),
    SRC(1, "Source", R.string.blend_src),
    DST(2, "Destination", R.string.blend_dst),
    SRC_IN(5, "Source In", R.string.blend_src_in),
    SRC_OUT(7, "Source Out", R.string.blend_src_out),
    DST_IN(6, "Destination In", R.string.blend_dst_in),
    DST_ATOP(10, "Destination Atop", R.string.blend_dst_atop),
    XOR(11, "Xor", R.string.blend_xor),
    MODULATE(13, "Modulate", R.string.blend_modulate);

    /**
     * Has no members of its own; it gives extension functions a BlendItem.Companion receiver.
     */
    companion object
}
