/*
 * Releases one reference on a pool slot the first time the lease is closed. Under the pool's lock
 * it decrements the count and removes the slot when the count reaches zero and the slot is marked
 * for removal.
 */
package unnamed;

public final class PoolEntryLease implements AutoCloseable {
    public final ResourcePool pool;
    public final PoolSlot entry;
    public boolean closed;

    public PoolEntryLease(ResourcePool pool, PoolSlot entry) {
        this.pool = pool;
        this.entry = entry;
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        ResourcePool pool = this.pool;
        synchronized (pool.lock) {
            PoolSlot entry = this.entry;
            int remaining = entry.refCount - 1;
            entry.refCount = remaining;
            if (remaining == 0 && entry.pendingRemoval) {
                pool.removeEntry(entry);
            }
        }
    }
}
