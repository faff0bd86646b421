/*
 * Small working replacement for com.xiaopo.flying.sticker.TextSticker (see Sticker.java): text drawn
 * with a font from assets, colour, alpha, stroke, alignment, letter and line spacing. Written from the
 * app's callers.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {
    private final Context context;
    private String text = "";
    private String fontName = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private int alpha = 255;
    private int strokeColor = 0;
    private float strokeWidth = 0f;
    private float lineSpacing = 0f;
    private float letterSpacing = 0f;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private StaticLayout layout;

    public TextSticker(Context context) {
        this.context = context;
        setType(Type.TEXT);
        setColor(Color.BLACK);
        paint.setTextSize(64f);
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text == null ? "" : text; layout = null; }
    public String getFontName() { return fontName; }
    public void setFontName(String fontName) {
        this.fontName = fontName;
        Typeface tf = null;
        try {
            tf = Typeface.createFromAsset(context.getAssets(), fontName);
        } catch (RuntimeException ignored) {
            // a font missing from assets keeps the default typeface
        }
        paint.setTypeface(tf);
        layout = null;
    }
    public Layout.Alignment getAlignment() { return alignment; }
    public void setAlignment(Layout.Alignment a) { alignment = a; layout = null; }
    public int getAlpha() { return alpha; }
    public void setAlpha(int a) { alpha = a; }
    public int getStrokeColor() { return strokeColor; }
    public void setStrokeColor(int c) { strokeColor = c; }
    public float getStrokeWidth() { return strokeWidth; }
    public void setStrokeWidth(float w) { strokeWidth = w; }
    public float getLineSpacing() { return lineSpacing; }
    public void setLineSpacing(float s) { lineSpacing = s; layout = null; }
    public float getLetterSpacing() { return letterSpacing; }
    /** letterSpacing in percent of the text size, times the multiplier. */
    public void setLetterSpacing(float s, float multiplier) { letterSpacing = s * multiplier; layout = null; }
    /** The widest line, in pixels: the width wrapping uses. */
    public int getMaxWidth() { return Math.max(1, (int) Math.ceil(paint.measureText(longestLine()))); }

    private String longestLine() {
        String best = "";
        for (String l : text.split("\n")) if (l.length() > best.length()) best = l;
        return best;
    }

    private StaticLayout layout() {
        if (layout == null) {
            paint.setLetterSpacing(letterSpacing / 100f);
            int w = Math.max(1, (int) Math.ceil(maxLineWidth()));
            layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, w)
                    .setAlignment(alignment).setLineSpacing(0f, 1f + lineSpacing).setIncludePad(true).build();
        }
        return layout;
    }

    private float maxLineWidth() {
        float max = 1f;
        for (String l : text.split("\n")) max = Math.max(max, paint.measureText(l));
        return max;
    }

    @Override public int getWidth() { return layout().getWidth(); }
    @Override public int getHeight() { return Math.max(1, layout().getHeight()); }

    @Override
    public void draw(Canvas canvas) {
        StaticLayout l = layout();
        canvas.save();
        canvas.concat(getMatrix());
        if (strokeColor != 0 && strokeWidth > 0f) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth * 4f);
            paint.setColor(strokeColor);
            paint.setAlpha(alpha);
            l.draw(canvas);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getColor());
        paint.setAlpha(alpha);
        l.draw(canvas);
        canvas.restore();
    }

    // names the grid editor calls
    public String L() { return getText(); }
    public void S(String t) { setText(t); }
    public void V(String f) { setFontName(f); }
    public Layout.Alignment D() { return getAlignment(); }
    public void T(Layout.Alignment a) { setAlignment(a); }
    public int E() { return getAlpha(); }
    public void N(int a) { setAlpha(a); }
    public void U(Type t) { setType(t); }
    public int J() { return getStrokeColor(); }
    public void Q(int c) { setStrokeColor(c); }
    public float K() { return getStrokeWidth(); }
    public void R(float w) { setStrokeWidth(w); }
    public float H() { return getLineSpacing(); }
    public void O(float s) { setLineSpacing(s); }
    public float I() { return getLetterSpacing(); }
    public void P(float s, float m) { setLetterSpacing(s, m); }
    public int M() { return getMaxWidth(); }
}
