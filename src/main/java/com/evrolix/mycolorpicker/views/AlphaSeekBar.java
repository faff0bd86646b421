/*
 * A seek bar whose progress, from 0 to 255, is the alpha of an HSL color model. Its track is an
 * alpha gradient built from that model at the view's current size. Either setColor replaces the
 * model and rebuilds the track. getColor and getLightness first write the progress into the model
 * as alpha, while getHue and getSaturation read the model unchanged.
 */
package com.evrolix.mycolorpicker.views;

import android.content.Context;
import android.util.AttributeSet;

import color.picker.core.model.GradientDrawables;
import lib.color.picker.util.HslColor;

public class AlphaSeekBar extends ColorSeekBar {
    public AlphaSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // The progress value is the alpha of the color.
    @Override
    public int getColor() {
        this.colorModel.setAlpha(getProgress());
        return this.colorModel.getColor();
    }

    @Override
    public float getHue() {
        return this.colorModel.getHue();
    }

    @Override
    public float getLightness() {
        this.colorModel.setAlpha(getProgress());
        return this.colorModel.getLightness();
    }

    @Override
    public float getSaturation() {
        return this.colorModel.getSaturation();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The gradient is sized to the view, so it is rebuilt on every size change; a max of 255
        // lets the progress span the 8-bit alpha range.
        this.setProgressDrawable(GradientDrawables.alphaGradient(this.colorModel, width, height));
        this.setMax(255);
    }

    @Override
    public void setColor(int color) {
        // The model is replaced, and the next getColor call writes the progress back into it as
        // alpha. Before layout, getWidth and getHeight are 0.
        this.colorModel = new HslColor(HslColor.toHsl(color));
        this.setProgressDrawable(GradientDrawables.alphaGradient(this.colorModel, this.getWidth(), this.getHeight()));
    }

    @Override
    public void setColor(HslColor hslColor) {
        this.colorModel = hslColor;
        this.setProgressDrawable(GradientDrawables.alphaGradient(hslColor, this.getWidth(), this.getHeight()));
    }
}
