/*
 * Hue slider with a range of 0 to 360 whose progress is written into an HslColor state as the hue,
 * while saturation and lightness come from the color last passed to setColor. On each resize the
 * track is redrawn as a hue gradient sized to the view. The thumb is rebuilt as an oval filled
 * with the current color and ringed in white. Thumb drawables are built in an AsyncTask and handed
 * to the UI thread through its progress callback.
 */
package com.evrolix.mycolorpicker.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.util.AttributeSet;

import lib.color.picker.util.DrawableUtils;
import lib.color.picker.util.HslColor;
import lib.color.picker.util.SizeUtils;

/**
 * Seek bar for picking a hue; the thumb is drawn in the selected color.
 */
public class HueSeekBar extends ColorSeekBar {

  private int thumbSize, thumbStroke;

  public HueSeekBar(Context context, AttributeSet attrs) {
    // Passes -1 as the style so both constructors end in the same size setup.
    this(context, attrs, -1);
  }

  public HueSeekBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initSize(context);
  }

  public void initSize(Context context) {
    // Thumb diameter and ring width come from SizeUtils.dpToPx with 23 and 3 dp, and both feed the
    // drawable bounds in updateThumbColor.
    thumbSize = SizeUtils.dpToPx(thumbSize, context, 23);
    thumbStroke = SizeUtils.dpToPx(thumbStroke, context, 3);
  }

  @SuppressLint("StaticFieldLeak")
  public void refreshThumb() {
    updateThumbColor(getColor());
  }

  @SuppressLint("StaticFieldLeak")
  public void updateThumbColor(int color) {
    // The drawable is built on a background thread and sent through publishProgress, because
    // setThumb runs in onProgressUpdate, which is called on the UI thread.
    new AsyncTask<Void, Drawable, Void>() {

      @Override
      protected Void doInBackground(Void... voids) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Bounds are the fill size plus the stroke width; with 23 and 3 dp that gives a 26 dp
        // square.
        drawable.setSize(thumbSize + thumbStroke, thumbSize + thumbStroke);
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setStroke(thumbStroke, Color.WHITE);

        publishProgress(drawable);
        return null;
      }

      @Override
      protected void onProgressUpdate(Drawable... drawables) {
        super.onProgressUpdate(drawables);

        if (drawables != null && drawables[0] != null) {
          setThumb(drawables[0]);
        }
      }
    }.execute();
  }

  @Override
  public int getColor() {
    // Each read first copies the current progress into colorState as the hue, so the state follows
    // the thumb position.
    colorState.setHue(getProgress());
    return colorState.getColor();
  }

  @Override
  public float getHue() {
    colorState.setHue(getProgress());
    return colorState.getHue();
  }

  @Override
  public void setColor(HslColor colorState) {
    // Keeps the passed object itself, so later hue writes from getColor and getHue change the
    // caller's HslColor as well.
    this.colorState = colorState;
  }

  @Override
  public float getLightness() {
    return colorState.getLightness();
  }

  @Override
  public float getSaturation() {
    return colorState.getSaturation();
  }

  public void setInitProgress(int progress) {
    // Max is set before progress because a progress above the old max would be clamped, and the
    // default SeekBar max is 100.
    setMax(360);
    setProgress(progress);
    refreshThumb();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The gradient depends on the new width and height, so it is rebuilt on every size change and
    // the max is reset to 360.
    setProgressDrawable(DrawableUtils.createHueGradient(w, h));
    setMax(360);
  }

  @Override
  public void setColor(final int color) {
    // Converts the packed color to HSL and replaces the state with a new object.
    this.colorState = new HslColor(HslColor.colorToHsl(color));
  }
}
