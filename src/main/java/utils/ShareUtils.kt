package utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares this file straight to the first app whose package name contains [app] (e.g.
 * "instagram"), through [launcher]. Returns how many such apps were found: 0 means nothing was
 * started.
 */
fun File.shareToApp(activity: Activity, app: String, launcher: ActivityResultLauncher<Intent>?): Int {
    val uri = FileProvider.getUriForFile(activity, activity.packageName, this)
    val probe = Intent(Intent.ACTION_SEND).setType("image/*")
    @Suppress("DEPRECATION")
    val matches = activity.packageManager.queryIntentActivities(probe, PackageManager.MATCH_DEFAULT_ONLY)
        .filter { it.activityInfo.packageName.contains(app) }
    val target = matches.firstOrNull() ?: return 0
    val share = Intent(Intent.ACTION_SEND).setType("image/*")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        .setClassName(target.activityInfo.packageName, target.activityInfo.name)
    launcher?.launch(share) ?: activity.startActivity(share)
    return matches.size
}

/**
 * Opens the Instagram profile preview ([screen]'s class) for the exported image [imageUri] with
 * [rows] grid rows, the tapped [view] flying over as the shared element.
 */
fun Activity.launchActivity(view: View, screen: Activity, imageUri: String, rows: Int) {
    val intent = Intent(this, screen.javaClass)
        .putExtra("thumb_image", imageUri)
        .putExtra("load_only_catch", false)
        .putExtra("grid_count", rows)
        .putExtra("is_export_image", true)
    view.transitionName = imageUri
    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, imageUri)
    startActivity(intent, options.toBundle())
}
