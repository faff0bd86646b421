/*
 * Small working replacement for the sticker view library com.xiaopo.flying.sticker (not served by a
 * registry). Written from the app's callers (editGrid/GridEditingActivity, freestyle/FreeStyleActivity)
 * with only the members they use. The one-letter methods are the names the grid editor calls; they
 * hand on to the named ones.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

public abstract class Sticker {
    /** What a sticker was made from. */
    public enum Type { PHOTO, STICKER, TEXT }

    private final Matrix matrix = new Matrix();
    private Type type = Type.STICKER;
    private int color = -2;

    public abstract int getWidth();
    public abstract int getHeight();
    public abstract void draw(Canvas canvas);

    public Matrix getMatrix() { return matrix; }
    public void setMatrix(Matrix m) { matrix.set(m); }
    public Type getType() { return type; }
    public void setType(Type type) { this.type = type; }
    /** -2 stands for "no colour applied". */
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }

    public RectF getMappedBound() {
        RectF r = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(r);
        return r;
    }

    public PointF getMappedCenterPoint() {
        float[] p = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }

    // names the grid editor calls
    public Matrix q() { return getMatrix(); }
    public void C(Matrix m) { setMatrix(m); }
    public Type u() { return getType(); }
    public int i() { return getColor(); }
    public void z(int color) { setColor(color); }
}
