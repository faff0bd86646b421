/*
 * Downloads a pasted media link into a folder under the app's files directory, imports it and
 * places it on the canvas. The download runs on the IO dispatcher and the import follows it inside
 * one runCatching, while a backup of that folder is launched separately and not awaited. On
 * success the import result's width and height give an aspect ratio that sizes a new image layer,
 * which is added at the paste offset and index, or at host.scrollIndex when no index is given. Any
 * other failure shows a toast.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.welmero.instagrids.R
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Paste a media link: download it into app storage, import it and add it to the canvas.
internal class PasteLinkDownloader(
    private val link: String,
    private val saver: SlideExportViewModel,
    private val context: Context,
    private val scope: ArtworkStoreViewModel,
    private val host: ItemPickerState,
    private val mediaType: MediaType,
    private val pasteOptions: Payload?,
) {
    suspend fun download() {
        val linkPath = Uri.parse(link).path.orEmpty()
        // Uses only the URI path, so a query string is ignored: "/a/pic.PNG" gives "png", and a
        // path without a dot gives "".
        val linkExtension = linkPath.substringAfterLast('.', "").lowercase()
        val result = runCatching {
            val cacheDir =
                    File(context.filesDir, UiHelpers.config.artworkStoreFolderName).apply { mkdirs() }
            val downloadedFile =
                    withContext(Dispatchers.IO) {
                        // Runs on Dispatchers.IO so the blocking download stays off the caller's
                        // dispatcher; its File becomes the imported URI.
                        ProjectAssetCoroutine(cacheDir, linkExtension, link).decodeFromUri()
                    }
            val downloadedUri = Uri.fromFile(downloadedFile)
            val pasteBackupUris = listOf(downloadedUri)
            val pasteSavedUri = File(context.filesDir, UiHelpers.config.artworkStoreFolderName).apply { mkdirs() }
                    // Launched in the view model's own scope, so a failing backup never reaches
                    // result, and it is not cancelled with this call.
                    scope.viewModelScope.launch {
                        scope.backUp(pasteSavedUri, pasteBackupUris)
                    }
            // A blank extension is imported as "jpg".
            val extension = if (linkExtension.isBlank()) "jpg" else linkExtension
            saver.importUri(downloadedUri, extension)
        }
        // runCatching also catches CancellationException, which onFailure rethrows so cancellation
        // still propagates.
        result.fold(
            onSuccess = { importResult ->
                val mediaAspect = (importResult.width.toFloat() / importResult.height.coerceAtLeast(1))
                    .coerceAtLeast(0.01f)
                // initial size: 42% of the canvas width in the media's aspect ratio, at most 62% of each side
                val canvasSize = host.state.canvasSize
                val maxEdge = canvasSize.width * 0.62f
                val maxEdgeHeight = canvasSize.height * 0.62f
                var Width = canvasSize.width * 0.42f
                var Height = Width / mediaAspect
                // cap the height first, then the width
                if (Height > maxEdgeHeight) {
                    // Example: a 1000x500 canvas and aspect 0.5 give 420x840, which exceeds the
                    // 310 height cap and becomes 155x310.
                    Height = maxEdgeHeight
                    Width = Height * mediaAspect
                }
                if (Width > maxEdge) {
                    // Height is recomputed from the capped width so the aspect ratio holds.
                    Width = maxEdge
                    Height = maxEdge / mediaAspect
                }
                val sourceUri = importResult.uri.ifBlank { importResult.fallbackName }
                val item = EditorObject(
                    type = LayerType.Image,
                    previewUri = sourceUri,
                    mediaUri = importResult.fallbackName,
                    mediaAspect = mediaAspect,
                    isImage = mediaType == MediaType.Image,
                    durationMs = importResult.duration,
                    trimEndMs = importResult.duration,
                    mediaType = mediaType,
                )
                host.addItemAt(
                    item,
                    CanvasSize(Width, Height),
                    pasteOptions?.offset,
                    pasteOptions?.index ?: host.scrollIndex
                )
            },
            onFailure = {
                if (it is CancellationException) throw it
                Toast.makeText(context, R.string.paste_link_download_failed, Toast.LENGTH_LONG).show()
            })
    }
}
