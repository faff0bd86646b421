/*
 * Declares an abstract set of measurement queries along one scroll axis, covering child Views,
 * padding, total space, modes and a bulk offsetChildren call. createHelper is the only shown way
 * to get a concrete helper, and it builds a ScrollAxisHelperImpl for orientation 0 or 1. Each
 * helper keeps the androidx.recyclerview.widget.f object it was built with, its own scratch Rect
 * and a lastStart value.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class ScrollAxisHelper {
   public final Rect tmpRect;
   public final androidx.recyclerview.widget.f orientationHelper;
   public int lastStart;

   /**
    * The Rect is allocated once per helper, so each instance has its own scratch object and none
    * is shared between helpers.
    */
   public ScrollAxisHelper(androidx.recyclerview.widget.f orientationHelper) {
      this.lastStart = -2147483648;
      this.tmpRect = new Rect();
      this.orientationHelper = orientationHelper;
   }

   /**
    * Only orientations 0 and 1 are accepted, and each is passed through to the
    * ScrollAxisHelperImpl constructor. Any other value, such as 2 or -1, is reported through
    * Logger5 and null is returned, so callers must handle a missing helper.
    */
   public static ScrollAxisHelper createHelper(androidx.recyclerview.widget.f layoutManager, int orientation) {
      if (orientation != 0) {
         if (orientation != 1) {
            Logger5.reportInvalidArgument("invalid orientation");
            return null;
         } else {
            return new ScrollAxisHelperImpl(layoutManager, 1);
         }
      } else {
         return new ScrollAxisHelperImpl(layoutManager, 0);
      }
   }

   public abstract int getDecoratedStart(View view);

   public abstract int getDecoratedEnd(View view);

   public abstract int getDecoratedMeasurement(View view);

   public abstract int getDecoratedMeasurementInOther(View view);

   public abstract int getStartAfterPadding();

   public abstract int getEndAfterPadding();

   public abstract int getTotalSpace();

   public abstract int getEndPadding();

   public abstract int getStartPadding();

   public abstract int getMode();

   public abstract int getModeInOther();

   public abstract int getTransformedStart(View view);

   public abstract int getTransformedEnd(View view);

   public abstract void offsetChildren(int offset);
}
