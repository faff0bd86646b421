/*
 * Lists the crop presets, each with an id equal to its ordinal, a title, a type label and a
 * numeric ratio, such as 16f / 9f ≈ 1.78 for RATIO_16_9.
 */
package com.welmero.instagrids.editor.mystickers.model

enum class CropItem(
    val id: Int,
    val title: String,
    val type: String,
    val ratio: Float,
    val isCustom: Boolean = true,
    val isCircle: Boolean = true,
) {
    /**
     * Only CUSTOM sets isCustom and only CIRCLE sets isCircle; CUSTOM, SQUARE and CIRCLE all share
     * a ratio of 1f, so the ratio alone cannot tell them apart.
     */
    CUSTOM(0, "Custom", "Custom", 1f, true, false),
    SQUARE(1, "Square", "1:1", 1f, false, false),
    CIRCLE(2, "Circle", "Circle", 1f, false, true),
    RATIO_16_9(3, "16:9", "16:9", 16f / 9f, false, false),
    RATIO_5_4(4, "5:4", "5:4", 5f / 4f, false, false),
    RATIO_4_3(5, "4:3", "4:3", 4f / 3f, false, false),
    RATIO_3_2(6, "3:2", "3:2", 3f / 2f, false, false),
    RATIO_9_16(7, "9:16", "9:16", 9f / 16f, false, false),
    RATIO_4_5(8, "4:5", "4:5", 4f / 5f, false, false),
    RATIO_3_4(9, "3:4", "3:4", 3f / 4f, false, false),
    RATIO_2_3(10, "2:3", "2:3", 2f / 3f, false, false);

    companion object
}
