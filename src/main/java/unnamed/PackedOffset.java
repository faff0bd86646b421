package unnamed;

/**
 * Written from the panorama code that keeps it in Compose state: a pan offset packed into a long,
 * x as float bits in the high 32 bits and y in the low 32 bits.
 */
public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }
}
