package util;

/** Number helper of the overlay view (support/view/overlaysticker/OverlayParentView). */
public final class AppUtils {
    private AppUtils() { }

    /**
     * Maps a 0..100 slider progress onto min..max (50 gives the middle). The last three arguments
     * are the form the overlay view calls with (a centre value, a default mask and a marker); the
     * centre is used when min and max are equal.
     */
    public static float scaleValue(int progress, float min, float max, float center, int mask, Object marker) {
        if (min == max) return center;
        return min + (max - min) * (progress / 100f);
    }
}
