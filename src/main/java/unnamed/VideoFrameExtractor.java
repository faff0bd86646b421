package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

/**
 * Fills the list with eight thumbnails sampled evenly across the video. Frames are scaled down to
 * a height of 168 px when taller.
 */
public final class VideoFrameExtractor extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final Uri uri;
    public final long durationMs;
    public final androidx.compose.runtime.snapshots.SnapshotStateList frames;
    public Object scope;

    public VideoFrameExtractor(Context context, Uri uri, long j, androidx.compose.runtime.snapshots.SnapshotStateList itemList, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.context = context;
        this.uri = uri;
        this.durationMs = j;
        this.frames = itemList;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        VideoFrameExtractor videoFrameExtractor = new VideoFrameExtractor(this.context, this.uri, this.durationMs, this.frames, continuation2);
        videoFrameExtractor.scope = obj;
        return videoFrameExtractor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh copy and returns Unit, no matter what the body returns.
        VideoFrameExtractor videoFrameExtractor = (VideoFrameExtractor) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        videoFrameExtractor.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) this.scope;
        // If the coroutine was resumed with a failure, it is rethrown before any retrieval starts.
        kotlin.ResultKt.throwOnFailure(obj);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Context context = this.context;
        Uri uri = this.uri;
        long j = this.durationMs;
        androidx.compose.runtime.snapshots.SnapshotStateList itemList = this.frames;
        try {
            mediaMetadataRetriever.setDataSource(context, uri);
            int i = 8;
            for (int i2 = 0; i2 < i; i2++) {
                // Samples the midpoints of eight equal segments, in microseconds. For 8000 ms the
                // frames fall at 0.5 s, 1.5 s and so on up to 7.5 s.
                Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime((((i2 * 2) + 1) * (1000 * j)) / (i * 2), 2);
                // Null frames are skipped, so the list can end up with fewer than eight entries.
                if (frameAtTime != null) {
                    int height = frameAtTime.getHeight();
                    // A height under 1 is clamped to avoid a zero divisor.
                    if (height < 1) {
                        height = 1;
                    }
                    float f = 168.0f / height;
                    // Only taller frames are scaled. A 1920×1080 frame gives f ≈ 0.1556 and
                    // becomes 298×168; shorter frames keep their size.
                    if (f < 1.0f) {
                        int width = (int) (frameAtTime.getWidth() * f);
                        if (width < 1) {
                            width = 1;
                        }
                        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(frameAtTime, width, 168, true);
                        // The source is recycled only when a new bitmap was actually created, so
                        // the kept bitmap is never recycled.
                        if (createScaledBitmap != frameAtTime) {
                            frameAtTime.recycle();
                        }
                        frameAtTime = createScaledBitmap;
                    }
                    frameAtTime.getClass();
                    itemList.add(androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(frameAtTime));
                }
                i = 8;
            }
        } catch (Throwable unused) {
        }
        // Release runs after sampling whether or not it failed, and any error from it is ignored.
        try {
            mediaMetadataRetriever.release();
        } catch (Throwable unused2) {
        }
        return kotlin.Unit.INSTANCE;
    }
}
