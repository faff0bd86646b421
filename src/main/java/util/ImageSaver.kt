package util

import android.content.Context
import android.graphics.Bitmap

/** The grid editor's name for the shared saver: the image goes to the app's pictures and the gallery. */
object ImageSaver {
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, folder: String, fileName: String, png: Boolean): String? =
        utils.ImageSaver.saveBitmap(context, bitmap, folder, fileName, png)
}
