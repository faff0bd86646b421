/*
 * Margin layout params with extra per-child fields: decor insets, an insets-dirty flag, a
 * pending-removal flag and a view holder. Every constructor creates a fresh Rect and marks the
 * insets dirty, so no instance shares inset state with another.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class RecyclerLayoutParams extends ViewGroup.MarginLayoutParams {
   /**
    * Final, so any new inset values have to be written into this same Rect.
    */
   public final Rect decorInsets;
   /**
    * Starts true in every constructor, including the copy constructor.
    */
   public boolean insetsDirty;
   public boolean pendingRemoval;
   public androidx.recyclerview.widget.i viewHolder;

   public RecyclerLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.decorInsets = new Rect();
      this.insetsDirty = true;
      this.pendingRemoval = false;
   }

   public RecyclerLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
      this.decorInsets = new Rect();
      this.insetsDirty = true;
      this.pendingRemoval = false;
   }

   public RecyclerLayoutParams(ViewGroup.MarginLayoutParams source) {
      super(source);
      this.decorInsets = new Rect();
      this.insetsDirty = true;
      this.pendingRemoval = false;
   }

   /**
    * The cast selects the ViewGroup.LayoutParams super constructor over the MarginLayoutParams
    * one, and none of the source's extra fields are copied.
    */
   public RecyclerLayoutParams(RecyclerLayoutParams source) {
      super((ViewGroup.LayoutParams)source);
      this.decorInsets = new Rect();
      this.insetsDirty = true;
      this.pendingRemoval = false;
   }

   public RecyclerLayoutParams(int width, int height) {
      super(width, height);
      this.decorInsets = new Rect();
      this.insetsDirty = true;
      this.pendingRemoval = false;
   }
}
