package unnamed;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;

/** Written from its one caller, SlideVideoEncoder: opens the file to attach to a slide video. */
public final class FrameRenderers {
    private FrameRenderers() {
    }

    /**
     * Adds the first audio track of the file at path to muxer (before muxer.start()) and returns
     * the renderer that copies it; null when the file has no audio track.
     */
    public static FrameRenderer create(String path, MediaMuxer muxer) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    return new FrameRenderer(extractor, muxer.addTrack(format));
                }
            }
        } catch (IOException | RuntimeException e) {
            extractor.release();
            throw e;
        }
        extractor.release();
        return null;
    }
}
