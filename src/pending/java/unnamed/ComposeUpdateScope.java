/*
 * Composition callback that calls CanvasUtils.NavHost with the eight arguments it captured, the
 * Composer it is given and its stored flags. The arity field picks a switch branch, but every
 * branch does the same work, so the result does not depend on arity. The changed argument is only
 * checked for null and never reaches NavHost.
 */
package unnamed;

public final class ComposeUpdateScope implements SuspendFunction2 {
   public final int arity;
   public final NavHostDelegate modifier;
   public final StyleConfig style;
   public final Modifier4 colors;
   public final LongTriFunction shape;
   public final Function1 leading;
   public final Function1 trailing;
   public final Function1 header;
   public final Function1 footer;
   public final int flags;

   /**
    * flags hold the caller's bit set and are reused unchanged on every invoke; arity only selects
    * the invoke branch.
    */
   public ComposeUpdateScope(NavHostDelegate navHostDelegate, StyleConfig style, Modifier4 colors, LongTriFunction shape, Function1 leading, Function1 trailing, Function1 header, Function1 footer, int flags, int arity) {
      this.arity = arity;
      this.modifier = navHostDelegate;
      this.style = style;
      this.colors = colors;
      this.shape = shape;
      this.leading = leading;
      this.trailing = trailing;
      this.header = header;
      this.footer = footer;
      this.flags = flags;
   }

   public Object invoke(Object value, Object changed) {
      int arity = this.arity;
      Unit result;
      switch(arity) {
         case 0: {
            Composer composer = (Composer)value;
            ((Integer)changed).getClass();
            // Bit 0 of the stored flags is forced on before interleaveBits. With flags 0 the value
            // passed in is 1, so the same bit is set on every call.
            int updatedFlags = ComposeUtilKt.interleaveBits(this.flags | 1);
            CanvasUtils.NavHost(this.modifier, this.style, this.colors, this.shape, this.leading, this.trailing, this.header, this.footer, composer, updatedFlags);
            result = Unit.INSTANCE;
            break;
         }
         case 1: {
            Composer composer = (Composer)value;
            ((Integer)changed).getClass();
            int updatedFlags = ComposeUtilKt.interleaveBits(this.flags | 1);
            CanvasUtils.NavHost(this.modifier, this.style, this.colors, this.shape, this.leading, this.trailing, this.header, this.footer, composer, updatedFlags);
            result = Unit.INSTANCE;
            break;
         }
         default: {
            Composer composer = (Composer)value;
            ((Integer)changed).getClass();
            int updatedFlags = ComposeUtilKt.interleaveBits(this.flags | 1);
            CanvasUtils.NavHost(this.modifier, this.style, this.colors, this.shape, this.leading, this.trailing, this.header, this.footer, composer, updatedFlags);
            result = Unit.INSTANCE;
         }
      }

      // Every branch yields Unit.INSTANCE, so callers never get another value.
      return result;
   }
}
