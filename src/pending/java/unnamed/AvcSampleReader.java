/*
 * Keeps per-stream state for an H.264 (AVC) style sample reader and decides whether the current
 * sample is a keyframe. The constructor sets up the SPS and PPS maps, two SliceInfo records and a
 * 128-byte NAL buffer handed to a BitReader. updateKeyframeFlag combines the current NAL unit type
 * with either the previous slice's type or the hasSlice flag, depending on isAvc.
 */
package unnamed;

import android.util.SparseArray;

public final class AvcSampleReader {
    private static final int NAL_UNIT_TYPE_IDR = 5;
    private static final int NAL_UNIT_TYPE_NON_IDR = 1;
    public final boolean hasSeiSupport;
    public final boolean isAvc;
    public final SampleOutput output;
    public final SparseArray ppsArray;
    public long pendingPosition;
    public long pendingSize;
    public final SparseArray spsArray;
    public boolean inHeader;
    public int nalUnitType;
    public boolean isKeyframe;
    public SliceInfo previousSlice;
    public SliceInfo currentSlice;
    public byte[] nalBuffer;
    public final BitReader bitReaderBuffer;
    public boolean hasPendingSample;
    public int sampleStart;
    public long sampleEnd;
    public long sampleTime;
    public boolean hasSlice;

    public AvcSampleReader(SampleOutput output, boolean isAvc, boolean hasSeiSupport) {
        this.output = output;
        this.isAvc = isAvc;
        this.hasSeiSupport = hasSeiSupport;
        this.spsArray = new SparseArray<>();
        this.ppsArray = new SparseArray<>();
        this.currentSlice = new SliceInfo();
        this.previousSlice = new SliceInfo();
        // The same array is passed to the BitReader, so both start from one 128-byte buffer.
        this.nalBuffer = new byte[128];
        this.bitReaderBuffer = new BitReader(0, 0, this.nalBuffer);
        this.inHeader = false;
        this.hasPendingSample = false;
        SliceInfo slice = this.previousSlice;
        slice.hasSliceType = false;
        slice.isComplete = false;
    }

    public final void updateKeyframeFlag() {
        boolean isSlice;
        if (this.isAvc) {
            if (this.previousSlice.hasSliceType) {
                SliceInfo previousSlice = this.previousSlice;
                isSlice = previousSlice.sliceType == 7
                        || previousSlice.sliceType == 2;
            } else {
                isSlice = false;
            }
        } else {
            isSlice = this.hasSlice;
        }
        // The flag is only ever ORed here, so this method never clears it. For example, NAL type 1
        // after a previous slice of type 7 sets it, while NAL type 1 after type 0 leaves it
        // unchanged.
        this.isKeyframe = this.isKeyframe | ((this.nalUnitType == NAL_UNIT_TYPE_IDR)
                || (isSlice && this.nalUnitType == NAL_UNIT_TYPE_NON_IDR));
    }
}
