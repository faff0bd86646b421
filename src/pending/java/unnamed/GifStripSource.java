/*
 * Forwarding source that copies bytes through while scanning them for a four-byte marker,
 * rewriting a small value after each match. requireBytes pulls data from the wrapped source into
 * an internal buffer, where it is searched; each match hands the caller's sink the bytes up to
 * just past the marker. read keeps looping until no further match remains in the buffer, then
 * drains up to byteCount bytes.
 */
package unnamed;

public final class GifStripSource extends ForwardingSourceBase {
    public static final ByteSequence graphicControlPattern;
    public final SourceBuffer buffer;

    static {
        ByteSequence empty = ByteSequence.EMPTY;
        graphicControlPattern = BrushFactory.decodeHex("0021F904");
    }

    public GifStripSource(ClosableResource source) {
        super(source);
        this.buffer = new SourceBuffer();
    }

    /**
     * Tops the buffer up to byteCount bytes, asking the delegate only for the shortfall. It
     * returns false when the delegate delivers fewer bytes than asked, and true when it delivers
     * all of them or the buffer already held enough.
     */
    public final boolean requireBytes(long byteCount) {
        long bufferSize = this.buffer.size;
        if (bufferSize < byteCount) {
            long needed = byteCount - bufferSize;
            long read = super.read(this.buffer, needed);
            if (read != needed) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final long read(SourceBuffer sink, long byteCount) {
        // The result of requireBytes is not checked here. A short fill shows up only as an empty
        // buffer, which returns -1 unless zero bytes were requested.
        requireBytes(byteCount);
        if (this.buffer.size == 0) {
            return byteCount == 0 ? 0L : -1L;
        }
        long bytesOut = 0;
        while (true) {
            long position = -1;
            ByteSequence byteSequence;
            do {
                SourceBuffer sourceBuffer = this.buffer;
                byteSequence = graphicControlPattern;
                // Candidates are found by the marker's first byte and then confirmed with
                // rangeEquals, after making sure at least the marker's length is buffered; a
                // failed check resumes the search one byte further on.
                position = sourceBuffer.indexOf(1 + position, Long.MAX_VALUE, byteSequence.data[0]);
                if (position == -1) {
                    break;
                }
            } while (!requireBytes(byteSequence.data.length) || !this.buffer.rangeEquals(position, byteSequence, byteSequence.size()));
            if (position == -1) {
                if (bytesOut < byteCount) {
                    long read = this.buffer.read(sink, byteCount - bytesOut);
                    bytesOut += read >= 0 ? read : 0L;
                }
                if (bytesOut == 0) {
                    return -1L;
                }
                return bytesOut;
            }
            // Copies everything up to and including the marker, position + 4 bytes, so the bytes
            // that follow it now start at buffer index 0.
            long read2 = this.buffer.read(sink, 4 + position);
            bytesOut += read2 >= 0 ? read2 : 0L;
            // A frame delay below 2 is rewritten to 10.
            if (requireBytes(5L) && this.buffer.getByte(4L) == 0) {
                // Bytes 1 and 2 form a little-endian value; for example, 0x01 followed by 0x00
                // gives 1. The rewrite also requires five bytes buffered and byte 4 equal to zero.
                int delayTime = ((this.buffer.getByte(2L) & 0xff) << 8) | (this.buffer.getByte(1L) & 0xff);
                if (delayTime < 2) {
                    // Byte 0 is copied, the value is written as low byte 10 and high byte 0, and
                    // the original three bytes are skipped. Bytes that are not rewritten stay in
                    // the buffer and go out on a later pass.
                    sink.writeByte(this.buffer.getByte(0L));
                    sink.writeByte(10);
                    sink.writeByte(0);
                    this.buffer.skip(3L);
                }
            }
        }
    }
}
