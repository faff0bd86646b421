package utils

import android.content.Context
import android.net.Uri
import java.io.File

object ImageFileUtils {
    /**
     * Copies the image behind [uri] (for example one shared by another app) into the app's cache,
     * so the editor can read it later; null when it cannot be read.
     */
    @JvmStatic
    fun copyToLocal(context: Context, uri: Uri): Uri? = try {
        val dir = File(context.cacheDir, "shared").apply { mkdirs() }
        val file = File(dir, "image_" + System.currentTimeMillis())
        val input = context.contentResolver.openInputStream(uri) ?: throw java.io.IOException("No stream for $uri")
        input.use { src -> file.outputStream().use { src.copyTo(it) } }
        Uri.fromFile(file)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
