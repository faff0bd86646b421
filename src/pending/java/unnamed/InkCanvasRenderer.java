/*
 * Draws in-progress ink shapes on a Canvas held in a field, through an overlay child view. It
 * keeps no persistent buffer and reports that it cannot flush early. The constructor builds the
 * overlay and the clearing paint, and adds the overlay to the ink view at full size if the view is
 * already attached. requestDraw and finishStrokes invalidate the overlay. drawShape draws one
 * shape with the drawer only while canvas is non-null, and otherwise reports an error. Most entry
 * points verify the calling thread first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.ViewGroup;

import androidx.ink.geometry.MutableBox;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class InkCanvasRenderer extends BaseRenderer {
   public final InkView view;
   public final InkDrawer drawer;
   public final Paint clearPaint;
   public final OverlayView overlay;
   public final ObjectPool2 pool;
   /**
    * drawShape needs this non-null; while it is null, drawShape only reports an error.
    */
   public Canvas canvas;

   public InkCanvasRenderer(InkView view, InkDrawer drawer) {
      super(0);
      this.view = view;
      this.drawer = drawer;
      Paint paint = new Paint();
      paint.setColor(0);
      // In CLEAR mode anything drawn with this paint erases the pixels under it, so the colour
      // plays no part.
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      this.clearPaint = paint;
      Context context = view.getContext();
      OverlayView overlay = new OverlayView(0, context, this);
      this.overlay = overlay;
      this.pool = new ObjectPool2(5);
      AttachListener attachListener = new AttachListener(1, this);
      if (view.isAttachedToWindow()) {
         ThreadChecks.verifyThread();
         // The overlay is added here only if the view is already attached, with -1 (MATCH_PARENT)
         // for both width and height.
         view.addView(overlay, new ViewGroup.LayoutParams(-1, -1));
      }

      view.addOnAttachStateChangeListener(attachListener);
   }

   public final void beginFrame() {
   }

   public final void checkRenderThread() {
      ThreadChecks.verifyThread();
   }

   public final void drawShape(InProgressShape shape, Matrix transform) {
      ThreadChecks.verifyThread();
      Canvas canvas = this.canvas;
      if (canvas != null) {
         // save and restoreToCount in finally keep the transform local to this shape, even if the
         // drawer throws.
         int saveCount = canvas.save();
         canvas.concat(transform);

         try {
            this.drawer.draw(canvas, shape, transform);
         } finally {
            canvas.restoreToCount(saveCount);
         }

      } else {
         Logger5.reportError("Can only render during Callback.onDraw.");
      }
   }

   public final void postTask(RenderTask task) {
      this.view.post(task);
   }

   public final boolean hasPersistentBuffer() {
      return false;
   }

   public final boolean supportsEarlyFlush() {
      return false;
   }

   public final void clearRegion(MutableBox region) {
   }

   public final void requestDraw() {
      ThreadChecks.verifyThread();
      this.overlay.invalidate();
   }

   public final void finishStrokes(List strokes) {
      // Marks the strokes finished and invalidates the overlay. It then reads the state again,
      // clears its redraw-requested flag and refreshes the binding, in that order.
      InkState state = this.getState();
      state.markFinished(strokes);
      this.overlay.invalidate();
      state = this.getState();
      ((AtomicBoolean)state.drawState.redrawRequested).set(false);
      InProgressStrokeBinding binding = state.binding;
      binding.refresh();
   }

   public final void endFrame() {
   }
}
