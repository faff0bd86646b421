/*
 * Immutable pair of an int index and a long timestamp.
 */
package unnamed;

public final class TimestampedIndex {
    public final int index;
    public final long timestamp;

    public TimestampedIndex(int index, long timestamp) {
        this.index = index;
        this.timestamp = timestamp;
    }
}
