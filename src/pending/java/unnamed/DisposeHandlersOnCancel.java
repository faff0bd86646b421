/*
 * On cancellation, disposes the handle of each await node it was given, in array order. A node
 * whose handle was never set throws, so the handles after it are left undisposed.
 */
package unnamed;

public final class DisposeHandlersOnCancel implements CancellationCallback {

    public final AwaitNode[] handles;

    public DisposeHandlersOnCancel(AwaitNode[] handles) {
        this.handles = handles;
    }

    @Override
    public final void onCancel(Throwable cause) {
        this.disposeHandles();
    }

    public final void disposeHandles() {
        AwaitNode[] nodes = this.handles;
        int index = 0;

        for(int count = nodes.length; index < count; ++index) {
            Disposable handle = nodes[index].handle;
            if(handle == null) {
                LateinitChecks.throwUninitialized("handle");
                throw null;
            }

            handle.dispose();
        }

    }

    @Override
    public final String toString() {
        return "DisposeHandlersOnCancel[" + this.handles + ']';
    }
}
