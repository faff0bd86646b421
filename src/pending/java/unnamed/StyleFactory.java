package unnamed;

import android.graphics.Color;

import java.util.Map;

/**
 * Builds brushes per brush kind. The brush family comes from a lazily created map keyed by kind.
 * The color and size are adjusted by the kind's ordinal before the brush is built.
 */
public abstract class StyleFactory {
   public static final DeferredAction colorSchemes = new DeferredAction(new DefaultLocalProvider(2));

   public static Brush createStyle(BrushKind kind, long color, float size) {
      kind.getClass();
      BrushCompanion companion = Brush.NATIVE_CACHE;
      BrushFamily family = lookupScheme(kind);
      // Color rules by ordinal: 1 sets alpha 0.85, 5 sets alpha 0.45, 9 sets alpha 0.55, and 7 or
      // 8 saturate the color. Other kinds keep their color.
      int ordinal = kind.ordinal();
      float sizeFactor = 1.0F;
      if (ordinal != 1) {
         if (ordinal != 5) {
            adjustColor: {
               if (ordinal != 7 && ordinal != 8) {
                  if (ordinal == 9) {
                     color = ColorValue.withAlpha(color, 0.55F);
                  }
                  break adjustColor;
               }

               // Keep the hue (red for near-grey colors) at full saturation and brightness
               float[] hsv = new float[3];
               Color.colorToHSV(ColorUtils.toArgb(color), hsv);
               // A near-grey color has no stable hue, so red (hue 0) is used. A mid grey with
               // saturation 0 becomes pure red.
               if (hsv[1] < 0.2F) {
                  hsv[0] = 0.0F;
               }

               // The result is opaque, because HSVToColor is called without an alpha.
               color = ColorUtils.fromArgb(Color.HSVToColor(new float[]{hsv[0], 1.0F, 1.0F}));
            }
         } else {
            color = ColorValue.withAlpha(color, 0.45F);
         }
      } else {
         color = ColorValue.withAlpha(color, 0.85F);
      }

      int sizeOrdinal = kind.ordinal();
      // Size rules by ordinal: 5 triples the size and 9 multiplies it by 2.5. With size 4, ordinal
      // 5 gives 12.
      if (sizeOrdinal != 5) {
         if (sizeOrdinal == 9) {
            sizeFactor = 2.5F;
         }
      } else {
         sizeFactor = 3.0F;
      }

      size *= sizeFactor;
      companion.getClass();
      family.getClass();
      int colorDefault = ColorConstants.DEFAULT;
      return new Brush(size, 0.1F, color, family);
   }

   public static BrushFamily lookupScheme(BrushKind kind) {
      kind.getClass();
      // The map must hold an entry for the kind. getOrThrow fails for a kind with no entry.
      return (BrushFamily)ContentRenderer.getOrThrow(kind, (Map)colorSchemes.getValue());
   }

   /**
    * Makes a behavior whose size-multiplier target takes value and 1.0 as its two bounds, driven
    * by the default input source.
    */
   public static BrushBehavior createShape(float value) {
      return new BrushBehavior(
         new TargetNode(
            BrushTarget.sizeMultiplier,
            value,
            1.0F,
            new SourceNode(InputSource.DEFAULT, 1.0F)
         )
      );
   }
}
