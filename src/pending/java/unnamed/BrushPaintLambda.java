/*
 * Single Func1 class whose behaviour is picked by kind, which each constructor fixes. Kind 0 draws
 * a grid over a draw scope, kind 1 rebuilds view settings from editor state, and kind 2 adjusts a
 * selection range by a float delta. first, second and packedValue hold different things for each
 * kind, and invoke casts them back to the types its constructor stored.
 */
package unnamed;

public final class BrushPaintLambda implements Func1 {

  public final int kind;

  public final long packedValue;

  public final Object first;

  public final Object second;

  public BrushPaintLambda(long color, MutableState2 rowCount, MutableState2 columnCount) {
    kind = 0;
    this.packedValue = color;
    this.first = rowCount;
    this.second = columnCount;
  }

  public BrushPaintLambda(Func2 transform, EditorState state, long value) {
    kind = 1;
    this.first = transform;
    this.second = state;
    this.packedValue = value;
  }

  public BrushPaintLambda(SelectionController controller, MutableState2 saved, long value) {
    kind = 2;
    // In this variant the controller goes in second and the saved range in first, the reverse of
    // the argument order.
    this.second = controller;
    this.first = saved;
    this.packedValue = value;
  }

  @Override
  public final Object invoke(Object arg) {
    UnitValue unit = UnitValue.INSTANCE;
    switch (kind) {
      case 0: {
        MutableState2 rowState = (MutableState2) first;
        MutableState2 columnState = (MutableState2) second;
        DrawScope2 scope = (DrawScope2) arg;
        long size = scope.getSize();
        int rows = ((Number) rowState.getValue()).intValue();
        int columns = ((Number) columnState.getValue()).intValue();
        float strokeWidth = scope.toPx(1.0F);
        // When either count is zero or negative nothing is drawn, which also keeps the cell sizes
        // from dividing by zero.
        if (rows > 0 && columns > 0) {
          // Size packs width in the high 32 bits and height in the low 32 bits.
          int widthBits = (int) (size >> 32);
          float cellWidth = Float.intBitsToFloat(widthBits) / columns;
          int heightBits = (int) (size & 0xffffffffL);
          float cellHeight = Float.intBitsToFloat(heightBits) / rows;
          long color = this.packedValue;
          // Vertical grid lines.
          if (columns >= 0) {
            // i runs from 0 to columns inclusive, so both edges are drawn. A 300 px wide area with
            // 3 columns gets lines at x = 0, 100, 200 and 300, each running from the top to the
            // full height.
            int i = 0;
            while (true) {
              float x = i * cellWidth;
              int xBits = Float.floatToRawIntBits(x);
              int zeroBits = Float.floatToRawIntBits(0.0F);
              float height = Float.intBitsToFloat(heightBits);
              DrawScope2.drawLine(scope, color, zeroBits & 0xffffffffL | (long) xBits << 32,
                  (long) Float.floatToRawIntBits(x) << 32
                  | Float.floatToRawIntBits(height) & 0xffffffffL, strokeWidth, 0, null, 496);
              if (i == columns) {
                break;
              }
              i++;
            }
          }
          // Horizontal grid lines.
          if (rows >= 0) {
            // Rows work the same way, giving rows + 1 lines that each run from x 0 to the full
            // width at one y.
            int j = 0;
            while (true) {
              float y = j * cellHeight;
              long zeroBits = Float.floatToRawIntBits(0.0F);
              long start = Float.floatToRawIntBits(y) & 0xffffffffL | zeroBits << 32;
              long widthValueBits = Float.floatToRawIntBits(Float.intBitsToFloat(widthBits));
              DrawScope2.drawLine(scope, color, start, Float.floatToRawIntBits(y) & 0xffffffffL | widthValueBits << 32, strokeWidth, 0, null,
                  496);
              if (j == rows) {
                return unit;
              }
              j++;
            }
          }
        }
        return unit;
      }
      case 1: {
        Func2 transform = (Func2) first;
        EditorState state = (EditorState) second;
        ViewSettings settings = (ViewSettings) arg;
        // Passes transform's result for the stored editor state and packedValue into
        // ViewSettings.copy along with the incoming settings.
        return ViewSettings.copy(settings, null, null, null, 0.0F, 0.0F, false, false, transform.invoke(state, packedValue), 127);
      }
      default: {
        SelectionController controller = (SelectionController) second;
        MutableState2 saved = (MutableState2) first;
        float delta = (Float) arg;
        // The range in effect before the first delta is saved once; later calls leave it alone
        // because saved is then no longer null.
        if ((SelectionRange) saved.getValue() == null) {
          saved.setValue(controller.currentRange());
        }
        SelectionRange range = SelectionMath.resolve(controller, new OffsetScale(packedValue, delta));
        // A null result from SelectionMath.resolve leaves the controller's range unchanged.
        if (range != null) {
          controller.applyRange(range);
        }
        return unit;
      }
    }
  }
}
