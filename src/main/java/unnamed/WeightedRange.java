/*
 * An immutable holder that pairs a float weight with a start and an end index, and nothing checks
 * how the two indices relate.
 */
package unnamed;

public final class WeightedRange {
    public final float weight;
    public final int startIndex;
    public final int endIndex;

    public WeightedRange(float weight, int startIndex, int endIndex) {
        this.weight = weight;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
