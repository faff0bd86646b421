/*
 * Compose pointer-input handler whose kind selects between two gesture loops. Kind 0 runs drag
 * detection over two mutable states and an angle. Any other kind rotates the rect's frame by the
 * negated angle and builds a gesture block that maps positions into a bitmap through
 * toBitmapOffset. Both branches return COROUTINE_SUSPENDED when the inner call suspends, and Unit
 * otherwise.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandler
implements PointerInputEventHandler {
   public final int kind;
   public final Object first;
   public final float angle;
   public final Object second;

   public PointerHandler(Object first, float angle, Object second, int kind) {
      this.kind = kind;
      this.first = first;
      this.angle = angle;
      this.second = second;
   }

   // Rotates the position around the rect's center and maps it into bitmap pixels
   public static final long toBitmapOffset(Rect2 rect, float cos, float sin, float padding, float extentX, NavigatorState state, float extentY, long position) {
      // dx and dy are the position relative to the rect's center, unpacked from the high (x) and
      // low (y) 32 bits.
      float dx = Float.intBitsToFloat((int)(position >> 32)) - Float.intBitsToFloat((int)(rect.toPackedCenter() >> 32));
      float dy = Float.intBitsToFloat((int)(position & 0xFFFFFFFFL)) - Float.intBitsToFloat((int)(rect.toPackedCenter() & 0xFFFFFFFFL));
      // Adding half the width and the padding shifts the rotated offset into the padded extent.
      // Dividing gives a fraction, which is then scaled to bitmap pixels. Example: width 100,
      // padding 0, extentX 100, cos 1, sin 0 and dx 0 give fraction 0.5, so x is half the bitmap
      // width.
      float fractionX = ((rect.right - rect.left) / 2.0F + (dx * cos - dy * sin) + padding) / extentX;
      Bitmap bitmap = state.bitmap;
      float x = fractionX * bitmap.getWidth();
      float y = ((rect.bottom - rect.top) / 2.0F + (dy * cos + dx * sin) + padding) / extentY * bitmap.getHeight();
      // Packs x into the high 32 bits and y into the low 32 bits, matching how positions are
      // unpacked above.
      return ((long)Float.floatToRawIntBits(x) << 32) | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
   }

   @Override
   public final Object invoke(PointerScope scope, Continuation continuation) {
      PointerHandler unit = this;

      int kind = unit.kind;
      Object done = Unit.INSTANCE;
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Object unit2 = unit.second;
      float angle = unit.angle;
      Object unit3 = unit.first;
      switch (kind) {
         case 0: {
            Object result = DragFrame.detect(
               scope,
               new DragBlock(
                  scope,
                  (MutableState)unit3,
                  angle,
                  (MutableState)unit2
               ),
               continuation
            );
            // A suspension marker must be returned unchanged so the coroutine can resume. Any
            // completed result is reported as Unit.
            return result == suspended ? result : done;
         }

         default: {
            Rect2 rect = (Rect2)unit3;
            float width = rect.right - rect.left;
            float height = rect.bottom - rect.top;

            float extent = Dimension.extent(width, height);
            // The margin is twice the extent, so size and sizeY are each dimension padded by that
            // margin.
            float margin = 2.0F * extent;
            // The angle is negated before converting. For angle 90, radians is -π/2, so cos is
            // about 0 and sin is -1.
            double radians = Math.toRadians(-(double)angle);
            float cos = (float)Math.cos(radians);
            float sin = (float)Math.sin(radians);
            float size = width + margin;
            float sizeY = height + margin;

            GestureBlock loader = new GestureBlock(
               (NavigatorState) unit2,
               rect,
               cos,
               sin,
               extent,
               size,
               sizeY,
               null
            );

            Object result = ItemVisitor.visit(scope, loader, continuation);
            return result == suspended ? result : done;
         }
      }
   }
}
