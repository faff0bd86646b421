/*
 * A BaseHolder subclass that adds a mutable long value; the int argument goes straight to the
 * superclass constructor.
 */
package unnamed;

public final class LongFieldHolder extends BaseHolder {
    public long value;

    public LongFieldHolder(int i) {
        super(i);
    }
}
