/*
 * Ripple drawable with a black ripple colour (-16777216 is opaque black). A bounded ripple gets an
 * opaque white mask, which limits the ripple to its bounds. For an unbounded ripple, projected is
 * true only while super.getDirtyBounds runs, so isProjected returns true only to calls made inside
 * it. Afterwards it is false again.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class ProjectableRipple extends RippleDrawable {
   public final boolean bounded;
   public boolean projected;
   public Integer tint;
   public ColorValue mask;

   public ProjectableRipple(boolean bounded) {
      super(ColorStateList.valueOf(-16777216), null, bounded ? new ColorDrawable(-1) : null);
      this.bounded = bounded;
   }

   public final Rect getDirtyBounds() {
      if (!this.bounded) {
         this.projected = true;
      }

      Rect dirtyBounds = super.getDirtyBounds();
      this.projected = false;
      return dirtyBounds;
   }

   public final boolean isProjected() {
      return this.projected;
   }
}
