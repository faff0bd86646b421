/*
 * Loads a picked image from its content URI, using the MIME type the resolver reports, and puts it
 * on the canvas. When replaceTargetId names a layer, the image replaces that layer's content;
 * otherwise a new CustomFrame element is added, sized against the canvas. The replace target is
 * cleared on every path, including a failed load, so a later pick is never sent to an old layer.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState

/** Load the picked image and either put it into the element being replaced or add it as a new custom frame. */
suspend fun importPickedImage(
    context: Context,
    uri: Uri,
    loadImage: suspend (Uri, String) -> PickedImage?,
    editor: CanvasEditor,
    replaceTargetId: MutableState<String?>,
    pickerState: MutableState<*>,
    previewState: MutableState<*>,
    progressState: MutableState<*>,
) {
    // When the resolver reports no type, mimeType keeps its initial value and still goes to the
    // loader and to formatForMimeType.
    var mimeType = ""
    val type = context.contentResolver.getType(uri)
    if (type != null) {
        mimeType = type
    }
    val image = loadImage(uri, mimeType)
    if (image == null) {
        replaceTargetId.value = null
        return
    }
    val format = formatForMimeType(mimeType)
    val targetId = replaceTargetId.value
    replaceTargetId.value = null
    val kind = ElementKind.CustomFrame
    if (targetId != null) {
        val element = editor.document().findLayer(targetId)?.content as? CanvasElement
        // Layout is kept only for a tracked, non-fixed element that is already a CustomFrame; if
        // the layer is missing, nothing is committed.
        val keepLayout = element != null && element.kind == kind && !isFixedElement(element) &&
            editor.trackedIds.contains(targetId)
        // A height below 1 is treated as 1 so the division can't fail, e.g. a 300x0 image gives a
        // ratio of 300.
        val aspectRatio = image.width.toFloat() / (if (image.height >= 1) image.height else 1)
        if (element != null) {
            editor.commit(
                editor.document().replace(targetId, FrameImageUpdate(keepLayout, aspectRatio, element, image, format))
            )
        }
    } else {
        val document = editor.document()
        var aspectRatio = image.width.toFloat() / (if (image.height >= 1) image.height else 1)
        if (aspectRatio < 0.01f) {
            aspectRatio = 0.01f
        }
        // Fit the frame to 42% of the canvas width, capped at 62% of the canvas on each side.
        val canvasSize = document.canvasSize
        var width = canvasSize.width * 0.62f
        var height = canvasSize.height * 0.62f
        var candidateWidth = canvasSize.width * 0.42f
        val candidateHeight = candidateWidth / aspectRatio
        // Example on a 1000x1000 canvas with ratio 0.5: the 420x840 candidate is taller than the
        // 620 limit, so width becomes 310 and height stays 620.
        if (candidateHeight > height) {
            candidateWidth = height * aspectRatio
        } else {
            height = candidateHeight
        }
        if (candidateWidth > width) {
            height = width / aspectRatio
        } else {
            width = candidateWidth
        }
        val name = if (image.name.isBlank()) image.path else image.name
        editor.addElement(
            CanvasElement(
                kind = kind,
                name = name,
                imagePath = image.path,
                color = 4292336866L,
                aspectRatio = aspectRatio,
                createdAt = image.timestamp,
                updatedAt = image.timestamp,
                format = format,
            ),
            Extent(width, height),
            null,
            -1,
        )
        resetImportStates(pickerState, previewState, progressState)
    }
}
