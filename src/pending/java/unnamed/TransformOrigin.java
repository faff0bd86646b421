/*
 * Value type that wraps one packed long. Equality, hashing and text form use only that long, and
 * CENTER is the pair 0.5F, 0.5F packed by StateFactory.packFloats.
 */
package unnamed;

public final class TransformOrigin {
    public static final int stable;
    public static final long CENTER;
    public final long packedValue;

    static {
        stable = 0;
        CENTER = StateFactory.packFloats(0.5F, 0.5F);
    }

    public TransformOrigin(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Static forms that work on a raw packed long, with no instance needed.
     */
    public static final boolean equalsImpl(long j, long j2) {
        return j == j2;
    }

    public static String toStringImpl(long j) {
        return "TransformOrigin(packedValue=" + j + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TransformOrigin) && this.packedValue == ((TransformOrigin) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return toStringImpl(this.packedValue);
    }
}
