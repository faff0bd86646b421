package lib.color.picker.util;

import android.content.Context;

/** dp to pixel conversion for the colour seek bars. */
public final class SizeUtils {
    private SizeUtils() {
    }

    /** Returns current when it is already set (above 0), else dp converted to pixels. */
    public static int dpToPx(int current, Context context, int dp) {
        if (current > 0) return current;
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
