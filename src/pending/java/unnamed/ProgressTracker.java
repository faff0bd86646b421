/*
 * Mutable record of a retry count, two offsets and a count; the no-argument constructor sets
 * currentOffset to -1, the int one leaves it 0.
 */
package unnamed;

public final class ProgressTracker extends RecordBase {
    public long retryCount;
    public long startOffset;
    public int count;
    public long currentOffset;

    public ProgressTracker() {
        this.currentOffset = -1L;
    }

    public ProgressTracker(int i) {
    }
}
