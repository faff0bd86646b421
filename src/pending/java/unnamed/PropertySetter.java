/*
 * Function applied to a drawing or layer scope, with kind selecting which property reads the
 * state. Kind 0 sets X and Y scale, kind 3 sets only X scale, kind 1 draws a filled rect in the
 * state's color, and every other kind sets alpha. Each call reads the current state value, so it
 * reflects the latest value.
 */
package unnamed;

public final class PropertySetter implements Function1 {
   public final int kind;
   public final BooleanState valueState;

   public PropertySetter(BooleanState state, int kind) {
      this.kind = kind;
      this.valueState = state;
   }

   @Override
   public final Object invoke(Object scope) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      BooleanState valueState = this.valueState;
      switch (kind) {
         case 0: {
            DrawTarget target = (DrawTarget)scope;
            target.getClass();
            // The state is read separately for X and Y, so both reads take whatever the state
            // holds at that moment.
            float value = ((Number)valueState.getValue()).floatValue();
            LayerProperties layer = (LayerProperties)target;
            layer.setScaleX(value);
            layer.setScaleY(((Number)valueState.getValue()).floatValue());
            return unit;
         }
         case 1: {
            DrawScope2 drawScope = (DrawScope2)scope;
            long color = ((ColorValue)valueState.getValue()).value;
            // An unspecified color draws nothing. Any other color fills a rect.
            if (!LongUtils.areEqual(color, ColorValue.UNSPECIFIED)) {
               DrawScope2.drawRect(drawScope, color, 0L, 0L, 0.0F, null, 0, 126);
            }

            return unit;
         }
         case 2: {
            DrawTarget target = (DrawTarget)scope;
            float value = ((Number)valueState.getValue()).floatValue();
            ((LayerProperties)target).setAlpha(value);
            return unit;
         }
         case 3: {
            DrawTarget target = (DrawTarget)scope;
            target.getClass();
            float value = ((Number)valueState.getValue()).floatValue();
            ((LayerProperties)target).setScaleX(value);
            return unit;
         }
         case 4: {
            DrawTarget target = (DrawTarget)scope;
            float value = ((Number)valueState.getValue()).floatValue();
            ((LayerProperties)target).setAlpha(value);
            return unit;
         }
         case 5: {
            DrawTarget target = (DrawTarget)scope;
            float value = ((Number)valueState.getValue()).floatValue();
            ((LayerProperties)target).setAlpha(value);
            return unit;
         }
         default: {
            DrawTarget target = (DrawTarget)scope;
            float value = ((Number)valueState.getValue()).floatValue();
            ((LayerProperties)target).setAlpha(value);
            return unit;
         }
      }
   }
}
