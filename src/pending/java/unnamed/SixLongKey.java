/*
 * Holds six long values as one immutable key whose equality and hash both use every field, so
 * instances built from matching values compare and hash alike.
 */
package unnamed;

public final class SixLongKey {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final long sixth;

    public SixLongKey(long first, long second, long third, long fourth, long fifth, long sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * A reference to itself returns true at once, and null or any other type returns false.
     * Otherwise the six pairs are compared in order with LongUtils.valuesEqual, and the && chain
     * stops at the first pair that fails.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof SixLongKey)) {
            return false;
        }
        SixLongKey sixLongKey = (SixLongKey) obj;
        int stability = ColorValue.stabilityFlags;
        return LongUtils.valuesEqual(this.first, sixLongKey.first) && LongUtils.valuesEqual(this.second, sixLongKey.second) && LongUtils.valuesEqual(this.third, sixLongKey.third) && LongUtils.valuesEqual(this.fourth, sixLongKey.fourth) && LongUtils.valuesEqual(this.fifth, sixLongKey.fifth) && LongUtils.valuesEqual(this.sixth, sixLongKey.sixth);
    }

    /**
     * Starts from Long.hashCode(first) * 31 and passes it through CoreUtils.combineLongHash once
     * each for second through fifth. Long.hashCode(sixth) is then added without another combine
     * step.
     */
    @Override
    public final int hashCode() {
        long firstValue = this.first;
        int stability = ColorValue.stabilityFlags;
        // The first five values are folded together; the last one is added on top.
        int hash = CoreUtils.combineLongHash(CoreUtils.combineLongHash(CoreUtils.combineLongHash(CoreUtils.combineLongHash(Long.hashCode(firstValue) * 31, 31, this.second), 31, this.third), 31, this.fourth), 31, this.fifth);
        return Long.hashCode(this.sixth) + hash;
    }
}
