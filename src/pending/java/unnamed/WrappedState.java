/*
 * StateWrapper subclass that only passes the observer adapter to the superclass constructor.
 */
package unnamed;

public final class WrappedState extends StateWrapper {
    public WrappedState(ObserverAdapter2 state) {
        super(state);
    }
}
