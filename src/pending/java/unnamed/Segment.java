/*
 * Value object for one curve segment: equality, hashing and the text form all cover the four
 * packed points and the isLine flag. Points are compared with Offset.equalsPacked but hashed from
 * their raw packed long values.
 */
package unnamed;

/**
 * Curve segment made of a packed start point, two packed control points and a packed end point.
 *
 * [isLine] tells whether the segment is a line.
 */
public final class Segment {
    public final long startValue;

    public final long control1Value;

    public final long control2Value;

    public final long endValue;

    public final boolean isLine;

    public Segment(long startValue, long control1Value, long control2Value, long endValue, boolean isLine) {
        this.startValue = startValue;
        this.control1Value = control1Value;
        this.control2Value = control2Value;
        this.endValue = endValue;
        this.isLine = isLine;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Segment)) return false;
        Segment that = (Segment) other;
        // Point equality goes through Offset.equalsPacked rather than a plain comparison of the
        // long values.
        if (!Offset.equalsPacked(this.startValue, that.startValue)) return false;
        if (!Offset.equalsPacked(this.control1Value, that.control1Value)) return false;
        if (!Offset.equalsPacked(this.control2Value, that.control2Value)) return false;
        if (!Offset.equalsPacked(this.endValue, that.endValue)) return false;
        if (this.isLine != that.isLine) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the five fields in declaration order with the usual multiplier of 31.
        int h = Long.hashCode(this.startValue);
        h = 31 * h + Long.hashCode(this.control1Value);
        h = 31 * h + Long.hashCode(this.control2Value);
        h = 31 * h + Long.hashCode(this.endValue);
        h = 31 * h + Boolean.hashCode(this.isLine);
        return h;
    }

    @Override
    public String toString() {
        // Prints the points as p0 to p3 in start, control1, control2, end order, each formatted by
        // Offset.toPackedString.
        return "Segment("
                + "p0=" + Offset.toPackedString(startValue)
                + ", p1=" + Offset.toPackedString(control1Value)
                + ", p2=" + Offset.toPackedString(control2Value)
                + ", p3=" + Offset.toPackedString(endValue)
                + ", isLine=" + isLine + ")";
    }
}
