/*
 * A one-argument lambda that forwards a MotionEvent to the controller's onTouchEvent handler. Both
 * kind values take the same steps: an unset handler is reported through Checks.throwUninitialized
 * instead of being called.
 */
package unnamed;

import android.view.MotionEvent;

public final class TouchEventForwarder extends LambdaBase implements Lambda1 {
   public final int kind;
   public final Controller3 controller;

   public TouchEventForwarder(Controller3 controller, int kind) {
      super(1);
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final Object invoke(Object value) {
      UnitValue unit = UnitValue.INSTANCE;
      Controller3 controller = this.controller;
      switch(this.kind) {
      case 0: {
         MotionEvent event = (MotionEvent)value;
         Session handler = controller.onTouchEvent;
         // The handler is read at call time, so a handler set after this lambda was built is still
         // used.
         if(handler == null) {
            Checks.throwUninitialized("onTouchEvent");
            throw null;
         }

         handler.invoke(event);
         return unit;
      }
      default: {
         MotionEvent event = (MotionEvent)value;
         Session handler = controller.onTouchEvent;
         if(handler == null) {
            Checks.throwUninitialized("onTouchEvent");
            throw null;
         }

         handler.invoke(event);
         return unit;
      }
      }
   }
}
