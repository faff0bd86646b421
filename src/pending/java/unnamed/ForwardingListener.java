/*
 * Passes each received query straight to its callback function.
 */
package unnamed;

public final class ForwardingListener extends NodeBase implements QueryListener {
   public Function1 callback;

   public final void onQuery(Query query) {
      this.callback.invoke(query);
   }
}
