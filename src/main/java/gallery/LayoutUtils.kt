package gallery

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

object LayoutUtils {
    /** Large and extra-large screens count as tablets. */
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

    /** Columns of the photo grid: about one per 120 dp of screen width, at least 3. */
    @JvmStatic
    fun spanCount(): Int {
        val metrics = Resources.getSystem().displayMetrics
        return maxOf(3, (metrics.widthPixels / metrics.density / 120f).toInt())
    }
}
