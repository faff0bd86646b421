/*
 * Holds an immutable set of four padding values plus a default angle, with value equality, hashing
 * and a readable string. Equality compares each float through Float.compare, so NaN matches NaN
 * while 0.0f and -0.0f are different values. The hash code uses Float.hashCode, which agrees with
 * that comparison, so equal instances always hash alike. EMPTY, with every field zero, gives a
 * shared starting value.
 */
package unnamed;

public final class FrameStoreSpec {
    /**
     * Float.hashCode(0.0f) is 0 for each of the five fields, so EMPTY hashes to 0; a spec with
     * -0.0f anywhere is not equal to EMPTY.
     */
    public static final FrameStoreSpec EMPTY = new FrameStoreSpec(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
    public final float paddingLeftPx;
    public final float paddingTopPx;
    public final float paddingRightPx;
    public final float paddingBottomPx;
    public final float defaultAngle;

    public FrameStoreSpec(float paddingLeftPx, float paddingTopPx, float paddingRightPx, float paddingBottomPx, float defaultAngle) {
        this.paddingLeftPx = paddingLeftPx;
        this.paddingTopPx = paddingTopPx;
        this.paddingRightPx = paddingRightPx;
        this.paddingBottomPx = paddingBottomPx;
        this.defaultAngle = defaultAngle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameStoreSpec)) {
            return false;
        }
        FrameStoreSpec other = (FrameStoreSpec) obj;
        if (Float.compare(this.paddingLeftPx, other.paddingLeftPx) != 0) {
            return false;
        }
        if (Float.compare(this.paddingTopPx, other.paddingTopPx) != 0) {
            return false;
        }
        if (Float.compare(this.paddingRightPx, other.paddingRightPx) != 0) {
            return false;
        }
        if (Float.compare(this.paddingBottomPx, other.paddingBottomPx) != 0) {
            return false;
        }
        return Float.compare(this.defaultAngle, other.defaultAngle) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields left to right as ((((left*31 + top)*31 + right)*31 + bottom)*31 +
        // angle), the usual 31 polynomial, with int overflow allowed to wrap.
        int i = Float.hashCode(this.paddingLeftPx) * 31;
        int topHash = (Float.hashCode(this.paddingTopPx) + i) * 31;
        int rightHash = (Float.hashCode(this.paddingRightPx) + topHash) * 31;
        int bottomHash = (Float.hashCode(this.paddingBottomPx) + rightHash) * 31;
        return Float.hashCode(this.defaultAngle) + bottomHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FrameStoreSpec(paddingLeftPx=");
        sb.append(this.paddingLeftPx);
        sb.append(", paddingTopPx=");
        sb.append(this.paddingTopPx);
        sb.append(", paddingRightPx=");
        sb.append(this.paddingRightPx).append(", paddingBottomPx=").append(this.paddingBottomPx).append(", defaultAngle=");
        sb.append(this.defaultAngle);
        sb.append(")");
        return sb.toString();
    }
}
