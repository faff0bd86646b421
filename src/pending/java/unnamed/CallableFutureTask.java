/*
 * A future that runs a Callable through a CallableRunner held in a volatile field. The field is
 * cleared after running and again on completion, so the runner is not held once the work is done.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class CallableFutureTask extends BaseFuture implements RunnableFuture {
    public volatile RunningTask task;

    public CallableFutureTask(Callable callable) {
        this.task = new CallableRunner(this, callable);
    }

    public CallableFutureTask() {
    }

    @Override
    public final void run() {
        RunningTask current = this.task;
        if(current != null) {
            current.run();
        }
        this.task = null;
    }

    @Override
    public final String pendingToString() {
        RunningTask current = this.task;
        if(current != null) {
            String description = current.toString();
            int length = description.length();
            // The capacity of 7 covers the six characters of "task=[" plus the closing bracket
            // around the runner's description.
            return StringBuilders.appendAll(new StringBuilder(length + 7), "task=[", description, "]");
        }
        return super.pendingToString();
    }

    @Override
    public final void afterDone() {
        // The runner is interrupted only when the future was cancelled with interruption
        // requested.
        if(this.wasInterrupted()) {
            RunningTask current = this.task;
            if(current != null) {
                current.interrupt();
            }
        }
        this.task = null;
    }
}
