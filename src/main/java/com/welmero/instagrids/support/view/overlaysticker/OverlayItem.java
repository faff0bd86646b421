package com.welmero.instagrids.support.view.overlaysticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * One layer of the grid editor's overlay view: an image, or (without an image) a colour, that
 * shows only in the grid cells the user picked. Each cell is a Handle; in tap mode (active) a tap
 * on a cell switches it on or off and every cell shows its icon (scale icon on an empty cell,
 * corner icon on a filled one). Outside tap mode the image is moved and scaled by gestures.
 * Written from the callers in OverlayParentView and editGrid/GridEditingActivity.
 */
public final class OverlayItem {

    /** One grid cell of the item. */
    public static final class Handle {
        private final RectF rect;
        private boolean selected;

        Handle(RectF rect) { this.rect = rect; }

        public RectF getRect() { return rect; }
        public boolean isSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
    }

    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint iconPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Handle> handles = new ArrayList<>();
    private String tag;
    private boolean active;
    private boolean removable;
    private Bitmap scaleIcon;
    private Bitmap cornerIcon;
    private float width = 1f, height = 1f;
    private int viewWidth, viewHeight;
    private int layer;
    private int color = Color.WHITE;
    private int alpha = 178;
    private float scaleAtStart = 1f;

    public OverlayItem() {
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2f);
        outlinePaint.setColor(Color.WHITE);
    }

    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String tag() { return tag; }
    public boolean isActive() { return active; }
    public void setActive(boolean active) { this.active = active; }
    public boolean isRemovable() { return removable; }
    public void setRemovable(boolean removable) { this.removable = removable; }
    public void setScaleIcon(Bitmap icon) { scaleIcon = icon; }
    public void setCornerIcon(Bitmap icon) { cornerIcon = icon; }
    public void setSize(float width, float height) { this.width = width; this.height = height; }
    public void setLayer(int layer) { this.layer = layer; }
    public int getLayer() { return layer; }
    public Paint getPaint() { return paint; }
    public List<Handle> getHandles() { return handles; }
    public Bitmap getBitmap() { return bitmap; }

    public int color() { return color; }
    public void updateColor(int color) { this.color = color; }
    public int alpha() { return alpha; }
    public void updateAlpha(int alpha) { this.alpha = alpha; }

    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    /** Shows [bitmap] centred in the view, fitted inside it. */
    public void setBitmap(Bitmap bitmap, int viewWidth, int viewHeight) {
        this.bitmap = bitmap;
        setViewSize(viewWidth, viewHeight);
        matrix.reset();
        if (bitmap != null && viewWidth > 0 && viewHeight > 0) {
            float s = Math.min(viewWidth / (float) bitmap.getWidth(), viewHeight / (float) bitmap.getHeight());
            matrix.postScale(s, s);
            matrix.postTranslate((viewWidth - bitmap.getWidth() * s) / 2f, (viewHeight - bitmap.getHeight() * s) / 2f);
        }
    }

    /** One handle per cell of 3 columns by [rows] rows. */
    public void setGridSize(int rows, float cellWidth, float cellHeight) {
        handles.clear();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < 3; c++) {
                handles.add(new Handle(new RectF(c * cellWidth, r * cellHeight, (c + 1) * cellWidth, (r + 1) * cellHeight)));
            }
        }
    }

    public void translate(float dx, float dy) { matrix.postTranslate(dx, dy); }

    public void startScale() { scaleAtStart = 1f; }

    public void scale(float factor) {
        scaleAtStart *= factor;
        matrix.postScale(factor, factor, viewWidth / 2f, viewHeight / 2f);
    }

    public void endScale() { scaleAtStart = 1f; }

    /** Switches the cell under (x, y) on or off. */
    public void onTap(float x, float y) {
        for (Handle h : handles) {
            if (h.rect.contains(x, y)) {
                h.selected = !h.selected;
                return;
            }
        }
    }

    public void draw(Canvas canvas) {
        Path clip = new Path();
        boolean any = false;
        for (Handle h : handles) {
            if (h.selected) {
                clip.addRect(h.rect, Path.Direction.CW);
                any = true;
            }
        }
        if (any) {
            canvas.save();
            canvas.clipPath(clip);
            if (bitmap != null && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, matrix, paint);
            } else {
                Paint fill = new Paint();
                fill.setColor(color);
                fill.setAlpha(alpha);
                canvas.drawPath(clip, fill);
            }
            canvas.restore();
        }
        if (active) {
            for (Handle h : handles) {
                canvas.drawRect(h.rect, outlinePaint);
                Bitmap icon = h.selected ? cornerIcon : scaleIcon;
                if (icon != null) {
                    canvas.drawBitmap(icon, h.rect.centerX() - icon.getWidth() / 2f, h.rect.centerY() - icon.getHeight() / 2f, iconPaint);
                }
            }
        }
    }
}
