/*
 * Declares three int queries, size, count and capacity, with no relation fixed between them.
 */
package unnamed;

public interface Countable {
    int size();

    int count();

    int capacity();
}
