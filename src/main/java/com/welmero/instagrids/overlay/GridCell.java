/*
 * Holds one grid cell: its rectangle in view coordinates, a zero-based row and column, and a
 * selection flag that GridOverlay flips on touch and reads when drawing.
 */
package com.welmero.instagrids.overlay;

import android.graphics.RectF;

public final class GridCell {
    private RectF rect;
    private int row;
    private int column;
    private boolean selected;

    public final RectF getRect() {
        return this.rect;
    }

    public final int getRow() {
        return this.row;
    }

    public final int getColumn() {
        return this.column;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public GridCell(int row, int column, boolean selected, RectF rectF) {
        this.selected = selected;
        this.rect = rectF;
        this.row = -1;
        this.column = -1;
        // Callers pass 1-based positions, so GridCell(1, 1, ...) stores row 0 and column 0, which
        // GridOverlay multiplies by cell sizes to get pixel origins.
        this.row = row - 1;
        this.column = column - 1;
    }
}
