package util

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

/** Writes the editor's output images into the app's pictures folder and gives back their paths. */
object ImageSaver {
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, folder: String, fileName: String, png: Boolean): String? {
        val base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        val dir = File(base, folder)
        if (!dir.exists() && !dir.mkdirs()) return null
        val file = File(dir, fileName)
        FileOutputStream(file).use {
            if (!bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, it)) return null
        }
        return file.absolutePath
    }
}
