package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskCallbackAdapter implements TaskListener, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final int kind;
    public final Object lock;
    public final Executor executor;
    public final Object target;

    public TaskCallbackAdapter(Executor executor, OnCanceledListener listener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.target = listener;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                // Kind 0 posts only when task.l() is true, and its runnable receives only this
                // adapter.
                if (task.l()) {
                    // Entering and leaving the lock waits for any thread holding it to release it
                    // before the runnable is posted.
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new CompleteRunnable(0, this));
                    return;
                }
                return;
            case 1:
                synchronized (this.lock) {
                }
                // Kind 1 posts on every completion, whatever the task's state.
                this.executor.execute(new TaskRunnable(this, task, false, 10));
                return;
            case 2:
                // Kind 2 posts only when both n() and l() are false.
                if (!task.n() && !task.l()) {
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new TaskRunnable(this, task, false, 11));
                    return;
                }
                return;
            case 3:
                // Kind 3 posts only when n() is true.
                if (task.n()) {
                    synchronized (this.lock) {
                    }
                    this.executor.execute(new ValueRunnable(this, task, false, 18));
                    return;
                }
                return;
            default:
                // Kind 4 posts on every completion, without entering any lock.
                this.executor.execute(new ValueRunnable(this, task, false, 20));
                return;
        }
    }

    @Override
    public void onCanceled() {
        ((Task2) this.target).t();
    }

    @Override
    public void onSuccess(Object obj) {
        ((Task2) this.target).q(obj);
    }

    @Override
    public void onFailure(Exception exc) {
        ((Task2) this.target).s(exc);
    }

    public TaskCallbackAdapter(Executor executor, OnCompleteListener listener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.target = listener;
    }

    public TaskCallbackAdapter(Executor executor, OnFailureListener listener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.target = listener;
    }

    public TaskCallbackAdapter(Executor executor, OnSuccessListener listener) {
        this.kind = 3;
        this.lock = new Object();
        this.executor = executor;
        this.target = listener;
    }

    public TaskCallbackAdapter(Executor executor, SuccessContinuation continuation, Task2 task) {
        this.kind = 4;
        this.executor = executor;
        // In this form lock holds the SuccessContinuation and target holds the Task2 that the
        // forwarding callbacks use.
        this.lock = continuation;
        this.target = task;
    }
}
