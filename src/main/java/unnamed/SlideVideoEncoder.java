/*
 * Encodes a series of bitmaps into an H.264 video inside an MP4 file. encodeToFile runs a
 * MediaCodec loop that takes one bitmap per free input buffer from bitmapProvider, converts it
 * into the encoder's YUV 4:2:0 input image with fillImage, and gets each presentation time from
 * timestampProvider. Encoded output goes to a MediaMuxer once the encoder reports its output
 * format. fillImage reuses the pixels and row arrays held by the instance, so two encodes running
 * at once on one instance would overwrite each other's frames. When helper is non-null, a
 * FrameRenderer is built when the format is reported, receives the muxer and the end timestamp
 * after the loop, and has its source released in cleanup.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.CancellationException;

public final class SlideVideoEncoder {
    /**
     * Set only when the encoder reports its output format and helper is non-null, and cleared
     * again in encodeToFile's finally block.
     */
    public FrameRenderer renderer;

    public final int width;
    public final int height;
    public final int frameRate;
    /**
     * Bits per pixel per frame used to derive the bitrate; the three-argument constructor uses
     * 0.12.
     */
    public final float bitrateFactor;

    /**
     * Scratch buffer of width * height ARGB pixels, refilled by fillImage for every frame.
     */
    public final int[] pixels;
    public final byte[] yRow;
    /**
     * Holds one subsampled chroma row. For an odd width such as 5, columns 0, 2 and 4 give 3
     * samples, which is 5 / 2 + 1.
     */
    public final byte[] uRow;
    public final byte[] vRow;

    public SlideVideoEncoder(int width, int height, int frameRate) {
        // The bitrate factor is the second parameter of the full constructor, placed between width
        // and height.
        this(width, 0.12f, height, frameRate);
    }

    public SlideVideoEncoder(int width, float bitrateFactor, int height, int frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitrateFactor = bitrateFactor;
        this.pixels = new int[height * width];
        this.yRow = new byte[width];
        this.uRow = new byte[width / 2 + 1];
        this.vRow = new byte[width / 2 + 1];
    }

    public final boolean encodeToFile(
            File outputFile,
            int slideCount,
            String helper,
            kotlin.jvm.functions.Function1 timestampProvider,
            kotlin.jvm.functions.Function1 bitmapProvider
    ) {
        // A zero or negative count returns before any codec or file is created.
        if (slideCount <= 0) {
            return false;
        }

        MediaFormat format = MediaFormat.createVideoFormat(
                MediaFormat.MIMETYPE_VIDEO_AVC,
                width,
                height
        );
        format.setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible
        );
        // For example, 1280 * 720 * 30 * 0.12 gives 3,317,760 bits per second.
        int bitrate = (int) (width * height * frameRate * bitrateFactor);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        // Requests a keyframe every 2 seconds.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2);

        MediaCodec codec = null;
        MediaMuxer muxer = null;
        // Guards both writeSampleData and muxer.stop, because neither may run before muxer.start.
        boolean muxerStarted = false;
        boolean success = false;
        try {
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();

            muxer = new MediaMuxer(
                    outputFile.getAbsolutePath(),
                    MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
            );
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

            boolean outputDone = false;
            boolean inputDone = false;
            int trackIndex = -1;
            int inputFrameIndex = 0;
            // Each pass feeds at most one input buffer and drains at most one output buffer. Each
            // dequeue waits up to 10,000 microseconds, so the loop keeps turning while the encoder
            // is busy.
            while (!outputDone) {
                if (!inputDone) {
                    int inputIndex = codec.dequeueInputBuffer(10_000);
                    if (inputIndex >= 0) {
                        // After every slide is queued, an empty buffer flagged END_OF_STREAM is
                        // sent, stamped with the time for index slideCount.
                        if (inputFrameIndex >= slideCount) {
                            long pts = ((Number) timestampProvider.invoke(inputFrameIndex)).longValue();
                            codec.queueInputBuffer(
                                    inputIndex,
                                    0,
                                    0,
                                    pts,
                                    MediaCodec.BUFFER_FLAG_END_OF_STREAM
                            );
                            inputDone = true;
                        } else {
                            Bitmap bitmap = (Bitmap) bitmapProvider.invoke(inputFrameIndex);
                            // A null bitmap ends the stream early, and any later slides are never
                            // requested.
                            if (bitmap != null) {
                                Image image = codec.getInputImage(inputIndex);
                                if (image == null) {
                                    Log.e("SlideVideoEncoder", "encoder gave no input image");
                                    // Returning here still runs the finally block, so the codec
                                    // and muxer are released.
                                    return false;
                                }
                                fillImage(bitmap, image);
                                long pts = ((Number) timestampProvider.invoke(inputFrameIndex)).longValue();
                                // The size is the YUV 4:2:0 byte count, width * height * 3 / 2;
                                // for example, 1280 x 720 gives 1,382,400.
                                codec.queueInputBuffer(
                                        inputIndex,
                                        0,
                                        width * height * 3 / 2,
                                        pts,
                                        0
                                );
                                // The index only advances after a frame is queued. When no input
                                // buffer is free, the same slide is requested again on the next
                                // pass.
                                inputFrameIndex++;
                            } else {
                                long pts = ((Number) timestampProvider.invoke(inputFrameIndex)).longValue();
                                codec.queueInputBuffer(
                                        inputIndex,
                                        0,
                                        0,
                                        pts,
                                        MediaCodec.BUFFER_FLAG_END_OF_STREAM
                                );
                                inputDone = true;
                            }
                        }
                    }
                }

                int outIndex = codec.dequeueOutputBuffer(info, 10_000);
                // A track can only be added once the encoder reports its real output format. The
                // renderer is created here, before muxer.start, so it can work with the muxer
                // before muxing begins.
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat outFormat = codec.getOutputFormat();
                    trackIndex = muxer.addTrack(outFormat);
                    renderer = helper != null ? FrameRenderers.create(helper, muxer) : null;
                    muxer.start();
                    muxerStarted = true;
                } else if (outIndex >= 0) {
                    ByteBuffer outputBuffer = codec.getOutputBuffer(outIndex);
                    // Codec-config buffers are skipped because their data already reaches the
                    // muxer through the output format. Empty buffers and buffers that arrive
                    // before the muxer starts are also dropped.
                    if (outputBuffer != null
                            && info.size > 0
                            && muxerStarted
                            && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                        // Position and limit restrict the write to the valid encoded bytes.
                        outputBuffer.position(info.offset);
                        outputBuffer.limit(info.offset + info.size);
                        muxer.writeSampleData(trackIndex, outputBuffer, info);
                    }
                    codec.releaseOutputBuffer(outIndex, false);
                    // The loop ends only when the encoder itself signals end of stream, after all
                    // queued frames have been drained.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                }
            }
            // hand the muxer and the final timestamp to the attached renderer
            if (renderer != null) {
                // The timestamp for index slideCount marks the end of the last slide.
                renderer.finish(muxer, ((Number) timestampProvider.invoke(slideCount)).longValue());
            }
            success = true;
        } catch (CancellationException e) {
            // Cancellation is rethrown rather than logged as an encode failure; the finally block
            // still runs.
            throw e;
        } catch (Exception e) {
            Log.e("SlideVideoEncoder", "slide video encode failed", e);
            success = false;
        } finally {
            // Each release sits in its own try, so a failure in one step does not skip the steps
            // after it.
            if (renderer != null) {
                try { renderer.source.release(); } catch (Throwable ignored) {}
            }
            renderer = null;
            if (codec != null) {
                try { codec.stop(); } catch (Throwable ignored) {}
                try { codec.release(); } catch (Throwable ignored) {}
            }
            // stop is called only after a successful start, since stopping a muxer that was never
            // started throws.
            if (muxerStarted && muxer != null) {
                try { muxer.stop(); } catch (Throwable ignored) {}
            }
            if (muxer != null) {
                try { muxer.release(); } catch (Throwable ignored) {}
            }
        }
        return success;
    }

    public final void fillImage(Bitmap bitmap, Image image) {
        // Reads the top-left width x height region into pixels with a row stride of width, so the
        // bitmap must be at least that size.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        Image.Plane planeY = image.getPlanes()[0];
        Image.Plane planeU = image.getPlanes()[1];
        Image.Plane planeV = image.getPlanes()[2];

        ByteBuffer bufferY = planeY.getBuffer();
        ByteBuffer bufferU = planeU.getBuffer();
        ByteBuffer bufferV = planeV.getBuffer();

        // With a pixel stride of 1, a row is copied in one bulk put. Otherwise each byte is
        // written at its computed absolute index.
        boolean fastY = planeY.getPixelStride() == 1;
        boolean fastUV = planeU.getPixelStride() == 1 && planeV.getPixelStride() == 1;

        for (int row = 0; row < height; row++) {
            int rowOffset = row * width;
            // Chroma is sampled only on even rows and even columns, which gives one U and one V
            // value per 2x2 block.
            boolean escapeUV = (row & 1) == 0;
            int uvWriteIndex = 0;

            // RGB to YUV 4:2:0, chroma taken from every second pixel of every second row
            for (int column = 0; column < width; column++) {
                int pixel = pixels[rowOffset + column];
                int red = (pixel >> 16) & 0xFF;
                int green = (pixel >> 8) & 0xFF;
                int blue = pixel & 0xFF;

                // Integer BT.601 limited-range conversion. White (255, 255, 255) gives (56100 +
                // 128) >> 8 = 219, plus 16 = 235; its U and V both come out as 128.
                int y = ((66 * red + 129 * green + 25 * blue + 128) >> 8) + 16;
                // coerceIn clamps results to a byte range before they are narrowed to byte.
                yRow[column] = (byte) kotlin.ranges.RangesKt.coerceIn(y, 0, 255);

                if (escapeUV && (column & 1) == 0) {
                    int u = ((-38 * red - 74 * green + 112 * blue + 128) >> 8) + 128;
                    int v = ((112 * red - 94 * green - 18 * blue + 128) >> 8) + 128;
                    // After the row is done, uvWriteIndex equals the number of chroma samples,
                    // which is width rounded up to half.
                    vRow[uvWriteIndex] = (byte) kotlin.ranges.RangesKt.coerceIn(v, 0, 255);
                    uRow[uvWriteIndex++] = (byte) kotlin.ranges.RangesKt.coerceIn(u, 0, 255);
                }
            }

            if (fastY) {
                // Seeks to the start of this row using the plane's row stride, which may be larger
                // than width.
                bufferY.position(row * planeY.getRowStride());
                bufferY.put(yRow, 0, width);
            } else {
                for (int column = 0; column < width; column++) {
                    // An absolute put leaves the buffer position unchanged, so each byte lands at
                    // row * rowStride + column * pixelStride.
                    bufferY.put(row * planeY.getRowStride() + column * planeY.getPixelStride(), yRow[column]);
                }
            }

            if (escapeUV) {
                // Chroma planes have half as many rows, so image rows 4 and 5 both map to chroma
                // row 2, and only row 4 writes it.
                int uvRow = row / 2;
                if (fastUV) {
                    bufferU.position(uvRow * planeU.getRowStride());
                    bufferU.put(uRow, 0, uvWriteIndex);
                    bufferV.position(uvRow * planeV.getRowStride());
                    bufferV.put(vRow, 0, uvWriteIndex);
                } else {
                    for (int column = 0; column < uvWriteIndex; column++) {
                        bufferU.put(uvRow * planeU.getRowStride() + column * planeU.getPixelStride(), uRow[column]);
                        bufferV.put(uvRow * planeV.getRowStride() + column * planeV.getPixelStride(), vRow[column]);
                    }
                }
            }
        }
    }

}
