/*
 * Draws a thumbnail of a grid template as three columns of square cells, one to five rows high,
 * each filled with selectedColor or normalColor according to the template's flags. setTemplateBean
 * parses the flags, setViewWidth derives the cell size, and onDraw paints the cells row by row.
 * Nothing is drawn until a template is set, and the cells collapse to nothing if setViewWidth has
 * not run, since cw and ch stay 0. Neither setter calls invalidate, so callers must trigger the
 * redraw themselves.
 */
package com.welmero.instagrids.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.grid.model.TemplateBean

class TemplateThumb : View {
    /**
     * -1 as an ARGB int is opaque white, the default for both fill colors.
     */
    var selectedColor = -1
    var normalColor = -1
    private var viewWidth = -1
    private var viewHeight = -1
    /**
     * Cell width and height in pixels, kept equal so the cells are square.
     */
    private var cw = 0f
    private var ch = 0f
    private var template: TemplateBean? = null
    /**
     * One entry per cell in row-major order: 1 paints selectedColor and 0 paints normalColor.
     */
    private var colors: IntArray? = null
    private val paint: Paint
    var strokeWidth = 4
    /**
     * Number of rows drawn; onDraw handles at most five, whatever larger value is set.
     */
    var numRows = 5
    private var showGrid = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        paint = Paint()
        paint.style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * The flags need at least three entries for each row onDraw draws, because cells are read by
     * fixed index.
     */
    fun setTemplateBean(gridBeans: TemplateBean) {
        this.template = gridBeans
        val strFlags = gridBeans.flags!!
        val arr = strFlags.split(",").toTypedArray()
        colors = IntArray(arr.size)
        numRows = gridBeans.numRows
        for (i in arr.indices) {
            // Inverts each flag: "0" becomes 1 (selected) and any other number becomes 0, so
            // "0,1,0" gives [1,0,1].
            colors!![i] = if (arr[i].toInt() == 0) 1 else 0
        }
    }

    fun setViewHeight(height: Int) {
        viewHeight = height
    }

    fun setViewWidth(width: Int) {
        viewWidth = width
        // A width of 300 gives 100px cells, so three rows take 300px of height.
        cw = width.toFloat() / 3.0f
        ch = cw
    }

    override fun onDraw(canvas: Canvas) {
        if (template != null) {
            canvas.save()
            // Shifts all drawing by a sixth of the stroke; with strokeWidth 4 the cells move about
            // 0.67px right and down.
            canvas.translate(strokeWidth / 6f, strokeWidth / 6f)
            canvas.save()
            if (numRows > 0) {
                paint.color = if (colors!![0] == 1) selectedColor else normalColor
                // strokeWidth / 3 is integer division, so with 4 each cell loses 1px on its right
                // and bottom edges, leaving a thin gap between neighbors. At width 300 the first
                // cell spans 0 to 99.
                canvas.drawRect(0f, 0f, cw - strokeWidth / 3, ch - strokeWidth / 3, paint)
                paint.color = if (colors!![1] == 1) selectedColor else normalColor
                canvas.drawRect(cw, 0f, 2 * cw - strokeWidth / 3, ch - strokeWidth / 3, paint)
                paint.color = if (colors!![2] == 1) selectedColor else normalColor
                canvas.drawRect(2 * cw, 0f, 3 * cw - strokeWidth / 3, ch - strokeWidth / 3, paint)
            }
            // Each row block checks numRows and reads that row's three flags, at indices 3*row to
            // 3*row+2.
            if (numRows > 1) {
                paint.color = if (colors!![3] == 1) selectedColor else normalColor
                canvas.drawRect(0f, ch, cw - strokeWidth / 3, 2 * ch - strokeWidth / 3, paint)
                paint.color = if (colors!![4] == 1) selectedColor else normalColor
                canvas.drawRect(cw, ch, 2 * cw - strokeWidth / 3, 2 * ch - strokeWidth / 3, paint)
                paint.color = if (colors!![5] == 1) selectedColor else normalColor
                canvas.drawRect(
                    2 * cw, ch, 3 * cw - strokeWidth / 3, 2 * ch - strokeWidth / 3,
                    paint
                )
            }
            if (numRows > 2) {
                paint.color = if (colors!![6] == 1) selectedColor else normalColor
                canvas.drawRect(0f, 2 * ch, cw - strokeWidth / 3, 3 * ch - strokeWidth / 3, paint)
                paint.color = if (colors!![7] == 1) selectedColor else normalColor
                canvas.drawRect(cw, 2 * ch, 2 * cw - strokeWidth / 3, 3 * ch - strokeWidth / 3, paint)
                paint.color = if (colors!![8] == 1) selectedColor else normalColor
                canvas.drawRect(
                    2 * cw, 2 * ch, 3 * cw - strokeWidth / 3, 3 * ch - strokeWidth / 3,
                    paint
                )
            }
            if (numRows > 3) {
                paint.color = if (colors!![9] == 1) selectedColor else normalColor
                canvas.drawRect(0f, 3 * ch, cw - strokeWidth / 3, 4 * ch - strokeWidth / 3, paint)
                paint.color = if (colors!![10] == 1) selectedColor else normalColor
                canvas.drawRect(cw, 3 * ch, 2 * cw - strokeWidth / 3, 4 * ch - strokeWidth / 3, paint)
                paint.color = if (colors!![11] == 1) selectedColor else normalColor
                canvas.drawRect(
                    2 * cw, 3 * ch, 3 * cw - strokeWidth / 3, 4 * ch - strokeWidth / 3,
                    paint
                )
            }
            if (numRows > 4) {
                paint.color = if (colors!![12] == 1) selectedColor else normalColor
                canvas.drawRect(0f, 4 * ch, cw - strokeWidth / 3, 5 * ch - strokeWidth / 3, paint)
                paint.color = if (colors!![13] == 1) selectedColor else normalColor
                canvas.drawRect(
                    cw,
                    4 * ch,
                    2 * cw - strokeWidth / 3,
                    5 * ch - strokeWidth / 3,
                    paint
                )
                paint.color = if (colors!![14] == 1) selectedColor else normalColor
                canvas.drawRect(
                    2 * cw,
                    4 * ch,
                    3 * cw - strokeWidth / 3,
                    5 * ch - strokeWidth / 3,
                    paint
                )
            }

            // create grid
            if (showGrid) {
                paint.color = Color.WHITE
                paint.strokeWidth = strokeWidth.toFloat()
                for (i in 1..2) {
                    canvas.drawLine(
                        i * cw, 0f, i * cw, viewHeight.toFloat(),
                        paint
                    )
                }

                // draw horizontal line
                for (i in 1 until numRows) {
                    canvas.drawLine(
                        0f, i * ch, viewWidth.toFloat(), i * ch,
                        paint
                    )
                }
            }
            // The two restores match the two saves above, returning the canvas to its state before
            // drawing.
            canvas.restore()
            canvas.restore()
        }
    }
}
