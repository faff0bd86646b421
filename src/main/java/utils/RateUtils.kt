package utils

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity

/**
 * Rating: opens the app's store page through [launcher] (the caller thanks the user on return).
 * The store app is used when present, its web page otherwise.
 */
object RateUtils {
    @JvmStatic
    fun requestReview(activity: AppCompatActivity, requestCode: Int, launcher: ActivityResultLauncher<Intent>) {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        val intent = if (market.resolveActivity(activity.packageManager) != null) market
        else Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
        launcher.launch(intent)
    }
}
