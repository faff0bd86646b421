/*
 * Supplies animation frames read from a video file. The constructor derives the frame rate, frame
 * count and batch size from metadata. Below API 28, getFrame seeks by time and returns one bitmap
 * per call. From API 28 on, it reads frames by index in batches kept in a sliding window, and a
 * short read truncates frameCount and reopens the retriever. Bitmaps it replaces are recycled, so
 * callers must be done with a returned bitmap before asking for another. close() frees all of them
 * and releases the retriever.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.util.Log;

import java.util.List;

public final class VideoFrameSource implements AnimationFrames {

    public final MediaMetadataRetriever.BitmapParams frameParams;
    public final float frameRate;
    public final String path;
    public final int batchSize;
    public MediaMetadataRetriever retriever;
    public int frameCount;
    public Bitmap lastFrame;
    public List frameBuffer;
    public int frameStartIndex;
    /**
     * Once true, every API 28+ call returns fallbackFrame without reading.
     */
    public boolean endOfStream;

    /**
     * A copy of the first frame of the previous batch, returned when a later batch read yields
     * nothing.
     */
    public Bitmap fallbackFrame;

    public VideoFrameSource(MediaMetadataRetriever mediaMetadataRetriever, String str, long durationMs) {
        this.retriever = mediaMetadataRetriever;
        this.path = str;
        // With start -1 and an empty buffer the window covers no index, so the first API 28+ call
        // always reads a batch.
        this.frameStartIndex = -1;
        this.frameBuffer = bz1.a;

        MediaMetadataRetriever.BitmapParams bitmapParams = BitmapParamsFactory.create();
        bitmapParams.setPreferredConfig(Bitmap.Config.RGB_565);
        this.frameParams = bitmapParams;

        // The video frame count key (32) is only read from API 28 on.
        Integer metaFrameCount = null;
        if (Build.VERSION.SDK_INT >= 28) {
            String extractMetadata = this.retriever.extractMetadata(32);
            if (extractMetadata != null) {
                metaFrameCount = StringEquals.parseIntOrNull(extractMetadata);
            }
        }

        Float captureRate;
        float rate;
        String extractMetadata2 = this.retriever.extractMetadata(25);
        if (extractMetadata2 != null && (captureRate = Converters.convert(extractMetadata2)) != null) {
            rate = captureRate;
        } else if (metaFrameCount != null) {
            // For example, 300 frames over 10000 ms give 30 fps. A duration below 1 is treated as
            // 1 to avoid dividing by zero.
            rate = metaFrameCount.intValue() * 1000.0f / (durationMs >= 1 ? durationMs : 1);
        } else {
            rate = 30.0f;
        }
        this.frameRate = MathUtils.clamp(rate, 1.0f, 60.0f);

        // Without a metadata count, 5000 ms at 30 fps gives 150 frames, and never fewer than 1.
        this.frameCount = metaFrameCount != null ? metaFrameCount.intValue() : Math.max(1, (int) ((((float) durationMs) * this.frameRate) / 1000.0f));

        Integer parsed;
        int frameWidth;
        String widthText = this.retriever.extractMetadata(18);
        if (widthText != null && (parsed = StringEquals.parseIntOrNull(widthText)) != null) {
            frameWidth = parsed;
        } else {
            // A missing or unparseable value falls back to 1920, and the height below falls back
            // to 1080.
            frameWidth = 1920;
        }
        int frameHeight;
        String heightText = this.retriever.extractMetadata(19);
        if (heightText != null && (parsed = StringEquals.parseIntOrNull(heightText)) != null) {
            frameHeight = parsed;
        } else {
            frameHeight = 1080;
        }

        // Batch size keeps roughly 48 MB of RGB_565 frames (2 bytes per pixel) in memory.
        int i = frameWidth * frameHeight * 2;
        // Guards the division below against a zero or negative product.
        if (i < 1) i = 1;
        // For 1920 by 1080, 48000000 / 4147200 gives 11 frames per batch. For 320 by 240 the
        // quotient of 312 is capped at 64.
        this.batchSize = MathUtils.clampInt(48000000 / i, 4, 64);
    }

    @Override
    public final int getFrameCount() {
        return this.frameCount;
    }

    @Override
    public final float getFrameRate() {
        return this.frameRate;
    }

    @Override
    public final Bitmap getFrame(int frameIndex) {
        // Frame 45 at 30 fps is requested at 1500000 microseconds. The previously returned bitmap
        // is recycled first, and a failed fetch returns null.
        if (Build.VERSION.SDK_INT < 28) {
            if (this.lastFrame != null) {
                this.lastFrame.recycle();
            }

            Object frame;
            try {
                frame = this.retriever.getFrameAtTime((long) ((((long) frameIndex) * 1000000) / this.frameRate), 3);
            } catch (Throwable t) {
                frame = new kotlin.Result.Failure(t);
            }
            if (frame instanceof kotlin.Result.Failure) {
                frame = null;
            }
            this.lastFrame = (Bitmap) frame;
            return (Bitmap) frame;
        }

        if (this.endOfStream) {
            return this.fallbackFrame;
        }

        int i;
        // Reads a new batch only when frameIndex lies outside the buffered window. The batch size
        // is min(batchSize, frameCount - frameIndex) with a minimum of 1, so index 95 of 100 with
        // batchSize 11 asks for 5 frames.
        if (frameIndex < this.frameStartIndex || frameIndex >= this.frameStartIndex + this.frameBuffer.size()) {
            i = this.frameCount - frameIndex;
            if (this.batchSize <= i) {
                i = this.batchSize;
            }
            if (i < 1) {
                i = 1;
            }

            Object frames;
            try {
                frames = this.retriever.getFramesAtIndex(frameIndex, i, this.frameParams);
            } catch (Throwable t) {
                frames = new kotlin.Result.Failure(t);
            }
            Throwable error = frames instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) frames).exception : null;
            // A failed read is logged and then handled as an empty batch.
            if (error != null) {
                Log.w("EditorExporter", MessageBuilder.begin(frameIndex, "getFramesAtIndex(", ", ", i, ") of ").append(this.frameCount).append(" failed").toString(), error);
                frames = bz1.a;
            }

            List list2 = (List) frames;
            if (list2.isEmpty()) {
                // The copy must be taken before the loop below recycles the old buffer that this
                // bitmap belongs to.
                Bitmap bitmap = (Bitmap) ListUtils.firstOrNull(this.frameBuffer);
                if (bitmap != null) {
                    if (this.fallbackFrame != null) {
                        this.fallbackFrame.recycle();
                    }

                    Object copy;
                    try {
                        Bitmap.Config config = bitmap.getConfig();
                        if (config == null) {
                            config = Bitmap.Config.RGB_565;
                        }
                        copy = bitmap.copy(config, false);
                    } catch (Throwable t) {
                        copy = new kotlin.Result.Failure(t);
                    }
                    if (copy instanceof kotlin.Result.Failure) {
                        copy = null;
                    }
                    this.fallbackFrame = (Bitmap) copy;
                }
            }

            for (Bitmap bitmap : (List<Bitmap>) this.frameBuffer) {
                try {
                    bitmap.recycle();
                } catch (Throwable t) {
                }
            }
            this.frameBuffer = list2;
            // The window moves to frameIndex even when the new batch is empty.
            this.frameStartIndex = frameIndex;

            if (list2.size() < i) {
                int i2 = frameIndex + list2.size();
                // i2 is the first frame that could not be read. Asking for 10 frames at index 90
                // and getting 4 gives i2 = 94, so frameCount drops to at most 94.
                Log.w("EditorExporter", MessageBuilder.begin(i2, "clip readable up to frame ", " of ", this.frameCount, ": ").append(this.path).toString());
                // Nothing readable from frame 0 onward ends the stream.
                if (i2 <= 0) {
                    this.endOfStream = true;
                } else {
                    this.frameCount = i2 > this.frameCount ? this.frameCount : i2;
                }
                try {
                    // The retriever is released and reopened from the path after every short read.
                    this.retriever.release();
                } catch (Throwable t) {
                }

                Object reopened;
                MediaMetadataRetriever created = null;
                try {
                    created = new MediaMetadataRetriever();
                    reopened = created;
                    created.setDataSource(this.path);
                } catch (Throwable t) {
                    reopened = new kotlin.Result.Failure(t);
                    if (created != null) {
                        try {
                            created.release();
                        } catch (Throwable t2) {
                        }
                    }
                }
                if ((reopened instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) reopened).exception : null) != null) {
                    // If reopening fails, the stream ends and an unconfigured retriever is kept so
                    // that close() still has one to release.
                    this.endOfStream = true;
                    reopened = new MediaMetadataRetriever();
                }
                this.retriever = (MediaMetadataRetriever) reopened;
            }
        }

        List list = this.frameBuffer;
        Bitmap bitmap2 = (Bitmap) ListUtils.getOrNull(frameIndex - this.frameStartIndex, list);
        // When the offset finds no bitmap in the buffer, for example after a short read,
        // fallbackFrame is returned, and it may be null.
        return bitmap2 == null ? this.fallbackFrame : bitmap2;
    }

    @Override
    public final void close() {
        // Errors while recycling or releasing are swallowed so the remaining cleanup still runs.
        for (Bitmap bitmap : (List<Bitmap>) this.frameBuffer) {
            try {
                bitmap.recycle();
            } catch (Throwable t) {
            }
        }
        this.frameBuffer = bz1.a;

        if (this.lastFrame != null) {
            this.lastFrame.recycle();
        }
        this.lastFrame = null;

        if (this.fallbackFrame != null) {
            this.fallbackFrame.recycle();
        }
        this.fallbackFrame = null;

        try {
            this.retriever.release();
        } catch (Throwable t) {
        }
    }
}
