/*
 * Unary callback whose behavior depends on an integer tag. One case builds a crop rectangle around
 * a stored center, one builds a magnifier modifier, and one stores a measured size rounded to
 * pixels. All remaining cases convert the low half of a packed measurement to dp and store it.
 * Every case uses the shared density converter for unit conversion and reads or writes the same
 * mutable state.
 */
package unnamed;

import android.os.Build;

// One class for several lambdas; type selects which body runs.
public final class ViewStateLambda implements UnaryFunction {
  /**
   * Tag 0 builds the crop rectangle, 2 the magnifier and 3 stores a pixel size; any other value
   * stores a dp size.
   */
  public final int type;
  public final DensityConverter density;
  public final MutableState2 state;

  public ViewStateLambda(DensityConverter density, MutableState2 state, int i) {
    this.type = i;
    this.density = density;
    this.state = state;
  }

  @Override
  public final Object invoke(Object obj) {
    int type = this.type;
    UnitValue unit = UnitValue.INSTANCE;
    MutableState2 state = this.state;
    DensityConverter density = this.density;
    switch (type) {
      case 0:
        SizedScope scope = (SizedScope) obj;
        scope.getClass();
        // Low 32 bits of the packed size hold the height.
        float height = (int) (scope.packedSize() & 4294967295L);
        Float f = (Float) state.getValue();
        // The center defaults to half the height when the state holds null. Example: height 800 px
        // with no stored center and 100 dp equal to 200 px gives top 200 and bottom 600. Near the
        // edges the values are clamped into 0..height.
        float center = f != null ? f.floatValue() : height / 2.0f;
        float strokeRadius = density.dpToPx(100.0f);
        // The left edge is 0, and the width comes from the high 32 bits of the packed size.
        return new CropRect(0.0f, MathUtils.clamp(center - strokeRadius, 0.0f, height), (int) (scope.packedSize() >> 32), MathUtils.clamp(center + strokeRadius, 0.0f, height));
      case 1:
        // The low 32 bits are read as int pixels, converted to dp and stored; the high half is
        // ignored.
        float size = density.pxToDp((int) (((FloatPair) obj).packed & 4294967295L));
        state.setValue(new DpValue(size));
        return unit;
      case 2:
        NoArgFunction function0 = (NoArgFunction) obj;
        // The no-arg function is wrapped in Transform2(10, ...) and paired with a tag-3 instance
        // of this class, so magnifier size updates land in the same state.
        Transform2 materialScope = new Transform2(10, function0);
        ViewStateLambda materialCircularLoadingIndicator = new ViewStateLambda(density, state, 3);
        Object result;
        if (MagnifierSupport.isSupported()) {
          // API level 28 uses its own factory, and other levels use the platform factory.
          MagnifierFactory factory = Build.VERSION.SDK_INT == 28 ? Api28MagnifierFactory.INSTANCE : PlatformMagnifierFactory.INSTANCE;
          result = MagnifierSupport.isSupported() ? new MagnifierModifier(materialScope, materialCircularLoadingIndicator, factory) : Modifier3.EMPTY;
        } else {
          // When the magnifier is unsupported, this logs and returns null rather than a modifier.
          Logger3.logError("Magnifier is only supported on API level 28 and higher.");
          result = null;
        }
        return result;
      case 3:
        PackedDpSize dpSize = (PackedDpSize) obj;
        int width = density.roundDpToPx(PackedDpSize.width(dpSize.packed));
        // Packs the rounded width into the high 32 bits and the height into the low 32 bits.
        // Masking the height keeps a negative value from spilling into the width half. Example:
        // width 300 and height 200 give (300 << 32) | 200.
        long packed = (density.roundDpToPx(PackedDpSize.height(dpSize.packed)) & 4294967295L) | ((long) width << 32);
        state.setValue(new FloatPair(packed));
        return unit;
      // Cases 4 through 8 and default repeat the case 1 conversion exactly.
      case 4:
        float size2 = density.pxToDp((int) (((FloatPair) obj).packed & 4294967295L));
        state.setValue(new DpValue(size2));
        return unit;
      case 5:
        float size3 = density.pxToDp((int) (((FloatPair) obj).packed & 4294967295L));
        state.setValue(new DpValue(size3));
        return unit;
      case 6:
        float size4 = density.pxToDp((int) (((FloatPair) obj).packed & 4294967295L));
        state.setValue(new DpValue(size4));
        return unit;
      case 7:
        float size5 = density.pxToDp((int) (((FloatPair) obj).packed & 4294967295L));
        state.setValue(new DpValue(size5));
        return unit;
      case 8:
        float size6 = density.pxToDp((int) (((FloatPair) obj).packed & 4294967295L));
        state.setValue(new DpValue(size6));
        return unit;
      default:
        float size7 = density.pxToDp((int) (((FloatPair) obj).packed & 4294967295L));
        state.setValue(new DpValue(size7));
        return unit;
    }
  }
}
