/*
 * Forwards its captured offset, size, enabled flag, sy0 state and flags to ComposeContent.render,
 * treating the first invoke argument as the b11 composer, and returns mf7.a.
 */
package unnamed;

public final class ComposeLambda implements ep2 {
   public final long offset;
   public final long size;
   public final boolean enabled;
   public final sy0 state;
   public final int flags;

   public ComposeLambda(long offset, long size, boolean enabled, sy0 state, int flags) {
      this.offset = offset;
      this.size = size;
      this.enabled = enabled;
      this.state = state;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      b11 composer = (b11) p1;
      // flags | 1 forces bit 0 on before lr5.p, so flags 4 arrives as 5.
      int $changed = lr5.p(flags | 1);
      ComposeContent.render(offset, this.size, this.enabled, state, composer, $changed);
      return mf7.a;
   }
}
