/*
 * Holds one immutable background description made of a fill kind, a color list, an angle, a radius
 * and two texture strings. The full constructor rejects null references. The mask constructor
 * fills in defaults and then delegates to it. equals, hashCode and toString all cover the same six
 * fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EditorBackground {
   public final FillType kind;
   public final List colors;
   public final float angle;
   public final float radius;
   public final String textureAsset;
   public final String textureUri;

   public EditorBackground(FillType kind, List colors, float angle, float radius, String textureAsset, String textureUri) {
      // Each getClass() call throws NullPointerException on a null argument, so every reference
      // field is non-null once the object is built.
      kind.getClass();
      colors.getClass();
      textureAsset.getClass();
      textureUri.getClass();
      this.kind = kind;
      this.colors = colors;
      this.angle = angle;
      this.radius = radius;
      this.textureAsset = textureAsset;
      this.textureUri = textureUri;
   }

   // Each set bit in defaultsMask replaces the matching argument with its default.
   public EditorBackground(FillType kind, List colors, float angle, float radius, String textureAsset, String textureUri, int defaultsMask) {
      // Example: mask 5 sets bits 1 and 4, which gives kind Solid and angle 90, while colors,
      // radius and both texture strings come from the arguments. A null argument whose bit is not
      // set still fails in the delegated constructor.
      this((defaultsMask & 1) != 0 ? FillType.Solid : kind,
            (defaultsMask & 2) != 0 ? java.util.Collections.singletonList(Long.valueOf(4294967295L)) : colors,
            (defaultsMask & 4) != 0 ? 90.0F : angle,
            (defaultsMask & 8) != 0 ? 1.0F : radius,
            (defaultsMask & 16) != 0 ? "" : textureAsset,
            (defaultsMask & 32) != 0 ? "" : textureUri);
   }

   public final long firstColor() {
      // Takes the list's first element as a Long, or 4294967295 when the list is empty; that is
      // the same value the mask constructor puts in its default list. An element of any other type
      // fails the cast.
      Long first = (Long)kotlin.collections.CollectionsKt.firstOrNull(this.colors);
      long color;
      if (first != null) {
         color = first;
      } else {
         color = 4294967295L;
      }

      return color;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EditorBackground)) {
         return false;
      } else {
         EditorBackground background = (EditorBackground)other;
         if (this.kind != background.kind) {
            return false;
         } else if (!Intrinsics.areEqual(this.colors, background.colors)) {
            return false;
         } else if (Float.compare(this.angle, background.angle) != 0) {
            return false;
         } else if (Float.compare(this.radius, background.radius) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.textureAsset, background.textureAsset)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.textureUri, background.textureUri);
         }
      }
   }

   @Override
   public final int hashCode() {
      return java.util.Objects.hash(this.kind, this.colors, this.angle, this.radius, this.textureAsset, this.textureUri);
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("EditorBackground(kind=")).append(this.kind).append(", colors=").append(this.colors).append(", angle=");
      builder.append(this.angle).append(", radius=").append(this.radius).append(", textureAsset=");
      return builder.append(this.textureAsset).append(", textureUri=").append(this.textureUri).append(")").toString();
   }
}
