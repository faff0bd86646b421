/*
 * Adds an image layer to the item picker from a file, either by importing the file directly or by
 * running an export that yields a cropped image with padding. Both paths derive an aspect ratio
 * and size the layer against the current canvas. They then call addItemAt and afterwards
 * setupPanelState with the three state holders. runCatching catches any exception, so on failure
 * no layer is added and the panel states stay untouched.
 */
package unnamed

import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThumbnailLoadCoroutine(
    val decoder: SlideExportViewModel,
    val file: File,
    val view: ItemPickerState,
    val onSuccess: MutableState2,
    val onFailure: MutableState2,
    val onFinished: MutableState2,
    private val j: Int
) {
    suspend fun run() {
        when (j) {
            0 -> decodeFile()
            else -> exportFile()
        }
    }

    private suspend fun decodeFile() {
        val result = runCatching {
            val uri = Uri.fromFile(file)
            var ext = FileUtils.getExtension(file)
            // A file with a blank extension is imported as png.
            if (StringUtils.isBlank(ext)) ext = "png"
            decoder.importUri(uri, ext)
        }
        result.onSuccess { decoder ->
            val snapshot = view.getState()
            // The height is at least 1, so the division cannot be by zero, and the ratio is
            // floored at 0.01, so later divisions by aspectRatio stay finite.
            val safeHeight = decoder.height.coerceAtLeast(1)
            val aspectRatio = (decoder.width / safeHeight.toFloat())
                .let { if (it < 0.01f) 0.01f else it }

            // Example: a 1000x800 canvas and a 200x400 image give ratio 0.5, target width 420 and
            // fitted height 840. Because 840 exceeds the 496 limit, the layer becomes 248x496,
            // which is under the 620 width limit.
            val canvasWidth = snapshot.canvasSize.width * 0.62f
            val canvasHeight = snapshot.canvasSize.height * 0.62f
            val targetWidth = snapshot.canvasSize.width * 0.42f

            // Fit into the height limit first, then into the width limit
            val fittedHeight = targetWidth / aspectRatio
            var itemWidth = targetWidth
            var itemHeight = fittedHeight
            if (fittedHeight > canvasHeight) {
                itemWidth = canvasHeight * aspectRatio
                itemHeight = canvasHeight
            }
            if (itemWidth > canvasWidth) {
                itemWidth = canvasWidth
                itemHeight = canvasWidth / aspectRatio
            }

            // The layer shows the label, or the asset name when the label is blank.
            val displayName = decoder.label.ifBlank { decoder.name }
            view.addItemAt(
                item = EditorObject(
                    type = LayerType.Image,
                    assetPath = decoder.name,
                    displayName = displayName,
                    imageAspectRatio = aspectRatio,
                    fitImageInside = true,
                    mediaKind = MediaKind.Image
                ),
                canvasSize = SizeF(itemWidth, itemHeight)
            )
            EditorScreenKt.setupPanelState(onSuccess, onFailure, onFinished)
        }
    }

    private suspend fun exportFile() {
        val result = runCatching {
            // The export runs on the IO dispatcher, and its result is split into the original
            // asset, the cropped image, the padding and the source file.
            withContext(Dispatchers.IO) {
                ExportWorker(file, decoder, null, 12).invoke()
            }
        }
        // The source file is released only after a successful export.
        result.onSuccess { (assetItem, decoder, normalizedPadding, sourceFile) ->
            FileUtils.release(sourceFile)
            val width = decoder.width.coerceAtLeast(1)
            val height = decoder.height.coerceAtLeast(1)
            // Pixel paddings become fractions of the cropped size, clamped to 0..1; for example,
            // 50 px of left padding on a 200 px wide image gives 0.25.
            val paddingLeft = MathUtils.clamp(normalizedPadding.paddingLeftPx / width, 0f, 1f)
            val paddingTop = MathUtils.clamp(normalizedPadding.paddingTopPx / height, 0f, 1f)
            val paddingRight = MathUtils.clamp(normalizedPadding.paddingRightPx / width, 0f, 1f)
            val paddingBottom = MathUtils.clamp(normalizedPadding.paddingBottomPx / height, 0f, 1f)
            val snapshot = view.getState()
            val aspectRatio = (decoder.width / height.toFloat())
                .let { if (it < 0.01f) 0.01f else it }

            val canvasWidth = snapshot.canvasSize.width * 0.62f
            val canvasHeight = snapshot.canvasSize.height * 0.62f
            val targetWidth = snapshot.canvasSize.width * 0.42f

            // Fit into the height limit first, then into the width limit
            val fittedHeight = targetWidth / aspectRatio
            var itemWidth = targetWidth
            var itemHeight = fittedHeight
            if (fittedHeight > canvasHeight) {
                itemWidth = canvasHeight * aspectRatio
                itemHeight = canvasHeight
            }
            if (itemWidth > canvasWidth) {
                itemWidth = canvasWidth
                itemHeight = canvasWidth / aspectRatio
            }

            // The layer keeps the cropped and the original asset paths, plus the crop rotation,
            // alongside the padding fractions.
            view.addItemAt(
                item = EditorObject(
                    type = LayerType.Image,
                    mediaKind = MediaKind.Image,
                    croppedAssetPath = decoder.name,
                    originalAssetPath = assetItem.name,
                    paddingLeftFraction = paddingLeft,
                    paddingTopFraction = paddingTop,
                    paddingRightFraction = paddingRight,
                    paddingBottomFraction = paddingBottom,
                    cropRotation = normalizedPadding.rotation
                ),
                canvasSize = SizeF(itemWidth, itemHeight)
            )
            // The panel states are set only after the layer has been added.
            EditorScreenKt.setupPanelState(onSuccess, onFailure, onFinished)
        }
    }
}
