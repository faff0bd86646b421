/*
 * Draws a grid template preview of three columns and up to five rows of cells, each filled with
 * normalColor or selectedColor and split by white lines. Assigning templateBean parses its
 * comma-separated matrix into intMatrix and sets numRows. setViewWidth must be called before
 * drawing because it alone sets the square cell size. getViewBitmap renders the same drawing into
 * a bitmap without the grid lines.
 */
package com.welmero.instagrids.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.grid.model.TemplateBean

class TemplateCell(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var viewWidth = -1
    /**
     * Only the vertical grid lines use this, as their length; it stays -1 until setViewHeight is
     * called.
     */
    private var viewHeight = -1
    /**
     * Both stay 0 until setViewWidth, so the cell fills have no size before that.
     */
    private var cellWidth = 0f
    private var cellHeight = 0f
    /**
     * True -> fill the cells with the normal / selected colors
     * False -> draw no cell fills
     */
    var showColor = true
    private val paint = Paint()
    private var gridVisible = true

    /**
     * One entry per cell, row by row, three per row: 1 paints normalColor and anything else paints
     * selectedColor; onDraw reads 3 * min(numRows, 5) entries.
     */
    var intMatrix: IntArray? = null
    var selectedColor = -1
    var normalColor = -1
    var numRows = 5
    var strokeWidth = 4

    var templateBean: TemplateBean? = null
        set(value) {
            field = value
            // The new value and its matrix must be non-null, and every item must parse as an
            // integer, or this setter throws.
            val rawMap = field!!.matrix!!
            val rawStringList: Array<String> = rawMap.split(",").toTypedArray()
            intMatrix = IntArray(rawStringList.size)
            numRows = field!!.rows
            for (i in rawStringList.indices) {
                // Inverts the raw values: "0" becomes 1 (normalColor) and any other number becomes
                // 0 (selectedColor), so "0,2,0" gives [1, 0, 1].
                intMatrix!![i] = if (rawStringList[i].toInt() == 0) 1 else 0
            }
        }

    //Untuk create Bitmap dari layout ini, supaya tidak ada border garis
    fun getViewBitmap(): Bitmap {
        // draw(canvas) runs onDraw synchronously, so hiding the grid only for this call is enough;
        // the invalidate calls just schedule screen redraws.
        gridVisible = false
        invalidate()
        val returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        draw(canvas)
        gridVisible = true
        invalidate()
        return returnedBitmap
    }

    override fun onDraw(canvas: Canvas) {
        if (templateBean == null) {
            return
        }

        val half = strokeWidth  / 2

        // Fills are inset by half a stroke on sides touching a grid line, and a row's bottom is
        // inset only when another row follows. With width 300 and stroke 4, the first row spans x
        // 0-98, 102-198 and 202-300.
        if (showColor) {
            if (numRows > 0) {
                paint.color = if (intMatrix!![0] == 1) normalColor else selectedColor
                canvas.drawRect(0f, 0f, cellWidth  - half, cellHeight  - if (numRows > 1) half else 0, paint)

                paint.color = if (intMatrix!![1] == 1) normalColor else selectedColor
                canvas.drawRect(cellWidth  + half, 0f, cellWidth  * 2 - half, cellHeight  - if (numRows > 1) half else 0, paint)

                paint.color = if (intMatrix!![2] == 1) normalColor else selectedColor
                canvas.drawRect(cellWidth  * 2 + half, 0f, cellWidth  * 3, cellHeight  - if (numRows > 1) half else 0, paint)

            }


            if (numRows > 1) {
                paint.color = if (intMatrix!![3] == 1) normalColor else selectedColor
                canvas.drawRect(0f, cellHeight  + half, cellWidth  - half, cellHeight  * 2 - if (numRows > 2) half else 0, paint)

                paint.color = if (intMatrix!![4] == 1) normalColor else selectedColor
                canvas.drawRect(cellWidth  + half, cellHeight  + half, cellWidth  * 2 - half, cellHeight  * 2 - if (numRows > 2) half else 0, paint)

                paint.color = if (intMatrix!![5] == 1) normalColor else selectedColor
                canvas.drawRect(cellWidth  * 2 + half, cellHeight  + half, cellWidth  * 3, cellHeight  * 2 - if (numRows > 2) half else 0, paint)


            }

            if (numRows > 2) {
                paint.color = if (intMatrix!![6] == 1) normalColor else selectedColor
                canvas.drawRect(0f, cellHeight  * 2 + half, cellWidth  - half, cellHeight  * 3 - if (numRows > 3) half else 0, paint)

                paint.color = if (intMatrix!![7] == 1) normalColor else selectedColor
                canvas.drawRect(cellWidth  + half, cellHeight  * 2 + half, cellWidth  * 2 - half, cellHeight  * 3 - if (numRows > 3) half else 0, paint)

                paint.color = if (intMatrix!![8] == 1) normalColor else selectedColor
                canvas.drawRect(cellWidth  * 2 + half, cellHeight  * 2 + half, cellWidth  * 3, cellHeight  * 3 - if (numRows > 3) half else 0, paint)


            }
            if (numRows > 3) {
                paint.color = if (intMatrix!![9] == 1) normalColor else selectedColor
                canvas.drawRect(0f, cellHeight  * 3 + half, cellWidth  - half, cellHeight  * 4 - if (numRows > 4) half else 0, paint)

                paint.color = if (intMatrix!![10] == 1) normalColor else selectedColor
                canvas.drawRect(cellWidth  + half, cellHeight  * 3 + half, cellWidth  * 2 - half, cellHeight  * 4 - if (numRows > 4) half else 0, paint)

                paint.color = if (intMatrix!![11] == 1) normalColor else selectedColor
                canvas.drawRect(cellWidth  * 2 + half, cellHeight  * 3 + half, cellWidth  * 3, cellHeight  * 4 - if (numRows > 4) half else 0, paint)


            }

            // Rows past the fifth get no fill, though the horizontal lines still follow numRows.
            if (numRows > 4) {
                paint.color = if (intMatrix!![12] == 1) normalColor else selectedColor
                canvas.drawRect(0f, cellHeight  * 4 + half, cellWidth  - half, cellHeight  * 5 - if (numRows > 5) half else 0, paint)

                paint.color = if (intMatrix!![13] == 1) normalColor else selectedColor
                canvas.drawRect(cellWidth  + half, cellHeight  * 4 + half, cellWidth  * 2 - half, cellHeight  * 5 - if (numRows > 5) half else 0, paint)

                paint.color = if (intMatrix!![14] == 1) normalColor else selectedColor
                canvas.drawRect(cellWidth  * 2 + half, cellHeight  * 4 + half, cellWidth  * 3, cellHeight  * 5 - if (numRows > 5) half else 0, paint)
            }

        }

        if (gridVisible) {
            // The paint is shared with the fills, so its color and stroke width are set again
            // here.
            paint.color = Color.WHITE
            paint.strokeWidth = strokeWidth.toFloat()
            //grid vertikal
            for (iii in 1..2) {
                canvas.drawLine(iii * cellWidth  , 0f, iii * cellWidth  , viewHeight.toFloat(), paint)
            }
            // horizontal grid lines between the rows
            for (j in 1 until numRows) {
                // Draws one line between each pair of rows, numRows - 1 in all.
                canvas.drawLine(0f, j * cellHeight  , viewWidth.toFloat(), j * cellHeight  , paint)
            }
        }
    }

    fun setViewWidth(width: Int) {
        viewWidth = width
        // Cells are a third of the width and square, so five rows stand 5/3 as tall as the grid is
        // wide.
        cellWidth = viewWidth / 3.0f
        cellHeight = cellWidth
    }

    fun setViewHeight(height: Int) {
        viewHeight = height
    }

    init {
        paint.style = Paint.Style.FILL_AND_STROKE
    }
}
