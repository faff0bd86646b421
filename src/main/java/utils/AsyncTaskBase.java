package utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The View-based screens' background job in the shape of AsyncTask: onPreExecute, onProgressUpdate
 * and onPostExecute run on the main thread, doInBackground on a worker thread. A cancelled task
 * still calls onPostExecute, where callers check isCancelled(). Written in Java so that callers may
 * declare doInBackground's parameters nullable or not.
 */
public abstract class AsyncTaskBase<Params, Progress, Result> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile TaskStatus status = TaskStatus.PENDING;
    private volatile boolean cancelled;
    private final AtomicBoolean started = new AtomicBoolean(false);
    private Future<?> future;

    protected void onPreExecute() { }

    @SuppressWarnings("unchecked")
    protected abstract Result doInBackground(Params... params);

    protected void onProgressUpdate(@SuppressWarnings("unchecked") Progress... values) { }

    protected void onPostExecute(Result result) { }

    @SafeVarargs
    public final AsyncTaskBase<Params, Progress, Result> execute(Params... params) {
        if (status != TaskStatus.PENDING) throw new IllegalStateException("A task runs once");
        status = TaskStatus.RUNNING;
        onPreExecute();
        future = EXECUTOR.submit(() -> {
            if (!started.compareAndSet(false, true)) return;
            Result result = null;
            try {
                result = doInBackground(params);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            final Result r = result;
            main.post(() -> {
                status = TaskStatus.FINISHED;
                onPostExecute(r);
            });
        });
        return this;
    }

    @SafeVarargs
    protected final void publishProgress(Progress... values) {
        main.post(() -> onProgressUpdate(values));
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        boolean result = future != null && future.cancel(mayInterruptIfRunning);
        if (result && started.compareAndSet(false, true)) {
            main.post(() -> {
                status = TaskStatus.FINISHED;
                onPostExecute(null);
            });
        }
        return result;
    }

    public final boolean isCancelled() { return cancelled; }

    public final TaskStatus getStatus() { return status; }
}
