/*
 * Static wrappers that pass their arguments unchanged to one platform call each. They cover the
 * minimum stream volume, typeface creation, the bottom cutout inset and the cutout layout mode.
 */
package unnamed;

import android.graphics.Typeface;
import android.media.AudioManager;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class CompatUtils {
    public static int getMinStreamVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(3);
    }

    public static Typeface createTypeface(int n) {
        // Builds from the default typeface with the given weight, with italic off.
        return Typeface.create(Typeface.DEFAULT, n, false);
    }

    public static Typeface makeNormalWeight(Typeface typeface) {
        // Weight 400 is the normal weight, so the same family is returned at regular weight with
        // italic off.
        return Typeface.create(typeface, 400, false);
    }

    public static void getSafeBottomInset(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int n) {
        layoutParams.layoutInDisplayCutoutMode = n;
    }
}
