/*
 * Draws one of two shapes, chosen by which constructor set kind. Kind 0 applies a ShapeNode, with
 * a holder sized to half the width, to a LayerScope. Kind 1 draws a horizontal line across a
 * DrawScope2 and then the end decoration selected by the LineEnd ordinal. Both draw calls receive
 * this.duration. Sizes and offsets are packed longs, with the x or width bits in the high 32 bits
 * and the y or height bits in the low 32 bits.
 */
package unnamed;

public final class ShapeDrawer implements qo2 {
  /**
   * Set to 0 by the oo2 constructor and to 1 by the LineEnd constructor. invoke switches on this
   * value.
   */
  public final int kind;
  public final long duration;
  public final Object payload;
  public final boolean flipped;

  public ShapeDrawer(long duration, oo2 payload, boolean flipped) {
    this.kind = 0;
    this.duration = duration;
    this.flipped = flipped;
    this.payload = payload;
  }

  public ShapeDrawer(boolean flipped, long duration, LineEnd payload) {
    this.kind = 1;
    this.flipped = flipped;
    this.duration = duration;
    this.payload = payload;
  }

  @Override
  public final Object invoke(Object arg) {
    int kind = this.kind;
    Object payload = this.payload;
    switch (kind) {
      case 0:
        LayerScope blurEffect = (LayerScope) arg;
        return blurEffect.apply(
            new ShapeNode(
                0,
                (oo2) payload,
                tp5.createHolder(blurEffect, Float.intBitsToFloat((int) (blurEffect.bounds.getSize() >> 32)) / 2.0f),
                new Tint(this.duration, 5),
                this.flipped));
      default:
        DrawScope2 drawScope = (DrawScope2) arg;
        LineEnd lineEnd = (LineEnd) payload;
        boolean flipped = this.flipped;
        long duration = this.duration;
        long size = drawScope.getSize();
        // The decoration size is 62% of the height. For example, a height of 20 gives centerY 10
        // and arrowSize 12.4.
        float centerY = Float.intBitsToFloat((int) (size & 4294967295L)) / 2.0f;
        float arrowSize = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) * 0.62f;
        // The tip sits 3 px from the right edge when flipped and 3 px from the left otherwise.
        // direction makes baseX = tipX − direction·arrowSize extend back from the tip.
        float tipX = flipped ? Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - 3.0f : 3.0f;
        float direction = flipped ? 1.0f : -1.0f;
        // Straight line first, then the end decoration selected by lineEnd.
        DrawScope2.drawLine(
            drawScope,
            duration,
            (Float.floatToRawIntBits(centerY) & 4294967295L) | ((long) Float.floatToRawIntBits(flipped ? 4.0f : 4.0f + arrowSize) << 32),
            (Float.floatToRawIntBits(centerY) & 4294967295L) | ((long) Float.floatToRawIntBits((flipped ? Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - arrowSize : Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) - 4.0f) << 32),
            drawScope.dpToPx(2.5f),
            1,
            null,
            480);
        GraphicsPath path = PathFactory.create();
        // Ordinal 0 adds nothing, so an empty path is drawn. 1 is a notched arrow, 2 a triangle, 3
        // a square and 4 a diamond. Any other ordinal calls WhenErrors.noBranchMatched and returns
        // null.
        int ordinal = lineEnd.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            WhenErrors.noBranchMatched();
                            return null;
                        } else {
                            // The diamond's center sits half a side back from the tip, and its
                            // four corners lie half a side away on each axis.
                            float centerX = tipX - direction * arrowSize / 2.0f;
                            float half = arrowSize / 2.0f;
                            path.moveTo(centerX, centerY - half);
                            path.lineTo(centerX + half, centerY);
                            path.lineTo(centerX, centerY + half);
                            path.lineTo(centerX - half, centerY);
                            path.close();
                        }
                    } else {
                        float top = centerY - arrowSize / 2.0f;
                        // Only the low (y) half of this packed offset is read back below.
                        long shiftedX = Float.floatToRawIntBits(tipX - direction * arrowSize - (!flipped ? 0.0f * arrowSize : 0.0f));
                        long packedOffset = Float.floatToRawIntBits(top) & 4294967295L | shiftedX << 32;
                        // The square has sides of arrowSize and lies on the inner side of the tip.
                        float left = flipped ? tipX - arrowSize : tipX;
                        float packedTop = Float.intBitsToFloat((int) (packedOffset & 4294967295L));
                        long leftBits = Float.floatToRawIntBits(left);
                        GraphicsPath.addRect(
                            path,
                            RectMath.fromOffsetSize(
                                Float.floatToRawIntBits(packedTop) & 4294967295L | leftBits << 32,
                                (long) Float.floatToRawIntBits(arrowSize) << 32 | Float.floatToRawIntBits(arrowSize) & 4294967295L));
                    }
                } else {
                    path.moveTo(tipX, centerY);
                    float baseX = tipX - (arrowSize * direction);
                    // The triangle's base spans 0.9·arrowSize vertically.
                    float halfWidth = arrowSize * 0.45f;
                    path.lineTo(baseX, centerY - halfWidth);
                    path.lineTo(baseX, centerY + halfWidth);
                    path.close();
                }
            } else {
                path.moveTo(tipX, centerY);
                float depth = direction * arrowSize;
                float baseX = tipX - depth;
                float halfWidth = arrowSize * 0.5f;
                path.lineTo(baseX, centerY - halfWidth);
                // The back midpoint at 0.72 of the depth cuts the notch into the arrow's base.
                path.lineTo(tipX - depth * 0.72f, centerY);
                path.lineTo(baseX, centerY + halfWidth);
                path.close();
            }
        }
        DrawScope2.drawPath(drawScope, path, duration, 0.0f, null, 60);
        return mf7.a;
    }
  }
}
