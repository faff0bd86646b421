package unnamed;

/**
 * Base of ValueResolver, defined nowhere in the first commit; no user calls a member of it beyond
 * ValueResolver's own, so it declares none.
 */
public interface BaseResolver {
}
