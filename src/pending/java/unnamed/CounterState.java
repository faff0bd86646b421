/*
 * Holds a capacity fixed at construction and a mutable enabled flag.
 */
package unnamed;

public final class CounterState {

    public boolean enabled;

    public final int capacity;

    public CounterState(int capacity) {
        this.capacity = capacity;
    }
}
