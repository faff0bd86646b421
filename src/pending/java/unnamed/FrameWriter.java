/*
 * Holds timing and flag state for samples and forwards sample metadata to the sink. Both send
 * methods return without writing while currentTimestampUs holds Long.MIN_VALUE + 1. Otherwise they
 * pass the timestamp, a flag of 1 when isKeyFrameRequested is set, the span lastTimestampUs minus
 * firstTimestampUs, and the caller's value n.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaht;

public final class FrameWriter {
    public final Object sink;
    public boolean ended;
    public boolean paused;
    public boolean muted;
    public boolean started;
    public boolean isKeyFrameRequested;
    public boolean keyFrame;
    public long firstTimestampUs;
    public long startTimestampUs;
    public long lastTimestampUs;
    public long currentTimestampUs;
    public int flags;
    public boolean pendingEos;

    public FrameWriter(Object sink) {
        this.sink = sink;
    }

    public void sendFrame(int n) {
        if (this.currentTimestampUs == -9223372036854775807L) {
            return;
        }
        boolean b = this.isKeyFrameRequested;
        // For example, a first time of 1000 and a last of 1400 give 400; a span beyond the int
        // range is truncated by the cast.
        final int size = (int)(this.lastTimestampUs - this.firstTimestampUs);
        ((SampleSink)this.sink).writeSampleMetadata(this.currentTimestampUs, b ? 1 : 0, size, n, null);
    }

    public void sendKeyFrame(int n) {
        if (this.currentTimestampUs == -9223372036854775807L) {
            return;
        }
        zzaht sampleQueue2;
        // Unlike sendFrame, a zero span writes nothing.
        if (this.lastTimestampUs == this.firstTimestampUs) {
            return;
        }
        final boolean isKeyFrameRequested = this.isKeyFrameRequested;
        final int size = (int)(this.lastTimestampUs - this.firstTimestampUs);
        (sampleQueue2 = (zzaht)this.sink).c(this.currentTimestampUs, isKeyFrameRequested ? 1 : 0, size, n, null);
    }
}
