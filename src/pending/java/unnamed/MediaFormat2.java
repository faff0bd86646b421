/*
 * Mutable record of one media stream's properties: video size, rotation, frame rate and color;
 * audio channels, sample rate and PCM settings; DRM data; language, label, id and flag fields.
 * Every field is public and is read and written directly by callers, and the class has no methods.
 * Its only logic is in the two constructors, which choose whether unset numbers read as -1 markers
 * or as zeros.
 */
package unnamed;

import java.util.List;

public final class MediaFormat2 {

    public int width;
    public int height;
    public float frameRate;
    public int rotationDegrees;
    public float pixelAspectRatio;

    public vu0 drmInitData;
    public long subsampleOffsetUs;

    public ReversibleList layout;

    public int channelCount;
    public int sampleRate;
    public int channels;
    public int pcmEncoding;
    public int encoderDelay;
    public int encoderPadding;
    public int channelMask;
    /**
     * Neither constructor assigns this list, so it stays null until a caller sets it, as do the
     * other reference fields except layout.
     */
    public List initializationData;
    public byte[] projectionData;

    public int colorSpace;
    public int colorRange;
    public int colorTransfer;
    public int tileCountHorizontal;
    public int tileCountVertical;

    public int accessibilityChannel;
    public TimedEntries metadata;
    public String label;
    public String id;
    public boolean hasSkipSamples;

    public nt1 drmSession;
    public int cryptoType;

    public String sampleMimeType;
    public String language;
    public int selectionFlags;
    public int roleFlags;
    public String codecs;
    public String containerMimeType;
    /**
     * Neither constructor gives this field a -1 marker, so 0 is its starting value either way; the
     * same holds for hashSeed.
     */
    public int flags;
    public int hashSeed;

    /**
     * -1 marks an unset int or frame rate. Pixel aspect ratio starts at 1.0, and Long.MAX_VALUE
     * is the unset subsample offset.
     */
    public MediaFormat2() {
        t43 defaultValue = ReversibleList.b;
        // This is the only reference field that the no-argument constructor fills.
        this.layout = TextLayout.e;
        width = -1;
        height = -1;
        channelCount = -1;
        sampleRate = -1;
        subsampleOffsetUs = Long.MAX_VALUE;
        channels = -1;
        pcmEncoding = -1;
        frameRate = -1.0f;
        pixelAspectRatio = 1.0f;
        channelMask = -1;
        colorSpace = -1;
        colorRange = -1;
        colorTransfer = -1;
        tileCountHorizontal = -1;
        tileCountVertical = -1;
        cryptoType = -1;
        accessibilityChannel = -1;
        flags = 0;
        hashSeed = 0;
    }

    /**
     * Leaves every field at its Java default (0, 0.0, null or false), not at the -1 and
     * Long.MAX_VALUE markers used above.
     */
    public MediaFormat2(int i) {
    }
}
