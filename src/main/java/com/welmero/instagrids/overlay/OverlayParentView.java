/*
 * Custom view that draws a background bitmap, then a list of GridOverlay images, then white grid
 * lines three columns wide and numRows rows tall. setViewSize has to come first, because the
 * background matrix, new overlays and the grid lines all read the view and cell sizes it sets.
 * Touches feed a pinch detector and, outside a pinch, a tap and drag detector. With taps enabled,
 * a single tap toggles a cell of the selected overlay; with taps disabled, a drag moves it and a
 * pinch zooms it. Overlays are looked up by the label each gets when added.
 */
package com.welmero.instagrids.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.welmero.instagrids.R;
import android.view.ScaleGestureDetector;

import java.util.ArrayList;
import java.util.Objects;

public final class OverlayParentView extends View {

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final ArrayList<GridOverlay> overlayBitmapList;
    /**
     * The overlay that taps, drags and pinches act on; null when nothing is selected.
     */
    private GridOverlay selectedOverlay;
    private final Bitmap plusBitmap;
    private final Bitmap closeBitmap;
    private final Paint gridPaint = new Paint();
    /**
     * Stays -1 until setViewSize is called.
     */
    private int viewWidth = -1;
    private int viewHeight = -1;
    private int numRows = 5;
    /**
     * Both are set to a third of the view width, so grid cells are square.
     */
    private float columnWidth;
    private float rowHeight;
    private boolean gridVisible = true;
    private final Matrix backgroundMatrix = new Matrix();
    private Bitmap backgroundBitmap;
    private boolean tapEnabled = true;

    public OverlayParentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        gridPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        gridPaint.setColor(Color.WHITE);
        gridPaint.setStrokeWidth(4);
        gestureDetector = new GestureDetector(context, new GestureHandler());
        scaleDetector = new ScaleGestureDetector(context, new ScaleHandler());
        overlayBitmapList = new ArrayList<>();
        plusBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_overlay_plus);
        closeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_overlay_cloase);
    }

    /**
     * Selection is cleared even when no overlay matches or the removed one was not selected. Only
     * the first overlay with a matching label is removed, and the loop breaks right after the
     * removal, so it never keeps indexing the shrunk list.
     */
    public final void removeOverlayWithTag(String tag) {
        selectedOverlay = null;
        invalidate();

        for (int i = 0; overlayBitmapList.size() > i; ++i) {
            Object item = overlayBitmapList.get(i);
            GridOverlay anOverlayBitmapList = (GridOverlay) item;
            if (Objects.equals(anOverlayBitmapList.getLabel(), tag)) {
                overlayBitmapList.remove(anOverlayBitmapList);
                invalidate();
                break;
            }
        }

    }

    /**
     * Does nothing with no selection. If the selected overlay reports a selection, this call only
     * hides its markers and keeps the overlay. Otherwise the overlay is dropped from the list and
     * deselected.
     */
    public final void removeSelected() {
        if (selectedOverlay != null) {
            if (selectedOverlay.hasSelection()) {
                selectedOverlay.setMarkersVisible(false);
            } else {
                overlayBitmapList.remove(selectedOverlay);
                selectedOverlay = null;
            }

            invalidate();
        }
    }

    /**
     * The canvas is scaled by width over the view's width on both axes, so height should keep the
     * view's aspect ratio. For example, a 1080-pixel-wide view rendered at 2160 gives a ratio of
     * 2.0. draw() runs onDraw synchronously, so clearing gridVisible around it leaves the grid
     * lines out of the image only.
     */
    public final Bitmap renderToBitmap(int width, int height) {
        this.gridVisible = false;
        double ratio = (double) width / (double) this.getWidth();
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas imageCanvas = new Canvas(image);
        imageCanvas.scale((float) ratio, (float) ratio);
        this.draw(imageCanvas);
        this.gridVisible = true;
        return image;
    }

    /**
     * Selection is cleared first, so an unknown tag leaves nothing selected. With duplicate
     * labels, the first match in the list wins.
     */
    public final void selectOverlayWithTag(String tag) {
        selectedOverlay = null;
        invalidate();

        for (int i = 0; overlayBitmapList.size() > i; ++i) {
            Object item = overlayBitmapList.get(i);
            GridOverlay anOverlayBitmapList = (GridOverlay) item;
            if (Objects.equals(anOverlayBitmapList.getLabel(), tag)) {
                selectedOverlay = anOverlayBitmapList;
                invalidate();
                break;
            }
        }

    }

    /**
     * Returns the live list, so changes made by the caller show up in the next draw.
     */
    public final ArrayList<GridOverlay> getOverlayBitmapList() {
        return this.overlayBitmapList;
    }

    public final void setViewSize(int width, int height) {
        this.viewHeight = height;
        this.viewWidth = width;
        // Example: a width of 1080 gives 360-pixel cells. With the default 5 rows, the horizontal
        // lines fall at 360, 720, 1080 and 1440.
        columnWidth = rowHeight = ((float) width) / (float) 3;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A recycled bitmap cannot be drawn, so it is skipped rather than passed to the canvas.
        if (backgroundBitmap != null) {
            if (!backgroundBitmap.isRecycled())
                canvas.drawBitmap(backgroundBitmap, backgroundMatrix, null);
        }

        int i = 0;

        // Overlays are drawn in list order, so later additions appear on top of earlier ones.
        for (int size = overlayBitmapList.size(); i < size; ++i) {
            overlayBitmapList.get(i).draw(canvas);
        }

        if (gridVisible) {
            // Two vertical lines make exactly three columns, matching columnWidth being a third of
            // the width.
            for (int line = 1; line <= 2; ++line) {
                canvas.drawLine((float) line * columnWidth, 0.0F, (float) line * columnWidth, (float) viewHeight, gridPaint);
            }

            for (int line = 1; line < numRows; ++line) {
                canvas.drawLine(0.0F, (float) line * rowHeight, (float) viewWidth, (float) line * rowHeight, gridPaint);
            }
        }

    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector always sees every event so it can track pointers. The gesture
        // detector is skipped during a pinch, so a pinch is not also read as a scroll or a tap.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress())
            gestureDetector.onTouchEvent(event);
        invalidate();
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }

    public final void setMyBackgroundsBitmap(Bitmap bitmap) {
        backgroundBitmap = bitmap;
        backgroundMatrix.setTranslate(0.0F, 0.0F);
        RectF src = new RectF(0.0F, 0.0F, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        RectF dst = new RectF(0.0F, 0.0F, (float) viewWidth, (float) viewHeight);
        // FILL stretches the bitmap to the view size on each axis separately, ignoring its aspect
        // ratio. For example, a 500x1000 bitmap in a 1080x1800 view is scaled 2.16 horizontally
        // and 1.8 vertically.
        backgroundMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
        invalidate();
    }

    /**
     * @param numRows The number of rows the grid will have.
     */
    public final void setNumRows(int numRows) {
        // No redraw is triggered here. The value reaches the grid lines on the next draw, and it
        // reaches only overlays added afterwards, because setOverlayBitmap passes it when each
        // overlay is created.
        this.numRows = numRows;
    }

    /**
     * The new overlay goes on top, becomes the selected one and shows its markers, while the
     * previously selected overlay has its markers hidden.
     */
    public final void setOverlayBitmap(Bitmap bitmap) {
        if (selectedOverlay != null) {
            selectedOverlay.setMarkersVisible(false);
        }

        GridOverlay gridOverlay = new GridOverlay();
        gridOverlay.setMarkersVisible(true);
        // The label is the current time in milliseconds; two overlays added within the same
        // millisecond share a label, and tag lookups then find only the first.
        gridOverlay.setLabel(System.currentTimeMillis() + "");
        gridOverlay.setViewSize(bitmap.getWidth(), bitmap.getHeight());
        gridOverlay.setSelectedIcon(closeBitmap);
        gridOverlay.setNormalIcon(plusBitmap);
        gridOverlay.setImage(bitmap, viewWidth, viewHeight);
        gridOverlay.setGridSize(numRows, columnWidth, rowHeight);
        gridOverlay.buildGridCells(0);
        overlayBitmapList.add(gridOverlay);
        selectedOverlay = gridOverlay;
        invalidate();
    }

    /**
     * @param enabled Whether taps toggle cells of the selected overlay. When disabled, the selected
     *                overlay hides its markers and can be moved and zoomed instead.
     */
    public final void setTapEnabled(boolean enabled) {
        tapEnabled = enabled;
        if (selectedOverlay != null) {
            // Markers are shown in tap mode and hidden in move-and-zoom mode.
            selectedOverlay.setMarkersVisible(enabled);
        }

        invalidate();
    }

    private final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            if (OverlayParentView.this.tapEnabled && OverlayParentView.this.selectedOverlay != null) {
                OverlayParentView.this.selectedOverlay.toggleCellAt(event.getX(), event.getY());
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!OverlayParentView.this.tapEnabled && !OverlayParentView.this.scaleDetector.isInProgress() && OverlayParentView.this.selectedOverlay != null) {
                // Scroll distances are the previous position minus the current one, so they are
                // negated to follow the finger. For example, a 10-pixel drag to the right gives a
                // distanceX of -10 and scrollBy(10, ...).
                OverlayParentView.this.selectedOverlay.scrollBy(-distanceX, -distanceY);
                return true;
            } else {
                return false;
            }
        }
    }

    private final class ScaleHandler implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            if (!OverlayParentView.this.tapEnabled && OverlayParentView.this.selectedOverlay != null) {
                // Saving state before the pinch lets zoom work from it. Returning false instead
                // makes the detector ignore the whole pinch.
                OverlayParentView.this.selectedOverlay.saveScaleState();
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (!OverlayParentView.this.tapEnabled && OverlayParentView.this.selectedOverlay != null) {
                // getScaleFactor is the change since the previous scale event, so each call
                // applies a small step rather than the total scale of the pinch.
                OverlayParentView.this.selectedOverlay.zoom(detector.getScaleFactor());
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            if (!OverlayParentView.this.tapEnabled && OverlayParentView.this.selectedOverlay != null) {
                // Clamping waits until the pinch ends, so the overlay can go past its bounds while
                // the fingers are still down.
                OverlayParentView.this.selectedOverlay.clampToBounds();
            }

        }
    }
}
