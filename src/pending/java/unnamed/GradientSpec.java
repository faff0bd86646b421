/*
 * Holds the parameters of a gradient (name, start and end points, radius, alpha, rotation, stop
 * list and extras) in final fields and gives them value semantics. equals compares every field,
 * and hashCode chains the same fields in the same order, so specs that compare equal hash alike.
 * Iteration hands the instance to SpecIterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Value type with field-by-field equality; iterating it walks the spec through SpecIterator.
 */
public final class GradientSpec extends SpecNode implements Iterable, IterableMarker {
    public final String name;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final float radius;
    public final float alpha;
    public final float rotation;
    public final List stops;
    public final ArrayList extras;

    /**
     * The lists are stored by reference, not copied, so changing them after construction changes
     * what equals and hashCode report for this spec.
     */
    public GradientSpec(String name, float startX, float startY, float endX, float endY, float radius, float alpha,
            float rotation, List stops, ArrayList extras) {
        this.name = name;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.radius = radius;
        this.alpha = alpha;
        this.rotation = rotation;
        this.stops = stops;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object o) {
        // A spec compared with itself skips the field checks and returns true at the end.
        if (this != o) {
            if (o != null && o instanceof GradientSpec) {
                GradientSpec other = (GradientSpec) o;
                String otherName = other.name;
                // Floats are compared with Float.compare, matching the bit-based hash.
                // extras must be non-null.
                if (Checks.areEqual(this.name, otherName) && Float.compare(startX, other.startX) == 0
                        && Float.compare(startY, other.startY) == 0 && Float.compare(endX, other.endX) == 0
                        && Float.compare(endY, other.endY) == 0 && Float.compare(radius, other.radius) == 0
                        && Float.compare(alpha, other.alpha) == 0
                        && Float.compare(rotation, other.rotation) == 0 && Checks.areEqual(stops, other.stops)
                        && extras.equals(other.extras)) {
                    return true;
                }
            }
            // Reached for null, a different type, or any differing field.
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // name must be non-null. Fields are chained in the same order that equals checks them,
        // with multiplier 31.
        int result = name.hashCode() * 31;
        // Each step feeds the running hash into the next mixFloat call, so swapping two
        // coordinates, such as startX and startY, normally gives a different hash.
        int hash1 = HashMix.mixFloat(startX, result, 31);
        int hash2 = HashMix.mixFloat(startY, hash1, 31);
        int hash3 = HashMix.mixFloat(endX, hash2, 31);
        int hash4 = HashMix.mixFloat(endY, hash3, 31);
        int hash5 = HashMix.mixFloat(radius, hash4, 31);
        int hash6 = HashMix.mixFloat(alpha, hash5, 31);
        // The stop list is folded in after rotation, the same position it holds in equals.
        int withStops = ListHash.mix(HashMix.mixFloat(rotation, hash6, 31), 31, this.stops);
        // extras is added to the chain without a further multiply.
        return extras.hashCode() + withStops;
    }

    @Override
    public final Iterator iterator() {
        // Each call builds a new SpecIterator over this spec.
        return new SpecIterator(this);
    }
}
