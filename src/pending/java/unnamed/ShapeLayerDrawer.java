/*
 * Draws an editor background fill over the whole draw area. Colours come from fill.colors as ARGB
 * values, with opaque white used when the list is empty. A Solid kind, or fewer than two colours,
 * paints a flat fill: the shape fill when hasShapeFill holds, otherwise the first colour. Any
 * other case draws a gradient centred at half a widened width shifted by offset widths, and at
 * half the height. Ordinal 2 draws a radial gradient, ordinal 3 a sweep drawn inside
 * scaleAroundPivot with the centre and angle, and any other ordinal a gradient running from a
 * start point to an end point along the angle.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ShapeLayerDrawer implements Function1 {
   public final EditorBackground fill;
   public final ShapeFill shape;
   public final int scale;
   public final int offset;

   public ShapeLayerDrawer(EditorBackground fill, SolidFill shape, int scale, int offset) {
      this.fill = fill;
      this.shape = shape;
      this.scale = scale;
      this.offset = offset;
   }

   public Object invoke(Object value) {
      DrawScope2 scope = (DrawScope2)value;
      scope.getClass();
      EditorBackground fill = this.fill;
      List colors = fill.colors;
      float angle = fill.angle;
      FillType kind = fill.kind;
      Collection colorCollection = (Collection)colors;
      // An empty color list falls back to opaque white
      Iterable colorValues = (Iterable)(colorCollection.isEmpty() ? CollectionHelpers.singletonList(Long.valueOf(4294967295L)) : colorCollection);
      ArrayList resolved = new ArrayList(CollectionHelpers.sizeOrDefault(colorValues, 10));

      for (Number number : (Iterable<Number>)colorValues) {
         // Each Long is narrowed to its low 32 bits before conversion, so 4294967295 becomes the
         // int -1.
         long color = ColorConversions.fromArgb((int)number.longValue());
         resolved.add(new ColorValue(color));
      }

      FillType solid = FillType.Solid;
      Unit unit = Unit.INSTANCE;
      // With one resolved colour the flat path is taken even when kind names a gradient.
      if (kind == solid || resolved.size() < 2) {
         if (PathUtils.hasShapeFill(fill)) {
            DrawScope2.drawBrushRect(scope, this.shape, 0L, 0L, 0.0F, null, 126);
            return unit;
         }

         // resolved is never empty, because of the white fallback, so first always finds an
         // element.
         DrawScope2.drawColorRect(scope, ((ColorValue)ListHelpers.first(resolved)).value, 0L, 0L, 0.0F, null, 0, 126);
         return unit;
      } else {
         // getSize packs width as float bits in the high 32 bits and height in the low 32 bits;
         // every unpacking here follows that layout.
         float width = Float.intBitsToFloat((int)(scope.getSize() >> 32));
         int scale = this.scale;
         // A scale below 1 counts as 1. With width 200 and scale 3, scaledWidth is 600.
         float scaledWidth = width * (scale < 1 ? 1 : scale);
         float offsetFactor = -this.offset;
         // Centre X is half the scaled width minus offset times the width. Width 200, scale 3 and
         // offset 1 give 300 - 200 = 100.
         float centerX = scaledWidth / 2.0F + Float.intBitsToFloat((int)(scope.getSize() >> 32)) * offsetFactor;
         float centerY = Float.intBitsToFloat((int)(scope.getSize() & 0xffffffffL)) / 2.0F;
         // Packs centre X into the high half and Y into the low half, in the same layout as
         // getSize.
         long center = (long)Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
         int ordinal = kind.ordinal();
         if (ordinal != 2) {
            if (ordinal != 3) {
               double radians = Math.toRadians(angle);
               float cos = (float)Math.cos(radians);
               float sin = (float)Math.sin(radians);
               float horizontal = Math.abs(cos) * scaledWidth;
               float absSin = Math.abs(sin);
               // Half the gradient length is the scaled box projected onto the angle's direction.
               // At 0° it is scaledWidth / 2, and at 90° it is height / 2.
               float halfLength = (Float.intBitsToFloat((int)(scope.getSize() & 0xffffffffL)) * absSin + horizontal) / 2.0F;
               int centerXBits = (int)(center >> 32);
               float startCenterX = Float.intBitsToFloat(centerXBits);
               float deltaX = cos * halfLength;
               int centerYBits = (int)(center & 0xffffffffL);
               float startCenterY = Float.intBitsToFloat(centerYBits);
               float deltaY = sin * halfLength;
               // Start and end lie halfLength before and after the centre along the direction. At
               // 0° with centre (100, 50) and halfLength 300, start is (-200, 50) and end is (400,
               // 50).
               long start = (long)Float.floatToRawIntBits(startCenterX - deltaX) << 32
                       | Float.floatToRawIntBits(startCenterY - deltaY) & 0xffffffffL;
               float endX = Float.intBitsToFloat(centerXBits) + deltaX;
               float endY = Float.intBitsToFloat(centerYBits) + deltaY;
               long end = (long)Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL;
               DrawScope2.drawBrushRect(scope, new PathDrawable(resolved, null, start, end), 0L, 0L, 0.0F, null, 126);
               return unit;
            }

            DrawScope3 drawContext = scope.getDrawContext();
            long previousSize = drawContext.getSize();
            // The canvas is saved before the transform, and the finally block passes the saved
            // size to DelayHelper.restore, so that call runs even if drawing throws.
            drawContext.getCanvas().save();

            try {
               ((WrapperAdapter)drawContext.transform).scaleAroundPivot(center, angle);
               // Radius is scaledWidth plus height. Values of 600 and 100 give a radius of 700 and
               // a square 1400 on each side whose top-left is the centre minus 700 on both axes.
               float radius = scaledWidth + Float.intBitsToFloat((int)(scope.getSize() & 0xffffffffL));
               SweepFill sweep = new SweepFill(center, resolved);
               float left = Float.intBitsToFloat((int)(center >> 32)) - radius;
               float top = Float.intBitsToFloat((int)(center & 0xffffffffL)) - radius;
               long leftBits = Float.floatToRawIntBits(left);
               long topLeft = Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32;
               float diameter = radius * 2.0F;
               // The size argument packs the diameter into both halves, so the rectangle is
               // square.
               DrawScope2.drawBrushRect(scope, sweep, topLeft,
                       (long)Float.floatToRawIntBits(diameter) << 32 | 0xffffffffL & Float.floatToRawIntBits(diameter), 0.0F,
                       null, 120);
            } finally {
               DelayHelper.restore(drawContext, previousSize);
            }

            return unit;
         }

         // The radius is half the larger of scaled width and height, times fill.radius clamped to
         // 0.1–3. A 600 by 100 area with radius 0.5 gives 300 × 0.5 = 150.
         float baseRadius = Math.max(scaledWidth, Float.intBitsToFloat((int)(scope.getSize() & 0xffffffffL))) / 2.0F;
         float radius = CollectionUtils.clamp(fill.radius, 0.1F, 3.0F) * baseRadius;
         DrawScope2.drawBrushRect(scope, new RadialGradientFill(resolved, null, center, radius), 0L, 0L, 0.0F, null, 126);
         return unit;
      }
   }
}
