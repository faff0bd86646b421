package app.grid.model

/**
 * A grid shape: three columns by [numRows] rows, [matrix] holding one "1" (a colour cell) or "0"
 * (a picture cell) per cell, row by row, and [hasColor] "1" when any cell is a colour cell. Saved
 * shapes carry their row [id] and dates; the empty bean is the "add" cell of the shape list.
 */
class TemplateBean() {
    var id: Int = 0
    var numRows: Int = 0
    var hasColor: String? = null
    var matrix: String? = null
    var modifyDate: String? = null
    var orderId: String? = null
    var templateId: String? = null

    constructor(numRows: Int, hasColor: String?, matrix: String?, modifyDate: String?, orderId: String?, templateId: String?) : this() {
        this.numRows = numRows
        this.hasColor = hasColor
        this.matrix = matrix
        this.modifyDate = modifyDate
        this.orderId = orderId
        this.templateId = templateId
    }

    /** The row count under the name the grid cell view reads. */
    val rows: Int
        get() = numRows

    /** The cell matrix under the name the shape thumbnail reads. */
    val flags: String?
        get() = matrix

    /** The thumbnail's height class: one per row count, 1 (flattest) to 4; five rows take the full height. */
    val ratioType: Int
        get() = numRows
}
