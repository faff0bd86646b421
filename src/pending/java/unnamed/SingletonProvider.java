/*
 * Caches the first result of a wrapped provider and returns it from every later get. instance
 * starts as the UNINITIALIZED sentinel and is checked once without and once inside the lock, so
 * only the first caller runs the delegate; of returns an existing SingletonProvider as it is.
 */
package unnamed;

public final class SingletonProvider implements Provider2 {

    public static final Object UNINITIALIZED = new Object();
    public volatile Provider2 provider;
    public volatile Object instance;

    public static Provider2 of(Provider2 delegate) {
        if (delegate instanceof SingletonProvider) {
            return delegate;
        }
        SingletonProvider singletonProvider = new SingletonProvider();
        singletonProvider.instance = UNINITIALIZED;
        singletonProvider.provider = delegate;
        return singletonProvider;
    }

    @Override
    public final Object get() {
        Object currentInstance = this.instance;
        Object obj = UNINITIALIZED;
        if (currentInstance == obj) {
            synchronized (this) {
                currentInstance = this.instance;
                if (currentInstance == obj) {
                    currentInstance = this.provider.get();
                    Object existing = this.instance;
                    // The lock is reentrant, so a recursive get on the same thread may already
                    // have stored a value; the same object is accepted, a different one throws.
                    if (existing != obj && existing != currentInstance) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively "
                                + "returning different results: " + existing + " & "
                                + currentInstance + "."
                                + " This is likely due to a "
                                + "circular dependency.");
                    }
                    this.instance = currentInstance;
                    // The delegate is dropped once the value is cached; later calls never reach it
                    // because instance is no longer the sentinel.
                    this.provider = null;
                }
            }
        }
        return currentInstance;
    }
}
