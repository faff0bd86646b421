/*
 * Runnable that, given a draw request, wipes the layer's render node to an empty recording,
 * empties the shared pending-task list, then builds a render target from the request and renders
 * the layer's surface into it. The constructor only stores its inputs, and run hands the layer,
 * both settings objects, the tile source, request, priority and onComplete on to a RenderCallback.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;

import java.util.ArrayList;

public final class BitmapRenderTask implements Runnable {
    public final DrawRequest drawRequest;
    public final RenderLayer layer;
    public final ArrayList pendingTasks;
    public final ColorSpace colorSpace;
    public final int clearColor;
    public final RenderSettings settings;
    public final RenderSettings overrides;
    public final TileSource tileSource;
    public final int priority;
    public final Runnable onComplete;

    public BitmapRenderTask(DrawRequest drawRequest, RenderLayer layer, ArrayList pendingTasks, ColorSpace colorSpace, int firstUnused, int secondUnused, int clearColor, RenderSettings settings, RenderSettings overrides, TileSource tileSource, int priority, Runnable onComplete) {
        this.drawRequest = drawRequest;
        this.layer = layer;
        this.pendingTasks = pendingTasks;
        this.colorSpace = colorSpace;
        this.clearColor = clearColor;
        this.settings = settings;
        this.overrides = overrides;
        this.tileSource = tileSource;
        this.priority = priority;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        // Fails with NullPointerException when colorSpace is null, before the node or list is
        // touched.
        this.colorSpace.getClass();

        DrawRequest request = this.drawRequest;
        // With no request nothing happens, and pendingTasks is not cleared.
        if (request != null) {
            RenderLayer layer = this.layer;
            RenderNode node = layer.node;
            if (node != null) {
                // Ending the recording with nothing drawn leaves the node with an empty display
                // list.
                RecordingCanvas canvas = node.beginRecording();
                canvas.getClass();

                node.endRecording();
            }

            this.pendingTasks.clear();

            RenderTarget drawTarget = request.createTarget();

            int clearColor = this.clearColor;
            // -1 means the target keeps its own clear color; every other value, 0 included, is
            // set.
            if (clearColor != -1) {
                drawTarget.setClearColor(clearColor);
            }

            drawTarget.colorSpace = this.colorSpace;

            drawTarget.render(layer.surface, new RenderCallback(layer, this.settings, this.overrides, this.tileSource, this.drawRequest, this.priority, this.onComplete));
        }
    }
}
