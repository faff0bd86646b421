package unnamed;

/**
 * The delegate type DelegatingWrapper stores, defined nowhere in the first commit; no caller uses
 * a member of it.
 */
public interface CoreDelegate {
}
