/*
 * Poolable that forwards each overridden timeout and deadline call unchanged to the delegate given
 * at construction, so reads and changes always act on the delegate's own settings.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class ForwardingTimeout extends Poolable {
    /**
     * Public and non-final, so the target can be swapped after construction; a null delegate is
     * only rejected by the constructor.
     */
    public Poolable delegate;

    public ForwardingTimeout(Poolable delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final Poolable clearTimeout() {
        return delegate.clearTimeout();
    }

    @Override
    public final Poolable clearDeadline() {
        return delegate.clearDeadline();
    }

    @Override
    public final long deadlineNanoTime() {
        return delegate.deadlineNanoTime();
    }

    @Override
    public final Poolable deadlineAt(long deadline) {
        return delegate.deadlineAt(deadline);
    }

    @Override
    public final boolean hasDeadline() {
        return delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws InterruptedIOException {
        delegate.throwIfReached();
    }

    @Override
    public final Poolable timeoutAfter(long timeout) {
        TimeUnit.MILLISECONDS.getClass();
        // timeout is passed through as is, with no unit conversion.
        return delegate.timeoutAfter(timeout);
    }
}
