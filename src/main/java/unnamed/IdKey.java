/*
 * Wraps an int so it can act as a hash key: equality and hash code both depend on value alone, so
 * equal values match.
 */
package unnamed;

public final class IdKey {
    public final int value;

    public IdKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdKey)) {
            return false;
        }
        return this.value == ((IdKey) obj).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
