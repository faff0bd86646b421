/*
 * Immutable pair of width and height dimensions, compared and hashed by both fields; UNSPECIFIED
 * holds UndefinedDimension on each side.
 */
package unnamed;

public final class SizeSpec {
    public final Dimension width;
    public final Dimension height;
    public static final SizeSpec UNSPECIFIED = new SizeSpec(
        UndefinedDimension.INSTANCE,
        UndefinedDimension.INSTANCE
    );

    public SizeSpec(Dimension width, Dimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SizeSpec)) return false;
        SizeSpec that = (SizeSpec) other;
        // Fields are compared with equals, so neither width nor height may be null.
        if (!width.equals(that.width)) return false;
        if (!height.equals(that.height)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination over the two fields equals checks.
        int result = width.hashCode();
        result = result * 31;
        result = result + height.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Size(width=" + width + ", height=" + height + ")";
    }
}
