package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Written from its caller, SlideExportViewModel: the files of the project being exported.
 * projectDir (filesDir/projects/<key>) holds the design (android-editor.json) and the images
 * imported or saved for it; the installed fonts (the font files anywhere below filesDir/fonts: store/<id>/,
 * custom/, asset_fonts/, as FontRepository installs them) give the renderer its typefaces.
 * exportDir (filesDir/exports) is made by the view model; the store keeps nothing there.
 */
class SlideExportFileStore(
    private val context: Context,
    private val projectDir: File,
    exportDir: File,
) {
    private val fonts = ConcurrentHashMap<String, Typeface>()

    /** The installed font named name (its file name without extension), or null for the system fonts. */
    fun resolveTypeface(name: String): Typeface? = fonts[name] ?: fontFiles().firstOrNull { it.nameWithoutExtension == name }
        ?.let { file -> runCatching { Typeface.createFromFile(file) }.getOrNull()?.also { fonts[name] = it } }

    /** Loads every installed font, so rendering finds them without reading files. */
    suspend fun preloadFonts() = withContext(Dispatchers.IO) {
        fontFiles().forEach { resolveTypeface(it.nameWithoutExtension) }
    }

    /**
     * Writes the design into the project folder when asked to (force), when it is not there yet,
     * or when the design's size changed since the last export.
     */
    suspend fun prepare(layout: EditorDocument, sizeChanged: Boolean, force: Boolean) = withContext(Dispatchers.IO) {
        val file = File(projectDir, "android-editor.json")
        if (force || sizeChanged || !file.exists()) {
            projectDir.mkdirs()
            file.writeText(ProjectTextUtils.deckToJson(layout).toString(2))
        }
    }

    /** Copies the image at uri into the project folder as name; null when it cannot be read. */
    suspend fun importImage(uri: Uri, name: String): File? = withContext(Dispatchers.IO) {
        runCatching {
            projectDir.mkdirs()
            val target = File(projectDir, name)
            context.contentResolver.openInputStream(uri)!!.use { input -> target.outputStream().use { input.copyTo(it) } }
            target
        }.getOrNull()
    }

    /** Writes bitmap as a PNG into the project folder and gives the file. */
    fun saveBitmap(bitmap: Bitmap): File {
        projectDir.mkdirs()
        val file = File(projectDir, "image-${System.currentTimeMillis()}.png")
        file.outputStream().use { ExportFormat.PNG.write(bitmap, it) }
        return file
    }

    private fun fontFiles(): List<File> {
        val dir = FileUtils.getFontDirPath(context) ?: return emptyList()
        return File(dir).walkTopDown().filter { it.isFile && it.extension != "json" }.toList()
    }
}
