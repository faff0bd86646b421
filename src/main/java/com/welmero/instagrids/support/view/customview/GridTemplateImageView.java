/*
 * An image view that can draw a white grid of three columns and rowCount rows over its image.
 * setGrid stores the row count, then 100 ms later on the main looper reads the measured size into
 * measuredWidth/measuredHeight and derives the cell size before invalidating. onDraw draws the
 * grid only when lineShow is set and that delayed measurement has replaced the -1 width.
 */
package com.welmero.instagrids.support.view.customview;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class GridTemplateImageView extends AppCompatImageView {
    private float cellWidth;
    private float cellHeight;
    private final float strokeWidth;

    private boolean lineShow;
    private int measuredHeight;
    private int measuredWidth;
    private int rowCount;
    private final Paint linePaint;

    public GridTemplateImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    /**
     * Width is always split into three columns, height into gridCount rows: a 900x1500 view with
     * gridCount 5 gives 300x300 cells. Float division means gridCount 0 yields an infinite
     * cellHeight rather than an exception.
     */
    private static final void updateGridLayout(GridTemplateImageView view, int gridCount) {
        view.measuredWidth = view.getMeasuredWidth();
        view.measuredHeight = view.getMeasuredHeight();

        view.cellWidth = view.measuredWidth / 3.0F;
        view.cellHeight = (float) view.measuredHeight / gridCount;
    }

    public GridTemplateImageView(Context context, AttributeSet attributeSet, int defaultInt) {
        super(context, attributeSet, defaultInt);

        this.linePaint = new Paint();
        this.strokeWidth = 4.0F;

        // -1 marks "not measured yet"; onDraw checks measuredWidth against it before drawing any
        // line.
        this.measuredWidth = -1;
        this.measuredHeight = -1;
        this.rowCount = 3;

        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(this.strokeWidth);
        this.linePaint.setColor(Color.WHITE);
    }

    public GridTemplateImageView(Context context, AttributeSet attributeSet, int defaultInt, int defaultMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of defaultMask swaps attributeSet for null and bit 4 swaps defaultInt for 0; the
        // two-argument constructor passes mask 4, so it reaches the three-argument constructor
        // with style 0.
        this(context, (defaultMask & 2) != 0 ? null : attributeSet, (defaultMask & 4) != 0 ? 0 : defaultInt);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (lineShow) {

            canvas.save();

            int row = 1;

            if (measuredWidth != -1) {

                // Only the two inner vertical lines, at one and two thirds of the width, are
                // drawn; the outer edges are left to the view bounds.
                for (int col = 1; col < 3; col++) {
                    float columnOffset = cellWidth * (float) col;
                    canvas.drawLine(columnOffset, 0.0F, columnOffset, (float) measuredHeight, linePaint);
                }

                int rows = rowCount;
                // Draws rowCount - 1 inner horizontal lines, so a row count of 1 or less draws
                // none.
                for (int index = row; index < rows; ++index) {
                    float rowOffset = cellHeight * (float) index;
                    canvas.drawLine(0.0F, rowOffset, (float) measuredWidth, rowOffset, linePaint);
                }
            }
            canvas.restore();
        }
    }

    public final void setGrid(int row) {

        this.rowCount = row;

        // Measure after a short delay so the view has been laid out
        GridTemplateImageView view = this;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            GridTemplateImageView.updateGridLayout(view, row);
            view.invalidate();
        }, 100L);
    }

    public final boolean getLineShow() {
        return lineShow;
    }

    /**
     * Does not invalidate, so the change shows only on the next redraw.
     */
    public final void setLineShow(boolean lineShow) {
        this.lineShow = lineShow;
    }
}
