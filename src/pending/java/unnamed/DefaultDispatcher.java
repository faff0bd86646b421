/*
 * Provides the shared default coroutine dispatcher: one instance built at class load, backed by an
 * ExecutorBackend sized from DispatcherConfig's core and max pool sizes, keep-alive time and
 * scheduler name. Normal dispatch and yield dispatch hand the runnable to the same backend,
 * differing only in the mode value passed. The instance refuses to close.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DefaultDispatcher extends ExecutorCoroutineDispatcher {
    public static final DefaultDispatcher DEFAULT;
    public ExecutorBackend backend;

    static {
        int i = DispatcherConfig.corePoolSize;
        int i2 = DispatcherConfig.maxPoolSize;
        long j = DispatcherConfig.keepAliveNanos;
        String str = DispatcherConfig.schedulerName;
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        ExecutorBackend executorBackend = new ExecutorBackend(i, j, i2, str);
        defaultDispatcher.backend = executorBackend;
        DEFAULT = defaultDispatcher;
    }

    @Override
    public final void dispatch(CoroutineScope coroutineScope, Runnable runnable) {
        ExecutorBackend.dispatchTask(this.backend, runnable, 6);
    }

    @Override
    public final void dispatchYield(CoroutineScope coroutineScope, Runnable runnable) {
        ExecutorBackend.dispatchTask(this.backend, runnable, 2);
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int i) {
        OutcomeKt.checkParallelism(i);
        // A limit at or above the core pool size returns this dispatcher itself; only a smaller
        // limit gets a limited view from the base class.
        if (i >= DispatcherConfig.corePoolSize) {
            return this;
        }
        return super.limitedParallelism(i);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }

    @Override
    public final Executor getExecutor() {
        return this.backend;
    }
}
