/*
 * Base class that passes write, close, flush and timeout straight to a wrapped SourceHandle.
 * Subclasses can override write, close or flush to intercept those calls, while timeout and
 * toString are final. toString renders as the subclass name with the delegate, for example
 * "Name(delegate)".
 */
package unnamed;

import java.util.Objects;

public abstract class ForwardingHandle implements SourceHandle {
    public final SourceHandle delegate;

    public ForwardingHandle(SourceHandle delegate) {
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public void write(DataBuffer source, long byteCount) {
        Objects.requireNonNull(source);
        this.delegate.write(source, byteCount);
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    public final Poolable timeout() {
        return this.delegate.timeout();
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
