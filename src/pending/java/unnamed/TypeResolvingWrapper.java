/*
 * Wraps a store so that resolveType first creates the key's parent directory and then delegates,
 * whether reading or writing.
 */
package unnamed;

public final class TypeResolvingWrapper extends ForwardingStore {

    public TypeResolvingWrapper(ContentSource toWrap) {
        super(toWrap);
    }

    @Override
    public final SourceHandle resolveType(ContentKey key, boolean isWriting) {
        // Create the parent before opening the child
        ContentKey parent = key.getParent();
        // A key with no parent goes straight to the delegate.
        if (parent != null) {
           createDirectory(parent);
        }

        return delegate.resolveType(key, isWriting);
    }
}
