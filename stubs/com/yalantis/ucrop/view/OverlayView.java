/*
 * Small working replacement for uCrop's OverlayView (uCrop is not served by a registry): draws the
 * dimmed area outside the crop frame, the frame and the grid, each when switched on.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class OverlayView extends View {
    private final RectF cropViewRect = new RectF();
    private float targetAspectRatio;
    private boolean showCropFrame = true, showCropGrid = true, circleDimmedLayer;
    private int gridColumnLines = 2, gridRowLines = 2;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OverlayView(Context context) { this(context, null); }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2f);
    }

    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        setupCropBounds();
    }
    public void setShowCropFrame(boolean show) { showCropFrame = show; }
    public void setShowCropGrid(boolean show) { showCropGrid = show; }
    public void setCircleDimmedLayer(boolean circle) { circleDimmedLayer = circle; }
    /** The number of inner vertical / horizontal lines of the crop grid (uCrop's default is 2 each). */
    public void setCropGridColumnCount(int lines) { gridColumnLines = lines; invalidate(); }
    public void setCropGridRowCount(int lines) { gridRowLines = lines; invalidate(); }
    public RectF getCropViewRect() { return cropViewRect; }

    /** The largest rectangle of the target ratio, centred in the view. */
    public void setupCropBounds() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) return;
        float ratio = targetAspectRatio > 0 ? targetAspectRatio : w / (float) h;
        float cw = w, ch = w / ratio;
        if (ch > h) { ch = h; cw = h * ratio; }
        float left = getPaddingLeft() + (w - cw) / 2f, top = getPaddingTop() + (h - ch) / 2f;
        cropViewRect.set(left, top, left + cw, top + ch);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setupCropBounds();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropViewRect.isEmpty()) return;
        if (circleDimmedLayer) {
            Path p = new Path();
            p.addCircle(cropViewRect.centerX(), cropViewRect.centerY(), Math.min(cropViewRect.width(), cropViewRect.height()) / 2f, Path.Direction.CW);
            canvas.save();
            canvas.clipOutPath(p);
            canvas.drawColor(0x8C000000);
            canvas.restore();
        }
        if (showCropFrame) canvas.drawRect(cropViewRect, linePaint);
        if (showCropGrid) {
            for (int i = 1; i <= gridColumnLines; i++) {
                float x = cropViewRect.left + cropViewRect.width() * i / (gridColumnLines + 1f);
                canvas.drawLine(x, cropViewRect.top, x, cropViewRect.bottom, linePaint);
            }
            for (int i = 1; i <= gridRowLines; i++) {
                float y = cropViewRect.top + cropViewRect.height() * i / (gridRowLines + 1f);
                canvas.drawLine(cropViewRect.left, y, cropViewRect.right, y, linePaint);
            }
        }
    }
}
