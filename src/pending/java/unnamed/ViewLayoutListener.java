/*
 * Calls onLayout on each global layout pass of a view's tree while the view is attached to a
 * window. It listens for attach changes from construction, adds the global layout listener on
 * attach and removes it on detach. registered tracks whether that listener is currently added, so
 * it is never added twice.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewLayoutListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
   public final View view;
   public final Lambda0 onLayout;
   public boolean registered;

   public ViewLayoutListener(View view, Lambda0 onLayout) {
      this.view = view;
      this.onLayout = onLayout;
      view.addOnAttachStateChangeListener(this);
      // A view already attached at construction gets the layout listener now, because no attach
      // callback will arrive for it.
      if(!this.registered && view.isAttachedToWindow()) {
         view.getViewTreeObserver().addOnGlobalLayoutListener(this);
         this.registered = true;
      }
   }

   @Override
   public final void onGlobalLayout() {
      this.onLayout.invoke();
   }

   @Override
   public final void onViewAttachedToWindow(View attached) {
      if(!this.registered) {
         View view = this.view;
         if(view.isAttachedToWindow()) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
            this.registered = true;
         }
      }
   }

   @Override
   public final void onViewDetachedFromWindow(View detached) {
      if(!this.registered) {
         return;
      }

      this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      // Clearing the flag lets a later reattach add the listener again.
      this.registered = false;
   }
}
