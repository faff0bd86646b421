/*
 * Measures and places a list row with five slots, read from the measurables list in the order
 * headline, overline, supporting, leading and trailing. Each slot contributes the item iu0.C0
 * picks from it, or nothing when that is null. b measures with real constraints and returns the
 * placement. f computes a height for a given width and g a width for a given height, each taking
 * the per-item measure function as a parameter: a and c route to g, d and e to f. b and f both
 * classify the row as type 1, 2 or 3, which selects 8.0F or 12.0F of vertical padding per side.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class gx3 implements fc4 {
   /**
    * The text slots are measured against the width left after the horizontal padding and after the
    * u value of leading and trailing. The leading and trailing items are measured first for this
    * reason.
    */
   public static int f(gf3 scope, ArrayList measurables, int width, ep2 intrinsicHeight) {
      List headline = (List) measurables.get(0);
      List overline = (List) measurables.get(1);
      List supporting = (List) measurables.get(2);
      List leading = (List) measurables.get(3);
      List trailing = (List) measurables.get(4);
      int remainingWidth = t08.I(width, scope.s0(32.0F));
      s34 leadingItem = (s34) iu0.C0(leading);
      int leadingHeight;
      if (leadingItem != null) {
         leadingHeight = ((Number) intrinsicHeight.invoke(leadingItem, remainingWidth)).intValue();
         remainingWidth = t08.I(remainingWidth, leadingItem.u(Integer.MAX_VALUE));
      } else {
         leadingHeight = 0;
      }
      s34 trailingItem = (s34) iu0.C0(trailing);
      int trailingHeight;
      if (trailingItem != null) {
         trailingHeight = ((Number) intrinsicHeight.invoke(trailingItem, remainingWidth)).intValue();
         remainingWidth = t08.I(remainingWidth, trailingItem.u(Integer.MAX_VALUE));
      } else {
         trailingHeight = 0;
      }
      s34 overlineItem = (s34) iu0.C0(overline);
      int overlineHeight;
      if (overlineItem != null) {
         overlineHeight = ((Number) intrinsicHeight.invoke(overlineItem, remainingWidth)).intValue();
      } else {
         overlineHeight = 0;
      }
      s34 headlineItem = (s34) iu0.C0(headline);
      int headlineHeight = headlineItem != null ? ((Number) intrinsicHeight.invoke(headlineItem, Integer.valueOf(remainingWidth))).intValue() : 0;
      s34 supportingItem = (s34) iu0.C0(supporting);
      int supportingHeight;
      if (supportingItem != null) {
         supportingHeight = ((Number) intrinsicHeight.invoke(supportingItem, remainingWidth)).intValue();
      } else {
         supportingHeight = 0;
      }
      // Only f counts a tall supporting row by height; b instead checks the supporting placeable
      // for several lines.
      boolean tallSupporting = supportingHeight > scope.l0(ym5.o(30));
      boolean hasOverline = overlineHeight > 0;
      boolean hasSupporting = supportingHeight > 0;
      // 3 when both optional rows are present or the supporting row is tall, 1 when neither is present, else 2.
      int listType;
      // Presence here means a measured height above zero. For example, with no overline and a
      // short supporting row, the type is 2 and the padding is 8.0F * 2.
      if (hasOverline && hasSupporting || tallSupporting) {
         listType = 3;
      } else if (!hasOverline && !hasSupporting) {
         listType = 1;
      } else {
         listType = 2;
      }
      // Type 3 passes s0 of 24.0F as the total vertical padding, and the other types pass s0 of
      // 16.0F.
      return e19.O(scope, leadingHeight, trailingHeight, headlineHeight, overlineHeight, supportingHeight, listType,
            scope.s0((listType == 3 ? 12.0F : 8.0F) * 2.0F), h41.b(0, 0, 0, 15));
   }

   /**
    * All five slots are measured at the same height. The widest of the three text slots is
    * combined with the leading width, the trailing width and the padding through bj2.b.
    */
   public static int g(gf3 scope, ArrayList measurables, int height, ep2 intrinsicWidth) {
      List headline = (List) measurables.get(0);
      List overline = (List) measurables.get(1);
      List supporting = (List) measurables.get(2);
      List leading = (List) measurables.get(3);
      List trailing = (List) measurables.get(4);
      s34 leadingItem = (s34) iu0.C0(leading);
      int leadingWidth = leadingItem != null ? ((Number) intrinsicWidth.invoke(leadingItem, Integer.valueOf(height))).intValue() : 0;
      s34 trailingItem = (s34) iu0.C0(trailing);
      int trailingWidth = trailingItem != null ? ((Number) intrinsicWidth.invoke(trailingItem, Integer.valueOf(height))).intValue() : 0;
      s34 headlineItem = (s34) iu0.C0(headline);
      int headlineWidth = headlineItem != null ? ((Number) intrinsicWidth.invoke(headlineItem, Integer.valueOf(height))).intValue() : 0;
      s34 overlineItem = (s34) iu0.C0(overline);
      int overlineWidth = overlineItem != null ? ((Number) intrinsicWidth.invoke(overlineItem, Integer.valueOf(height))).intValue() : 0;
      s34 supportingItem = (s34) iu0.C0(supporting);
      int supportingWidth = supportingItem != null ? ((Number) intrinsicWidth.invoke(supportingItem, Integer.valueOf(height))).intValue() : 0;
      int horizontalPadding = scope.s0(32.0F);
      long constraints = h41.b(0, 0, 0, 15);
      // This applies the check that b makes on its real constraints to the constant h41.b(0, 0, 0,
      // 15).
      if (f41.d(constraints)) {
         return f41.h(constraints);
      }
      return bj2.b(horizontalPadding, leadingWidth, Math.max(headlineWidth, Math.max(overlineWidth, supportingWidth)), trailingWidth);
   }

   @Override
   public final int a(gf3 scope, List measurables, int height) {
      dx3 measure = dx3.a;
      return g(scope, (ArrayList) measurables, height, measure);
   }

   /**
    * The slots are measured in the order leading, trailing, headline, supporting, overline. Each
    * gets paddedConstraints shrunk by the widths, and later also the heights, already taken by the
    * slots before it.
    */
   @Override
   public final x34 b(y34 scope, List measurables, long constraints) {
      ArrayList slots = (ArrayList) measurables;
      List headline = (List) slots.get(0);
      List overline = (List) slots.get(1);
      List supporting = (List) slots.get(2);
      List leading = (List) slots.get(3);
      List trailing = (List) slots.get(4);
      long looseConstraints = f41.a(constraints, 0, 0, 0, 0, 10);
      int horizontalPadding = scope.s0(32.0F);
      s34 leadingItem = (s34) iu0.C0(leading);
      int leadingMaxWidth = leadingItem != null ? leadingItem.m(f41.g(constraints)) : 0;
      s34 trailingItem = (s34) iu0.C0(trailing);
      int trailingMaxWidth = trailingItem != null ? trailingItem.m(f41.g(constraints)) : 0;
      // The width left after the m values of leading and trailing and the 32.0F padding is used
      // only to test the supporting row's V against the l0 threshold before anything is measured.
      int supportingWidth = t08.I(f41.h(looseConstraints), leadingMaxWidth + trailingMaxWidth + horizontalPadding);
      s34 supportingItem = (s34) iu0.C0(supporting);
      boolean tallSupporting = (supportingItem != null ? supportingItem.V(supportingWidth) : 0) > scope.l0(ym5.o(30));
      boolean hasOverline = iu0.C0(overline) != null;
      boolean hasSupporting = iu0.C0(supporting) != null;
      float verticalPadding = 8.0F;
      // The vertical padding must be known before measuring, so it is chosen here from the
      // pre-measure test. A row with both overline and supporting text shrinks the height by s0 of
      // 24.0F, and other rows by s0 of 16.0F.
      long paddedConstraints = h41.i(-horizontalPadding, -scope.s0((hasOverline && hasSupporting || tallSupporting ? 12.0F : 8.0F) * 2.0F), looseConstraints);
      s34 leadingMeasurable = (s34) iu0.C0(leading);
      d15 leadingPlaceable;
      if (leadingMeasurable != null) {
         leadingPlaceable = leadingMeasurable.x(paddedConstraints);
      } else {
         leadingPlaceable = null;
      }
      int leadingWidth;
      if (leadingPlaceable != null) {
         leadingWidth = leadingPlaceable.a;
      } else {
         leadingWidth = 0;
      }
      s34 trailingMeasurable = (s34) iu0.C0(trailing);
      d15 trailingPlaceable;
      if (trailingMeasurable != null) {
         // Trailing may use only the width that leading did not take.
         trailingPlaceable = trailingMeasurable.x(h41.j(-leadingWidth, 0, 2, paddedConstraints));
      } else {
         trailingPlaceable = null;
      }
      int usedWidth = leadingWidth + (trailingPlaceable != null ? trailingPlaceable.a : 0);
      s34 headlineMeasurable = (s34) iu0.C0(headline);
      d15 headlinePlaceable;
      if (headlineMeasurable != null) {
         headlinePlaceable = headlineMeasurable.x(h41.j(-usedWidth, 0, 2, paddedConstraints));
      } else {
         headlinePlaceable = null;
      }
      int headlineHeight;
      if (headlinePlaceable != null) {
         headlineHeight = headlinePlaceable.b;
      } else {
         headlineHeight = 0;
      }
      s34 supportingMeasurable = (s34) iu0.C0(supporting);
      d15 supportingPlaceable;
      if (supportingMeasurable != null) {
         // Supporting loses both the width used by leading and trailing and the height already
         // taken by the headline.
         supportingPlaceable = supportingMeasurable.x(h41.i(-usedWidth, -headlineHeight, paddedConstraints));
      } else {
         supportingPlaceable = null;
      }
      int usedHeight = headlineHeight + (supportingPlaceable != null ? supportingPlaceable.b : 0);
      boolean supportingMultiline = supportingPlaceable != null && supportingPlaceable.X(y8.a) != supportingPlaceable.X(y8.b);
      s34 overlineMeasurable = (s34) iu0.C0(overline);
      d15 overlinePlaceable;
      if (overlineMeasurable != null) {
         // The overline is measured last and gets whatever height the headline and supporting rows
         // left.
         overlinePlaceable = overlineMeasurable.x(h41.i(-usedWidth, -usedHeight, paddedConstraints));
      } else {
         overlinePlaceable = null;
      }
      boolean overlinePlaced = overlinePlaceable != null;
      boolean supportingPlaced = supportingPlaceable != null;
      // 3 when both optional rows are present or the supporting row spans several lines, 1 when neither is present, else 2.
      int listType;
      if (overlinePlaced && supportingPlaced || supportingMultiline) {
         listType = 3;
      } else if (!overlinePlaced && !supportingPlaced) {
         listType = 1;
      } else {
         listType = 2;
      }
      // The padding used for the reported height and the top offset comes from this post-measure
      // type, not from the choice made for paddedConstraints.
      if (listType == 3) {
         verticalPadding = 12.0F;
      }
      float totalVerticalPadding = verticalPadding * 2.0F;
      int leadingPlacedWidth = leadingPlaceable != null ? leadingPlaceable.a : 0;
      int trailingPlacedWidth = trailingPlaceable != null ? trailingPlaceable.a : 0;
      int headlinePlacedWidth = headlinePlaceable != null ? headlinePlaceable.a : 0;
      int overlinePlacedWidth = overlinePlaceable != null ? overlinePlaceable.a : 0;
      int supportingPlacedWidth = supportingPlaceable != null ? supportingPlaceable.a : 0;
      // When f41.d holds for the incoming constraints, the row takes f41.h of them; otherwise it
      // is as wide as its content plus padding.
      int width = f41.d(constraints) ? f41.h(constraints) : bj2.b(horizontalPadding, leadingPlacedWidth, Math.max(headlinePlacedWidth, Math.max(overlinePlacedWidth, supportingPlacedWidth)), trailingPlacedWidth);
      int height = e19.O(scope, leadingPlaceable != null ? leadingPlaceable.b : 0, trailingPlaceable != null ? trailingPlaceable.b : 0, headlinePlaceable != null ? headlinePlaceable.b : 0, overlinePlaceable != null ? overlinePlaceable.b : 0,
            supportingPlaceable != null ? supportingPlaceable.b : 0, listType, scope.s0(totalVerticalPadding), constraints);
      boolean isThreeLine = listType == 3;
      // The start and end padding of 16.0F each make up the 32.0F subtracted for horizontal
      // padding above.
      int startPadding = scope.s0(16.0F);
      int endPadding = scope.s0(16.0F);
      int topPadding = scope.s0(verticalPadding);
      // ax3 receives every placeable, which may be null, together with the paddings, the
      // three-line flag and the final width and height. It is then handed to scope.J as the
      // placement block.
      ax3 placement = new ax3(leadingPlaceable, startPadding, isThreeLine, topPadding, headlinePlaceable, overlinePlaceable, supportingPlaceable, height, trailingPlaceable, width, endPadding);
      return scope.J(width, height, cz1.a, placement);
   }

   @Override
   public final int c(gf3 scope, List measurables, int height) {
      fx3 measure = fx3.a;
      return g(scope, (ArrayList) measurables, height, measure);
   }

   @Override
   public final int d(gf3 scope, List measurables, int width) {
      cx3 measure = cx3.a;
      return f(scope, (ArrayList) measurables, width, measure);
   }

   @Override
   public final int e(gf3 scope, List measurables, int width) {
      ex3 measure = ex3.a;
      return f(scope, (ArrayList) measurables, width, measure);
   }
}
