package com.evrolix.mycolorpicker.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import lib.color.picker.util.HslColor;

/**
 * Base of the colour seek bars: a SeekBar whose progress is one channel of an HSL colour model.
 * The hue bar keeps its model in colorState, the alpha bar in colorModel.
 */
public abstract class ColorSeekBar extends AppCompatSeekBar {
    protected HslColor colorState = new HslColor(0f, 100f, 50f);
    protected HslColor colorModel = new HslColor(0f, 100f, 50f);

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A negative defStyle takes the default seek bar style. */
    public ColorSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle < 0 ? androidx.appcompat.R.attr.seekBarStyle : defStyle);
    }

    public abstract int getColor();

    public abstract float getHue();

    public abstract float getLightness();

    public abstract float getSaturation();

    public abstract void setColor(int color);

    public abstract void setColor(HslColor color);
}
