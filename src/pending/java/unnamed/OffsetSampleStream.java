/*
 * Wraps a SampleStream and shifts its timeline by offsetUs. Positions going upstream have the
 * offset subtracted, and buffer times coming back have it added. With an offset of 1000, a skip to
 * 5000 asks upstream for 4000.
 */
package unnamed;

public final class OffsetSampleStream implements SampleStream {
    public final SampleStream upstream;
    public final long offsetUs;

    public OffsetSampleStream(SampleStream upstream, long offsetUs) {
        this.upstream = upstream;
        this.offsetUs = offsetUs;
    }

    @Override
    public boolean isReady() {
        return upstream.isReady();
    }

    @Override
    public void maybeThrowError() {
        upstream.maybeThrowError();
    }

    @Override
    public int skipData(long positionUs) {
        return upstream.skipData(positionUs - offsetUs);
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        int result = upstream.readData(formatHolder, buffer, readFlags);
        // Only a -4 result gets its buffer time shifted; every other result passes through
        // untouched.
        if (result == -4) {
            buffer.timeUs += offsetUs;
        }
        return result;
    }
}
