/*
 * ValueBase subtype holding a single int that is fixed at construction.
 */
package unnamed;

public final class ValueHolder2 extends ValueBase {
    public final int value;

    public ValueHolder2(int value) {
        this.value = value;
    }
}
