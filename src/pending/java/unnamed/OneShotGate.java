/*
 * A slot that one owner at a time can hold. tryAcquire succeeds only while the holder is empty and
 * then marks it, and release clears the holder and returns no continuations.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class OneShotGate extends SlotBase {
    public final AtomicReference holder = new AtomicReference(null);

    @Override
    public final boolean tryAcquire(SlotOwner owner) {
        AtomicInt flow = (AtomicInt) owner;
        AtomicReference holder = this.holder;
        // Already taken by another collector.
        if (holder.get() != null) {
            return false;
        }
        // Stores BoolUtils.NONE so that later calls see a non-null holder.
        holder.set(BoolUtils.NONE);
        return true;
    }

    @Override
    public final Continuation2[] release(SlotOwner owner) {
        AtomicInt flow = (AtomicInt) owner;
        this.holder.set(null);
        return ListUtils2.EMPTY;
    }
}
