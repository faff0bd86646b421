/*
 * Folds the overlay view's photo adjustments into one ColorMatrixColorFilter. Builder keeps the
 * raw slider values, and build turns each into a matrix. It chains them with postConcat, so each
 * stage works on the previous stage's output: brightness, contrast, saturation, exposure, hue,
 * temperature, cross-process, then colorize.
 */
package util;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Builds one colour filter from the photo adjustments of the overlay view: contrast (-80..80),
 * saturation and brightness (-100..100), exposure (-50..50), hue (-180..180), temperature and
 * cross-process (0..100, 50 is neutral) and a colorize tint (hue 0..360, intensity 0..100).
 */
public final class ColorFilterBuilder {
    private ColorFilterBuilder() { }

    public static final class Builder {
        private int contrast, saturation, brightness, exposure, hue;
        /**
         * These two sliders are neutral at 50, while every other field is neutral at 0, so a fresh
         * Builder yields an identity filter.
         */
        private int temperature = 50, xProcess = 50;
        private int colorizeHue, colorizeIntensity;

        public Builder contrast(int v) { contrast = v; return this; }
        public Builder saturation(int v) { saturation = v; return this; }
        public Builder brightness(int v) { brightness = v; return this; }
        public Builder exposure(int v) { exposure = v; return this; }
        public Builder xProcess(int v) { xProcess = v; return this; }
        public Builder hue(int v) { hue = v; return this; }
        public Builder temperature(int v) { temperature = v; return this; }
        public Builder colorize(int hue, int intensity) { colorizeHue = hue; colorizeIntensity = intensity; return this; }

        /**
         * The stage order matters: the offsets of brightness are scaled by the later contrast and
         * exposure gains, so reordering changes the result.
         */
        public ColorFilter build() {
            ColorMatrix m = new ColorMatrix();
            // brightness: an offset of up to +-100 on each channel
            m.postConcat(new ColorMatrix(new float[]{
                    1, 0, 0, 0, brightness, 0, 1, 0, 0, brightness, 0, 0, 1, 0, brightness, 0, 0, 0, 1, 0}));
            // contrast around mid grey
            float c = 1f + contrast / 100f;
            // The offset keeps 128 fixed: contrast 80 gives c=1.8 and t=-102.4, so 128 maps to 128
            // and 200 maps to 257.6, which the filter clamps to 255.
            float t = 128f * (1f - c);
            m.postConcat(new ColorMatrix(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0}));
            // saturation
            ColorMatrix s = new ColorMatrix();
            // Saturation -100 gives 0 (greyscale) and 100 gives 2.
            s.setSaturation(1f + saturation / 100f);
            m.postConcat(s);
            // exposure: a gain of 2^(exposure/50)
            float e = (float) Math.pow(2, exposure / 50f);
            // Exposure 50 doubles each channel (e=2), and -50 halves it (e=0.5).
            m.postConcat(new ColorMatrix(new float[]{e, 0, 0, 0, 0, 0, e, 0, 0, 0, 0, 0, e, 0, 0, 0, 0, 0, 1, 0}));
            // hue rotation
            if (hue != 0) m.postConcat(hueMatrix(hue));
            // temperature: warm above 50, cool below
            float w = (temperature - 50) / 50f * 30f;
            // At 100, w=30 adds 30 to red and takes 30 from blue; at 0 it does the reverse.
            m.postConcat(new ColorMatrix(new float[]{1, 0, 0, 0, w, 0, 1, 0, 0, 0, 0, 0, 1, 0, -w, 0, 0, 0, 1, 0}));
            // cross-process: lifts blue shadows and greens
            float x = (xProcess - 50) / 50f;
            // x runs -1..1. At 100, green gains 10%, blue is scaled by 0.8 and lifted by 25.
            m.postConcat(new ColorMatrix(new float[]{1, 0, 0, 0, 0, 0, 1 + 0.1f * x, 0, 0, 0, 0, 0, 1 - 0.2f * x, 0, 25 * x, 0, 0, 0, 1, 0}));
            // colorize: blend toward a tint of the given hue
            if (colorizeIntensity > 0) {
                float k = colorizeIntensity / 100f;
                int rgb = android.graphics.Color.HSVToColor(new float[]{colorizeHue % 360, 1f, 1f});
                float r = ((rgb >> 16) & 0xff) / 255f, g = ((rgb >> 8) & 0xff) / 255f, b = (rgb & 0xff) / 255f;
                // l keeps 1-k of the original channel, and the rest is the pixel's luminance times
                // the tint's channel; intensity 100 leaves only luminance tinted by the hue.
                float l = 1 - k;
                m.postConcat(new ColorMatrix(new float[]{
                        l + k * r * 0.299f, k * r * 0.587f, k * r * 0.114f, 0, 0,
                        k * g * 0.299f, l + k * g * 0.587f, k * g * 0.114f, 0, 0,
                        k * b * 0.299f, k * b * 0.587f, l + k * b * 0.114f, 0, 0,
                        0, 0, 0, 1, 0}));
            }
            return new ColorMatrixColorFilter(m);
        }

        /**
         * Rotates hue about the luminance axis (weights 0.213, 0.715, 0.072); 0 degrees gives
         * identity, which build skips anyway.
         */
        private static ColorMatrix hueMatrix(float degrees) {
            double a = Math.toRadians(degrees);
            float cos = (float) Math.cos(a), sin = (float) Math.sin(a);
            float lr = 0.213f, lg = 0.715f, lb = 0.072f;
            return new ColorMatrix(new float[]{
                    lr + cos * (1 - lr) + sin * (-lr), lg + cos * (-lg) + sin * (-lg), lb + cos * (-lb) + sin * (1 - lb), 0, 0,
                    lr + cos * (-lr) + sin * 0.143f, lg + cos * (1 - lg) + sin * 0.140f, lb + cos * (-lb) + sin * (-0.283f), 0, 0,
                    lr + cos * (-lr) + sin * (-(1 - lr)), lg + cos * (-lg) + sin * lg, lb + cos * (1 - lb) + sin * lb, 0, 0,
                    0, 0, 0, 1, 0});
        }
    }
}
