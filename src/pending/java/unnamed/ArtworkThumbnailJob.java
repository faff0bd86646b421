/*
 * Runs one of two coroutine bodies chosen by label. Label 0 writes a thumbnail file from a video
 * frame or an image URI, and label 1 publishes a bitmap into two state holders. Both kinds share
 * the four object fields, which hold different types per label, so create must rebuild the same
 * kind it came from. invoke builds a fresh copy through create and runs invokeSuspend on it with
 * Unit; the label 0 path returns that body's result, while label 1 discards it and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class ArtworkThumbnailJob extends SuspendLambdaBase implements SuspendFunction2 {
    /**
     * 0 for the first constructor and 1 for the second; every switch in this class branches on it.
     */
    public final int label;
    /**
     * Holds the view model for label 0 and the bitmap for label 1; target is the URI or the bitmap
     * state, and output is the thumbnail file or the loaded flag state.
     */
    public final Object source;
    public final boolean isVideo;
    public final Object target;
    public final Object output;

    public ArtworkThumbnailJob(
            ArtworkStoreViewModel viewModel, boolean isVideo, Uri uri, File file,
            Continuation2 continuation) {
        super(2, continuation);
        this.label = 0;
        this.source = viewModel;
        this.isVideo = isVideo;
        this.target = uri;
        this.output = file;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.label) {
            case 0:
                return new ArtworkThumbnailJob((ArtworkStoreViewModel) this.source,
                        this.isVideo, (Uri) this.target, (File) this.output, continuation);
            default:
                return new ArtworkThumbnailJob(this.isVideo, (Bitmap) this.source,
                        (MutableState2) this.target, (MutableState2) this.output, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        Object to;
        switch (this.label) {
            case 0:
                to = Unit.INSTANCE;
                return ((ArtworkThumbnailJob) create(
                                (CoroutineScope2) obj, (Continuation2) continuation))
                        .invokeSuspend(to);
            default:
                to = Unit.INSTANCE;
                ((ArtworkThumbnailJob) create(
                                (CoroutineScope2) obj, (Continuation2) continuation))
                        .invokeSuspend(to);
                return to;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap frameAtTime;
        Object to = Unit.INSTANCE;
        switch (this.label) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                try {
                    Context context = ((ArtworkStoreViewModel) this.source).
                            env.context;
                    if (this.isVideo) {
                        MediaMetadataRetriever mediaMetadataRetriever =
                                new MediaMetadataRetriever();
                        try {
                            mediaMetadataRetriever.setDataSource(context, (Uri) this.target);
                            // Takes the frame at time 0 using option 2, the closest sync frame;
                            // the result can be null when no frame is available.
                            frameAtTime = mediaMetadataRetriever.getFrameAtTime(0L, 2);
                        } finally {
                            // Released in finally so the retriever is freed even when
                            // setDataSource or getFrameAtTime throws.
                            mediaMetadataRetriever.release();
                        }
                        if (frameAtTime != null && (
                                frameAtTime.getWidth() > 512
                                || frameAtTime.getHeight() > 512)) {
                            // Scales the longer side to 512 and keeps the aspect ratio: a 1024x768
                            // frame gives f = 0.5 and a 512x384 result.
                            float f = 512.0f / Math.max(
                                    frameAtTime.getWidth(), frameAtTime.getHeight());
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                                    frameAtTime,
                                    (int) ((float) frameAtTime.getWidth() * f),
                                    (int) ((float) frameAtTime.getHeight() * f),
                                    true);
                            // createScaledBitmap can return the source itself, so the original is
                            // recycled only when a new bitmap came back.
                            if (!scaledBitmap.equals(frameAtTime)) {
                                frameAtTime.recycle();
                            }
                            frameAtTime = scaledBitmap;
                        }
                    } else {
                        int exifOrientation = ((
                                ArtworkStoreViewModel) this.source).readExifOrientation(
                                (Uri) this.target);
                        // This first stream is read with inJustDecodeBounds, which fills outWidth
                        // and outHeight without allocating pixels; the stream is spent afterwards,
                        // so a second one is opened for the real decode.
                        InputStream boundsStream =
                                context.getContentResolver().openInputStream((Uri) this.target);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeStream(
                                boundsStream, null, options);
                        if (boundsStream != null) {
                            boundsStream.close();
                        }
                        int outHeight = options.outHeight;
                        int outWidth = options.outWidth;
                        int sampleSize = 1;
                        // Pick the largest power-of-two sample size that keeps both halves at least 512px
                        if (outHeight > 512 || outWidth > 512) {
                            // Example: a 4000x3000 image gives halves 1500 and 2000; sampleSize
                            // goes from 1 to 2 to 4, then 1500/4 = 375 fails the test, so the
                            // decode is 1000x750. Images at or under 512 on both sides, or whose
                            // bounds failed to decode, keep 1.
                            int halfHeight = outHeight / 2;
                            int halfWidth = outWidth / 2;
                            while (halfHeight / sampleSize >= 512 &&
                                    halfWidth / sampleSize >= 512) {
                                sampleSize *= 2;
                            }
                        }
                        InputStream decodeStream = context.getContentResolver()
                                      .openInputStream((Uri) this.target);
                        BitmapFactory.Options options2 = new BitmapFactory.Options();
                        options2.inSampleSize = sampleSize;
                        Bitmap bitmap = BitmapFactory.decodeStream(
                                decodeStream, null, options2);
                        if (decodeStream != null) {
                            decodeStream.close();
                        }
                        // The EXIF value is used directly as rotation degrees; 0 skips the
                        // rotation, and the same recycle-only-if-new rule as the video path
                        // applies.
                        if (bitmap != null && exifOrientation != 0) {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(exifOrientation);
                            Bitmap rotatedBitmap = Bitmap.createBitmap(
                                    bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                                    matrix, true);
                            if (!rotatedBitmap.equals(bitmap)) {
                                bitmap.recycle();
                            }
                            frameAtTime = rotatedBitmap;
                        } else {
                            frameAtTime = bitmap;
                        }
                    }
                    // A null frame or failed decode ends the job with null, and no file is
                    // created.
                    if (frameAtTime == null) {
                        return null;
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(
                            (File) this.output);
                    try {
                        frameAtTime.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                    } catch (Throwable th) {
                        // On a compress failure the stream is closed with the throwable attached
                        // and the throwable is rethrown; an Exception then lands in the outer
                        // catch.
                        CloseUtils.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    fileOutputStream.close();
                    frameAtTime.recycle();
                    return to;
                } catch (Exception e) {
                    return Integer.valueOf(
                            Log.e("ArtworkStoreViewModel", "Error generating thumbnail", e));
                }
            default:
                ResultUtils.throwOnFailure(obj);
                // The bitmap is published only when isVideo is true; otherwise the state receives
                // null. The bitmap state is set before the loaded flag becomes true.
                Bitmap resultBitmap = (
                        this.isVideo
                        ? (Bitmap) this.source
                        : null);
                CoroutineContextHolder coroutineContextHolder = ImageRequestUtils.DefaultSize;
                ((MutableState2) this.target).setValue(resultBitmap);
                ((MutableState2) this.output).setValue(Boolean.TRUE);
                return to;
        }
    }

    public ArtworkThumbnailJob(
            boolean isVideo, Bitmap bitmap, MutableState2 bitmapState, MutableState2 loadedState,
            Continuation2 continuation) {
        super(2, continuation);
        this.label = 1;
        this.isVideo = isVideo;
        this.source = bitmap;
        this.target = bitmapState;
        this.output = loadedState;
    }
}
