package unnamed;

public abstract class BrushDefaults {

  /**
   * NaN in both coordinates marks a position as unspecified.
   */
  public static final Position UNSPECIFIED_POSITION = new Position(Float.NaN, Float.NaN);

  public static final long DEFAULT_EPSILON_BITS;

  public static final Empty DEFAULT_EASING;

  public static final Modifier5 DEFAULT_SPEC;

  static {
    TimerPool first = new TimerPool(22);
    TimerPool second = new TimerPool(23);
    DEFAULT_EASING = new Empty(first, second);
    // Two floats packed into one long: first in the high 32 bits, second in the low 32 bits.
    DEFAULT_EPSILON_BITS = (long) Float.floatToRawIntBits(0.01F) << 32 | Float.floatToRawIntBits(0.01F) & 4294967295L;
    // The spec reuses the packed pair, so both halves hold 0.01.
    DEFAULT_SPEC = new Modifier5(3, new PackedSize(DEFAULT_EPSILON_BITS));
  }
}
