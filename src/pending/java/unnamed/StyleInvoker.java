/*
 * Does one of many small jobs chosen by the variant fixed at construction, each using the stored
 * float value. Most variants cast the argument to EditorObject, SizingSpec, InsetSpec,
 * ParagraphSpec or LayerSpec and return a new copy with the value written into one slot, sometimes
 * after a preparing step. Others change a ShapeNode in place, draw into a CanvasScope, or turn an
 * Integer into a long. Variants 21 to 28 hand off to private helpers that build EditorObject
 * copies the same way as the inline cases. Both fields are final, so each call depends only on
 * variant, value and its argument.
 */
package unnamed;

import java.util.ArrayList;

// Applies the stored value to the received object; the variant selects which property is changed.
public final class StyleInvoker implements Mapper {
   /**
    * Set once by the constructor and switched on by invoke. Values 0 to 28 have their own cases;
    * every other int, negatives included, falls to the default EditorObject copy.
    */
   public final int variant;
   /**
    * The float each branch applies: a slot value, an alpha, a scale, the divisor in variant 1, a
    * fraction of the track length in variant 0, or an alpha factor in variant 10.
    */
   public final float value;

   /**
    * Accepts any pair without checks; a variant with no case is not rejected here but handled
    * later by invoke's default branch.
    */
   public StyleInvoker(int variant, float value) {
      this.variant = variant;
      this.value = value;
   }

   /**
    * Variant 21: copies the EditorObject with EditorObjectUtils.convertValue(value) in one float
    * slot, leaving every other argument at the zero or null placeholder. Compared with the sibling
    * helpers, only the filled slot and the trailing int constants differ.
    */
   private final Object applyConvertedValueAt55(Object o) {
      EditorObject editorObject = (EditorObject) o;
      // getClass() dereferences the argument, so a null input throws NullPointerException here
      // before any copy is built; most branches below repeat this call for the same reason.
      editorObject.getClass();
      return EditorObject.copyWith$default(editorObject, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F, false, 0.0F,
            null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, null, 0.0F, null, null, null,
            null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false,
            0.0F, 0.0F, 0.0F, EditorObjectUtils.convertValue(value), 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null,
            false, 0.0F, 0.0F, null, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null,
            null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1,
            -67108865, -1, 1048575);
   }

   /**
    * Variant 22: writes the raw value with no conversion. It fills the same slot with the same
    * trailing constants as inline case 18, so variants 18 and 22 give equal copies.
    */
   private final Object applyValueAt47(Object o) {
      EditorObject editorObject = (EditorObject) o;
      editorObject.getClass();
      return EditorObject.copyWith$default(editorObject, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F, false, 0.0F,
            null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, null, 0.0F, null, null, null,
            null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, value, 0, false, false, false, 0.0F,
            0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F,
            0.0F, null, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null,
            0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1, -262145, -1,
            1048575);
   }

   /**
    * Variant 23: unlike the other helpers, the value sits in an early float slot and the first
    * trailing constant is the one that differs from -1, not the second.
    */
   private final Object applyPreparedValueAt16(Object o) {
      EditorObject editorObject = (EditorObject) o;
      editorObject.getClass();
      // prepare runs before the copy, so the result starts from the prepared object rather than
      // the one received.
      return EditorObject.copyWith$default(EditorObjectUtils.prepare(editorObject), null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F, false,
            value, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, null, 0.0F, null, null,
            null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false,
            false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null,
            false, 0.0F, 0.0F, null, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null,
            null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null,
            -65537, -1, -1, 1048575);
   }

   /**
    * Variant 24: same slot and trailing constants as inline case 19, so both variants return equal
    * copies.
    */
   private final Object applyValueAt37(Object o) {
      EditorObject editorObject = (EditorObject) o;
      editorObject.getClass();
      return EditorObject.copyWith$default(editorObject, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F, false, 0.0F,
            null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, null, 0.0F, null, null, null,
            null, false, 0.0F, value, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F,
            0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F,
            0.0F, null, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null,
            0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1, -129, -1,
            1048575);
   }

   /**
    * Variant 25: writes the value one slot before the one applyValueAt37 fills, and also
    * recomputes the boolean slot just ahead of it from the received object's clipped field.
    */
   private final Object applyValueAt36ClearingFlag(Object o) {
      EditorObject editorObject = (EditorObject) o;
      editorObject.getClass();
      // Read from the received object before copying, because the new flag depends on the old one.
      boolean clipped = editorObject.clipped;
      // Worked cases for the flag below: clipped true with value 3 gives false; clipped true with
      // value 0 or -1 keeps true; clipped false stays false whatever the value.
      float value = this.value;
      // The flag is kept only while the new value is not positive.
      return EditorObject.copyWith$default(editorObject, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F, false, 0.0F,
            null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, null, 0.0F, null, null, null,
            null, clipped && value <= 0.0F, value, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false,
            false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null,
            false, 0.0F, 0.0F, null, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null,
            null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1,
            -97, -1, 1048575);
   }

   /**
    * Variant 26: puts the raw value in a slot late in the list; here the third trailing constant
    * is the one that differs from -1.
    */
   private final Object applyValueAt69(Object o) {
      EditorObject editorObject = (EditorObject) o;
      editorObject.getClass();
      return EditorObject.copyWith$default(editorObject, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F, false, 0.0F,
            null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, null, 0.0F, null, null, null,
            null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false,
            0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null, false,
            value, 0.0F, null, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null,
            null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1, -1,
            -257, 1048575);
   }

   /**
    * Variant 27: puts the converted value in the slot right after the one applyConvertedValueAt55
    * uses, with its own second trailing constant.
    */
   private final Object applyConvertedValueAt56(Object o) {
      EditorObject editorObject = (EditorObject) o;
      editorObject.getClass();
      return EditorObject.copyWith$default(editorObject, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F, false, 0.0F,
            null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, null, 0.0F, null, null, null,
            null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false,
            0.0F, 0.0F, 0.0F, 0.0F, EditorObjectUtils.convertValue(value), 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null,
            false, 0.0F, 0.0F, null, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null,
            null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1,
            -134217729, -1, 1048575);
   }

   /**
    * Variant 28: its arguments match applyConvertedValueAt55 one for one, so variants 21 and 28
    * return equal copies.
    */
   private final Object reapplyConvertedValueAt55(Object o) {
      EditorObject editorObject = (EditorObject) o;
      editorObject.getClass();
      return EditorObject.copyWith$default(editorObject, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F, false, 0.0F,
            null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, null, 0.0F, null, null, null,
            null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false,
            0.0F, 0.0F, 0.0F, EditorObjectUtils.convertValue(value), 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null,
            false, 0.0F, 0.0F, null, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null,
            null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1,
            -67108865, -1, 1048575);
   }

   /**
    * Branches that draw or change a ShapeNode return UnitValue.INSTANCE; the others return the new
    * copy or the computed long. No branch checks the argument's type first, so a wrong type throws
    * ClassCastException.
    */
   @Override
   public final Object invoke(Object o) {
      int variant = this.variant;
      UnitValue unit = UnitValue.INSTANCE;
      // Same number as this.value because the field is final; branches use the local and the field
      // interchangeably.
      float value = this.value;
      switch (variant) {
         // Draws a gradient track with a round thumb. The size long holds two float bit patterns:
         // the high 32 bits give the length used for x, the low 32 bits the height used for y, as
         // the shifts and masks below read them.
         case 0:
            {
               CanvasScope scope = (CanvasScope) o;
               scope.getClass();
               // Example: height 20 gives 10, used as the corner radius, the thumb's y, and the
               // clamp margin at both ends.
               float halfHeight = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) / 2.0F;
               // Seven stops with the first colour repeated at index 6, so the sweep ends on the
               // colour it started with.
               ColorValue[] colors = new ColorValue[7];
               long wheelColor0 = ColorValue.WHEEL_COLOR_0;
               colors[0] = new ColorValue(wheelColor0);
               long wheelColor1 = ColorValue.WHEEL_COLOR_1;
               ColorValue color1 = new ColorValue(wheelColor1);
               long wheelColor2 = ColorValue.WHEEL_COLOR_2;
               ColorValue color2 = new ColorValue(wheelColor2);
               long wheelColor3 = ColorValue.WHEEL_COLOR_3;
               ColorValue color3 = new ColorValue(wheelColor3);
               long wheelColor4 = ColorValue.WHEEL_COLOR_4;
               ColorValue color4 = new ColorValue(wheelColor4);
               long wheelColor5 = ColorValue.WHEEL_COLOR_5;
               ColorValue color5 = new ColorValue(wheelColor5);
               ColorValue color6 = new ColorValue(wheelColor0);
               colors[1] = color1;
               colors[2] = color2;
               colors[3] = color3;
               colors[4] = color4;
               colors[5] = color5;
               colors[6] = color6;
               // The corner radius packs halfHeight into both halves, so each end of the track
               // becomes a semicircle.
               CanvasScope.drawRoundRect(scope, Gradients.sweep(ListUtils.asList(colors)), 0L, 0L,
                     (long) Float.floatToRawIntBits(halfHeight) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL, 0.0F,
                     null, 246);
               // Example with length 200 and height 20: value 0.5 gives 100; value 0 gives 0,
               // raised to 10; value 1 gives 200, lowered to 190. The thumb's centre therefore
               // never passes the rounded ends.
               float thumbX = MathUtils.clamp(Float.intBitsToFloat((int) (scope.getSize() >> 32)) * value, halfHeight,
                     Float.intBitsToFloat((int) (scope.getSize() >> 32)) - halfHeight);
               long thumbColor = ColorValue.THUMB_COLOR;
               // Two less than halfHeight, e.g. 8 for height 20, so the thumb sits inside the
               // track's edges.
               float thumbRadius = halfHeight - 2.0F;
               CanvasScope.drawCircle(scope, thumbColor, thumbRadius,
                     (long) Float.floatToRawIntBits(thumbX) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL, null,
                     120);
               // Same centre and radius as the fill, drawn after it with a stroke of width 2, so
               // the ring lies on top of the filled thumb.
               CanvasScope.drawCircle(scope, ColorUtils.fromArgb(1711276032), thumbRadius,
                     (long) Float.floatToRawIntBits(thumbX) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL,
                     new StrokeStyle(2.0F, 0.0F, 0, 0, null, 30), 104);
               return unit;
            }
         case 1:
            // Integer times 1000000L is a long, which is converted to float before dividing, so
            // large products round to float precision; the quotient is truncated to long. Example:
            // 30 and value 2.0 give 15000000. Value 0 with a positive input gives Infinity, cast
            // to Long.MAX_VALUE; with input 0 it gives NaN, cast to 0. A null input throws
            // NullPointerException on unboxing.
            return (long) (((Integer) o).intValue() * 1000000L / value);
         case 2:
            {
               // Copy with the value in the fourth argument; case 3 below puts it in the third,
               // with a different trailing constant.
               SizingSpec spec = (SizingSpec) o;
               spec.getClass();
               return SizingSpec.copy(spec, null, null, 0.0F, this.value, 7);
            }
         case 3:
            {
               SizingSpec spec = (SizingSpec) o;
               spec.getClass();
               return SizingSpec.copy(spec, null, null, this.value, 0.0F, 11);
            }
         case 4:
            {
               // Assumes the target is a ShapeNode; any other DrawTarget throws
               // ClassCastException. Alpha is set in place and no new object is made.
               DrawTarget target = (DrawTarget) o;
               target.getClass();
               ((ShapeNode) target).setAlpha(value);
               return unit;
            }
         case 5:
            {
               // Cases 5, 6 and 7 all pass the object through applyBorderDefaults first, then
               // place the value in one of three adjacent float slots: case 5 the middle, case 6
               // the first, case 7 the last.
               EditorObject editorObject = (EditorObject) o;
               editorObject.getClass();
               return EditorObject.copyWith$default(CanvasUtilsKt.applyBorderDefaults(editorObject), null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F,
                     0.0F, false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null,
                     null, null, 0.0F, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F,
                     0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L,
                     0.0F, this.value, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null, null, null,
                     null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false,
                     0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1, -1, -2,
                     1048575);
            }
         case 6:
            {
               EditorObject editorObject = (EditorObject) o;
               editorObject.getClass();
               // First of the three adjacent slots; the second trailing constant changes instead
               // of the third.
               return EditorObject.copyWith$default(CanvasUtilsKt.applyBorderDefaults(editorObject), null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F,
                     0.0F, false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null,
                     null, null, 0.0F, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F,
                     0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L,
                     this.value, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null, null, null,
                     null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false,
                     0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1,
                     Integer.MAX_VALUE, -1, 1048575);
            }
         case 7:
            {
               EditorObject editorObject = (EditorObject) o;
               editorObject.getClass();
               // Last of the three adjacent slots.
               return EditorObject.copyWith$default(CanvasUtilsKt.applyBorderDefaults(editorObject), null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F,
                     0.0F, false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null,
                     null, null, 0.0F, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F,
                     0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L,
                     0.0F, 0.0F, this.value, false, false, null, null, null, false, 0.0F, 0.0F, null, null, null,
                     null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false,
                     0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1, -1, -3,
                     1048575);
            }
         case 8:
            {
               DrawTarget target = (DrawTarget) o;
               target.getClass();
               ShapeNode shapeNode = (ShapeNode) target;
               // Both axes get the same value, so the scale is uniform; 0.5 halves width and
               // height alike.
               shapeNode.setScaleX(value);
               shapeNode.setScaleY(value);
               return unit;
            }
         case 9:
            {
               DrawTarget target = (DrawTarget) o;
               target.getClass();
               ShapeNode shapeNode = (ShapeNode) target;
               shapeNode.setScaleX(value);
               shapeNode.setScaleY(value);
               // Same uniform scale as case 8, but the transform origin is also reset to
               // Origins.pack(0.0F, 0.0F), so scaling pivots there instead of wherever the origin
               // was.
               shapeNode.setTransformOrigin(Origins.pack(0.0F, 0.0F));
               return unit;
            }
         case 10:
            {
               ValuePair[] stops = new ValuePair[2];
               CanvasScope scope = (CanvasScope) o;
               scope.getClass();
               // Up to offset 0.45 of the radius the gradient holds the glow colour; from 0.45 to
               // 1.0 it blends toward the shade colour.
               Float startOffset = 0.45F;
               long glowColor = ColorValue.GLOW_COLOR;
               ColorValue startColor = new ColorValue(glowColor);
               stops[0] = new ValuePair(startOffset, startColor);
               Float endOffset = 1.0F;
               // The shade's alpha scales with value: 1.0 gives 0.75, 0.4 gives 0.3, 0 makes the
               // outer edge fully transparent.
               long shadeColor = ColorValue.withAlpha(ColorValue.SHADE_COLOR, value * 0.75F);
               ColorValue endColor = new ColorValue(shadeColor);
               stops[1] = new ValuePair(endOffset, endColor);
               long size = scope.getSize();
               // Masking with 0x7fffffff clears each float's sign bit, so absolute values are
               // compared. Example: 300 by 200 gives max 300 and radius 216.
               float radius = Math.max(Float.intBitsToFloat((int) (size >> 32 & 0x7fffffffL)),
                     Float.intBitsToFloat((int) (size & 0x7fffffffL))) * 0.72F;
               // Splits the two pairs into parallel colour and offset lists in stop order; index
               // is declared here but only advanced by the second loop, which starts it from 0.
               ArrayList stopColors = new ArrayList<>(2);
               int index = 0;
               for (int colorIndex = 0; colorIndex < 2; colorIndex++) {
                  ColorValue color = (ColorValue) stops[colorIndex].second;
                  long colorBits = color.value;
                  stopColors.add(color);
               }
               ArrayList stopOffsets = new ArrayList<>(2);
               for (; index < 2; index++) {
                  stopOffsets.add(Float.valueOf(((Number) stops[index].first).floatValue()));
               }
               // Fills the scope's whole rectangle with the radial gradient.
               CanvasScope.drawRect(scope, new RadialGradientBrush(stopColors, stopOffsets, 9205357640488583168L, radius), 0L, 0L, 0.0F, null, 126);
               return unit;
            }
         case 11:
            {
               // Puts the value in a float slot near the end of the list; only the last trailing
               // constant differs from its usual value.
               EditorObject editorObject = (EditorObject) o;
               editorObject.getClass();
               return EditorObject.copyWith$default(editorObject, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F,
                     false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null,
                     null, 0.0F, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0,
                     null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L,
                     0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null, null, null, null,
                     null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false, 0L,
                     0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, this.value, 0.0F, 0L, 0.0F, null, null, -1, -1, -1,
                     1032191);
            }
         case 12:
            {
               // Copy with the value in the fourth float and both flags false; case 16 puts it in
               // the first float instead.
               InsetSpec insetSpec = (InsetSpec) o;
               insetSpec.getClass();
               return InsetSpec.copy(insetSpec, 0.0F, 0.0F, 0.0F, this.value, false, false, 55);
            }
         case 13:
            {
               EditorObject editorObject = (EditorObject) o;
               editorObject.getClass();
               // Puts the value in the float slot just before the one case 11 uses, with its own
               // last trailing constant.
               return EditorObject.copyWith$default(editorObject, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F,
                     false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null,
                     null, 0.0F, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0,
                     null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L,
                     0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null, null, null, null,
                     null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false, 0L,
                     0.0F, null, 0, 0L, 0L, 0, 0, 0, this.value, 0.0F, 0.0F, 0L, 0.0F, null, null, -1, -1, -1,
                     1040383);
            }
         case 14:
            {
               ParagraphSpec paragraphSpec = (ParagraphSpec) o;
               paragraphSpec.getClass();
               // Copy with the value as the last float argument and the other arguments left as
               // placeholders.
               return ParagraphSpec.copy(paragraphSpec, null, null, null, 0.0F, null, null, null, this.value, 127);
            }
         case 15:
            {
               EditorObject editorObject = (EditorObject) o;
               editorObject.getClass();
               // Puts the value in the float slot that follows a long near the end of the list.
               return EditorObject.copyWith$default(editorObject, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F,
                     false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null,
                     null, 0.0F, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0,
                     null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L,
                     0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null, null, null, null,
                     null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false, 0L,
                     0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, this.value, null, null, -1, -1, -1,
                     917503);
            }
         case 16:
            {
               InsetSpec insetSpec = (InsetSpec) o;
               insetSpec.getClass();
               // Copy with the value in the first float and both flags false.
               return InsetSpec.copy(insetSpec, this.value, 0.0F, 0.0F, 0.0F, false, false, 62);
            }
         case 17:
            {
               LayerSpec layerSpec = (LayerSpec) o;
               layerSpec.getClass();
               // Rebuilds the extent, keeping its first component and replacing the second.
               // Example: extent (100, 40) with value 60 becomes (100, 60).
               return LayerSpec.copy(layerSpec, null, null, new Extent(layerSpec.extent.first, value), 0.0F, 0.0F, false, false, null, 251);
            }
         case 18:
            {
               EditorObject editorObject = (EditorObject) o;
               editorObject.getClass();
               // Same slot and trailing constants as helper applyValueAt47, so variants 18 and 22
               // agree.
               return EditorObject.copyWith$default(editorObject, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F,
                     false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null,
                     null, 0.0F, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0,
                     null, 0.0F, this.value, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L,
                     0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null, null, null, null,
                     null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false, 0L,
                     0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1, -262145, -1,
                     1048575);
            }
         case 19:
            {
               EditorObject editorObject = (EditorObject) o;
               editorObject.getClass();
               // Same slot and trailing constants as helper applyValueAt37, so variants 19 and 24
               // agree.
               return EditorObject.copyWith$default(editorObject, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F,
                     false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null,
                     null, 0.0F, null, null, null, null, false, 0.0F, this.value, 0L, 0L, 0L, null, 0.0F, 0.0F, 0,
                     null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L,
                     0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null, null, null, null,
                     null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false, 0L,
                     0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1, -129, -1,
                     1048575);
            }
         case 20:
            {
               EditorObject editorObject = (EditorObject) o;
               editorObject.getClass();
               // Puts the value in a late float slot; here the third trailing constant is the one
               // that differs from -1.
               return EditorObject.copyWith$default(editorObject, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F,
                     false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null,
                     null, 0.0F, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0,
                     null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L,
                     0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, this.value, null, null, null,
                     null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false,
                     0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1, -1, -513,
                     1048575);
            }
         // Variants 21 to 28 go to the private helpers above, each working on an EditorObject
         // argument.
         case 21:
            return applyConvertedValueAt55(o);
         case 22:
            return applyValueAt47(o);
         case 23:
            return applyPreparedValueAt16(o);
         case 24:
            return applyValueAt37(o);
         case 25:
            return applyValueAt36ClearingFlag(o);
         case 26:
            return applyValueAt69(o);
         case 27:
            return applyConvertedValueAt56(o);
         case 28:
            return reapplyConvertedValueAt55(o);
         // Reached for every variant outside 0 to 28, e.g. 29 or -1. The argument must be an
         // EditorObject, and the value goes into the float slot just before the one variants 18
         // and 22 use.
         default:
            {
               EditorObject editorObject = (EditorObject) o;
               editorObject.getClass();
               return EditorObject.copyWith$default(editorObject, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F,
                     false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null,
                     null, 0.0F, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0,
                     null, this.value, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L,
                     0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null, null, null, null,
                     null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false, 0L,
                     0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1, -131073, -1,
                     1048575);
            }
      }
   }
}
