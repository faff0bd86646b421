/*
 * Holds a value together with the SuspendActionPair it belongs to.
 */
package unnamed;

public final class Binding2 implements bd4 {
    public final Object value;
    public final SuspendActionPair owner;


    public Binding2(Object value, SuspendActionPair owner) {
        this.value = value;
        this.owner = owner;
    }
}
