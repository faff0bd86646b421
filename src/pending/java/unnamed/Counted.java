/*
 * Contract for objects that report one int through count().
 */
package unnamed;

public interface Counted {
    int count();
}
