/*
 * Mutable holder for row and column counts plus a start and end time.
 */
package unnamed;

public final class RangeState extends StateBase {
    public int columns;
    public long endTime;
    public int rows;
    public long startTime;
}
