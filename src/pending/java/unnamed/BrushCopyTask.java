/*
 * Holds a source, a layer index and a mode; on invoke it passes source.b() and the layer index to
 * BrushPaintNative.a to make a new copy, and returns the long result boxed as a Long.
 */
package unnamed;

import androidx.ink.brush.BrushPaintNative;

public final class BrushCopyTask implements oo2 {
    public final int mode;
    public final kb0 source;
    public final int layerId;

    public BrushCopyTask(kb0 source, int layerId, int mode) {
        this.mode = mode;
        this.source = source;
        this.layerId = layerId;
    }

    @Override
    public final Object invoke() {
        long newCopyOfTextureLayer;
        int mode = this.mode;
        int layerId = this.layerId;
        kb0 source = this.source;
        // Mode 0 copies a texture layer; any other mode value copies a color function.
        switch (mode) {
            case 0:
                newCopyOfTextureLayer = BrushPaintNative.a.newCopyOfTextureLayer(source.b(), layerId);
                break;
            default:
                newCopyOfTextureLayer = BrushPaintNative.a.newCopyOfColorFunction(source.b(), layerId);
                break;
        }
        return Long.valueOf(newCopyOfTextureLayer);
    }
}
