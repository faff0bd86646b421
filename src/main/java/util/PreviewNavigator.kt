package util

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat

/**
 * Opens the Instagram-profile preview ([target]'s class) for an image, with the canvas view as
 * the shared element; the preview's result comes back through [launcher].
 */
object PreviewNavigator {
    @JvmStatic
    fun openPreview(
        activity: Activity, sharedView: View, target: Activity, imageUri: String, gridCount: Int,
        loadOnlyCatch: Boolean, isExportImage: Boolean, launcher: ActivityResultLauncher<Intent>?
    ) {
        val intent = Intent(activity, target.javaClass)
            .putExtra("thumb_image", imageUri)
            .putExtra("load_only_catch", loadOnlyCatch)
            .putExtra("grid_count", gridCount)
            .putExtra("is_export_image", isExportImage)
        val name = sharedView.transitionName ?: "preview_image"
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, name)
        launcher?.launch(intent, options)
    }
}
