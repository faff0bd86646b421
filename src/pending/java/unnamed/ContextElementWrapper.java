/*
 * A coroutine-context element that wraps a WrappedContext and is identified by one static key.
 * Lookup, key removal and combination are handed to Dimension helpers, while fold applies the
 * operation to this single element once.
 */
package unnamed;

public final class ContextElementWrapper implements IncrementScope {
    public final WrappedContext delegate;
    public static final IndexedContextKey KEY;

    static {
        // Every instance returns this same key from getKey.
        KEY = new IndexedContextKey(23);
    }

    public ContextElementWrapper(WrappedContext delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object fold(Object initial, ep2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final IncrementScope get(ContextKey key) {
        return Dimension.getElement(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return ContextElementWrapper.KEY;
    }

    @Override
    public final c71 minusKey(ContextKey key) {
        return Dimension.minusKeyOf(this, key);
    }

    @Override
    public final c71 plus(c71 context) {
        return Dimension.plusContext(this, context);
    }
}
