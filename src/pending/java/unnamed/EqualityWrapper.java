/*
 * Wraps a KeyValue so that two wrappers are equal exactly when their delegates are, with the
 * delegate's hash times 31 as the hash code.
 */
package unnamed;

public final class EqualityWrapper implements KeyHolder {
    public final KeyValue delegate;

    public EqualityWrapper(KeyValue delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof EqualityWrapper) &&
                this.delegate.equals(((EqualityWrapper) obj).delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode() * 31;
    }
}
