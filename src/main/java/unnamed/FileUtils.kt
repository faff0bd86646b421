package unnamed

import android.content.Context
import java.io.File

/** App file helpers, written from their callers (clipboard/ClipboardViewModel). */
object FileUtils {
    /** The folder that holds a copied canvas object (clipboard.json) and its files. */
    @JvmStatic
    fun getClipboardDirPath(context: Context): String? = File(context.filesDir, "clipboard").absolutePath

    /** The folder of fonts the user added to the app. */
    @JvmStatic
    fun getFontDirPath(context: Context): String? = File(context.filesDir, "fonts").absolutePath

    /**
     * Copies [source] into the folder [targetDir] (made if missing) and returns the copy, or null
     * when the source is missing or the copy fails. A different file of the same name already there
     * is kept: the copy then gets a numbered name ("a_1.png").
     */
    @JvmStatic
    fun copyFile(source: File, targetDir: File): File? = try {
        if (!source.isFile) null else {
            targetDir.mkdirs()
            var target = File(targetDir, source.name)
            var n = 1
            while (target.exists() && target.canonicalPath != source.canonicalPath) {
                target = File(targetDir, "${source.nameWithoutExtension}_$n" +
                        (if (source.extension.isEmpty()) "" else ".${source.extension}"))
                n++
            }
            if (target.canonicalPath != source.canonicalPath) source.copyTo(target)
            target
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** A mask file is copied like any other file of the layer. */
    @JvmStatic
    fun copyMaskFile(source: File, targetDir: File): File? = copyFile(source, targetDir)

    /** Deletes the folder at [path] with everything in it; a null path does nothing. */
    @JvmStatic
    fun deleteDirectory(path: String?) {
        if (path != null) File(path).deleteRecursively()
    }
}
