/*
 * Holds one shared DefaultState, created once when the class is initialized.
 */
package unnamed;

public abstract class Defaults {
    public static final DefaultState defaultInstance;

    static {
        DefaultState defaultState;
        defaultInstance = defaultState = new DefaultState();
    }
}
