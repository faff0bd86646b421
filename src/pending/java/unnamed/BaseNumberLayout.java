/*
 * Models a rectangle carved into parts by divider lines, in one of two geometries: layoutType 0
 * builds StraightPart pieces bounded by StraightLine edges, and any other value builds
 * RoundedLineBoxShape pieces bounded by LineSegment edges. setOuterBounds must run first; it
 * resets the layout to a single root part covering the bounds. Each split removes a part from
 * parts, asks a line factory for the cutting line, adds that line to lines, and puts copies of the
 * old part that share the line back into parts. It then calls trimLines and sortParts, and every
 * split except splitPart also records a DividerInfo. setMargin later insets the root's border
 * lines and refreshes every part through updateParts.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class BaseNumberLayout {
   /**
    * Rectangle passed to setOuterBounds; setMargin insets from it and logs an error while it is
    * still null.
    */
   public RectF outerBounds;
   /**
    * Single part built by setOuterBounds; its lines form the outer border that setMargin moves and
    * updateLineBounds refreshes.
    */
   public LayoutPart rootPart;
   /**
    * 0 selects straight parts and lines and sends getPart, setMargin, updateParts and trimLines
    * down their straight-specific branches; any other value selects rounded boxes.
    */
   public int layoutType;
   public int themeIndex;
   /**
    * Fixed at construction: RoundedLineBoxShape's comparator when layoutType is 1, StraightPart's
    * otherwise. sortParts reorders parts with it after every split, so an index into parts holds
    * only until the next split.
    */
   public final Comparator<? super LayoutPart> comparator;
   public final ArrayList<LayoutPart> parts;
   /**
    * Every dividing line created by splits; emptied by setOuterBounds.
    */
   public final ArrayList<BezierNode> lines;
   /**
    * The root part's own edges, refilled on each setOuterBounds.
    */
   public final ArrayList<BezierNode> borderLines;
   /**
    * Cuts recorded since the last setOuterBounds, one DividerInfo per recorded split.
    */
   public final ArrayList<DividerInfo> dividers;

   /**
    * Picks the comparator from layoutType before storing it. An out-of-range themeIndex is only
    * logged and is kept as given. getThemeCount is a virtual call, so a subclass override runs
    * here before that subclass's own constructor body.
    */
   public BaseNumberLayout(int themeIndex, int layoutType) {
      this(layoutType == 1 ? RoundedLineBoxShape.COMPARATOR : StraightPart.COMPARATOR);
      this.layoutType = layoutType;
      this.themeIndex = themeIndex;
      if (themeIndex >= this.getThemeCount()) {
         int bound = this.getThemeCount();
         int last = this.getThemeCount() - 1;
         String tag = layoutType == 1 ? "NumberStraightLayout" : "NumberSlantLayout";
         String msg = "theme " + themeIndex + " is out of range; this layout has " + bound + " themes, 0 to " + last;
         Log.e(tag, msg);
      }
   }

   // Bits 4, 8, 16 and 32 of defaultsMask replace orientation, timesSplit, colCount and rowCount with their defaults.
   public static void addDivider(BaseNumberLayout baseNumberLayout, int type, int targetPartIndex, Orientation2 orientation, int timesSplit, int colCount, int rowCount, int defaultsMask) {
      if ((defaultsMask & 4) != 0) {
         orientation = null;
      }
      if ((defaultsMask & 8) != 0) {
         timesSplit = 0;
      }
      if ((defaultsMask & 16) != 0) {
         colCount = 0;
      }
      if ((defaultsMask & 32) != 0) {
         rowCount = 0;
      }

      // VERTICAL is stored as 1, and HORIZONTAL or null as 0. The masks used below are 60, which
      // clears all four; 56, which keeps only orientation; 48, which keeps orientation and
      // timesSplit; and 12, which keeps colCount and rowCount.
      DividerInfo info = new DividerInfo(type, orientation == Orientation2.VERTICAL ? 1 : 0, targetPartIndex, timesSplit, colCount, rowCount);
      baseNumberLayout.dividers.add(info);
   }

   /**
    * Always cuts the part at index 0, which must be a RoundedLineBoxShape, into four at once.
    * xSplitVal places the horizontal line and ySplitVal the vertical one, both computed on the
    * uncut part so that they cross. Each quarter copies the original and takes the two new lines
    * on its inner sides.
    */
   public void splitCross(float xSplitVal, float ySplitVal) {
      RoundedLineBoxShape originalPart = (RoundedLineBoxShape)this.parts.remove(0);
      LineSegment horizontalLine = LineFactory.splitLine(originalPart, Orientation2.HORIZONTAL, xSplitVal);
      LineSegment verticalLine = LineFactory.splitLine(originalPart, Orientation2.VERTICAL, ySplitVal);
      CollectionUtils.addAll(new BezierNode[]{horizontalLine, verticalLine}, this.lines);
      RoundedLineBoxShape topLeft = new RoundedLineBoxShape(originalPart);
      topLeft.lineBottom = horizontalLine;
      topLeft.lineRight = verticalLine;
      RoundedLineBoxShape topRight = new RoundedLineBoxShape(originalPart);
      topRight.lineBottom = horizontalLine;
      topRight.lineLeft = verticalLine;
      RoundedLineBoxShape bottomLeft = new RoundedLineBoxShape(originalPart);
      bottomLeft.lineTop = horizontalLine;
      bottomLeft.lineRight = verticalLine;
      RoundedLineBoxShape bottomRight = new RoundedLineBoxShape(originalPart);
      bottomRight.lineTop = horizontalLine;
      bottomRight.lineLeft = verticalLine;
      this.parts.addAll((Collection)ListUtils2.asList(new RoundedLineBoxShape[]{topLeft, topRight, bottomLeft, bottomRight}));
      this.trimLines();
      this.sortParts();
      // Recorded as type 1 against part 0, with every optional field cleared by mask 60.
      addDivider(this, 1, 0, null, 0, 0, 0, 60);
   }

   /**
    * Straight-layout split of the part at partIndex into two copies joined by one StraightLine.
    * The line's length and intersection value become the corner values on the side each copy
    * shares with the line. Returns the two new parts as upper then lower, or left then right,
    * though sortParts may then move them within parts.
    */
   public List<LayoutPart> splitAt(int partIndex, Orientation2 orientation, float ratio, float cornerRadius) {
      StraightPart straightPart = (StraightPart)this.parts.remove(partIndex);
      StraightLine line = StraightLineFactory.computeEdgeLine(straightPart, orientation, ratio, cornerRadius);
      CollectionUtils.addAll(new BezierNode[]{line}, this.lines);
      StraightPart copyOne = new StraightPart(straightPart);
      StraightPart copyTwo = new StraightPart(straightPart);
      if (line.orientation == Orientation2.HORIZONTAL) {
         copyOne.bottomEdge = line;
         copyTwo.topEdge = line;
         copyOne.bottomLeft = line.getLength();
         copyOne.bottomRight = line.getIntersectionY();
         copyTwo.topLeft = line.getLength();
         copyTwo.topRight = line.getIntersectionY();
      } else {
         copyOne.rightEdge = line;
         copyTwo.leftEdge = line;
         copyOne.topRight = line.getLength();
         copyOne.bottomRight = line.getIntersectionY();
         copyTwo.topLeft = line.getLength();
         copyTwo.bottomLeft = line.getIntersectionY();
      }

      List<LayoutPart> result = ListUtils2.asList(new StraightPart[]{copyOne, copyTwo});
      this.parts.addAll((Collection)result);
      this.trimLines();
      this.sortParts();
      // The divider records partIndex as it was before removal and re-sorting; orientation is kept
      // and the counts are cleared by mask 56.
      addDivider(this, 0, partIndex, orientation, 0, 0, 0, 56);
      return result;
   }

   /**
    * Removes shape by object rather than by index, so it still works after sortParts has moved it.
    * A horizontal line becomes the bottom of the first half and the top of the second; a vertical
    * line becomes the right of the first and the left of the second. No divider is recorded here,
    * so splitPartAt and splitEvenly add their own.
    */
   public List<LayoutPart> splitPart(RoundedLineBoxShape shape, Orientation2 orientation, float splitFraction) {
      this.parts.remove(shape);
      LineSegment result = LineFactory.splitLine(shape, orientation, splitFraction);
      CollectionUtils.addAll(new BezierNode[]{result}, this.lines);
      RoundedLineBoxShape firstHalf = new RoundedLineBoxShape(shape);
      RoundedLineBoxShape secondHalf = new RoundedLineBoxShape(shape);
      if (result.orientation == Orientation2.HORIZONTAL) {
         firstHalf.lineBottom = result;
         secondHalf.lineTop = result;
      } else {
         firstHalf.lineRight = result;
         secondHalf.lineLeft = result;
      }

      List<LayoutPart> res = ListUtils2.asList(new RoundedLineBoxShape[]{firstHalf, secondHalf});
      this.parts.addAll((Collection)res);
      this.trimLines();
      this.sortParts();
      return res;
   }

   public void splitPartAt(int partIndex, Orientation2 orientation, float ratio) {
      this.splitPart((RoundedLineBoxShape)this.parts.get(partIndex), orientation, ratio);
      addDivider(this, 0, partIndex, orientation, 0, 0, 0, 56);
   }

   /**
    * Cuts the part at partIndex into (horizontalCount + 1) by (verticalCount + 1) pieces. The
    * first loop only computes the HORIZONTAL lines on a scratch copy. The second loop cuts
    * VERTICAL lines and passes each column, as it comes off, to collectLeaves with the horizontal
    * lines, which gathers the grid cells into culmLines.
    */
   public void splitGrid(int partIndex, int horizontalCount, int verticalCount) {
      RoundedLineBoxShape basePart = (RoundedLineBoxShape)this.parts.remove(partIndex);
      ArrayList verticalLines = new ArrayList<>(horizontalCount);
      RoundedLineBoxShape remainingPartVert = new RoundedLineBoxShape(basePart);

      // Fractions run n/(n+1) down to 1/2. With horizontalCount 2 they are 2/3 and then 1/2. Each
      // new line becomes the bottom of the scratch box, so the second cut halves what remains,
      // which gives three equal bands if the fraction is measured from the top.
      for(int col = horizontalCount + 1; 1 < col; --col) {
         LineSegment column = LineFactory.splitLine(remainingPartVert, Orientation2.HORIZONTAL, (float)(col - 1) / col);
         verticalLines.add(column);
         remainingPartVert.lineBottom = column;
      }

      ArrayList culmLines = new ArrayList<>();
      ArrayList horizontalLines = new ArrayList<>(verticalCount);
      RoundedLineBoxShape remainingPart = new RoundedLineBoxShape(basePart);

      for(int row = verticalCount + 1; 1 < row; --row) {
         LineSegment horizontalLine = LineFactory.splitLine(remainingPart, Orientation2.VERTICAL, (float)(row - 1) / row);
         horizontalLines.add(horizontalLine);
         // The column to the right of the new line; the remaining box then shrinks to the left of
         // it, so columns come off from right to left.
         RoundedLineBoxShape colShape = new RoundedLineBoxShape(remainingPart);
         colShape.lineLeft = horizontalLine;
         LineFactory.collectLeaves(verticalLines, culmLines, colShape);
         remainingPart.lineRight = horizontalLine;
      }

      // What is left after the loop is the leftmost column, which the loop never collected.
      LineFactory.collectLeaves(verticalLines, culmLines, remainingPart);
      ArrayList allLines = IterableUtils.concatLists(horizontalLines, verticalLines);
      this.lines.addAll(allLines);
      this.parts.addAll(culmLines);
      this.trimLines();
      this.sortParts();
      // colCount and rowCount are stored as horizontalCount and verticalCount, and mask 12 clears
      // orientation and timesSplit.
      addDivider(this, 2, partIndex, null, 0, horizontalCount, verticalCount, 12);
   }

   /**
    * Splits count - 1 times, always re-splitting the first half. For example, count 3 cuts at 2/3
    * and then cuts the first piece at 1/2, which leaves three equal pieces if fractions are
    * measured from the start side. A count of 0 or 1 makes no cut but still records a type 3
    * divider.
    */
   public void splitEvenly(int partIndex, int count, Orientation2 orientation) {
      RoundedLineBoxShape basePart = (RoundedLineBoxShape)this.parts.get(partIndex);

      for(int c = count; 1 < c; --c) {
         basePart = (RoundedLineBoxShape)this.splitPart(basePart, orientation, (float)(c - 1) / c).get(0);
      }

      addDivider(this, 3, partIndex, orientation, count, 0, 0, 48);
   }

   /**
    * Straight layouts re-sort before the lookup, so the index follows comparator order; rounded
    * layouts index parts as they stand.
    */
   public LayoutPart getPart(int index) {
      LayoutPart part;
      switch (layoutType) {
         case 0:
            this.sortParts();
            part = this.parts.get(index);
            break;
         default:
            part = this.parts.get(index);
      }

      return part;
   }

   public final void onLayout() {
   }

   /**
    * Resets the layout: lines and dividers are emptied, and a fresh root part covering outer is
    * built and becomes the only entry of parts.
    */
   public final void setOuterBounds(RectF outer) {
      this.lines.clear();
      this.dividers.clear();
      this.outerBounds = outer;
      LayoutPart part;
      switch (layoutType) {
         case 0: {
            // Each corner object is assigned to both edges that meet there, so moving one corner
            // moves both edges.
            LinePoint topLeft = new LinePoint(outer.left, outer.top);
            LinePoint topRight = new LinePoint(outer.right, outer.top);
            LinePoint bottomLeft = new LinePoint(outer.left, outer.bottom);
            LinePoint bottomRight = new LinePoint(outer.right, outer.bottom);
            StraightPart straightPart = new StraightPart();
            part = straightPart;
            StraightLine leftLine = new StraightLine(Orientation2.VERTICAL);
            leftLine.start = topLeft;
            leftLine.end = bottomLeft;
            straightPart.leftEdge = leftLine;
            StraightLine topLine = new StraightLine(Orientation2.HORIZONTAL);
            topLine.start = topLeft;
            topLine.end = topRight;
            straightPart.topEdge = topLine;
            StraightLine rightLine = new StraightLine(Orientation2.VERTICAL);
            rightLine.start = topRight;
            rightLine.end = bottomRight;
            straightPart.rightEdge = rightLine;
            StraightLine bottomLine = new StraightLine(Orientation2.HORIZONTAL);
            bottomLine.start = bottomLeft;
            bottomLine.end = bottomRight;
            straightPart.bottomEdge = bottomLine;
            straightPart.update();
            break;
         }
         default: {
            PointF topLeft = new PointF(outer.left, outer.top);
            PointF topRight = new PointF(outer.right, outer.top);
            PointF bottomLeft = new PointF(outer.left, outer.bottom);
            PointF bottomRight = new PointF(outer.right, outer.bottom);
            RoundedLineBoxShape box = new RoundedLineBoxShape();
            part = box;
            box.lineLeft = new LineSegment(topLeft, bottomLeft);
            box.lineTop = new LineSegment(topLeft, topRight);
            box.lineRight = new LineSegment(topRight, bottomRight);
            box.lineBottom = new LineSegment(bottomLeft, bottomRight);
            break;
         }
      }
      this.rootPart = part;
      this.borderLines.clear();
      // borderLines is filled once here; later splits add only to lines and never to this list.
      this.borderLines.addAll((Collection)part.getLines());
      this.parts.clear();
      this.parts.add(part);
   }

   /**
    * Padding is applied to every current part before the bounds check, so it takes effect even
    * when setOuterBounds has not run.
    */
   public final void setMargin(float margin) {
      for (LayoutPart part : this.parts) {
         part.paddingLeft = margin;
         part.paddingTop = margin;
         part.paddingRight = margin;
         part.paddingBottom = margin;
      }

      RectF outerBounds = this.outerBounds;
      if (outerBounds == null) {
         Logger2.error("setOuterBounds() has not been called");
         return;
      }
      LayoutPart rootPart = this.rootPart;
      if (rootPart == null) {
         Logger2.error("setOuterBounds() has not been called");
         return;
      }
      List<BezierNode> lines = rootPart.getLines();
      BezierNode topLeft = lines.get(0);
      BezierNode bottomRight = lines.get(2);
      topLeft.getOutTangent().set(outerBounds.left + margin, outerBounds.top + margin);
      topLeft.getInTangent().set(outerBounds.left + margin, outerBounds.bottom - margin);
      bottomRight.getOutTangent().set(outerBounds.right - margin, outerBounds.top + margin);
      bottomRight.getInTangent().set(outerBounds.right - margin, outerBounds.bottom - margin);
      // Straight roots are updated after their corners move and before the other parts are
      // refreshed.
      switch (layoutType) {
         case 0:
            LayoutPart currentRootPart = this.rootPart;
            if (currentRootPart != null) {
               ((StraightPart)currentRootPart).update();
               break;
            }
            Logger2.error("setOuterBounds() has not been called");
            break;
         default:
            break;
      }

      this.updateParts();
   }

   public final void sortParts() {
      SortUtils.sortWith(this.parts, this.comparator);
   }

   /**
    * Both layouts refresh line bounds, and straight layouts then also update each part so it picks
    * up the moved lines.
    */
   public void updateParts() {
      switch (layoutType) {
         case 0:
            this.updateLineBounds();
            for (LayoutPart part : this.parts) {
               ((StraightPart)part).update();
            }
            return;
         default:
            this.updateLineBounds();
      }
   }

   /**
    * The root's four update calls run once per line, before that line is invalidated; when lines
    * is empty, the root is not updated at all.
    */
   public final void updateLineBounds() {
      for (BezierNode it : this.lines) {
         LayoutPart root = this.rootPart;
         if (root != null) {
            root.updateTop();
            root.updateBottom();
         }

         root = this.rootPart;
         if (root != null) {
            root.updateLeft();
            root.updateRight();
         }

         it.invalidate();
      }
   }

   /**
    * Compares every ordered pair of lines, so the cost grows with the square of the line count.
    * Layout 0 pairs lines whose corner type, previous link and copy() result match, including a
    * line with itself. Other layouts pair distinct lines of the same corner type whose values
    * cross: distance against rotation for HORIZONTAL, and weight against angle otherwise. For a
    * matched pair, it2 is linked as the previous or next of it when it2's values fall between it
    * and its next or mirror neighbour.
    */
   public final void trimLines() {
      for (BezierNode it : this.lines) {
         for (BezierNode it2 : this.lines) {
            int i;
            switch (layoutType) {
               case 0:
                  if (it2.getCornerType() == it.getCornerType() && it2.getPrevious() == it.getPrevious() && it2.copy() == it.copy()) {
                     i = 1;
                  } else {
                     i = 0;
                  }
                  break;
               default:
                  if (it2 != it && it2.getCornerType() == it.getCornerType() && (it.getCornerType() == Orientation2.HORIZONTAL ? it2.getDistance() > it.getRotation() && it.getDistance() > it2.getRotation() : it2.getWeight() > it.getAngle() && it.getWeight() > it2.getAngle())) {
                     i = 1;
                  } else {
                     i = 0;
                  }
            }

            if (i != 0) {
               BezierNode p1 = it.getNext();
               // Lines missing either neighbour are skipped, because both neighbours are compared
               // below.
               if (p1 == null) {
                  continue;
               }
               BezierNode p2 = it.getMirror();
               if (p2 == null) {
                  continue;
               }
               if (it.getCornerType() == Orientation2.HORIZONTAL) {
                  if (it2.getWeight() < p1.getAngle() && it2.getAngle() > it.getWeight()) {
                     it.linkPrevious(it2);
                  }

                  if (it2.getAngle() > p2.getWeight() && it2.getWeight() < it.getAngle()) {
                     it.linkNext(it2);
                  }
               } else {
                  if (it2.getDistance() < p1.getRotation() && it2.getRotation() > it.getDistance()) {
                     it.linkPrevious(it2);
                  }

                  if (it2.getRotation() > p2.getDistance() && it2.getDistance() < it.getRotation()) {
                     it.linkNext(it2);
                  }
               }
            }
         }
      }
   }

   /**
    * Called by the public constructor to fix the comparator; borderLines is sized for the four
    * edges of the root part.
    */
   public BaseNumberLayout(Comparator comparator) {
      this.comparator = comparator;
      this.parts = new ArrayList<>();
      this.lines = new ArrayList<>();
      this.borderLines = new ArrayList<>(4);
      this.dividers = new ArrayList<>();
   }

   /**
    * Number of themes a subclass offers; themeIndex is checked against it at construction.
    */
   public abstract int getThemeCount();

   public abstract void initLayout();
}
