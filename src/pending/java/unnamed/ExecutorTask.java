package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTask {
    /**
     * EMPTY has a null runnable and executor. next is the only mutable field and links tasks into
     * a chain.
     */
    public static final ExecutorTask EMPTY;
    public ExecutorTask next;
    public final Runnable runnable;
    public final Executor executor;

    static {
        ExecutorTask empty = new ExecutorTask();
        EMPTY = empty;
    }

    public ExecutorTask() {
        this.runnable = null;
        this.executor = null;
    }

    public ExecutorTask(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
