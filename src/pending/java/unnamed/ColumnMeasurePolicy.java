/*
 * Computes intrinsic sizes for a list of children, measures them, and places them, with each
 * child's weight taken from ComposeHelpers2.valueOrZero of its delegate node. Every path turns
 * verticalArrangement's spacing into pixels through the scope first. The intrinsic height methods
 * give width first to unweighted children in list order, then split what is left among weighted
 * children, and report the tallest answer. The intrinsic width methods add up the unweighted
 * widths and scale the widest width-per-weight by the total weight. measure passes this policy, as
 * an ArrangementPlacer, to measureWeightedChildren.
 */
package unnamed;

import java.util.List;

/**
 * The main axis here is width, because getMainAxisSize returns placeable.width. The spacing from
 * verticalArrangement separates neighbouring children, and children with positive weight share the
 * width left over.
 */
public final class ColumnMeasurePolicy implements MeasurePolicy, ArrangementPlacer {
   public final VerticalArrangement verticalArrangement;
   public final HorizontalAlignment horizontalAlignment;

   public ColumnMeasurePolicy(VerticalArrangement verticalArrangement, HorizontalAlignment horizontalAlignment) {
      this.verticalArrangement = verticalArrangement;
      this.horizontalAlignment = horizontalAlignment;
   }

   /**
    * Returns the largest maxIntrinsicHeight of any child, each asked at the width it would get. A
    * child whose weight is negative fails both weight tests, so it is left out of both passes.
    */
   @Override
   public final int maxIntrinsicHeight(LayoutScopeBase scope, List measurables, int available) {
      int spacing = scope.toPx(this.verticalArrangement.getSpacing());
      // An empty list returns 0 before any child is asked, which also keeps (size - 1) from going
      // negative below.
      if (measurables.isEmpty()) {
         return 0;
      }
      // Spacing between n children is (n - 1) * spacing, capped at available. For example, 3
      // children with 8px spacing start used at 16.
      int used = Math.min((measurables.size() - 1) * spacing, available);
      int size = measurables.size();
      int result = 0;
      float totalWeight = 0.0F;
      for (int index = 0; index < size; index++) {
         Measurable child = (Measurable)measurables.get(index);
         float weight = ComposeHelpers2.valueOrZero(ComposeHelpers2.getDelegateNode(child));
         if (weight == 0.0F) {
            // Integer.MAX_VALUE means unbounded, so it is passed through unchanged and never
            // subtracted from.
            int remaining = available == Integer.MAX_VALUE ? Integer.MAX_VALUE : available - used;
            // Earlier unweighted children take width first. For example, with available 100 and
            // used 16, a child wanting 70 gets 70 and used becomes 86, so a next child wanting 30
            // gets only 14.
            int childSize = Math.min(child.maxIntrinsicWidth(Integer.MAX_VALUE), remaining);
            used += childSize;
            result = Math.max(result, child.maxIntrinsicHeight(childSize));
         } else if (weight > 0.0F) {
            totalWeight += weight;
         }
      }

      int weightUnit;
      // With no positive weights, the second loop asks no child, so this 0 is never read.
      if (totalWeight == 0.0F) {
         weightUnit = 0;
      } else if (available == Integer.MAX_VALUE) {
         weightUnit = Integer.MAX_VALUE;
      } else {
         // Leftover width per unit of weight, never below 0. For example, available 100, used 40
         // and weights 1 and 2 give round(60 / 3) = 20, so the children are asked at widths 20 and
         // 40.
         weightUnit = Math.round(Math.max(available - used, 0) / totalWeight);
      }

      // The second pass needs weightUnit, which depends on the width every unweighted child took
      // in the first pass, so the two passes cannot be merged.
      for (int index = 0; index < size; index++) {
         Measurable child = (Measurable)measurables.get(index);
         float weight = ComposeHelpers2.valueOrZero(ComposeHelpers2.getDelegateNode(child));
         if (weight > 0.0F) {
            // An unbounded unit stays Integer.MAX_VALUE and is not scaled by weight.
            result = Math.max(result, child.maxIntrinsicHeight(weightUnit != Integer.MAX_VALUE ? Math.round(weightUnit * weight) : Integer.MAX_VALUE));
         }
      }

      return result;
   }

   /**
    * Each child is asked at the same available value. The weighted part is sized so that every
    * weighted child gets at least its own intrinsic width.
    */
   @Override
   public final int maxIntrinsicWidth(LayoutScopeBase scope, List measurables, int available) {
      int spacing = scope.toPx(this.verticalArrangement.getSpacing());
      if (measurables.isEmpty()) {
         return 0;
      }
      int size = measurables.size();
      int maxUnit = 0;
      int fixedSize = 0;
      float totalWeight = 0.0F;
      for (int index = 0; index < size; index++) {
         Measurable child = (Measurable)measurables.get(index);
         float weight = ComposeHelpers2.valueOrZero(ComposeHelpers2.getDelegateNode(child));
         int childSize = child.maxIntrinsicWidth(available);
         if (weight == 0.0F) {
            fixedSize += childSize;
         } else if (weight > 0.0F) {
            totalWeight += weight;
            // For example, weights 1 and 2 with widths 30 and 40 give units 30 and 20. maxUnit 30
            // times totalWeight 3 makes 90, and the weight-2 child then gets 60 rather than 40.
            maxUnit = Math.max(maxUnit, Math.round(childSize / weight));
         }
      }

      int contentSize = Math.round(maxUnit * totalWeight) + fixedSize;
      // Spacing is added without the cap by available that the height methods apply.
      return (measurables.size() - 1) * spacing + contentSize;
   }

   /**
    * Matches maxIntrinsicWidth step for step, except that each child reports its
    * minIntrinsicWidth. Spacing is again added without a cap.
    */
   @Override
   public final int minIntrinsicWidth(LayoutScopeBase scope, List measurables, int available) {
      int spacing = scope.toPx(this.verticalArrangement.getSpacing());
      if (measurables.isEmpty()) {
         return 0;
      }
      int size = measurables.size();
      int maxUnit = 0;
      int fixedSize = 0;
      float totalWeight = 0.0F;
      for (int index = 0; index < size; index++) {
         Measurable child = (Measurable)measurables.get(index);
         float weight = ComposeHelpers2.valueOrZero(ComposeHelpers2.getDelegateNode(child));
         int childSize = child.minIntrinsicWidth(available);
         if (weight == 0.0F) {
            fixedSize += childSize;
         } else if (weight > 0.0F) {
            totalWeight += weight;
            maxUnit = Math.max(maxUnit, Math.round(childSize / weight));
         }
      }

      int contentSize = Math.round(maxUnit * totalWeight) + fixedSize;
      return (measurables.size() - 1) * spacing + contentSize;
   }

   /**
    * Two policies are equal only when both the arrangement and the alignment are equal, so a
    * change to either means a different policy.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ColumnMeasurePolicy)) {
         return false;
      } else {
         ColumnMeasurePolicy policy = (ColumnMeasurePolicy)other;
         return !this.verticalArrangement.equals(policy.verticalArrangement) ? false : this.horizontalAlignment.equals(policy.horizontalAlignment);
      }
   }

   /**
    * The arguments are passed on in a different order, with scope first, then totalSize, sizes and
    * outPositions.
    */
   @Override
   public final void arrange(int totalSize, int[] sizes, int[] outPositions, MeasureScope2 scope) {
      this.verticalArrangement.arrange(scope, totalSize, sizes, outPositions);
   }

   /**
    * expand only picks between PaddingUtils.createConstraints and SizeMath.createConstraints. Both
    * get 0 first, then crossMax, mainMin and mainMax.
    */
   @Override
   public final long getConstraints(int mainMin, int mainMax, int crossMax, boolean expand) {
      long constraints;
      if (!expand) {
         constraints = SizeMath.createConstraints(0, crossMax, mainMin, mainMax);
      } else {
         constraints = PaddingUtils.createConstraints(0, crossMax, mainMin, mainMax);
      }

      return constraints;
   }

   /**
    * Pairs with getMainAxisSize, which reads width, so if the axis changes both accessors must be
    * swapped together.
    */
   @Override
   public final int getCrossAxisSize(ImageSize placeable) {
      return placeable.height;
   }

   @Override
   public final int getMainAxisSize(ImageSize placeable) {
      return placeable.width;
   }

   @Override
   public final MeasureResult measure(MeasureScope2 scope, List measurables, long constraints) {
      // Measures every child, from 0 to measurables.size(), into a new placeable array of that
      // length.
      return ComposeUtilKt.measureWeightedChildren(this, Constraints.minWidth(constraints), Constraints.maxWidth(constraints), Constraints.minHeight(constraints), Constraints.maxHeight(constraints), scope.toPx(this.verticalArrangement.getSpacing()), scope, measurables, new ImageSize[measurables.size()], 0, measurables.size(), null, 0);
   }

   /**
    * The layout is sized mainAxisSize by crossAxisSize, and ColumnPlacer, built from the
    * placeables, positions and crossAxisSize, does the placing.
    */
   @Override
   public final MeasureResult placeChildren(ImageSize[] placeables, MeasureScope2 scope, int[] positions, int mainAxisSize, int crossAxisSize, int[] crossAxisPositions, int alignment, int start, int end) {
      ColumnPlacer placer = new ColumnPlacer(placeables, this, crossAxisSize, scope, positions);
      return scope.layout(mainAxisSize, crossAxisSize, DefaultOptions.DEFAULT, placer);
   }

   @Override
   public final int hashCode() {
      // Uses horizontalAlignment.bias, combined with the verticalArrangement hash times 31.
      return Float.hashCode(this.horizontalAlignment.bias) + this.verticalArrangement.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "ColumnMeasurePolicy(verticalArrangement=" + this.verticalArrangement + ", horizontalAlignment=" + this.horizontalAlignment + ")";
   }

   /**
    * Mirrors maxIntrinsicHeight, but each child reports minIntrinsicHeight. The width given to
    * unweighted children still comes from their maxIntrinsicWidth, so for the same input both
    * height methods split the width the same way.
    */
   @Override
   public final int minIntrinsicHeight(LayoutScopeBase scope, List measurables, int available) {
      int spacing = scope.toPx(this.verticalArrangement.getSpacing());
      if (measurables.isEmpty()) {
         return 0;
      }
      int used = Math.min((measurables.size() - 1) * spacing, available);
      int size = measurables.size();
      int result = 0;
      float totalWeight = 0.0F;
      for (int index = 0; index < size; index++) {
         Measurable child = (Measurable)measurables.get(index);
         float weight = ComposeHelpers2.valueOrZero(ComposeHelpers2.getDelegateNode(child));
         if (weight == 0.0F) {
            int remaining = available == Integer.MAX_VALUE ? Integer.MAX_VALUE : available - used;
            int childSize = Math.min(child.maxIntrinsicWidth(Integer.MAX_VALUE), remaining);
            used += childSize;
            result = Math.max(result, child.minIntrinsicHeight(childSize));
         } else if (weight > 0.0F) {
            totalWeight += weight;
         }
      }

      int weightUnit;
      if (totalWeight == 0.0F) {
         weightUnit = 0;
      } else if (available == Integer.MAX_VALUE) {
         weightUnit = Integer.MAX_VALUE;
      } else {
         weightUnit = Math.round(Math.max(available - used, 0) / totalWeight);
      }

      for (int index = 0; index < size; index++) {
         Measurable child = (Measurable)measurables.get(index);
         float weight = ComposeHelpers2.valueOrZero(ComposeHelpers2.getDelegateNode(child));
         if (weight > 0.0F) {
            result = Math.max(result, child.minIntrinsicHeight(weightUnit != Integer.MAX_VALUE ? Math.round(weightUnit * weight) : Integer.MAX_VALUE));
         }
      }

      return result;
   }
}
