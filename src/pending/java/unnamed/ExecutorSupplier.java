/*
 * Supplies a single-threaded scheduled executor built with ThreadFactoryHolder.DEFAULT, wrapped in
 * ScheduledExecutor unless the service already is one. Each get call creates a new executor rather
 * than reusing one.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzlk;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorSupplier implements Provider {
    public static final ExecutorSupplier INSTANCE = new ExecutorSupplier();

    @Override
    public final Object get() {
        // Read only for its class-initialization side effect.
        Object ignored = zzlk.j;
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor(ThreadFactoryHolder.DEFAULT);
        if (newSingleThreadScheduledExecutor instanceof ScheduledExecutor) {
            return (ScheduledExecutor) newSingleThreadScheduledExecutor;
        }
        return new ScheduledExecutor(newSingleThreadScheduledExecutor);
    }

}
