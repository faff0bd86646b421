/*
 * A pool entry that shares one static ObjectPool, ReentrantLock and Condition across all
 * instances. enter() sets depth to 1 under the lock, but only when the entry has a non-zero size
 * or is acquired. exit() resets depth to 0, and when depth was 1 it also removes the entry from
 * the pool.
 */
package unnamed;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class RecyclablePoolEntry extends Poolable {

    public static RecyclablePoolEntry instance;
    public static final ObjectPool pool;
    public static final ReentrantLock lock;
    public static final Condition released;
    public static final long timeoutMillis;
    public static final long timeoutNanos;
    public int depth;
    public long lastUsed;
    public int index = -1;

    static {
        ObjectPool objectPool = new ObjectPool('\0', 4);
        // The pool's backing array starts with 8 slots.
        objectPool.items = new RecyclablePoolEntry[8];
        pool = objectPool;
        lock = new ReentrantLock();
        Condition condition = lock.newCondition();
        condition.getClass();
        released = condition;
        timeoutMillis = 60000L;
        // The same 60-second timeout in nanoseconds: 60000 ms times 1,000,000.
        timeoutNanos = 60000000000L;
    }

    public final void enter() {
        if (this.size != 0L || this.acquired) {
            lock.lock();
            try {
                // A second enter() without an exit() throws, because depth must be 0 here.
                if (depth != 0) {
                    throw new IllegalStateException("Unbalanced enter/exit");
                }
                depth = 1;
                Preconditions3.register(this);
            } finally {
                lock.unlock();
            }
        }
    }

    public final boolean exit() {
        lock.lock();
        try {
            int prev = depth;
            depth = 0;

            // exit() returns false after a normal enter and removal, true only when depth was 2,
            // and false when depth was 0.
            if (prev == 1) {
                pool.remove(this);
                return false;
            }

            return prev == 2;
        } finally {
            lock.unlock();
        }
    }

    public void onRecycle() {
    }
}
