package unnamed;

public final class IdKey {
    public final int value;

    public IdKey(int i) {
        this.value = i;
    }

    /**
     * Equality and hash use only value, so the hash is the id itself.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdKey)) {
            return false;
        }
        int i = ((IdKey) obj).value;
        return this.value == i;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
