/*
 * Shows one bitmap through a grid of three columns and up to five rows, drawing the image only
 * inside selected cells and a centered marker icon over each cell. A Matrix maps bitmap pixels to
 * view coordinates, matrixValues caches its nine entries, and gridBounds is the rectangle the
 * transformed image is kept covering. setViewSize and setGridSize must run before buildGridCells
 * and setImage, and the image and icons must be set before draw. toggleCellAt refits gridBounds,
 * the matrix and minScale to the selection, while saveScaleState, zoom, scrollBy and clampToBounds
 * move the image within those limits.
 */
package com.welmero.instagrids.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import kotlin.math.MathKt;

public final class GridOverlay {
    private final ArrayList<GridCell> cells;
    private final Matrix matrix;
    /**
     * Filled by Matrix.getValues: index 0 and 4 are the x and y scale, 2 and 5 the x and y
     * translation; it is stale until getValues is called again after a matrix change.
     */
    private final float[] matrixValues;
    private Bitmap selectedIcon;
    private Bitmap normalIcon;
    private float viewWidth;
    private float viewHeight;
    private float cellWidth;
    private float cellHeight;
    /**
     * Number of rows buildGridCells creates; values above 5 still build only five rows.
     */
    private int gridLevel;
    private RectF gridBounds;
    private PointF scalePivot;
    /**
     * Fitted scale from toggleCellAt; zoom rejects any step whose product is not strictly above
     * it.
     */
    private float minScale;
    private boolean markersVisible;
    /**
     * Running product of accepted zoom factors, reset from the matrix by saveScaleState.
     */
    private float currentScale;
    private String label;
    private Bitmap image;

    /**
     * Reads the cache, so it reflects the last getValues call, not later postScale calls from
     * zoom.
     */
    private float getScaleX() {
        return this.matrixValues[0];
    }

    private PointF getBoundsCenter() {
        float centerX = this.gridBounds.centerX();
        float centerY = this.gridBounds.centerY();
        return new PointF(centerX, centerY);
    }

    // Limits the offset so the transformed image keeps covering the grid bounds.
    private final PointF clampTranslation(RectF rect, float offsetX, float offsetY) {
        // Horizontal pass, where rect is the image box in view coordinates. Example: bounds
        // 0..300, rect -50..400, offsetX 80 gives rect.left + 80 = 30 > 0, so offsetX becomes 50
        // and the left edge lands exactly on 0; the checks below then pass unchanged.
        if (this.viewWidth * this.matrixValues[0] >= this.gridBounds.width()) {
            if (rect.left <= this.gridBounds.left && rect.left + offsetX > this.gridBounds.left) {
                offsetX = this.gridBounds.left - rect.left;
            } else if (rect.right >= this.gridBounds.right && rect.right + offsetX < this.gridBounds.right) {
                offsetX = this.gridBounds.right - rect.right;
            }
        } else if (rect.left >= this.gridBounds.left && rect.left + offsetX < this.gridBounds.left) {
            offsetX = this.gridBounds.left - rect.left;
        } else if (rect.right <= this.gridBounds.right && rect.right + offsetX > this.gridBounds.right) {
            offsetX = this.gridBounds.right - rect.right;
        }

        // Second check applies regardless of size, pulling either edge back so no gap opens inside
        // the bounds.
        if (rect.right + offsetX < this.gridBounds.right) {
            offsetX = this.gridBounds.right - rect.right;
        } else if (rect.left + offsetX > this.gridBounds.left) {
            offsetX = this.gridBounds.left - rect.left;
        }

        // Same two-step clamp on the vertical axis, using the y scale at index 4.
        if (this.viewHeight * this.matrixValues[4] >= this.gridBounds.height()) {
            if (rect.top <= this.gridBounds.top && rect.top + offsetY > this.gridBounds.top) {
                offsetY = this.gridBounds.top - rect.top;
            } else if (rect.bottom >= this.gridBounds.bottom && rect.bottom + offsetY < this.gridBounds.bottom) {
                offsetY = this.gridBounds.bottom - rect.bottom;
            }
        } else if (rect.top >= this.gridBounds.top && rect.top + offsetY < this.gridBounds.top) {
            offsetY = this.gridBounds.top - rect.top;
        } else if (rect.bottom <= this.gridBounds.bottom && rect.bottom + offsetY > this.gridBounds.bottom) {
            offsetY = this.gridBounds.bottom - rect.bottom;
        }

        if (rect.bottom + offsetY < this.gridBounds.bottom) {
            offsetY = this.gridBounds.bottom - rect.bottom;
        } else if (rect.top + offsetY > this.gridBounds.top) {
            offsetY = this.gridBounds.top - rect.top;
        }

        return new PointF(offsetX, offsetY);
    }

    /**
     * Fits the bitmap into a box with the view's aspect ratio whose long side equals the larger of
     * width and height. Example: view 1000x2000, width 600, height 300 gives a 600x1200 box;
     * ScaleToFit.START scales uniformly, keeping the bitmap's ratio, and aligns it to the
     * top-left.
     */
    public final void setImage(Bitmap bitmap, float width, float height) {
        this.image = bitmap;
        float viewW;
        float viewH;
        if (width > height) {
            viewW = width;
            viewH = (float)((double)(width / this.viewWidth) * (double)this.viewHeight);
        } else {
            viewW = (float)((double)(height / this.viewHeight) * (double)this.viewWidth);
            viewH = height;
        }

        this.matrix.setTranslate(0.0F, 0.0F);
        RectF src = new RectF(0.0F, 0.0F, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        this.matrix.setRectToRect(src, new RectF(0.0F, 0.0F, viewW, viewH), Matrix.ScaleToFit.START);
        // Refreshes the cache so scrollBy and clampToBounds read the new scale and translation.
        this.matrix.getValues(this.matrixValues);
        // Resets the area to cover to the full width by height, dropping any selection-based
        // bounds.
        this.gridBounds = new RectF(0.0F, 0.0F, width, height);
    }

    public final void draw(Canvas canvas) {
        int i = 0;

        for(int count = this.cells.size(); i < count; ++i) {
            RectF rect = this.cells.get(i).getRect();
            if (this.cells.get(i).isSelected()) {
                // The clip confines the image to this cell; restore drops it so the next cell's
                // clip is not intersected with this one.
                canvas.save();
                canvas.clipRect(this.cells.get(i).getRect());
                canvas.drawBitmap(this.image, this.matrix, null);
                canvas.restore();
                // With markers hidden, selected cells still show the image and unselected cells
                // draw nothing.
                if (!this.markersVisible) {
                    continue;
                }

                Bitmap selectIcon = this.selectedIcon;
                // Centers the icon in the cell: a 300-wide cell and 48-wide icon give an offset of
                // (300 - 48) / 2 = 126.
                float iconX = rect.left + (rect.width() - this.selectedIcon.getWidth()) / 2.0F;
                float iconY = rect.top + (rect.height() - this.selectedIcon.getHeight()) / 2.0F;
                canvas.drawBitmap(selectIcon, iconX, iconY, null);
            } else {
                if (!this.markersVisible) {
                    continue;
                }

                Bitmap normalIcon = this.normalIcon;
                float iconX = rect.left + (rect.width() - normalIcon.getWidth()) / 2.0F;
                float iconY = rect.top + (rect.height() - normalIcon.getHeight()) / 2.0F;
                canvas.drawBitmap(normalIcon, iconX, iconY, null);
            }
        }
    }

    // Scales the image so that its larger side becomes 200 pixels.
    public final Bitmap createThumbnail() {
        // Example: 4000x3000 gives ratios 20 and 15, so the thumbnail is 200 by round(3000 / 20) =
        // 150; a square image takes the else branch and becomes 200x200.
        float width = this.image.getWidth() / 200F;
        float height = this.image.getHeight() / 200F;
        int thumbWidth;
        int thumbHeight;
        if (width > height){
            thumbWidth = 200;
            thumbHeight = MathKt.roundToInt(this.image.getHeight() / width);
        }else{
            thumbWidth = MathKt.roundToInt(this.image.getWidth() / height);
            thumbHeight = 200;
        }
        return Bitmap.createScaledBitmap(this.image, thumbWidth, thumbHeight, true);
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * Appends three cells per row, one row for each level up to five, without clearing the list,
     * so repeated calls add further cells. offset trims inner edges to leave gutters: with
     * cellWidth 100 and offset 2 a row spans x 0..98, 102..198 and 202..300, the outer edges
     * untouched. A row's bottom is trimmed only when another row follows, and rows after the first
     * have their top pushed down by offset.
     */
    public final void buildGridCells(int offset) {
        if(this.gridLevel > 0) {
            this.cells.add(new GridCell(1, 1, false, new RectF(0.0F, 0.0F, this.cellWidth - (float) offset, this.cellHeight - (float)(this.gridLevel > 1 ? offset : 0))));
            this.cells.add(new GridCell(1, 2, false, new RectF(this.cellWidth + (float) offset, 0.0F, 2 * this.cellWidth - (float) offset, this.cellHeight - (float)(this.gridLevel > 1 ? offset : 0))));
            this.cells.add(new GridCell(1, 3, false, new RectF(2 * this.cellWidth + (float) offset, 0.0F, 3 * this.cellWidth, this.cellHeight - (float)(this.gridLevel > 1 ? offset : 0))));
        }

        if(this.gridLevel > 1) {
            this.cells.add(new GridCell(2, 1, false, new RectF(0.0F, this.cellHeight + (float) offset, this.cellWidth - (float) offset, 2 * this.cellHeight - (float)(this.gridLevel > 2 ? offset : 0))));
            this.cells.add(new GridCell(2, 2, false, new RectF(this.cellWidth + (float) offset, this.cellHeight + (float) offset, 2 * this.cellWidth - (float) offset, 2 * this.cellHeight - (float)(this.gridLevel > 2 ? offset : 0))));
            this.cells.add(new GridCell(2, 3, false, new RectF(2 * this.cellWidth + (float) offset, this.cellHeight + (float) offset, 3 * this.cellWidth, 2 * this.cellHeight - (float)(this.gridLevel > 2 ? offset : 0))));
        }

        if(this.gridLevel > 2) {
            this.cells.add(new GridCell(3, 1, false, new RectF(0.0F, 2 * this.cellHeight + (float) offset, this.cellWidth - (float) offset, 3 * this.cellHeight - (float)(this.gridLevel > 3 ? offset : 0))));
            this.cells.add(new GridCell(3, 2, false, new RectF(this.cellWidth + (float) offset, 2 * this.cellHeight + (float) offset, 2 * this.cellWidth - (float) offset, 3 * this.cellHeight - (float)(this.gridLevel > 3 ? offset : 0))));
            this.cells.add(new GridCell(3, 3, false, new RectF(2 * this.cellWidth + (float) offset, 2 * this.cellHeight + (float) offset, 3 * this.cellWidth, 3 * this.cellHeight - (float)(this.gridLevel > 3 ? offset : 0))));
        }

        if(this.gridLevel > 3) {
            this.cells.add(new GridCell(4, 1, false, new RectF(0.0F, 3 * this.cellHeight + (float) offset, this.cellWidth - (float) offset, 4 * this.cellHeight - (float)(this.gridLevel > 4 ? offset : 0))));
            this.cells.add(new GridCell(4, 2, false, new RectF(this.cellWidth + (float) offset, 3 * this.cellHeight + (float) offset, 2 * this.cellWidth - (float) offset, 4 * this.cellHeight - (float)(this.gridLevel > 4 ? offset : 0))));
            this.cells.add(new GridCell(4, 3, false, new RectF(2 * this.cellWidth + (float) offset, 3 * this.cellHeight + (float) offset, 3 * this.cellWidth, 4 * this.cellHeight - (float)(this.gridLevel > 4 ? offset : 0))));
        }

        if(this.gridLevel > 4) {
            this.cells.add(new GridCell(5, 1, false, new RectF(0.0F, 4 * this.cellHeight + (float) offset, this.cellWidth - (float) offset, 5 * this.cellHeight - (float)(this.gridLevel > 5 ? offset : 0))));
            this.cells.add(new GridCell(5, 2, false, new RectF(this.cellWidth + (float) offset, 4 * this.cellHeight + (float) offset, 2 * this.cellWidth - (float) offset, 5 * this.cellHeight - (float)(this.gridLevel > 5 ? offset : 0))));
            this.cells.add(new GridCell(5, 3, false, new RectF(2 * this.cellWidth + (float) offset, 4 * this.cellHeight + (float) offset, 3 * this.cellWidth, 5 * this.cellHeight - (float)(this.gridLevel > 5 ? offset : 0))));
        }

    }

    /**
     * Stops at the first selected cell; an empty list returns false.
     */
    public final boolean hasSelection() {
        int i = 0;

        for(int count = this.cells.size(); i < count; ++i) {
            if(this.cells.get(i).isSelected()) {
                return true;
            }
        }

        return false;
    }

    public final void zoom(float factor) {
        // Steps that would end at or below minScale are ignored outright, not clamped: with
        // minScale 1 and currentScale 1.2, factor 0.8 gives 0.96 and nothing changes.
        if(this.currentScale * factor > this.minScale) {
            this.currentScale *= factor;
            // Scales around the pivot from saveScaleState; matrixValues is not refreshed here, so
            // clampToBounds rereads the matrix.
            this.matrix.postScale(factor, factor, this.scalePivot.x, this.scalePivot.y);
        }

    }

    /**
     * Snapshots the cached scale and the center of gridBounds, which zoom multiplies from and
     * scales around.
     */
    public final void saveScaleState() {
        this.currentScale = this.getScaleX();
        this.scalePivot = this.getBoundsCenter();
    }

    public final void clampToBounds() {
        // Rereads the matrix because zoom changes it without updating the cache.
        this.matrix.getValues(this.matrixValues);
        // Image box in view coordinates: origin at the translation, size the view size times the
        // scale.
        RectF viewRect = new RectF(this.matrixValues[2], this.matrixValues[5], this.viewWidth * this.matrixValues[0] + this.matrixValues[2], this.viewHeight * this.matrixValues[4] + this.matrixValues[5]);
        if (!viewRect.contains(this.gridBounds)) {
            // A zero offset makes clampTranslation return only the shift needed to bring uncovered
            // edges back to the bounds.
            PointF corrections = this.clampTranslation(viewRect, 0.0F, 0.0F);

            this.matrix.postTranslate(corrections.x, corrections.y);
            this.matrix.getValues(this.matrixValues);
        }
    }

    /**
     * Builds the image box from the cache, so matrixValues must already match the matrix; the
     * requested shift is clamped before being applied.
     */
    public final void scrollBy(float x, float y) {
        RectF viewRect = new RectF(this.matrixValues[2], this.matrixValues[5], this.viewWidth * this.matrixValues[0] + this.matrixValues[2], this.viewHeight * this.matrixValues[4] + this.matrixValues[5]);

        PointF corrections = this.clampTranslation(viewRect, x, y);
        this.matrix.postTranslate(corrections.x, corrections.y);
        this.matrix.getValues(this.matrixValues);
    }

    // Toggles the cell under the point, then fits the image to the bounding box of the selected cells.
    public final void toggleCellAt(float x, float y) {
        GridCell cell;
        int i = 0;

        int top;
        int left;
        for(int count = this.cells.size(); i < count; ++i) {
            cell = this.cells.get(i);
            // Points use view coordinates; RectF.contains excludes the right and bottom edges and
            // the gutters, so a point inside the grid usually hits one cell.
            if(cell.getRect().contains(x, y)) {
                cell.setSelected(!cell.isSelected());
                this.cells.set(i, cell);
            }
        }

        // top and left come from the first selected cell in list order, which is row-major, so top
        // is the smallest selected row.
        top = 0;
        left = 3;
        int j = 0;

        for(i = this.cells.size(); j < i; ++j) {
            if(this.cells.get(j).isSelected()) {
                top = this.cells.get(j).getRow();
                left = this.cells.get(j).getColumn();
                break;
            }
        }

        // Narrows left to the smallest column among selected cells.
        for(j = this.cells.size() - 1; j >= 1; --j) {
            if(this.cells.get(j).isSelected() && left >= this.cells.get(j).getColumn()) {
                left = this.cells.get(j).getColumn();
            }
        }

        // Start values exceed every valid index (columns reach 2, rows gridLevel - 1), so any
        // selected cell lowers them.
        float tlX = 3.0F;
        float tlY = (float) this.gridLevel;
        float brX = 0.0F;
        float brY = 0.0F;

        // Bounding box of selected cells in row and column units: cells (0,1) and (1,2) give
        // top-left (1,0) and bottom-right (2,1).
        for(i = 0; i < this.cells.size(); ++i) {
            if(this.cells.get(i).isSelected()) {
                if(brX < (float)this.cells.get(i).getColumn()) {
                    brX = (float)this.cells.get(i).getColumn();
                }

                if(brY < (float)this.cells.get(i).getRow()) {
                    brY = (float)this.cells.get(i).getRow();
                }

                if(tlX > (float)this.cells.get(i).getColumn()) {
                    tlX = (float)this.cells.get(i).getColumn();
                }

                if(tlY > (float)this.cells.get(i).getRow()) {
                    tlY = (float)this.cells.get(i).getRow();
                }
            }
        }

        // Converts the box to pixels: with 100x120 cells the example above gives (100, 0, 300,
        // 240).
        this.gridBounds = new RectF(tlX * this.cellWidth, tlY * this.cellHeight, (brX + 1) * this.cellWidth, (brY + 1) * this.cellHeight);
        this.matrix.setTranslate(0.0F, 0.0F);
        // The larger ratio makes the scaled view box cover the selection both ways: a 300x600 view
        // gives max(200/300, 240/600) = 0.667.
        float factor = Math.max(this.gridBounds.width() / viewWidth, this.gridBounds.height() / this.viewHeight);
        this.matrix.postScale(factor, factor);
        // Moves the image origin to the top-left selected cell.
        this.matrix.postTranslate((float)left * this.cellWidth, (float)top * this.cellHeight);
        this.matrix.getValues(this.matrixValues);
        // The fitted scale becomes the zoom floor, so zoom cannot shrink the image below covering
        // the selection.
        this.minScale = this.matrixValues[0];
    }

    public final void setViewSize(float width, float height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    /**
     * level is the row count used by buildGridCells; width and height are the size of one cell.
     */
    public final void setGridSize(int level, float width, float height) {
        this.gridLevel = level;
        this.cellWidth = width;
        this.cellHeight = height;
    }

    public final void setSelectedIcon(Bitmap icon) {
        this.selectedIcon = icon;
    }

    public final void setNormalIcon(Bitmap icon) {
        this.normalIcon = icon;
    }

    public final void setMarkersVisible(boolean visible) {
        this.markersVisible = visible;
    }

    public final void setLabel(String text) {
        this.label = text;
    }

    /**
     * Markers start visible, so both icons must be set before the first draw; scale state starts
     * at 1.
     */
    public GridOverlay() {
        this.cells = new ArrayList<>();
        this.matrix = new Matrix();
        this.matrixValues = new float[9];
        this.scalePivot = new PointF();
        this.minScale = 1.0F;
        this.markersVisible = true;
        this.currentScale = 1.0F;

    }
}
