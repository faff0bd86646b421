/*
 * Holds one in-progress stroke backed by native code, plus status flags and box accumulators.
 * addInputs pushes input batches to the native stroke. getBounds unions the bounds of every
 * current shape. reset clears the native stroke and all flags. Both addInputs and reset bump the
 * stroke's version so that changes can be told apart.
 */
package unnamed;

import android.util.Log;

import androidx.ink.geometry.BoxAccumulator;
import androidx.ink.geometry.MutableBox;
import androidx.ink.strokes.InProgressStrokeNative;

public final class InProgressShape {
   public final StrokeHandle inProgressStroke;
   public int lastIndex;
   public final BoxAccumulator strokeBounds;
   public final BoxAccumulator accumulatedBounds;
   /**
    * Scratch accumulator that receives one shape's bounds at a time during getBounds.
    */
   public final BoxAccumulator tempBounds;
   public boolean isUpdated;
   public boolean isDrawn;
   public boolean isCancelled;
   public boolean isStarted;
   public boolean isFinished;

   public InProgressShape() {
      this.inProgressStroke = new StrokeHandle();
      this.lastIndex = Integer.MIN_VALUE;

      this.strokeBounds = new BoxAccumulator();
      this.accumulatedBounds = new BoxAccumulator();
      this.tempBounds = new BoxAccumulator();
   }

   public final void addInputs(InputBatch inputs, StrokeInputBatchHolder predicted) {
      predicted.getClass();

      try {
         StrokeHandle stroke = this.inProgressStroke;

         // A false return is turned into an exception. The catch below logs it, so a failed
         // enqueue never reaches the caller, and the version is not bumped.
         if (!InProgressStrokeNative.a.enqueueInputs(stroke.getNativePointer(), inputs.getNativePointer(), predicted.getNativePointer6())) {
            throw new IllegalStateException("Should have thrown an exception if enqueueInputs failed.");
         }

         /* Bump version */
         stroke.version += 1L;

      } catch (Throwable error) {
         Log.w("InkInProgressShape", "Error during InProgressStroke.enqueueInputs", error);
      }
   }

   public final MutableBox getBounds() {
      BoxAccumulator acc = this.accumulatedBounds;
      // The accumulator is reused between calls, so it must be emptied before collecting the
      // bounds again.
      acc.reset();

      StrokeHandle stroke = this.inProgressStroke;
      int count = stroke.getShapeCount();

      for (int shapeIndex = 0; shapeIndex < count; shapeIndex++) {
         BoxAccumulator tmp = this.tempBounds;

         stroke.fillShapeBounds(shapeIndex, tmp);

         MutableBox boxRef = tmp.c();

         // A shape that reports no box is skipped and adds nothing to the union.
         if (boxRef != null) {
            float left   = boxRef.a;
            float top    = boxRef.b;
            float right  = boxRef.c;
            float bottom = boxRef.d;

            // Adding two opposite corners grows the union by the whole box. With left=1, top=2,
            // right=5, bottom=6 the union covers (1,2)-(5,6).
            acc.b(left, top);
            acc.b(right, bottom);
         }
      }

      return acc.c();
   }

   public final void reset() {
      this.isUpdated = false;
      this.isDrawn = false;
      this.isCancelled = false;
      this.isStarted = false;
      this.isFinished = false;
      // The native stroke is cleared before the cached value is dropped and the version advances.
      InProgressStrokeNative.a.clear(inProgressStroke.getNativePointer());
      StrokeHandle stroke = this.inProgressStroke;
      stroke.cached = null;
      stroke.version += 1L;
   }
}
