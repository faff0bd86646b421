/*
 * State updater that synchronizes on the aggregate state object itself.
 */
package unnamed;

import java.util.Set;

public final class RefCountingAdapter extends StateUpdater {
   @Override
   public final void setCollectedIfAbsent(AggregateState state, Set collected) {
      synchronized (state) {
         if (state.collected == null) {
            state.collected = collected;
         }
      }
   }

   @Override
   public final int decrementRemaining(AggregateState state) {
      synchronized (state) {
         return --state.remaining;
      }
   }
}
