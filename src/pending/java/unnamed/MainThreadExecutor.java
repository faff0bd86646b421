/*
 * A single shared executor that posts each command to a Handler on the main looper, so commands
 * run later on the main thread in the order they were posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs each command on the main looper. */
public enum MainThreadExecutor implements Executor {
    INSTANCE;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(final Runnable command) {
        mainHandler.post(command);
    }
}
