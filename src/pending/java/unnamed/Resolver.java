/*
 * Single-method contract that resolves an object into a ResolvedValue, using the given
 * ResolveContext.
 */
package unnamed;

public interface Resolver {
    ResolvedValue resolve(Object object, ResolveContext resolveContext);
}
