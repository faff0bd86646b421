/*
 * Base for vision detectors that share a reference-counted model task. The constructor takes a
 * reference on the task and submits initial work on the given executor, tied to this instance's
 * cancellation token. close(), which also runs on a lifecycle destroy event, tears down only once.
 * It cancels the token and hands the final step to the task's runner on the same executor.
 */
package unnamed;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class MobileVisionBase implements Closeable, LifecycleObserver {
   public final AtomicBoolean closed;
   public final Executor executor;
   public final ModelTask taskQueue;
   public final CancellationTokenSource cancellationTokenSource;
   public static final GmsLogger logger = new GmsLogger("MobileVisionBase");

   public MobileVisionBase(QueuedTask task, Executor executor) {
      this.closed = new AtomicBoolean(false);
      this.taskQueue = task;
      this.cancellationTokenSource = new CancellationTokenSource();
      this.executor = executor;
      ((AtomicInteger)task.refCount).incrementAndGet();
      // Failures of the initial submission go to a default listener and are not thrown to the
      // constructor's caller.
      task.submit(executor, DefaultCallables.INSTANCE, cancellationTokenSource.a).onFailure(Listeners.DEFAULT_LISTENER);
   }

   @Override
   @OnLifecycleEvent(LifecycleEvent.ON_DESTROY)
   public synchronized void close() {
      AtomicBoolean closed = this.closed;
      boolean ok = true;
      // getAndSet makes teardown run once. Later calls see true and do nothing.
      if (!closed.getAndSet(true)) {
         // Cancelling the token signals any work submitted with it, including the constructor's
         // initial task.
         this.cancellationTokenSource.a();
         ModelTask task = this.taskQueue;
         Executor executor = this.executor;
         Preconditions.k(((AtomicInteger)task.refCount).get() <= 0 ? false : ok);
         ((TaskRunner)task.runner).runOn(new CallbackRunnable(task, new TaskCompletionSource(), 16), executor);
         return;
      }
   }
}
