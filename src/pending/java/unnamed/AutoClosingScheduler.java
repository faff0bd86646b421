/*
 * Lets a scheduled thread pool be used in try-with-resources: close shuts it down and blocks until
 * it has terminated.
 */
package unnamed;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * {@link ScheduledThreadPoolExecutor} with {@link AutoCloseable} support.
 */
public final class AutoClosingScheduler extends ScheduledThreadPoolExecutor implements AutoCloseable {

    public AutoClosingScheduler(int size, ThreadFactory factory) {
        super(size, factory);
    }

    @Override
    public void close() {
        // Skipped on ForkJoinPool.commonPool
        if ((Object) this == ForkJoinPool.commonPool())
            return;

        // Fast path, ScheduledThreadPool already terminated
        boolean terminated = isTerminated();
        if (terminated)
            return;

        this.shutdown();
        boolean interrupted = false;
        // Waits in one-day steps until termination. The first interrupt escalates to shutdownNow;
        // later ones are swallowed and waiting continues.
        while (!terminated) {
            try {
                terminated = this.awaitTermination(1, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    shutdownNow();
                    interrupted = true;
                }
            }
        }

        // Restores the interrupt flag once the pool is down, so callers still see the interrupt.
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
