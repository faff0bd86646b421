/*
 * Declares a contract for anything that returns an object on request.
 */
package unnamed;

public interface ValueSupplier {

    Object getValue();
}
