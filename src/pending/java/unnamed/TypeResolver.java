/*
 * Declares two lookups keyed by Class: getting a TypeAdapter, and checking whether a class is
 * supported.
 */
package unnamed;

public interface TypeResolver {
    TypeAdapter getAdapter(Class clazz);

    boolean isSupported(Class clazz);
}
