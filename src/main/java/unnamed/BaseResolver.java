package unnamed;

/**
 * Base of ValueResolver; no user calls a member of it beyond
 * ValueResolver's own, so it declares none.
 */
public interface BaseResolver {
}
