/*
 * Computes a position as the anchor's center plus an offset taken from the clock, plus the result
 * of the LongTriFunction for the window size and direction. lastTimestamp carries the last
 * specified clock value between calls, so an unspecified reading repeats the previous offset.
 */
package unnamed;

public final class FrameTimeSource implements u55 {

    public final LongTriFunction source;
    public final sn4 clock;
    public long lastTimestamp;

    public FrameTimeSource(LongTriFunction source, sn4 clock) {
        this.source = source;
        this.clock = clock;
        // Starts at 0, so an unspecified reading on the first call uses offset 0.
        this.lastTimestamp = 0L;
    }

    @Override
    public final long b(Anchor anchor, long popupContentSize, um3 direction, long windowSize) {
        long now = this.clock.a();
        // An unspecified value (both halves NaN) falls back to the previous one.
        if ((0x7FFFFFFF7FFFFFFFL & now) == 9205357640488583168L) {
            now = this.lastTimestamp;
        }
        this.lastTimestamp = now;

        // The second argument is always 0L.
        long bottomCenter = this.source.apply(windowSize, 0L, direction);
        long iconCenter = OffsetMath.add(anchor.center(), ColorConverter.toOffset(now));
        return OffsetMath.add(iconCenter, bottomCenter);
    }
}
