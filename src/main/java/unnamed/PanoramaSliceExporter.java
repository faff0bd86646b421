/*
 * Coroutine body that cuts the part of an image visible in a zoomed, panned view into a row of
 * equal slices and writes each one as a JPEG under the cache's exports/panorama folder. It reads
 * rotation, scale, pan offset, slice count and ratio from Compose state once, maps the view's
 * visible window into source-image pixels, then centres a row of count slices inside that window.
 * Pixels come from a BitmapRegionDecoder when the EXIF rotation and oriented size are known and
 * the decoder opens; otherwise the whole file is decoded, downsampled and rotated into one bitmap.
 * After each file it publishes a (done, total) pair to exportProgress and finally returns the list
 * of files, or EmptyItems.INSTANCE when nothing could be decoded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PanoramaSliceExporter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final File imageFile;
    /**
     * Only the width and height of this bitmap are read, as the on-screen image size that scale
     * applies to.
     */
    public final Bitmap rawBitmap;
    /**
     * Container size in the same units as the view bitmap; the scaled bitmap is centred in it
     * before the pan offset moves it.
     */
    public final float fullContainerWidth;
    public final float fullContainerHeight;
    public final IntState rotation;
    public final FloatState scale;
    /**
     * Holds the pan offset, read through PanoramaUtils.getOffset as packed x and y floats.
     */
    public final MutableState transform;
    public final IntState sliceCount;
    public final FloatState sliceRatio;
    /**
     * Set to a Pair of slices written so far and the current slice count after each file is saved.
     */
    public final MutableState exportProgress;

    public PanoramaSliceExporter(Context context, File imageFile, Bitmap rawBitmap, float fullContainerWidth,
            float fullContainerHeight, IntState rotation, FloatState scale, MutableState transform,
            IntState sliceCount, FloatState sliceRatio, MutableState exportProgress, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.imageFile = imageFile;
        this.rawBitmap = rawBitmap;
        this.fullContainerWidth = fullContainerWidth;
        this.fullContainerHeight = fullContainerHeight;
        this.rotation = rotation;
        this.scale = scale;
        this.transform = transform;
        this.sliceCount = sliceCount;
        this.sliceRatio = sliceRatio;
        this.exportProgress = exportProgress;
    }

    /**
     * Copies every captured value into a fresh instance bound to the new continuation, so each run
     * starts from the constructor state.
     */
    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new PanoramaSliceExporter(context, imageFile, rawBitmap, fullContainerWidth, fullContainerHeight,
                rotation, scale, transform, sliceCount, sliceRatio, exportProgress, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The scope argument is not kept; the new instance runs with Unit as its input and its
        // result is returned directly.
        return ((PanoramaSliceExporter) create((kotlinx.coroutines.CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        try {
            // Rethrows if the coroutine was resumed with a failure result.
            kotlin.ResultKt.throwOnFailure(o);
            List entries = PanoramaUtils.aspectRatios;
            // All inputs are read once here, so state changes during the export do not move the
            // slices; only the total in the progress pair is re-read per slice.
            int rotationValue = rotation.getIntValue();
            Bitmap rawBitmap = this.rawBitmap;
            int viewWidth = rawBitmap.getWidth();
            int viewHeight = rawBitmap.getHeight();
            float scaleValue = scale.getFloatValue();
            // Packed x (high 32 bits) and y (low 32 bits) float offset
            long offset = PanoramaUtils.getOffset(transform);
            float containerWidth = fullContainerWidth;
            float containerHeight = fullContainerHeight;
            IntState sliceCount = this.sliceCount;
            int count = sliceCount.getIntValue();
            float ratio = sliceRatio.getFloatValue();
            MutableState progress = exportProgress;
            File imageFile = this.imageFile;
            // Packed width (high 32 bits) and height (low 32 bits) of the oriented image
            long sourceSize = PanoramaUtils.getOrientedDimensions(rotationValue, imageFile);
            File exportDir = new File(context.getCacheDir(), "exports/panorama");
            exportDir.mkdirs();
            // One timestamp names every slice of this run, giving panorama-<timestamp>-1.jpg,
            // -2.jpg and so on.
            long timestamp = System.currentTimeMillis();
            ArrayList list = new ArrayList<>();
            Integer decoderRotation = PanoramaUtils.getExifRotation(rotationValue, imageFile);
            BitmapRegionDecoder decoder;
            // Region decoding is tried only when an EXIF rotation is available and the oriented
            // width is positive; otherwise the full-decode path below is taken.
            if (decoderRotation != null && (int) (sourceSize >> 32) > 0) {
                Object result;
                // The labelled blocks turn any exception from opening the file or building the
                // decoder into a Failure result, so a decoding problem only drops to the
                // full-decode path.
                decoded: {
                    Throwable failure;
                    failed: {
                        ParcelFileDescriptor descriptor;
                        try {
                            // Below API 31 the decoder is built from the file path; from 31 on it
                            // is built from a read-only ParcelFileDescriptor, which is closed once
                            // the decoder exists.
                            if (Build.VERSION.SDK_INT < 31) {
                                result = BitmapRegionDecoder.newInstance(imageFile.getPath(), false);
                                break decoded;
                            }
                            descriptor = ParcelFileDescriptor.open(imageFile, ParcelFileDescriptor.MODE_READ_ONLY);
                        } catch (Throwable t) {
                            failure = t;
                            break failed;
                        }
                        try {
                            result = BitmapRegionDecoder.newInstance(descriptor);
                        } catch (Throwable t) {
                            try {
                                // If building the decoder throws, the descriptor is closed with
                                // that exception attached and the error is kept as the failure.
                                kotlin.io.CloseableKt.closeFinally(descriptor, t);
                                throw t;
                            } catch (Throwable closeFailure) {
                                failure = closeFailure;
                                break failed;
                            }
                        }
                        try {
                            kotlin.io.CloseableKt.closeFinally(descriptor, null);
                            break decoded;
                        } catch (Throwable t) {
                            failure = t;
                        }
                    }
                    result = new Failure(failure);
                }
                // A Failure yields a null decoder, which selects the full-decode path.
                decoder = (BitmapRegionDecoder) (result instanceof Failure ? null : result);
            } else {
                decoder = null;
            }
            Bitmap bitmap;
            if (decoder == null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the dimensions, so the sample size can be chosen
                // without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imageFile.getPath(), options);
                if (options.outWidth > 0 && options.outHeight > 0) {
                    int sampleSize = 1;
                    // The sample size doubles while the longest side divided by the next doubling
                    // is still at least 8192. Example: a 40000-pixel side gives 20000 and 10000,
                    // both at least 8192, then 5000, so sampleSize ends at 4 and decodes to about
                    // 10000 pixels.
                    while (true) {
                        int max = Math.max(options.outWidth, options.outHeight);
                        int doubled = sampleSize * 2;
                        if (max / doubled < 8192) {
                            break;
                        }
                        sampleSize = doubled;
                    }
                    String path = imageFile.getPath();
                    BitmapFactory.Options sampledOptions = new BitmapFactory.Options();
                    sampledOptions.inSampleSize = sampleSize;
                    bitmap = BitmapFactory.decodeFile(path, sampledOptions);
                } else {
                    bitmap = null;
                }
                if (bitmap != null) {
                    // The orientation matrix is applied only when it is not the identity;
                    // createBitmap can return its input, so the old bitmap is recycled only when a
                    // new one was made.
                    Matrix matrix = PanoramaUtils.buildOrientationMatrix(rotationValue, imageFile);
                    if (!matrix.isIdentity()) {
                        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                                matrix, true);
                        rotated.getClass();
                        if (rotated != bitmap) {
                            bitmap.recycle();
                        }
                        bitmap = rotated;
                    }
                }
                // With neither a decoder nor a decodable bitmap there is nothing to slice, and an
                // empty result is returned.
                if (bitmap == null) {
                    return EmptyItems.INSTANCE;
                }
            } else {
                // With a decoder, bitmap stays null and each slice is decoded on its own; the
                // slice loop and the finally block test this null.
                bitmap = null;
            }
            try {
                // Source dimensions come from the decoded bitmap when there is one, otherwise from
                // the packed oriented size, so all later coordinates are in those pixels.
                int sourceWidth = bitmap != null ? bitmap.getWidth() : (int) (sourceSize >> 32);
                int sourceHeight = bitmap != null ? bitmap.getHeight() : (int) (sourceSize & 0xffffffffL);
                float sourceWidthF = sourceWidth;
                float viewWidthF = viewWidth;
                // Source pixels per view pixel; a 4000-wide source shown as a 1000-wide bitmap
                // gives 4.
                float sourcePerView = sourceWidthF / viewWidthF;
                // The scaled bitmap is centred in the container, so its left edge sits at half the
                // container width minus half the scaled width, before the pan offset is added.
                float left = containerWidth / 2.0F - viewWidthF * scaleValue / 2.0F;
                float scaledHeight = viewHeight * scaleValue;
                float offsetX = left + Float.intBitsToFloat((int) (offset >> 32));
                float offsetY = containerHeight / 2.0F - scaledHeight / 2.0F
                        + Float.intBitsToFloat((int) (offset & 0xffffffffL));
                // A negative on-screen left edge means the image is panned left; dividing by scale
                // and multiplying by sourcePerView turns it into a source column. Example: offsetX
                // -600, scale 2 and sourcePerView 4 give visibleLeft 1200.
                float visibleLeft = kotlin.ranges.RangesKt.coerceIn(-offsetX / scaleValue * sourcePerView, 0.0F, sourceWidthF);
                float sourceHeightF = sourceHeight;
                float visibleTop = kotlin.ranges.RangesKt.coerceIn(-offsetY / scaleValue * sourcePerView, 0.0F, sourceHeightF);
                // The container width converted to source pixels, clipped so the window never runs
                // past the right edge; a 1080 container at scale 2 with sourcePerView 4 gives
                // 2160.
                float visibleWidth = containerWidth / scaleValue * sourcePerView;
                float maxVisibleWidth = sourceWidthF - visibleLeft;
                if (visibleWidth > maxVisibleWidth) {
                    visibleWidth = maxVisibleWidth;
                }
                // The horizontal source-per-view factor is used for the vertical axis as well.
                float visibleHeight = containerHeight / scaleValue * sourcePerView;
                float maxVisibleHeight = sourceHeightF - visibleTop;
                if (visibleHeight > maxVisibleHeight) {
                    visibleHeight = maxVisibleHeight;
                }
                // Packed slice width (high 32 bits) and height (low 32 bits)
                long sliceSize = PanoramaUtils.computeGridSize(count, visibleWidth, ratio);
                int sliceWidth = (int) (sliceSize >> 32);
                int sliceHeight = (int) (sliceSize & 0xffffffffL);
                // Slices never exceed the source height; when this clamp applies, the requested
                // ratio is not kept.
                if (sliceHeight > sourceHeight) {
                    sliceHeight = sourceHeight;
                }
                int totalWidth = sliceWidth * count;
                // The row of slices is centred in the visible window, then clamped to start inside
                // the source; when the row is wider than the source, the upper bound becomes 0.
                // Example: visibleWidth 2160, a 2000-wide row and visibleLeft 1200 give startX
                // 1280.
                float startX = (visibleWidth - totalWidth) / 2.0F + visibleLeft;
                float maxStartX = sourceWidth - totalWidth;
                float clampedMaxStartX = maxStartX < 0.0F ? 0.0F : maxStartX;
                float originX = kotlin.ranges.RangesKt.coerceIn(startX, 0.0F, clampedMaxStartX);
                // sliceHeight was clamped to the source height above, so this upper bound is not
                // negative and coerceIn does not reject the range.
                float originY = kotlin.ranges.RangesKt.coerceIn(
                        (visibleHeight - sliceHeight) / 2.0F + visibleTop, 0.0F,
                        sourceHeight - sliceHeight);
                int index = 0;
                // The loop stops early on an empty slice size, on a slice that would run past the
                // right edge, or on a region that fails to decode, and the files written so far
                // are still returned.
                while (index < count) {
                    int sliceLeft = sliceWidth * index + (int) originX;
                    int sliceTop = (int) originY;
                    if (sliceWidth < 1 || sliceHeight < 1) {
                        break;
                    }
                    int sliceRight = sliceLeft + sliceWidth;
                    if (sliceRight > sourceWidth) {
                        break;
                    }
                    Rect rect = new Rect(sliceLeft, sliceTop, sliceRight, sliceTop + sliceHeight);
                    Bitmap slice;
                    if (bitmap != null) {
                        slice = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
                    } else {
                        decoder.getClass();
                        decoderRotation.getClass();
                        slice = PanoramaUtils.decodeRegionRotated(decoder, rect, decoderRotation, sourceSize);
                        if (slice == null) {
                            break;
                        }
                    }
                    slice.getClass();
                    exportDir.mkdirs();
                    // index is incremented while the name is built, so file numbers and the
                    // progress count start at 1.
                    File sliceFile = new File(exportDir, "panorama-" + timestamp + "-" + ++index + ".jpg");
                    FileOutputStream stream = new FileOutputStream(sliceFile);
                    // A compression error closes the stream with the error attached and ends the
                    // whole export; the finally block still frees the source.
                    try {
                        slice.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    } catch (Throwable t) {
                        kotlin.io.CloseableKt.closeFinally(stream, t);
                        throw t;
                    }
                    stream.close();
                    int sliceFileWidth = slice.getWidth();
                    int sliceFileHeight = slice.getHeight();
                    // Each file gets EXIF data with its size, its position among count slices and
                    // the shared timestamp.
                    PanoramaUtils.writeExifMetadata(sliceFile, sliceFileWidth, sliceFileHeight, index, count, timestamp);
                    // Bitmap.createBitmap can return the source itself when the rectangle covers
                    // all of it, so that case is left for the finally block to recycle.
                    if (slice != bitmap) {
                        slice.recycle();
                    }
                    list.add(sliceFile);
                    Integer exported = index;
                    Integer total = sliceCount.getIntValue();
                    progress.setValue(new Pair(exported, total));
                }
                return list;
            } finally {
                if (bitmap != null) {
                    bitmap.recycle();
                }
                if (decoder != null) {
                    decoder.recycle();
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException leave through sneakyThrow unchanged, since
            // this method cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown without being declared; the
     * RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
