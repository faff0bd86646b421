/*
 * Declares what a curve node offers: copying and mirroring, point hit testing, tangent and
 * geometry accessors, a corner type, and links to neighbouring nodes in both directions.
 */
package unnamed;

import android.graphics.PointF;

public interface BezierNode {
   BezierNode copy();

   boolean containsPoint(float x, float y);

   BezierNode getMirror();

   void invalidate();

   void reset();

   PointF getInTangent();

   PointF getOutTangent();

   float getWeight();

   float getDistance();

   float getAngle();

   float getRotation();

   LineDirection getCornerType();

   BezierNode getPrevious();

   void linkPrevious(BezierNode node);

   BezierNode getNext();

   void linkNext(BezierNode node);
}
