package utils

import android.content.Context

object DensityUtils {
    /** [dp] in pixels, rounded. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = Math.round(dp * context.resources.displayMetrics.density)
}
