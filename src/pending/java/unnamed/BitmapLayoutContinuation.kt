/*
 * Places a bitmap on a horizontal strip of pages. It picks the page under the bitmap and converts
 * the bitmap's position and size into page units. It then rewrites or moves the selected item, or
 * adds a new image item, and commits the result to placeholder with the old document kept as
 * previous.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.RectF
import kotlin.math.floor

suspend fun bitmapLayout(
    state: ToolSessionState,
    rect: CropRect,
    bitmapHolder: BitmapHolder,
    density: Float,
    placeholder: ItemPickerState,
    imageLoader: SlideExportViewModel,
    items: List<LabelSegment>,
    loadingFlag: MutableState2,
    errorFlag: MutableState2
) {
    val cropRight = rect.right
    val cropLeft = rect.left
    val holderX = bitmapHolder.offsetX
    val holderY = bitmapHolder.offsetY
    val image = bitmapHolder.bitmap as Bitmap
    val editorData = state.document
    // Screen pixels per page unit: a crop 1000 px wide over a page 500 units wide gives 2.
    val usablePx = (cropRight - cropLeft) / editorData.pageSize.width

    // Packed float pair: x = 0, y = top of the crop rect.
    val truncatedOffsetRaw = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(rect.top).toLong() and 4294967295L)
    val offsetX = java.lang.Float.intBitsToFloat((truncatedOffsetRaw shr 32).toInt())
    val offsetY = java.lang.Float.intBitsToFloat((truncatedOffsetRaw and 4294967295L).toInt())
    // Bitmap box in crop coordinates: the holder's offset, with the crop top added on y and no
    // shift on x.
    val bitmapAxes = CropRect(
        offsetX + holderX,
        offsetY + holderY,
        offsetX + holderX + bitmapHolder.width,
        offsetY + holderY + bitmapHolder.height
    )

    // Page index under the bitmap, clamped to the existing pages.
    val rbtOffset = StripLayout.pageGap * density
    // Pages repeat every gap plus crop width, so the index counts whole strides from the crop's
    // left edge to the x in anchor()'s high 32 bits. With cropLeft 0, width 1000 and a 16 px gap,
    // x = 2100 gives floor(2100 / 1016) = 2 pages past firstIndex().
    val offsetValue = Numbers.clamp(
        placeholder.firstIndex() +
            floor(
                (java.lang.Float.intBitsToFloat((bitmapAxes.anchor() shr 32).toInt()) - cropLeft) /
                    (rbtOffset + (cropRight - cropLeft))
            ).toInt(),
        0,
        editorData.pages.size - 1
    )
    // Crop rect moved right by as many strides as the picked page lies past firstIndex(), so that
    // it frames that page.
    val scaledGap = rect.translate(
        (offsetValue - placeholder.firstIndex()) * (rbtOffset + (cropRight - cropLeft)),
        0.0f
    )

    val bitmapId = imageLoader.storeImage(image)

    val bitmapOrigin = bitmapAxes.anchor()
    val originX = java.lang.Float.intBitsToFloat((bitmapOrigin shr 32).toInt())
    val originY = java.lang.Float.intBitsToFloat((bitmapAxes.anchor() and 4294967295L).toInt())
    // Origin relative to the picked page, in page units: continuing the example with firstIndex()
    // 0, scaledGap.left is 2032, and at 2 px per unit x = 2100 becomes 34.
    val bounds = ItemOffset((originX - scaledGap.left) / usablePx, (originY - scaledGap.top) / usablePx)
    val bitmapWidth = bitmapAxes.right - bitmapAxes.left
    val bitmapHeight = bitmapAxes.bottom - bitmapAxes.top
    val truncatedPadding = ItemSize(bitmapWidth / usablePx, bitmapHeight / usablePx)
    var aspectRatio = bitmapWidth / bitmapHeight
    // Ratios below 0.01, including negative ones from an inverted box, become 0.01.
    if (aspectRatio < 0.01f) {
        aspectRatio = 0.01f
    }

    // Segments and bitmap box are both shifted into the picked page's pixel frame before the clip
    // is encoded.
    val clipPath =
        ShapeCodec.encodeClipped(
            ShapeCodec.transform(items, 1.0f, offsetX - scaledGap.left, offsetY - scaledGap.top),
            RectF(
                bitmapAxes.left - scaledGap.left,
                bitmapAxes.top - scaledGap.top,
                bitmapAxes.right - scaledGap.left,
                bitmapAxes.bottom - scaledGap.top
            )
        )

    val selectedId = state.selectedId
    val currentSpec: StripDocument
    // The copy gets the new bounds and size, and EditorObject content also gets the new bitmap id,
    // aspect ratio, clip path and image width.
    if (selectedId != null && editorData.findItem(selectedId) != null) {
        val item = editorData.findItem(selectedId)!!
        val pageIndex = editorData.pageIndexOf(selectedId)
        val content = item.content
        val editorObject = content as? EditorObject

        val updated = TraceEvent.copyWith(item, null, bounds, truncatedPadding, 0.0f, 0.0f, false, false,
            if (editorObject != null) EditorObject.copyWith(editorObject, null, null,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, bitmapId, bitmapId, 0L, 0L, 0.0f, 0.0f, false, 0.0f,
                null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, aspectRatio, null, null,
                null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false,
                false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null,
                null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f,
                0.0f, null, null, null, 0L, false, 0L, 0.0f, clipPath, image.width, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f,
                0L, 0.0f, null, null, -1073742593, -1, -1, 1047615) else content, 113)
        // An item with no page, or on another page, is removed and added to the picked page;
        // otherwise it is replaced where it is.
        currentSpec = if (pageIndex == null || pageIndex != offsetValue) {
            editorData.removeItem(selectedId).addItem(offsetValue, updated)
        } else {
            editorData.updateItem(selectedId, ItemReplacer(0, updated))
        }
    } else {
        // No usable selection, so a fresh image item with a new id goes onto the picked page.
        val newId = ItemIds.create("item")
        val width = image.width
        val strip = EditorObject(null, ItemType.Image, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, null, bitmapId, bitmapId, 0L, 0L, 0.0f,
            null, 0.0f, false, false, null, aspectRatio,
            true, null, null, 0L, 0L, null, null, null, MediaType2.Image, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            clipPath, width, 0, 0, 0, null, 1073741053, -1, -1025, 1048383)
        currentSpec = editorData.addItem(offsetValue, TraceEvent(newId, bounds, truncatedPadding, strip))
    }

    // Keep the previous selection while it still exists, else select the page's picked item.
    val newSelection = selectedId?.takeIf { editorData.findItem(it) != null }
        ?: Lists.pick(currentSpec.pages[offsetValue].items).id

    placeholder.commit(currentSpec)
    placeholder.rememberPrevious(editorData)
    placeholder.selectItem(newSelection)
    loadingFlag.value = true
    errorFlag.value = null
}
