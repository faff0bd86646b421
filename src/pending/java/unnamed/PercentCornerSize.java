/*
 * Corner size expressed as a percentage of a measured value: toPx scales that value by percent /
 * 100, and equality, hashing and the string form all use the percent alone.
 */
package unnamed;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float percent) {
        this.percent = percent;
        // Both bounds are inclusive, so 0 and 100 pass; the field is already stored before this
        // check runs.
        if (0.0f > percent || percent > 100.0f) {
            Preconditions2.check("The percent should be in the range of [0, 100]");
        }
    }

    @Override // unnamed.CornerSize
    public final float toPx(long value, DensityConverter density) {
        // Example: percent 25 with UnitUtils.valueImpl(value) returning 200 gives 0.25 * 200 = 50.
        return (this.percent / 100.0f) * UnitUtils.valueImpl(value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PercentCornerSize)) {
            return false;
        }
        // Float.compare counts NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode below.
        return Float.compare(this.percent, ((PercentCornerSize) obj).percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
