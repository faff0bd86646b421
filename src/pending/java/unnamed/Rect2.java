/*
 * Holds an immutable rectangle as four float edges and offers geometry on it: containment,
 * overlap, intersection, inflating and shifting, each returning a new Rect2. Points, sizes and
 * offsets travel as longs packing two floats, x or width in the upper 32 bits and y or height in
 * the lower 32. Equality compares edges with Float.compare, and toString prints a Rect.fromLTRB
 * form.
 */
package unnamed;

public final class Rect2 {
    /**
     * Shared all-zero rect built in the static block; isEmpty is true for it because left >=
     * right.
     */
    public static final Rect2 ZERO;
    /**
     * Edges are stored as given; nothing enforces left <= right or top <= bottom, so a reversed
     * rect is simply empty.
     */
    public final float bottom;

    public final float left;


    public final float right;
    public final float top;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Copies the given rect. Edges whose mask bit is set keep the rect's value; otherwise left and
     * right take the given values, top becomes negative infinity and bottom positive infinity.
     */
    public static Rect2 copy$default(Rect2 rect, float leftValue, float right, int mask) {
        float left;
        // With mask 0x5 the copy keeps rect.left and rect.right and spans vertically from negative
        // to positive infinity; with mask 0 the given left and right are used.
        if ((mask & 0x1) != 0x0) {
            left = rect.left;
        }
        else {
            left = leftValue;
        }
        float top;
        if ((mask & 0x2) != 0x0) {
            top = rect.top;
        }
        else {
            top = Float.NEGATIVE_INFINITY;
        }
        float rightCoord;
        if ((mask & 0x4) != 0x0) {
            rightCoord = rect.right;
        }
        else {
            rightCoord = right;
        }
        float bottom;
        if ((mask & 0x8) != 0x0) {
            bottom = rect.bottom;
        }
        else {
            bottom = Float.POSITIVE_INFINITY;
        }
        return new Rect2(left, top, rightCoord, bottom);
    }

    /**
     * Whether the packed point (x in the upper 32 bits, y in the lower) lies inside this rect;
     * the right and bottom edges are exclusive.
     */
    public final boolean contains(long packed) {
        // The int cast keeps the upper half after the shift, and the 0xFFFFFFFFL mask keeps the
        // lower half; for rect (0,0,10,10) the point (10,5) is outside because right is exclusive.
        final float x = Float.intBitsToFloat((int)(packed >> 32));
        final float y = Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL));
        // Non-short-circuit & evaluates every comparison; any NaN coordinate makes the result
        // false.
        return x >= this.left & x < this.right & y >= this.top & y < this.bottom;
    }

    public final long getBottomLeftPackedWithFloats() {
        // Masking the low int with 0xFFFFFFFFL keeps sign extension from overwriting the x bits
        // when the y value's bits are negative.
        return (long)Float.floatToRawIntBits(this.left) << 32 | (Float.floatToRawIntBits(this.bottom) & 0xFFFFFFFFL);
    }

    public final long getBottomRightPackedWithFloats() {
        return (long)Float.floatToRawIntBits(this.right) << 32 | (Float.floatToRawIntBits(this.bottom) & 0xFFFFFFFFL);
    }

    public final long getCenterPackedWithFloats() {
        // The center is packed in the same x-high, y-low layout as the corner getters.
        final float center = FloatOps.divideDifference(this.right, this.left, 2.0f, this.left);
        final float center2 = FloatOps.divideDifference(this.bottom, this.top, 2.0f, this.top);
        return (long)Float.floatToRawIntBits(center) << 32 | (Float.floatToRawIntBits(center2) & 0xFFFFFFFFL);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rect2)) {
            return false;
        }
        final Rect2 rect2 = (Rect2)obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.left, rect2.left) == 0 && Float.compare(this.top, rect2.top) == 0 && Float.compare(this.right, rect2.right) == 0 && Float.compare(this.bottom, rect2.bottom) == 0;
    }

    public final long getSizePackedWithFloats() {
        // Width and height are right - left and bottom - top, negative for a reversed rect.
        return ((long)Float.floatToRawIntBits(this.right - this.left) << 32) | (Float.floatToRawIntBits(this.bottom - this.top) & 0xFFFFFFFFL);
    }

    public final long getTopLeftPackedWithFloats() {
        return ((long)Float.floatToRawIntBits(this.left) << 32) | (Float.floatToRawIntBits(this.top) & 0xFFFFFFFFL);
    }

    public final long getTopRightPackedWithFloats() {
        return ((long)Float.floatToRawIntBits(this.right) << 32) | (Float.floatToRawIntBits(this.top) & 0xFFFFFFFFL);
    }

    @Override
    public final int hashCode() {
        // All four edges feed the hash, matching the four edges equals compares.
        int result = Float.hashCode(this.left) * 31;
        result = HashUtils.combine(this.top, result, 31);
        result = HashUtils.combine(this.right, result, 31);
        return Float.hashCode(this.bottom) + result;
    }

    public final Rect2 inflate(final float delta) {
        // A negative delta shrinks the rect and can make it empty: (0,0,4,4).inflate(-3) gives
        // (3,3,1,1).
        return new Rect2(this.left - delta, this.top - delta, this.right + delta, this.bottom + delta);
    }

    public final Rect2 intersect(final Rect2 rect2) {
        // Disjoint rects give a reversed result, e.g. (0,0,2,2) with (5,5,8,8) gives (5,5,2,2),
        // which isEmpty reports as empty.
        return new Rect2(Math.max(this.left, rect2.left), Math.max(this.top, rect2.top), Math.min(this.right, rect2.right), Math.min(this.bottom, rect2.bottom));
    }

    public final boolean isEmpty() {
        // Zero width or height counts as empty; with a NaN edge both comparisons are false, so the
        // rect is not empty.
        return this.left >= this.right | this.top >= this.bottom;
    }

    public final boolean overlaps(final Rect2 rect2) {
        // Strict comparisons mean rects that only share an edge, like (0,0,2,2) and (2,0,4,2), do
        // not overlap.
        return this.left < rect2.right & rect2.left < this.right & this.top < rect2.bottom & rect2.top < this.bottom;
    }

    /**
     * Returns a new [Rect] translated by the given floats.
     */
    public final Rect2 shift(final float dx, final float dy) {
        return new Rect2(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    public final Rect2 shiftByPacked(final long offset) {
        float newLeft;
        float newTop;
        float newRight;
        float newBottom;

        // The x offset from the upper 32 bits moves left and right, the y offset from the lower
        // bits moves top and bottom, so the size is kept up to float rounding.
        newLeft = Float.intBitsToFloat((int)(offset >> 32)) + this.left;
        newTop = Float.intBitsToFloat((int)(offset & 0xFFFFFFFFL)) + this.top;
        newRight = Float.intBitsToFloat((int)(offset >> 32)) + this.right;
        newBottom = Float.intBitsToFloat((int)(offset & 0xFFFFFFFFL)) + this.bottom;
        return new Rect2(newLeft, newTop, newRight, newBottom);
    }

    @Override
    public final String toString() {
        // Each edge goes through ContentRenderer.format, in left, top, right, bottom order.
        return "Rect.fromLTRB(" + ContentRenderer.format(this.left) + ", " + ContentRenderer.format(this.top) + ", " + ContentRenderer.format(this.right) + ", " + ContentRenderer.format(this.bottom) + ")";
    }

    static {
       ZERO = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
    }

}
