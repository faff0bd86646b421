package lib.color.picker.util;

import androidx.core.graphics.ColorUtils;

/**
 * A colour held as hue (0..360 degrees), saturation and lightness (0..100 percent) and alpha
 * (0..255), the model the colour seek bars share.
 */
public class HslColor {
    private float hue;
    private float saturation;
    private float lightness;
    private int alpha = 255;

    /** hsl = {hue, saturation, lightness} or {hue, saturation, lightness, alpha}, as colorToHsl gives. */
    public HslColor(float[] hsl) {
        this(hsl[0], hsl[1], hsl[2]);
        if (hsl.length > 3) alpha = Math.round(hsl[3]);
    }

    public HslColor(float hue, float saturation, float lightness) {
        this.hue = hue;
        this.saturation = saturation;
        this.lightness = lightness;
    }

    /** Saturation as a whole percentage, as the photo grid screen starts its colour. */
    public HslColor(float hue, int saturation, float lightness) {
        this(hue, (float) saturation, lightness);
    }

    /** {hue 0..360, saturation 0..100, lightness 0..100, alpha 0..255} of an ARGB colour. */
    public static float[] colorToHsl(int color) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        return new float[]{hsl[0], hsl[1] * 100f, hsl[2] * 100f, (color >>> 24)};
    }

    public static float[] toHsl(int color) {
        return colorToHsl(color);
    }

    /** The opaque RGB colour, without alpha. */
    public int toRgb() {
        return ColorUtils.HSLToColor(new float[]{hue % 360f, saturation / 100f, lightness / 100f});
    }

    /** The ARGB colour, with alpha. */
    public int getColor() {
        return ColorUtils.setAlphaComponent(toRgb(), alpha);
    }

    public float getHue() { return hue; }

    public void setHue(float hue) { this.hue = hue; }

    public float getSaturation() { return saturation; }

    public void setSaturation(float saturation) { this.saturation = saturation; }

    public float getLightness() { return lightness; }

    public void setLightness(float lightness) { this.lightness = lightness; }

    public int getAlpha() { return alpha; }

    public void setAlpha(int alpha) { this.alpha = Math.max(0, Math.min(255, alpha)); }
}
