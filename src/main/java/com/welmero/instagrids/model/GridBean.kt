package com.welmero.instagrids.model

/**
 * A grid of the photo grid screen: three columns by [numRows] rows, [colors] one colour per cell
 * (0 none yet) and [matrix] one flag per cell (1 a cell that takes a colour, 0 a picture cell), row by row.
 */
class GridBean(
    val id: Int,
    val numRows: Int,
    val colors: String?,
    val matrix: String?,
    val modifyDate: String?,
    val orderId: String?,
    val templateId: String?
) {
    /** The row count under the name the grid cell view reads. */
    val rows: Int
        get() = numRows

    /** "1" when any cell is a colour cell, else "0". */
    val hasColor: String
        get() = if (matrix.orEmpty().split(",").any { it.isNotBlank() && it.trim() != "0" }) "1" else "0"
}
