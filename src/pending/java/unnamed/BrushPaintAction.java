/*
 * Captures the arguments of a BrushPaintComposables.draw call so it can be re-run later with the
 * composer it is given.
 */
package unnamed;

public final class BrushPaintAction implements Func2 {

  public final Modifier4 $modifier;

  public final long $x;

  public final long $y;

  public final int $size;

  public final float $brushSize;

  public final int $$changed;

  public final int $$default;

  public BrushPaintAction(Modifier4 modifier, long x, long y, int size, float brushSize, int changed, int defaults) {
    $modifier = modifier;
    $x = x;
    $y = y;
    $size = size;
    $brushSize = brushSize;
    $$changed = changed;
    $$default = defaults;
  }

  @Override
  public final Object invoke(Object composer, Object changedArg) {
    ComposerHandle handle = (ComposerHandle) composer;
    // The stored changed flags get their lowest bit set before going through
    // ComposeUtilKt.interleaveBits; the default mask is passed through untouched.
    int flags = ComposeUtilKt.interleaveBits(this.$$changed | 1);
    BrushPaintComposables.draw($modifier, $x, $y, $size, $brushSize, handle, flags, $$default);
    return UnitValue.INSTANCE;
  }
}
