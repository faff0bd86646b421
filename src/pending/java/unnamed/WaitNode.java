package unnamed;

public final class WaitNode {
    /**
     * A shared instance built without recording a waiter thread; nodes from the no-argument
     * constructor record their creating thread.
     */
    public static final WaitNode SHARED = new WaitNode(0);
    public volatile Thread waiterThread;
    public volatile WaitNode nextNode;

    public WaitNode() {
        Thread currentThread = Thread.currentThread();
        CompletionHandler.waiterUpdater.setWaiter(this, currentThread);
    }

    // creates a node without registering the current thread as waiter
    public WaitNode(int i) {}
}
