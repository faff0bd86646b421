package color.picker.core.model;

import android.graphics.drawable.GradientDrawable;

import androidx.core.graphics.ColorUtils;

import lib.color.picker.util.HslColor;

/** Track drawables for the alpha seek bar. */
public final class GradientDrawables {
    private GradientDrawables() {
    }

    /** A left-to-right strip from the colour fully transparent to the colour fully opaque. */
    public static GradientDrawable alphaGradient(HslColor color, int width, int height) {
        int rgb = color.toRgb();
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{ColorUtils.setAlphaComponent(rgb, 0), ColorUtils.setAlphaComponent(rgb, 255)});
        drawable.setSize(Math.max(width, 1), Math.max(height, 1));
        return drawable;
    }
}
