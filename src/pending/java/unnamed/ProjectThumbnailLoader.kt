/*
 * Builds thumbnail lists for the media files in a folder and loads a project's editor document.
 * generateThumbnails lists image and video files sorted by base name, renders each missing PNG
 * thumbnail on the IO dispatcher, and pairs each file with its thumbnail and aspect ratio.
 * loadProject first reads the extended editor JSON. If that fails, it parses project.json or
 * starts an empty canvas and saves the result. It then resolves assets, strips temporary media
 * sources, aligns durations per media, persists the document and opens it.
 */
package unnamed

import android.net.Uri
import java.io.File
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ProjectThumbnailLoader {
    suspend fun generateThumbnails(
        rootDir: File,
        thumbnailer: ArtworkStoreViewModel
    ): List<ArtworkItem> {
        if (!rootDir.exists()) {
            rootDir.mkdirs()
        }
        val thumbnailsDir = File(rootDir, "thumbs")
        if (!thumbnailsDir.exists()) {
            thumbnailsDir.mkdirs()
        }

        val imageExtensions = listOf("png", "jpg", "jpeg", "webp")
        val videoExtensions = listOf("mp4", "webm", "mkv", "mov")

        // listFiles gives null when rootDir cannot be listed, which becomes an empty list; sorting
        // by base name mixes images and videos, so a.mp4 comes before b.png.
        val mediaFiles = rootDir.listFiles(FileFilter2(imageExtensions, videoExtensions))
            ?.sortedBy { it.nameWithoutExtension }
            ?: emptyList()

        return mediaFiles.map { mediaFile ->
            val thumbName = "thumb_${mediaFile.nameWithoutExtension}.png"
            val thumbFile = File(thumbnailsDir, thumbName)

            // Only existence is checked, so an existing thumbnail is reused even if its media file
            // has changed since.
            if (!thumbFile.exists()) {
                // The extension is lowercased first, so CLIP.MOV counts as video.
                val isVideo = mediaFile.extension.lowercase() in videoExtensions
                // Files are handled one at a time: each missing thumbnail suspends on the IO
                // dispatcher before the next file starts.
                withContext(
                    Dispatchers.IO,
                    ArtworkThumbnailJob(
                        thumbnailer = thumbnailer,
                        isVideo = isVideo,
                        mediaUri = Uri.fromFile(mediaFile),
                        output = thumbFile
                    )
                )
            }
            ArtworkItem(
                mediaFile,
                thumbFile,
                thumbnailer.aspectRatio(thumbFile, mediaFile)
            )
        }
    }

    suspend fun loadProject(
        helper: TaskHolder,
        name: String,
        canvasWidth: Int,
        canvasHeight: Int
    ): Any? {
        // A read or JSON failure becomes null rather than an exception, which sends control to the
        // project.json fallback below.
        var document = run {
            val extendedDocFile = File(File(helper.projectsDir as File, name), "android-editor.json")
            val validFile = if (extendedDocFile.isFile) extendedDocFile else null
            if (validFile != null) {
                runCatching {
                    helper.readProjectFile(validFile, name).let {
                        EditorObjectUtils.documentFromJson(JSONObject(it))
                    }
                }.getOrNull()
            } else {
                null
            }
        }

        if (document == null) {
            val projectDirFile = File(File(helper.projectsDir as File, name), "project.json")
            val validFile = if (projectDirFile.isFile) projectDirFile else null
            document = if (validFile != null) {
                runCatching<EditorDocument> {
                    val parser = TemplateCanvasParser(File(helper.projectsDir as File, name))
                    val projectContent = validFile.readText()
                    parser.parsePage(JSONObject(projectContent), canvasWidth, canvasHeight)
                }.getOrNull()
            } else {
                null
            }

            if (document == null) {
                document = EditorDocument(
                    canvasWidth = canvasWidth,
                    canvasHeight = canvasHeight
                )
            }

            // The save happens only on this path, so a project built from project.json or from an
            // empty canvas gets an editor state at once.
            helper.saveEditorState(name, document)
        }

        // Asset resolution is always given the project.json path, even when the document came from
        // android-editor.json.
        document = helper.resolveAssets(
            name,
            File(File(helper.projectsDir as File, name), "project.json"),
            document
        )

        // 清除指向临时路径的媒体源，只保留其 volume
        document = document.copy(pages = document.pages.map { page ->
            page.copy(layers = page.layers.map { layer ->
                if (layer.sources.any { it.isLocalFile && helper.isTempPath(it.path) }) {
                    // A layer is copied only when one of its sources is a local temporary path;
                    // other layers stay the same instances.
                    layer.copy(sources = layer.sources.map { source ->
                        if (source.isLocalFile && helper.isTempPath(source.path)) {
                            MediaSource(volume = source.volume)
                        } else {
                            source
                        }
                    })
                } else {
                    layer
                }
            })
        })

        // 相同媒体在整个文档中使用同一时长
        val durations = LinkedHashMap<String, Float>()
        // The same durations map is passed to every cachedDuration call across all pages, layers
        // and sources.
        document = document.copy(pages = document.pages.map { page ->
            page.copy(layers = page.layers.map { original ->
                var layer = original
                val sources = layer.sources
                // A blank sourcePath skips only the layer-level lookup; the layer's sources list
                // is still processed below.
                if (!layer.sourcePath.isBlank()) {
                    val duration = helper.cachedDuration(
                        durations,
                        layer.sourceKind,
                        layer.sourcePath,
                        layer.sourceDuration
                    )
                    if (duration != layer.sourceDuration) {
                        layer = layer.copy(sourceDuration = duration)
                    }
                }
                if (sources.isNotEmpty()) {
                    val updatedSources = sources.map { source ->
                        val duration = helper.cachedDuration(durations, source.kind, source.path, source.duration)
                        if (duration != source.duration) source.copy(duration = duration) else source
                    }
                    // List equality compares element by element, so the layer is replaced only
                    // when some source actually got a new duration.
                    if (updatedSources != sources) {
                        layer = layer.copy(sources = updatedSources)
                    }
                }
                layer
            })
        })

        // The document passed to openDocument is the one persistDocument returns, not the local
        // copy.
        document = helper.persistDocument(name, document)

        return helper.openDocument(name, document)
    }
}
