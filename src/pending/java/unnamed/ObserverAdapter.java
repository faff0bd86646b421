/*
 * Node that gives its session callback an invoker while attached and null after detaching.
 */
package unnamed;

public final class ObserverAdapter extends NodeBase {
   public Session callback;
   public final CallbackInvoker invoker;

   public ObserverAdapter(Session callback) {
      this.callback = callback;
      // The invoker holds a reference to this node and is created once, so every attach passes the
      // same object.
      this.invoker = new CallbackInvoker(7, this);
   }

   @Override
   public final void onAttach() {
      this.callback.invoke(this.invoker);
   }

   @Override
   public final void onDetach() {
      this.callback.invoke(null);
   }
}
