/*
 * Decides what a paste should insert, first from the system clipboard and then from a canvas
 * object saved as JSON in the app's clipboard folder. resolveClipboardContent checks these in
 * order: text, which may be a URL probed over the network for an image type; then an item URI that
 * points at an image; then clipboard.json, whose font, image, sticker, brush or mask files are
 * copied into a target folder. The result is returned as a ClipboardContent variant.
 * clearClipboard resets the pending flow, empties the system clip and deletes the saved folder, so
 * the JSON fallback yields nothing afterwards. A separate Compose state holds image download
 * progress.
 */
package com.welmero.instagrids.clipboard

import android.app.Application
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.util.SizeF
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import unnamed.BrushLayer
import unnamed.CanvasInfo
import unnamed.CanvasObject
import unnamed.EffectLayer
import unnamed.FileUtils
import unnamed.ImageLayer
import unnamed.PathUtils
import unnamed.StickerLayer
import unnamed.TextLayer

class ClipboardViewModel(private val application: Application) : AndroidViewModel(application) {

    /**
     * Folder holding clipboard.json and the files it names. It may be null, in which case the
     * saved-object fallback is skipped.
     */
    private val cacheDirPath = FileUtils.getClipboardDirPath(application)

    private val clipboardManager =
        application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    private val busyState = MutableStateFlow<Boolean>(false)

    val busyFlow: StateFlow<Boolean> = this.busyState

    private val contentState = MutableStateFlow<ClipboardContent>(ClipboardContent.Empty)

    val content: StateFlow<ClipboardContent> = this.contentState

    /**
     * clearClipboard resets this to Empty.
     */
    private val pendingState = MutableStateFlow<ClipboardContent>(ClipboardContent.Empty)

    val pending: StateFlow<ClipboardContent> = this.pendingState

    /**
     * Lowercases with the root locale so the suffix check ignores case on any device language; for
     * example "PHOTO.JPG" matches. Only the end of the whole string is checked, so "a.png?x=1"
     * does not match.
     */
    private fun String.isImageFileName(): Boolean {
        val lowerCase = lowercase(Locale.ROOT)
        return lowerCase.endsWith(".jpg", false)
                || lowerCase.endsWith(".jpeg", false)
                || lowerCase.endsWith(".png", false)
                || lowerCase.endsWith(".webp", false)
                || lowerCase.endsWith(".heic", false)
                || lowerCase.endsWith(".heif", false)
    }

    /**
     * Blocking: it may open HTTP connections, so it must run off the main thread. file is the
     * folder that copied assets go into. When file, canvasInfo or size is null, the saved object
     * is returned without copying; canvasInfo and size are only null-checked.
     */
    fun resolveClipboardContent(
        file: File?,
        canvasInfo: CanvasInfo?,
        size: SizeF?
    ): ClipboardContent {
        val clip = if (clipboardManager.hasPrimaryClip()) {
            clipboardManager.primaryClip
        } else {
            null
        }

        // Only the first item is examined. An empty clip gives null and falls through to the
        // saved-object fallback.
        val item = clip?.takeIf { it.itemCount != 0 }?.getItemAt(0)

        if (item != null) {
            val clipDescription = clipboardManager.primaryClipDescription
            // Text handling runs only for text MIME types. A clip without one, or whose text trims
            // to empty, goes on to the URI check below.
            if (clipDescription != null
                && (clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)
                        || clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML)
                        || clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_INTENT))
            ) {
                // coerceToText also turns URI or intent items into text. Trimming keeps
                // surrounding whitespace from defeating the URL match.
                val text = item.coerceToText(application)?.toString()?.trim()
                if (!text.isNullOrEmpty()) {
                    if (android.util.Patterns.WEB_URL.matcher(text).matches()) {
                        val resolvedUrl = try {
                            val uri = android.net.Uri.parse(text)
                            uri.getQueryParameter("imgurl") ?: text
                        } catch (e: Exception) {
                            e.printStackTrace()
                            text
                        }

                        // A matching extension returns immediately, with no network request.
                        if (resolvedUrl.isImageFileName()) {
                            return ClipboardContent.ImageUrl(resolvedUrl)
                        }

                        // Only URLs starting with http are probed; other schemes skip straight to
                        // Text.
                        if (resolvedUrl.startsWith("http") || resolvedUrl.startsWith("https")) {
                            // Ask the server for the content type; fall back to GET when HEAD gives no image type.
                            try {
                                val url = java.net.URL(resolvedUrl)
                                val connection = url.openConnection() as java.net.HttpURLConnection
                                connection.instanceFollowRedirects = true
                                connection.connectTimeout = 5000
                                connection.readTimeout = 5000
                                // Reading contentType on the next line implicitly connects and
                                // sends this HEAD request.
                                connection.requestMethod = "HEAD"

                                var isImage = false
                                val contentType = connection.contentType
                                if (contentType != null && contentType.startsWith("image/")) {
                                    isImage = true
                                } else {
                                    // The GET fallback reads only the response headers, never the
                                    // body. The finally block disconnects even when connect
                                    // throws.
                                    connection.disconnect()
                                    val getConnection =
                                        url.openConnection() as java.net.HttpURLConnection
                                    getConnection.connectTimeout = 5000
                                    getConnection.readTimeout = 5000
                                    try {
                                        getConnection.requestMethod = "GET"
                                        getConnection.connect()
                                        val getContentType = getConnection.contentType
                                        if (getContentType != null && getContentType.startsWith("image/")) {
                                            isImage = true
                                        }
                                    } finally {
                                        getConnection.disconnect()
                                    }
                                }

                                // Any failure, including the 5-second connect or read timeouts, is
                                // caught below, and the URL is then returned as Text.
                                if (isImage) {
                                    return ClipboardContent.ImageUrl(resolvedUrl)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Returns the resolved URL, not the original text, so an imgurl link
                        // yields its inner address.
                        return ClipboardContent.Text(resolvedUrl)
                    }
                    return ClipboardContent.Text(text)
                }
            }

            // The item is treated as an image if the resolver reports an image MIME type or the
            // URI string ends in a known image extension.
            val uri = item.uri
            if (uri != null) {
                val type = application.contentResolver.getType(uri)
                if ((type != null && type.startsWith("image/"))
                    || uri.toString().isImageFileName()
                ) {
                    return ClipboardContent.Image(uri)
                }
            }
        }

        val cachePath = cacheDirPath

        // Fall back to the canvas object saved in the clipboard folder, copying its files into the target folder.
        var canvasObject: CanvasObject? = null
        // Reached only when no clipboard item produced a result.
        if (cachePath != null) {
            val cacheDir = java.io.File(cachePath)
            if (cacheDir.exists()) {
                val clipboardJson = java.io.File(cacheDir, "clipboard.json")
                if (clipboardJson.exists()) {
                    try {
                        val json = clipboardJson.readText()
                        // The nullable serializer turns a JSON null into null. Parse and I/O
                        // errors are caught below, which leaves canvasObject null and the result
                        // Empty.
                        val decoded = decodeCanvasObject(json)
                        if (decoded != null) {
                            // With all three targets present, the referenced files are copied into
                            // file. Otherwise the decoded object is returned unchanged.
                            if (file != null && canvasInfo != null && size != null) {
                                val fontDir = FileUtils.getFontDirPath(application)
                                when (val content = decoded.layer) {
                                    is TextLayer -> {
                                        val fontContent = content.data
                                        // Fonts under the bundled assets path or the app font
                                        // folder are used in place. Any other font is copied into
                                        // the "font/" subfolder of file, and the path and name are
                                        // switched to the copy. A failed copy leaves canvasObject
                                        // null.
                                        if (fontContent.fontPath == "assets://fonts/"
                                            || (fontDir != null && fontContent.fontPath.startsWith(fontDir))
                                        ) {
                                            canvasObject = decoded
                                        } else {
                                            val imageFile = FileUtils.copyFile(
                                                File(fontContent.fontPath, fontContent.fontName),
                                                File(file, "font/")
                                            )
                                            if (imageFile != null) {
                                                fontContent.fontPath =
                                                    PathUtils.toFolderPath(imageFile.getParentFile().absolutePath)
                                                fontContent.fontName = imageFile.name
                                                // The layer is rewrapped so the object carries the
                                                // updated data.
                                                decoded.layer = TextLayer(fontContent)
                                                canvasObject = decoded
                                            }
                                        }
                                    }

                                    is ImageLayer -> {
                                        val imageContent = content.data

                                        // The image is looked up by name in the clipboard folder
                                        // and copied into file. The stored name is then replaced
                                        // with the copy's name, and a failed copy yields Empty.
                                        val imageFile = FileUtils.copyFile(
                                            File(cacheDirPath, imageContent.fileName),
                                            file
                                        )
                                        if (imageFile != null) {
                                            imageContent.fileName = imageFile.name
                                            decoded.layer = ImageLayer(imageContent)
                                            canvasObject = decoded
                                        }
                                    }

                                    is StickerLayer -> {
                                        val stickerContent = content.data

                                        val stickerFile = FileUtils.copyFile(
                                            File(cacheDirPath, stickerContent.fileName),
                                            file
                                        )
                                        if (stickerFile != null) {
                                            stickerContent.fileName = stickerFile.name
                                            decoded.layer = StickerLayer(stickerContent)
                                            canvasObject = decoded
                                        }
                                    }

                                    is BrushLayer -> {
                                        val brushContent = content.data

                                        // A brush with no file name is returned as is.
                                        if (brushContent.fileName != null) {
                                            val brushFile = FileUtils.copyFile(
                                                File(cacheDirPath, brushContent.fileName!!),
                                                file
                                            )
                                            if (brushFile != null) {
                                                brushContent.fileName = brushFile.name
                                                decoded.layer = BrushLayer(brushContent)
                                                canvasObject = decoded
                                            }
                                        } else {
                                            canvasObject = decoded
                                        }
                                    }

                                    is EffectLayer -> {
                                        val effectContent = content.data

                                        // An effect layer is returned only when its mask copies.
                                        // One without a mask name leaves canvasObject null.
                                        if (effectContent.maskFileName != null) {
                                            val maskFile = FileUtils.copyMaskFile(
                                                File(cacheDirPath, effectContent.maskFileName!!),
                                                file
                                            )
                                            if (maskFile != null) {
                                                effectContent.maskFileName = maskFile.name

                                                if (effectContent.overlayFileName != null) {
                                                    val overlayFile = FileUtils.copyFile(
                                                        File(cacheDirPath, effectContent.overlayFileName!!),
                                                        file
                                                    )
                                                    // A failed overlay copy drops only the overlay name
                                                    // and keeps the layer.
                                                    if (overlayFile != null) {
                                                        effectContent.overlayFileName = overlayFile.name
                                                    } else {
                                                        effectContent.overlayFileName = null
                                                    }
                                                }

                                                decoded.layer = EffectLayer(effectContent)
                                                canvasObject = decoded
                                            }
                                        }
                                    }
                                }
                            } else {
                                canvasObject = decoded
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Every layer type comes back wrapped as StickerObject.
        if (canvasObject != null) {
            return ClipboardContent.StickerObject(canvasObject)
        }

        return ClipboardContent.Empty
    }

    /**
     * Builds the Json configuration on each call. ignoreUnknownKeys skips fields the model lacks.
     * coerceInputValues replaces nulls or unknown enum values in non-nullable properties with
     * their defaults. explicitNulls=false lets absent nullable fields decode as null. prettyPrint
     * and encodeDefaults only affect encoding.
     */
    @OptIn(ExperimentalSerializationApi::class)
    private fun decodeCanvasObject(json: String): CanvasObject? =
        Json {
            ignoreUnknownKeys = true
            prettyPrint = false
            explicitNulls = false
            coerceInputValues = true
            encodeDefaults = true
        }.decodeFromString(CanvasObject.serializer().nullable, json)


    /**
     * clearPrimaryClip exists only from API 28. Older devices overwrite the clip with empty plain
     * text instead. Deleting the folder removes clipboard.json along with the copied source files.
     */
    fun clearClipboard() {
        pendingState.value = ClipboardContent.Empty
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboardManager.clearPrimaryClip()
        } else {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""))
        }
        FileUtils.deleteDirectory(cacheDirPath)
    }

    /**
     * Each variant is one possible outcome of resolveClipboardContent; Empty means nothing usable
     * was found.
     */
    sealed class ClipboardContent {
        object Empty : ClipboardContent()

        data class Image(val uri: android.net.Uri?) : ClipboardContent()

        data class ImageUrl(val url: String) : ClipboardContent()

        data class StickerObject(val canvasObject: CanvasObject?) : ClipboardContent()

        data class Text(val text: String?) : ClipboardContent()
    }

    /**
     * Compose state replaced as a whole by setDownloadState.
     */
    val downloadState = mutableStateOf(ImageDownloadState())

    fun setDownloadState(state: ImageDownloadState) {
        downloadState.value = state
    }

    /**
     * Sets only isDownloading to true; progress, file and exception return to their defaults.
     */
    fun startDownload() {
        viewModelScope.launch(Dispatchers.IO) {
            setDownloadState(ImageDownloadState(isDownloading = true))
        }
    }

}
