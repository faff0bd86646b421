/*
 * Records each sample: the index goes into a primary state and a moving-average history, and the
 * offset goes into a secondary state. Variant 1 builds its history with 30 and 100, while every
 * other variant uses 90 and 200. The update branches differ only in the failure message.
 */
package unnamed;

public final class SampleTracker {
   public final int variant;
   public final MovingAverage history;
   public final ex4 primaryState;
   public final ex4 secondaryState;
   public boolean dirty;
   public Object lastValue;

   public SampleTracker(int primary, int secondary, int variant) {
      super();
      this.variant = variant;
      this.primaryState = new ex4(primary);
      this.secondaryState = new ex4(secondary);
      switch (variant) {
         default:
            this.history = new MovingAverage(primary, 90, 200);
            break;
         case 1:
            this.history = new MovingAverage(primary, 30, 100);
            break;
      }

   }

   public final void update(int index, int offset) {
      boolean nonNegative;
      switch (this.variant) {
         case 0:
            // The index is compared as a float, and a negative value goes to
            // Preconditions2.checkArgument. The other branch also puts the index into that
            // message.
            if (!((float)index >= 0.0F)) {
               Preconditions2.checkArgument("Index should be non-negative");
            }

            this.primaryState.g(index);
            this.history.add(index);
            this.secondaryState.g(offset);
            return;
         default:
            if ((float)index >= 0.0F) {
               nonNegative = true;
            } else {
               nonNegative = false;
            }

            if (!nonNegative) {
               Preconditions2.checkArgument("Index should be non-negative (" + index + ")");
            }

            this.primaryState.g(index);
            this.history.add(index);
            this.secondaryState.g(offset);
            return;
      }
   }
}
