/*
 * Immutable value pairing a millisecond timestamp with an enabled flag and a count, all set once
 * at construction.
 */
package unnamed;

public final class TimedFlagRecord {
    public final long timeMillis;
    public final boolean enabled;
    public final int count;

    /**
     * The arguments come in the order time, count, flag, which differs from the field order.
     */
    public TimedFlagRecord(long timeMillis, int count, boolean enabled) {
        this.timeMillis = timeMillis;
        this.enabled = enabled;
        this.count = count;
    }
}
