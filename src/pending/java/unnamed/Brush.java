/*
 * Wraps a natively allocated brush: the constructor hands size, epsilon, color and family to a
 * NativeBrushFactory and keeps the resulting handle in a NativeHolder. Size and epsilon are not
 * cached on the Java side; every read goes through BrushNative with the handle. Color comes from a
 * deferred lambda, and family is held directly. copy, equals and hashCode all use these same four
 * properties, so copy can return the same instance when nothing differs.
 */
package unnamed;

import androidx.ink.brush.BrushNative;

public final class Brush {
   public static final PropertyRef[] delegatedProperties = {new PropertyRefImpl(Brush.class, "nativePointer", "getNativePointer()J", 0)};
   public static final CompanionGroup COMPANION = new CompanionGroup(16);
   public final NativeHolder nativeHolder;
   public final BrushFamilySpec family;
   /**
    * Color is computed on demand by the lambda built in the constructor and read back as a
    * PackedColor's value.
    */
   public final DeferredAction colorState;

   static {
      int stable = PackedColor.stable;
   }

   public Brush(float size, float epsilon, long color, BrushFamilySpec family) {
      NativeBrushFactory factory = new NativeBrushFactory(size, epsilon, color, family);
      // The holder receives the factory that creates the native object together with a reference
      // to BrushNative.free.
      this.nativeHolder = new NativeHolder(factory, new FunctionRef(1, BrushNative.INSTANCE, BrushNative.class, "free", "free(J)V", 0, 5));
      this.family = family;
      BrushPropertyLambda colorGetter = new BrushPropertyLambda(0, this);
      this.colorState = new DeferredAction(colorGetter);
   }

   /**
    * Reuses this instance only when all four values match. Sizes and epsilons are compared with
    * float ==, so a NaN size or epsilon never matches and such a copy always allocates a new
    * native brush.
    */
   public final Brush copy(float size, float epsilon, long color, BrushFamilySpec family) {
      if (Equality.areEqual(family, this.family)) {
         long current = getColorValue();
         int stable = PackedColor.stable;
         if (LongValues.areEqual(color, current) && size == getSize() && epsilon == getEpsilon()) {
            return this;
         }
      }
      return new Brush(size, epsilon, color, family);
   }

   public final float getEpsilon() {
      return BrushNative.INSTANCE.getEpsilon(getNativePointer());
   }

   public final long getColorValue() {
      return ((PackedColor) this.colorState.getValue()).value;
   }

   public final long getNativePointer() {
      return this.nativeHolder.nativePointer;
   }

   public final float getSize() {
      return BrushNative.INSTANCE.getSize(getNativePointer());
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Brush) {
            Brush that = (Brush) other;
            BrushFamilySpec otherFamily = that.family;
            if (Equality.areEqual(this.family, otherFamily)) {
               long color = getColorValue();
               long otherColor = that.getColorValue();
               int stable = PackedColor.stable;
               if (LongValues.areEqual(color, otherColor) && getSize() == that.getSize() && getEpsilon() == that.getEpsilon()) {
                  return true;
               }
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Each component is folded in with multiplier 31: family first, then color through
      // CoreUtils.combineLongHash, then size and epsilon read from the native side.
      int code = this.family.hashCode() * 31;
      long color = getColorValue();
      int stable = PackedColor.stable;
      int withColor = CoreUtils.combineLongHash(code, 31, color);
      int withSize = (Float.hashCode(getSize()) + withColor) * 31;
      return Float.hashCode(getEpsilon()) + withSize;
   }

   @Override
   public final String toString() {
      String color = PackedColor.format(getColorValue());
      float size = getSize();
      float epsilon = getEpsilon();
      return "Brush(family=" + this.family + ", color=" + color + ", size=" + size + ", epsilon=" + epsilon + ")";
   }
}
