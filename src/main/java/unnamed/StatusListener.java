package unnamed;

/**
 * The listener type DelegatingWrapper implements. DelegatingWrapper declares no methods, so this
 * interface has no abstract members.
 */
public interface StatusListener {
}
