/*
 * Passes each listener given to setCallback straight to the wrapped one-argument function.
 */
package unnamed;

public final class CallbackHolder2 extends NodeBase implements ListenerHost {
    public final Function1 callback;

    public CallbackHolder2(Function1 function1) {
        super();
        this.callback = function1;
    }

    @Override
    public final void setCallback(Listener ul) {
        callback.invoke(ul);
    }
}
