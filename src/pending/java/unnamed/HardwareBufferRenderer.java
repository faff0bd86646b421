/*
 * Closeable renderer contract: setBuffer takes a HardwareBuffer with a callback, drawNode takes a
 * RenderNode, and renderTo takes a target, an executor and a callback.
 */
package unnamed;

import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;

import java.util.concurrent.Executor;

public interface HardwareBufferRenderer extends AutoCloseable {
   void drawNode(RenderNode node);

   boolean isClosed();

   void renderTo(RenderNodeTarget target, Executor executor, Consumer3 callback);

   void setBuffer(HardwareBuffer buffer, BufferCallback callback);
}
