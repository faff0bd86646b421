/*
 * Forwards every dispatch call to wo1.b while the volatile state field d equals 1, its value at
 * construction, and to the wrapped delegate for any other value. The state is read through rm.a at
 * a field offset computed once when the class loads.
 */
package unnamed;

public final class DeferredDispatcher extends f71 {
    public static final long STATE_OFFSET;

    static {
        try {
            // A lookup failure is rethrown unchecked, so class initialisation fails instead of
            // leaving the offset unset.
            STATE_OFFSET = rm.a.objectFieldOffset(DeferredDispatcher.class.getDeclaredField("d"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final f71 delegate;
    public volatile int d;

    public DeferredDispatcher(f71 delegate) {
        this.delegate = delegate;
        this.d = 1;
    }

    public final f71 getDelegate() {
        // Reads d through rm.a at the stored offset with volatile semantics, so a change made on
        // another thread is seen on the next call.
        return rm.a.getIntVolatile(this, STATE_OFFSET) == 1 ? wo1.b : this.delegate;
    }

    @Override
    public final void J(c71 context, Runnable block) {
        getDelegate().J(context, block);
    }

    @Override
    public final void N(c71 context, Runnable block) {
        getDelegate().N(context, block);
    }

    @Override
    public final boolean O(c71 context) {
        return getDelegate().O(context);
    }

    @Override
    public final f71 r0(int i) {
        return getDelegate().r0(i);
    }

    @Override
    public final String toString() {
        return "DeferredDispatchCoroutineDispatcher(delegate=" + this.delegate + ")";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
