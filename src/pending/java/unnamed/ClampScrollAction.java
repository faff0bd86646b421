/*
 * A suspending action that pulls a float state back into the range 0 to targetHeight. create
 * copies the captured height and state into a fresh instance. invoke runs that instance straight
 * away and returns Unit.
 */
package unnamed;

import java.util.List;

public final class ClampScrollAction extends SuspendLambdaBase implements SuspendFunction2 {
   public final float targetHeight;

   public final FloatState scrollState;

   public ClampScrollAction(float targetHeight, FloatState scrollState, Continuation2 continuation) {
      super(2, continuation);
      this.targetHeight = targetHeight;
      this.scrollState = scrollState;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 continuation) {
      return new ClampScrollAction(this.targetHeight, this.scrollState, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ClampScrollAction action = (ClampScrollAction)this.create(scope, (Continuation2)continuation);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultUtils.throwOnFailure(result);
      List aspectRatios = PanoramaUtils.aspectRatios;
      FloatState state = this.scrollState;
      // Example: with targetHeight 320, a value of 500 becomes 320, -10 becomes 0, and 150 stays
      // 150.
      state.setValue(MathUtils.clamp(state.getValue(), 0.0f, this.targetHeight));
      return Unit.INSTANCE;
   }
}
