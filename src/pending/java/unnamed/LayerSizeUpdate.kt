/*
 * Replaces a layer's bitmap data after a crop. It records the compressed bitmap and, when trimming
 * changed it, a compressed trimmed copy, its aspect ratio and a new size. It then stores the
 * result in state and clears the loading state.
 */
package unnamed

import android.graphics.Bitmap

private suspend fun EditorController.updateLayerSize(
    layerKey: String,
    croppedBitmap: Bitmap,
    applyCrop: Boolean,
    loadingState: UiState
) {

    val originalItem = state.findLayer(layerKey)?.content as? EditorObject ?: return
    val originalRef = imageExtensions.compressBitmap(croppedBitmap)

    var thumbnailPath: String? = null

    var tempBitmap: Bitmap? = null
    if (applyCrop) {
        tempBitmap = BitmapModuleLoader.cropToRect(croppedBitmap)
        // An unchanged bitmap yields no thumbnail, so needTrim becomes false.
        if (tempBitmap === croppedBitmap) {
            // `cropToRect` returns the same instance when nothing was cropped
            tempBitmap = null;
        }
    }

    thumbnailPath = tempBitmap?.let { imageExtensions.compressBitmap(it) }

    val finalBitmap = tempBitmap ?: croppedBitmap
    val ratio = finalBitmap.width.toFloat() / finalBitmap.height.coerceAtLeast(1).toFloat()

    val needTrim = thumbnailPath != null
    val layer = state.findLayer(layerKey)
    val currentSize = layer?.size

    val newSize = if (currentSize == null) {
        null
    } else if (!originalItem.bgTrimEnabled || needTrim) {
        if (!originalItem.bgTrimEnabled && needTrim && (tempBitmap != null)) {
            // Scales the current size by the trimmed fraction; for example, width 400 with a crop
            // from 1000 to 500 pixels gives 200.
            val newWidth = currentSize.width * tempBitmap.width / croppedBitmap.width.coerceAtLeast(1)
            val newHeight = currentSize.height * tempBitmap.height / croppedBitmap.height.coerceAtLeast(1)
            CanvasSize(
                newWidth,
                newHeight
            )
        } else {
            null
        }
    } else {
        computeLayerSize(layerKey, originalItem, true)
    }

    val paramsObj = LayerSizeInfo(newSize, thumbnailPath, originalRef, ratio, needTrim)

    replaceState(state.withLayer(layerKey, paramsObj))

    loadingState.value = null
}
