/*
 * Draws a three-column grid of up to five rows, filling each cell with either a base color or its
 * own color, then overlaying white divider lines. setTemplateBean parses a GridBean's
 * comma-separated matrix and colors into intMatrix and selectedColor and sets the row count.
 * setViewWidth derives the square cell size, and setViewHeight sets how far the vertical lines
 * reach. onDraw reads all of this state, so these setters must run before a meaningful draw.
 * getViewBitmap renders the cells without divider lines into a new bitmap.
 */
package com.welmero.instagrids.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.welmero.instagrids.model.GridBean

class TemplateCell1(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private var cellHeight: Float = 0.toFloat()
    private var cellWidth: Float = 0.toFloat()
    /**
     * Per-cell colors in row-major order, so cell (row, column) is at index row * 3 + column, the
     * same index used in intMatrix.
     */
    private var selectedColor: IntArray? = null
    private var strokeWidth: Int = 0
    /**
     * Per-cell flag: 1 paints the cell with normalColor, any other value paints it with
     * selectedColor at the same index.
     */
    private var intMatrix: IntArray? = null
    private var templateBean: GridBean? = null
    private var normalColor: Int = 0
    private val paint: Paint
    private var viewHeight: Int = 0
    private var viewWidth: Int = 0
    /**
     * Switched off only while getViewBitmap draws, so exported images contain no divider lines.
     */
    private var gridVisible: Boolean = true
    private var numRows: Int = 0
    private var showColor: Boolean = true

    init {
        this.normalColor = Color.WHITE
        this.numRows = 5
        // Stays -1 until setViewWidth and setViewHeight are called, and the divider lines run to
        // these values.
        this.viewWidth = -1
        this.viewHeight = -1
        this.strokeWidth = 4
        this.paint = Paint()
        this.gridVisible = true
        this.showColor = true
        this.paint.style = Paint.Style.FILL_AND_STROKE
    }

    fun getIntMatrix(): IntArray? {
        return intMatrix
    }

    fun getNormalColor(): Int {
        return normalColor
    }

    fun getNumRows(): Int {
        return numRows
    }

    fun getSelectedColor(): IntArray? {
        return selectedColor
    }

    fun getStrokeWidth(): Int {
        return strokeWidth
    }

    fun getTemplateBean(): GridBean? {
        return templateBean
    }

    fun getViewBitmap(): Bitmap {
        // draw() below runs synchronously with the lines hidden; the invalidate calls only queue
        // on-screen redraws. Bitmap.createBitmap throws if width or height is still zero, as
        // before layout.
        this.gridVisible = false
        invalidate()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        this.draw(Canvas(bitmap))
        this.gridVisible = true
        invalidate()
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        if (this.templateBean != null) {
            // Cells are inset by half the stroke width so the grid lines do not cover them
            val i = strokeWidth / 2
            if (this.showColor) {
                // Each block paints one row of three cells. A bottom edge is trimmed by i only
                // when another row follows, and the right column runs to 3 * cellWidth with no
                // inset. With width 300 and stroke 4, cellWidth is 100 and i is 2, so the row
                // spans x 0..98, 102..198 and 202..300. intMatrix and selectedColor need at least
                // 3 * numRows entries or the reads throw.
                if (this.numRows > 0) {
                    paint.color = if (intMatrix!![0] == 1) normalColor else selectedColor!![0]
                    canvas.drawRect(0.0f, 0.0f, cellWidth - i, cellHeight - (if (numRows > 1) i else 0), this.paint)
                    paint.color = if (intMatrix!![1] == 1) normalColor else selectedColor!![1]
                    canvas.drawRect(cellWidth + i, 0.0f, cellWidth * 2 - i, cellHeight - (if (numRows > 1) i else 0), this.paint)
                    paint.color = if (intMatrix!![2] == 1) normalColor else selectedColor!![2]
                    canvas.drawRect(cellWidth * 2 + i, 0.0f, cellWidth * 3, cellHeight - (if (numRows > 1) i else 0), this.paint)
                }
                if (this.numRows > 1) {
                    paint.color = if (intMatrix!![3] == 1) normalColor else selectedColor!![3]
                    canvas.drawRect(0.0f, cellHeight + i, cellWidth - i, cellHeight * 2 - (if (numRows > 2) i else 0), this.paint)
                    paint.color = if (intMatrix!![4] == 1) normalColor else selectedColor!![4]
                    canvas.drawRect(cellWidth + i, cellHeight + i, cellWidth * 2 - i, cellHeight * 2 - (if (numRows > 2) i else 0), this.paint)
                    paint.color = if (intMatrix!![5] == 1) normalColor else selectedColor!![5]
                    canvas.drawRect(cellWidth * 2 + i, cellHeight + i, cellWidth * 3, cellHeight * 2 - (if (numRows > 2) i else 0), this.paint)
                }
                if (this.numRows > 2) {
                    paint.color = if (intMatrix!![6] == 1) normalColor else selectedColor!![6]
                    canvas.drawRect(0.0f, cellHeight * 2 + i, cellWidth - i, cellHeight * 3 - (if (numRows > 3) i else 0), this.paint)
                    paint.color = if (intMatrix!![7] == 1) normalColor else selectedColor!![7]
                    canvas.drawRect(cellWidth + i, cellHeight * 2 + i, cellWidth * 2 - i, cellHeight * 3 - (if (numRows > 3) i else 0), this.paint)
                    paint.color = if (intMatrix!![8] == 1) normalColor else selectedColor!![8]
                    canvas.drawRect(cellWidth * 2 + i, cellHeight * 2 + i, cellWidth * 3, cellHeight * 3 - (if (numRows > 3) i else 0), this.paint)
                }
                if (this.numRows > 3) {
                    paint.color = if (intMatrix!![9] == 1) normalColor else selectedColor!![9]
                    canvas.drawRect(0.0f, cellHeight * 3 + i, cellWidth - i, cellHeight * 4 - (if (numRows > 4) i else 0), this.paint)
                    paint.color = if (intMatrix!![10] == 1) normalColor else selectedColor!![10]
                    canvas.drawRect(cellWidth + i, cellHeight * 3 + i, cellWidth * 2 - i, cellHeight * 4 - (if (numRows > 4) i else 0), this.paint)
                    paint.color = if (intMatrix!![11] == 1) normalColor else selectedColor!![11]
                    canvas.drawRect(cellWidth * 2 + i, cellHeight * 3 + i, cellWidth * 3, cellHeight * 4 - (if (numRows > 4) i else 0), this.paint)
                }
                // Row counts above 5 draw no further cells; the fifth row is then trimmed at its
                // bottom as if a sixth followed.
                if (this.numRows > 4) {
                    paint.color = if (intMatrix!![12] == 1) normalColor else selectedColor!![12]
                    canvas.drawRect(0.0f, cellHeight * 4 + i, cellWidth - i, cellHeight * 5 - (if (numRows > 5) i else 0), this.paint)
                    paint.color = if (intMatrix!![13] == 1) normalColor else selectedColor!![13]
                    canvas.drawRect(cellWidth + i, cellHeight * 4 + i, cellWidth * 2 - i, cellHeight * 5 - (if (numRows > 5) i else 0), this.paint)
                    paint.color = if (intMatrix!![14] == 1) normalColor else selectedColor!![14]
                    canvas.drawRect(cellWidth * 2 + i, cellHeight * 4 + i, cellWidth * 3, cellHeight * 5 - (if (numRows > 5) i else 0), this.paint)
                }
            }
            if (this.gridVisible) {
                // -1 is opaque white as an ARGB int. The stroke width set here stays on the shared
                // paint for later draws.
                this.paint.color = -1
                this.paint.strokeWidth = this.strokeWidth.toFloat()
                // Two vertical lines at x = cellWidth and 2 * cellWidth separate the three
                // columns.
                var column = 1
                while (column <= 2) {
                    canvas.drawLine(column * cellWidth, 0.0f, column * cellWidth, viewHeight.toFloat(), this.paint)
                    ++column
                }
                val rows = numRows
                var row = 1
                // numRows - 1 horizontal lines, one between each pair of rows; numRows of 1 or
                // less draws none.
                while (row < rows) {
                    canvas.drawLine(0.0f, row * cellHeight, viewWidth.toFloat(), row * cellHeight, this.paint)
                    ++row
                }
            }
        }
    }

    fun setIntMatrix(intMatrix: IntArray?) {
        this.intMatrix = intMatrix
    }

    fun setNormalColor(normalColor: Int) {
        this.normalColor = normalColor
    }

    fun setNumRows(numRows: Int) {
        this.numRows = numRows
    }

    /**
     * Parses comma-separated decimal integers; any token that is not a plain integer, including
     * one with spaces or an empty string, makes parseInt throw NumberFormatException.
     */
    fun setSelectColor(hasColor: String) {
        val colors = hasColor.split(",").toTypedArray()
        this.selectedColor = IntArray(colors.size)
        val size = colors.size
        var index = 0
        while (index < size) {
            this.selectedColor!![index] = java.lang.Integer.parseInt(colors[index])
            ++index
        }
    }

    fun setSelectedColor(selectedColor: IntArray?) {
        this.selectedColor = selectedColor
    }

    fun setShowColor(showColor: Boolean) {
        this.showColor = showColor
    }

    fun setStrokeWidth(strokeWidth: Int) {
        this.strokeWidth = strokeWidth
    }

    /**
     * Requires non-null matrix and colors, since both are read with !!. Nothing here calls
     * invalidate, so the view only repaints when something else triggers it.
     */
    fun setTemplateBean(gridBeans: GridBean) {
        this.templateBean = gridBeans
        val cells = gridBeans.matrix!!.split(",").toTypedArray()
        this.intMatrix = IntArray(cells.size)
        // The bean's row count decides how many rows onDraw paints, so its matrix and colors need
        // three entries per row.
        this.numRows = gridBeans.rows
        val cellCount = cells.size
        for (index in 0 until cellCount) {
            // Inverts the matrix flags: a "0" becomes 1 (normalColor) and any other number becomes
            // 0 (its own color). For example "0,2,0" gives [1, 0, 1].
            this.intMatrix!![index] = if (java.lang.Integer.parseInt(cells[index]) == 0) 1 else 0
        }
        val colors = this.templateBean!!.colors!!.split(",").toTypedArray()
        this.selectedColor = IntArray(colors.size)
        val colorCount = colors.size
        for (index in 0 until colorCount) {
            this.selectedColor!![index] = java.lang.Integer.parseInt(colors[index])
        }
    }

    /**
     * Used only as the end point of the vertical divider lines, not for cell size.
     */
    fun setViewHeight(viewHeight: Int) {
        this.viewHeight = viewHeight
    }

    fun setViewWidth(viewWidth: Int) {
        this.viewWidth = viewWidth
        // Cells are square with side viewWidth / 3, so width 300 gives 100 by 100 cells, and five
        // rows need 500 pixels of height to show fully.
        this.cellHeight = viewWidth.toFloat() / 3.0f
        this.cellWidth = this.cellHeight
    }
}
