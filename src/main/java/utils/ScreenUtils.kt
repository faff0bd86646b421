package utils

import android.app.Activity
import android.content.Context
import android.util.TypedValue

object ScreenUtils {
    /** The theme's window background colour, so the navigation bar blends with the screen. */
    @JvmStatic
    fun getNavigationBarColor(activity: Activity): Int {
        val value = TypedValue()
        activity.theme.resolveAttribute(android.R.attr.colorBackground, value, true)
        return value.data
    }

    /** Gap between two preview slices: 4 dp. */
    @JvmStatic
    fun getItemSpacing(context: Context): Int = Math.round(4 * context.resources.displayMetrics.density)

    /** Space before the first and after the last preview slice: 16 dp. */
    @JvmStatic
    fun getEdgeSpacing(context: Context): Int = Math.round(16 * context.resources.displayMetrics.density)
}
