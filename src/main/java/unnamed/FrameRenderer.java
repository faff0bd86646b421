package unnamed;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Written from its one caller, SlideVideoEncoder: the track attached to a slide video. It reads the
 * samples of one track of another media file (source) and, once the video frames are written,
 * copies them into the same muxer up to the video's last timestamp.
 */
public final class FrameRenderer {
    public final MediaExtractor source;
    public final int trackIndex;

    public FrameRenderer(MediaExtractor source, int trackIndex) {
        this.source = source;
        this.trackIndex = trackIndex;
    }

    /** Copies the source samples whose time is below endUs (microseconds) into muxer. */
    public void finish(MediaMuxer muxer, long endUs) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            int size = source.readSampleData(buffer, 0);
            long time = source.getSampleTime();
            if (size < 0 || time < 0 || time >= endUs) {
                return;
            }
            info.set(0, size, time, (source.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
            muxer.writeSampleData(trackIndex, buffer, info);
            source.advance();
        }
    }
}
