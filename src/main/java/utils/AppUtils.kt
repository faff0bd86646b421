package utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.welmero.instagrids.R

/**
 * The grid screens' helpers, called statically (`utils.`, `common.`, `g9.`, `util.` spellings).
 * Storage and intent helpers that the repo already holds are handed on to
 * com.welmero.instagrids.utils.AppUtils.
 */
object AppUtils {
    private val shared = com.welmero.instagrids.utils.AppUtils.INSTANCE
    private const val INSTAGRAM = "com.instagram.android"

    @JvmStatic
    fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context)

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = shared.isPackageInstalled(context, packageName)

    @JvmStatic
    fun openMoreApps(activity: AppCompatActivity) = shared.openDeveloperPage(activity)

    /** Opens the Instagram app (its settings live there), or its web page when it is absent. */
    @JvmStatic
    fun openInstagramSettings(activity: AppCompatActivity) {
        val launch = activity.packageManager.getLaunchIntentForPackage(INSTAGRAM)
        try {
            activity.startActivity(launch ?: Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/accounts/edit/")))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /** Opens Instagram through [launcher], so the caller hears when the user comes back. */
    @JvmStatic
    fun openInstagram(activity: Activity, launcher: ActivityResultLauncher<Intent>?) {
        val launch = activity.packageManager.getLaunchIntentForPackage(INSTAGRAM) ?: return
        launcher?.launch(launch) ?: activity.startActivity(launch)
    }

    /** Shares the app's store link as text. */
    @JvmStatic
    fun share(activity: Activity) {
        val text = activity.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + activity.packageName
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)))
    }

    /**
     * Largest width and height with the image's aspect ratio that fit in the box.
     * For example a 1000x500 box and a 300x300 image give 500x500.
     */
    @JvmStatic
    fun fitSize(boxWidth: Int, boxHeight: Int, imageWidth: Int, imageHeight: Int): FloatArray {
        val scale = minOf(boxWidth.toFloat() / imageWidth, boxHeight.toFloat() / imageHeight)
        return floatArrayOf(imageWidth * scale, imageHeight * scale)
    }

    /** How many templates were opened in this session (the feedback prompt waits for a few). */
    @JvmStatic
    var templatesOpened = 0
        private set

    @JvmStatic
    fun onTemplateOpened() {
        templatesOpened++
    }

    /** Frees the bitmaps a closed editing screen let go of. */
    @JvmStatic
    fun cleanUp() = System.gc()

    @JvmStatic
    fun reset() = System.gc()

    @JvmStatic
    fun refresh() = System.gc()
}
