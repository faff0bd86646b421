/*
 * Declares a single no-argument dispose operation, with no result, for implementers to supply.
 */
package unnamed;

public interface Disposable2 {
    void dispose();
}
