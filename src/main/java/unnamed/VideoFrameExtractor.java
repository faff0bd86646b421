/*
 * Samples eight evenly spaced frames from a video as a coroutine body and appends each to a
 * Compose snapshot list as an ImageBitmap. Any frame taller than 168 pixels is first shrunk to
 * that height. create copies the captured arguments into a fresh instance bound to the given
 * scope, and invoke builds that instance and runs invokeSuspend once. invokeSuspend does all the
 * work without suspending. A failure while opening or decoding stops the loop silently, so the
 * list may hold fewer than eight frames, and the retriever is released afterward either way.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

public final class VideoFrameExtractor extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;
    public final long durationMs;
    public final androidx.compose.runtime.snapshots.SnapshotStateList frames;
    public Object scope;

    public VideoFrameExtractor(Context context, Uri uri, long durationMs, androidx.compose.runtime.snapshots.SnapshotStateList frames, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = uri;
        this.durationMs = durationMs;
        this.frames = frames;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        VideoFrameExtractor videoFrameExtractor = new VideoFrameExtractor(this.context, this.uri, this.durationMs, this.frames, continuation);
        videoFrameExtractor.scope = obj;
        return videoFrameExtractor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoFrameExtractor videoFrameExtractor = (VideoFrameExtractor) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        videoFrameExtractor.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any retriever work
        // starts.
        kotlin.ResultKt.throwOnFailure(obj);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Context context = this.context;
        Uri uri = this.uri;
        long durationMs = this.durationMs;
        androidx.compose.runtime.snapshots.SnapshotStateList frames = this.frames;
        try {
            mediaMetadataRetriever.setDataSource(context, uri);
            int frameCount = 8;
            for (int frameIndex = 0; frameIndex < frameCount; frameIndex++) {
                // Frame i is taken at the midpoint of the i-th of eight equal segments, in
                // microseconds. For durationMs = 8000, frame 0 is at 1 × 8,000,000 / 16 = 500,000
                // µs and frame 7 at 15 × 8,000,000 / 16 = 7,500,000 µs. OPTION_CLOSEST_SYNC
                // returns the nearest sync frame, so the real time can differ.
                Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime((((frameIndex * 2) + 1) * (1000 * durationMs)) / (frameCount * 2), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frameAtTime != null) {
                    int height = frameAtTime.getHeight();
                    // Clamps the height to at least 1 so the scale division below never divides by
                    // zero.
                    if (height < 1) {
                        height = 1;
                    }
                    float scale = 168.0f / height;
                    // Only taller frames are scaled. A 1920×1080 frame gives scale ≈ 0.1556 and
                    // becomes 298×168; shorter frames keep their size.
                    if (scale < 1.0f) {
                        int width = (int) (frameAtTime.getWidth() * scale);
                        // createScaledBitmap rejects a zero width, which very narrow frames could
                        // round down to, so the width is floored at 1.
                        if (width < 1) {
                            width = 1;
                        }
                        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(frameAtTime, width, 168, true);
                        // createScaledBitmap may hand back the same bitmap. Recycling it in that
                        // case would put a recycled bitmap into frames, so only a distinct source
                        // is recycled.
                        if (createScaledBitmap != frameAtTime) {
                            frameAtTime.recycle();
                        }
                        frameAtTime = createScaledBitmap;
                    }
                    frameAtTime.getClass();
                    // frames is a snapshot list, so each add is seen by composables reading it.
                    frames.add(androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(frameAtTime));
                }
            }
        } catch (Throwable unused) {
        }
        try {
            mediaMetadataRetriever.release();
        } catch (Throwable unused2) {
        }
        return kotlin.Unit.INSTANCE;
    }
}
