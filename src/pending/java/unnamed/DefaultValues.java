/*
 * Holds a constant zero and reads a shared value during class initialization.
 */
package unnamed;

public abstract class DefaultValues {
    public static final int zero;

    static {
        zero = 0;
        int shared = SharedConstants.value;
    }
}
