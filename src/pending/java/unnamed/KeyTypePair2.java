/*
 * Holds a key function, a type function and a ComposableLambda2 options value in final fields, and
 * satisfies KeyTypeProvider by returning the first two unchanged.
 */
package unnamed;

public final class KeyTypePair2 implements KeyTypeProvider {
   public final Function1 key;
   public final Function1 type;
   public final ComposableLambda2 options;

   public KeyTypePair2(Function1 key, Function1 type, ComposableLambda2 options) {
      this.key = key;
      this.type = type;
      this.options = options;
   }

   @Override
   public final Function1 getKey() {
      return this.key;
   }

   @Override
   public final Function1 getType() {
      return this.type;
   }
}
