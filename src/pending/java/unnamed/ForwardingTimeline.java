/*
 * Wraps another timeline and delegates period and window lookups to it. Every result is then
 * marked as a placeholder.
 */
package unnamed;

public final class ForwardingTimeline extends TimelineWrapper {
   public ForwardingTimeline(Timeline timeline) {
      super(timeline);
   }

   @Override
   public final Period getPeriod(int index, Period period, boolean setIds) {
      // The superclass fills the caller's object first, so the flag set next overrides whatever
      // the wrapped timeline wrote.
      super.getPeriod(index, period, setIds);
      period.isPlaceholder = true;
      return period;
   }

   @Override
   public final Window getWindow(int index, Window window, long position) {
      super.getWindow(index, window, position);
      window.isPlaceholder = true;
      return window;
   }
}
