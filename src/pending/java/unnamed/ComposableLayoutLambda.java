/*
 * A composable lambda that, given a composer and a packed change-flags integer, either renders the
 * stored layout parts through LayoutContent.render or skips the whole group. All seven captured
 * values are fixed at construction and passed through in the same order.
 */
package unnamed;

public final class ComposableLayoutLambda implements Lambda2 {
   public final int mode;
   public final Lambda2 content;
   public final ComposableSlot slot;
   public final Lambda2 leading;
   public final Lambda2 trailing;
   public final ObservableHolder holder;
   public final Lambda2 overlay;

   public ComposableLayoutLambda(int mode, Lambda2 content, ComposableSlot slot, Lambda2 leading, Lambda2 trailing, ObservableHolder holder, Lambda2 overlay) {
      this.mode = mode;
      this.content = content;
      this.slot = slot;
      this.leading = leading;
      this.trailing = trailing;
      this.holder = holder;
      this.overlay = overlay;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int flags = ((Number)changed).intValue();
      // shouldRun is false only when the low two bits are exactly binary 10; e.g. flags 6 gives
      // 6&3=2, so the group is skipped, while flags 7 gives 3, so it runs. Bit 0 alone goes to the
      // composer as the forced flag.
      boolean shouldRun = (flags & 3) != 2;
      int forced = flags & 1;
      ComposeRecorder recorder = (ComposeRecorder)composer;
      if(recorder.shouldExecute(forced, shouldRun)) {
         Lambda2 overlay = this.overlay;
         LayoutContent.render(this.mode, this.content, this.slot, this.leading, this.trailing, this.holder, overlay, recorder, 0);
      } else {
         recorder.skipToGroupEnd();
      }

      return UnitValue.INSTANCE;
   }
}
