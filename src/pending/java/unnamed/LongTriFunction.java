/*
 * Function type combining two long values and a layout direction into one long.
 */
package unnamed;

public interface LongTriFunction {
    long apply(long first, long second, LayoutDirection layoutDirection);
}
