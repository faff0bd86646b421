package com.evrolix.mycolorpicker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.drawable.GradientDrawable;

import lib.color.picker.util.HslColor;

/** Seek bar for the lightness of a colour, 0 (black) to 100 (white); the track runs through the colour. */
public class LightnessSeekBar extends ColorSeekBar {
    public LightnessSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
    }

    @Override
    public int getColor() {
        colorState.setLightness(getProgress());
        return colorState.getColor();
    }

    @Override
    public float getHue() {
        return colorState.getHue();
    }

    @Override
    public float getLightness() {
        colorState.setLightness(getProgress());
        return colorState.getLightness();
    }

    @Override
    public float getSaturation() {
        return colorState.getSaturation();
    }

    @Override
    public void setColor(int color) {
        setColor(new HslColor(HslColor.colorToHsl(color)));
    }

    /** Keeps the given instance; the track is redrawn for its hue and saturation. */
    @Override
    public void setColor(HslColor color) {
        colorState = color;
        int[] colors = new int[3];
        for (int i = 0; i < 3; i++) {
            colors[i] = new HslColor(color.getHue(), color.getSaturation(), i * 50f).toRgb();
        }
        setProgressDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors));
    }
}
