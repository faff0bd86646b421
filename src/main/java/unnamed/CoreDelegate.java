package unnamed;

/**
 * The delegate type DelegatingWrapper stores; no caller uses a member of it.
 */
public interface CoreDelegate {
}
