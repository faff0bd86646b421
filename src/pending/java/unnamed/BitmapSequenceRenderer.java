/*
 * Composites one output frame per call. Given a frame index, it clears a reused bitmap to white
 * and draws the first base layer. Then, for each overlay item, it draws that item's frame bitmap
 * through the drawer, followed by the next base layer. The bitmap is created once and kept in
 * bitmapHolder, so every call draws over and returns the same object. overlayBitmaps therefore
 * needs one more entry than overlayItems has items.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BitmapSequenceRenderer implements qo2 {
    public final oo2 onFrameStart;
    public final Accumulator bitmapHolder;
    public final int width;
    public final int height;
    public final ArrayList overlayBitmaps;
    public final List overlayItems;
    public final float scaleX;
    public final float offsetX;
    public final float offsetY;
    public final SlideExporter drawer;
    public final int scaleWidth;
    public final int scaleHeight;
    public final EditorDocument transform;

    public BitmapSequenceRenderer(oo2 onFrameStart, Accumulator bitmapHolder, int width, int height, ArrayList overlayBitmaps, List overlayItems, float scaleX, float offsetX, float offsetY, SlideExporter drawer, int scaleWidth, int scaleHeight, EditorDocument transform) {
        this.onFrameStart = onFrameStart;
        this.bitmapHolder = bitmapHolder;
        this.width = width;
        this.height = height;
        this.overlayBitmaps = overlayBitmaps;
        this.overlayItems = overlayItems;
        this.scaleX = scaleX;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.drawer = drawer;
        this.scaleWidth = scaleWidth;
        this.scaleHeight = scaleHeight;
        this.transform = transform;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = (Integer) obj;
        this.onFrameStart.invoke();
        Accumulator accumulator = this.bitmapHolder;
        // Allocated at width by height ARGB_8888 on the first call only; later calls reuse it, so
        // a frame returned earlier is overwritten by the next call.
        Bitmap bitmap = (Bitmap) accumulator.value;
        if (bitmap == null) {
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            int bitmapWidth = this.width;
            int bitmapHeight = this.height;
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config);
            accumulator.value = bitmap;
            bitmap.getClass();
        }
        Canvas canvas = new Canvas(bitmap);
        // -1 is opaque white as an Android color int, so transparent parts of the layers show
        // white rather than the previous frame's pixels.
        canvas.drawColor(-1);
        ArrayList layers = this.overlayBitmaps;
        int nextIndex = 0;
        canvas.drawBitmap((Bitmap) layers.get(0), 0.0f, 0.0f, null);
        Iterator it = this.overlayItems.iterator();
        int index = 0;
        // nextIndex runs one ahead of the item position, so item 0 is followed by layer 1 and item
        // 1 by layer 2; with three items, layers 0 to 3 are drawn. index only goes negative after
        // int overflow, which is reported through ListUtils.
        while (it.hasNext()) {
            nextIndex++;
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            VideoClip layerOverlayItem = (VideoClip) it.next();
            float frameScale = this.scaleX;
            layerOverlayItem.getClass();
            Bitmap bitmapAt = layerOverlayItem.bitmapAt(intValue, frameScale);
            // An item with no bitmap for this frame is skipped, but the layer after it is still
            // drawn.
            if (bitmapAt != null) {
                // The save/restoreToCount pair keeps the offset translation from applying to the
                // following full-size layer draw.
                int save = canvas.save();
                canvas.translate(-this.offsetX, -this.offsetY);
                EditorObject editorObject = layerOverlayItem.editorObject;
                float canvasWidth = this.scaleWidth;
                float canvasHeight = this.scaleHeight;
                float documentScale = this.transform.scale;
                // Item scale is scaleFactor times scaleWidth; for example, 0.5 with a scaleWidth
                // of 1080 gives 540.
                float itemScale = layerOverlayItem.scaleFactor * this.scaleWidth;
                // The drawer receives this frame's bitmap keyed by the object's id.
                Map singletonMap = Collections.singletonMap(editorObject.id, bitmapAt);
                singletonMap.getClass();
                this.drawer.drawObject(canvas, editorObject, canvasWidth, canvasHeight, documentScale, itemScale, singletonMap);
                canvas.restoreToCount(save);
            }
            canvas.drawBitmap((Bitmap) layers.get(nextIndex), 0.0f, 0.0f, null);
            index = nextIndex;
        }
        return bitmap;
    }
}
