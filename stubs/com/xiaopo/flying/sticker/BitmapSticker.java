/*
 * Small working replacement for com.xiaopo.flying.sticker.BitmapSticker (see Sticker.java): a bitmap
 * with alpha, an optional tint colour and a border. Written from the app's callers.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class BitmapSticker extends Sticker {
    private final Bitmap bitmap;
    private int alpha = 255;
    private int borderAlpha = 255;
    private int borderColor = Color.TRANSPARENT;
    private int borderWidth = 0;
    private String path;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public BitmapSticker(Bitmap bitmap) { this.bitmap = bitmap; }

    public Bitmap getBitmap() { return bitmap; }
    @Override public int getWidth() { return bitmap.getWidth(); }
    @Override public int getHeight() { return bitmap.getHeight(); }

    public int getAlpha() { return alpha; }
    public void setAlpha(int alpha) { this.alpha = alpha; }
    public int getBorderAlpha() { return borderAlpha; }
    public void setBorderAlpha(int a) { this.borderAlpha = a; }
    public int getBorderColor() { return borderColor; }
    public void setBorderColor(int c) { this.borderColor = c; }
    public int getBorderWidth() { return borderWidth; }
    public void setBorderWidth(int w) { this.borderWidth = w; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        paint.setAlpha(alpha);
        int c = getColor();
        paint.setColorFilter(c != -2 && c != 0 ? new PorterDuffColorFilter(c, PorterDuff.Mode.SRC_IN) : null);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        if (borderWidth > 0 && borderColor != Color.TRANSPARENT) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(borderColor);
            border.setAlpha(borderAlpha);
            border.setStrokeWidth(borderWidth);
            canvas.drawRect(borderWidth / 2f, borderWidth / 2f, getWidth() - borderWidth / 2f,
                    getHeight() - borderWidth / 2f, border);
        }
        canvas.restore();
    }

    // names the grid editor calls
    public int D() { return getAlpha(); }
    public void I(int a) { setAlpha(a); }
    public void H(int a) { setBorderAlpha(a); }
    public String G() { return getPath(); }
    public void L(String p) { setPath(p); }
    public void M(Type t) { setType(t); }
}
