package utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import java.io.File

/** Saves finished images where the gallery sees them, and shares them. */
object ImageSaver {
    /**
     * Writes [bitmap] as [folder]/[fileName] (PNG when [png], else JPEG) under the app's pictures
     * folder, adds a copy to the gallery, and returns the file's path.
     */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, folder: String, fileName: String, png: Boolean): String {
        val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), folder)
        dir.mkdirs()
        val file = File(dir, fileName)
        val format = if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        file.outputStream().use { bitmap.compress(format, 100, it) }
        addToGallery(context, file, folder, if (png) "image/png" else "image/jpeg")
        return file.absolutePath
    }

    private fun addToGallery(context: Context, file: File, folder: String, mime: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                put(MediaStore.Images.Media.MIME_TYPE, mime)
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + folder)
            }
            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
            resolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
        } else {
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf(mime), null)
        }
    }

    /** Opens the share sheet for [file] through [launcher], so the caller hears of the return. */
    @JvmStatic
    fun shareFile(file: File, activity: Activity, mime: String, launcher: ActivityResultLauncher<Intent>?) {
        val uri = FileProvider.getUriForFile(activity, activity.packageName, file)
        val intent = Intent(Intent.ACTION_SEND).setType(mime)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, null)
        launcher?.launch(chooser) ?: activity.startActivity(chooser)
    }
}
