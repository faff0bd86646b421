/*
 * Wraps a CoreDelegate as a StatusListener, kept in a public final field.
 */
package unnamed;

public final class DelegatingWrapper implements StatusListener {
    public final CoreDelegate delegate;

    public DelegatingWrapper(CoreDelegate delegate) {
        this.delegate = delegate;
    }
}
