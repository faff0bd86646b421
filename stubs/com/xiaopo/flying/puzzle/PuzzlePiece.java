/*
 * Small working replacement for com.xiaopo.flying.puzzle.PuzzlePiece (see PuzzleLayout.java): one
 * image inside one area of the layout, centre-cropped, that can be moved, rotated and filtered.
 */
package com.xiaopo.flying.puzzle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class PuzzlePiece {
    private Bitmap bitmap;
    private String path;
    private final Matrix matrix = new Matrix();
    private final RectF area = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private float rotation;
    private float offsetX, offsetY;

    public PuzzlePiece(Bitmap bitmap, String path) {
        this.bitmap = bitmap;
        this.path = path;
    }

    public Bitmap getBitmap() { return bitmap; }
    public String getPath() { return path; }
    public RectF getArea() { return area; }

    public void setBitmap(Bitmap bitmap, String path) {
        this.bitmap = bitmap;
        this.path = path;
        rotation = 0;
        offsetX = offsetY = 0;
        fit();
    }

    public void setArea(RectF r) {
        area.set(r);
        fit();
    }

    public void setColorFilter(ColorFilter filter) { paint.setColorFilter(filter); }

    public void postRotate(float degrees) {
        rotation = (rotation + degrees) % 360;
        fit();
    }

    public void translate(float dx, float dy) {
        offsetX += dx;
        offsetY += dy;
        fit();
    }

    /** Centre-crops the bitmap into the area, then applies the rotation and the user's offset. */
    private void fit() {
        if (bitmap == null || area.isEmpty()) return;
        boolean turned = Math.round(rotation / 90f) % 2 != 0;
        float bw = turned ? bitmap.getHeight() : bitmap.getWidth();
        float bh = turned ? bitmap.getWidth() : bitmap.getHeight();
        float scale = Math.max(area.width() / bw, area.height() / bh);
        matrix.reset();
        matrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        matrix.postRotate(rotation);
        matrix.postScale(scale, scale);
        matrix.postTranslate(area.centerX() + offsetX, area.centerY() + offsetY);
    }

    public void draw(Canvas canvas, Path clip) {
        if (bitmap == null || bitmap.isRecycled()) return;
        canvas.save();
        canvas.clipPath(clip);
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restore();
    }
}
