package unnamed;

/**
 * The listener type DelegatingWrapper implements, defined nowhere in the first commit. The final
 * DelegatingWrapper declares no methods, so this interface has no abstract members.
 */
public interface StatusListener {
}
