package lib.color.picker.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/** Track drawables for the colour seek bars. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** A left-to-right strip through every hue, 0 to 360 degrees, at full saturation. */
    public static GradientDrawable createHueGradient(int width, int height) {
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        drawable.setSize(width, height);
        return drawable;
    }
}
