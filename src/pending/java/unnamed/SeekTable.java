/*
 * Stores seek entries in parallel timestamp and offset arrays, each starting with 512 slots. Seek
 * queries are answered by scaling timestamps with durationUs / timescale. The constructor also
 * builds frame header values from a stream number and a kind that must be 1 or 2.
 */
package unnamed;

public final class SeekTable {

    public final w97 streamInfo;
    public final int firstFrameHeader;
    public final int secondFrameHeader;
    public final long durationUs;
    public final int timescale;
    public long lastSampleOffset;
    public int lastIndexedSample;
    public int seekPointCount;
    public int[] timestamps;
    public long[] offsets;
    public int indexCount;
    public int sampleCount;
    public int entryCount;

    public SeekTable(int i, int i2, long j, int i3, w97 output) {
        boolean z = true;
        if (i2 != 1 && i2 != 2) {
            z = false;
        }
        EditorObjectUtils.checkAssertion(z);
        this.durationUs = j;
        this.timescale = i3;
        this.streamInfo = output;
        // the two decimal digits of the stream number as ASCII characters
        int streamDigits = (i % 10 + 48) << 8 | (i / 10 + 48);
        // Kind 2 gets its own first-header constant and also a second header. Kind 1 leaves
        // secondFrameHeader at -1.
        this.firstFrameHeader = (i2 == 2 ? 1667497984 : 1651965952) | streamDigits;
        this.secondFrameHeader = i2 == 2 ? streamDigits | 0x62640000 : -1;
        this.lastSampleOffset = -1L;
        this.offsets = new long[512];
        this.timestamps = new int[512];
    }

    public p76 getSeekPoint(int index) {
        long timestamp = this.timestamps[index];
        long j = this.durationUs;
        long j2 = this.timescale;
        // durationUs / timescale is integer-divided before the multiply. For example, 1,000,000
        // and 30 give 33,333, so timestamp 3 maps to 99,999.
        return new p76(j / j2 * timestamp, this.offsets[index]);
    }

    public m76 getSeekPoints(long timeUs) {
        // With no entries, both returned points sit at time 0 and lastSampleOffset.
        if (this.entryCount == 0) {
            p76 startPoint = new p76(0L, this.lastSampleOffset);
            return new m76(startPoint, startPoint);
        }
        long j = this.durationUs;
        long j2 = this.timescale;
        int target = (int) (timeUs / (j / j2));
        int index = yh7.c(this.timestamps, target, true, true);
        if (this.timestamps[index] != target) {
            p76 seekPoint = getSeekPoint(index);
            // A non-exact hit is paired with the next entry when index+1 lies within the offsets
            // array. An exact hit returns the same point twice.
            return index + 1 < this.offsets.length ? new m76(seekPoint, getSeekPoint(index + 1)) : new m76(seekPoint, seekPoint);
        }
        p76 seekPoint2 = getSeekPoint(index);
        return new m76(seekPoint2, seekPoint2);
    }
}
