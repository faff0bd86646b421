package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;

import androidx.compose.runtime.MutableState;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The panorama helpers that need no Compose: slide sizes, EXIF orientation, oriented decoding of
 * regions and EXIF tags of slides.
 * Pairs of values are packed into longs, width in the high 32 bits and height in the low 32 bits.
 */
public final class PanoramaUtils {
    /**
     * The entries are searched in order by computeGridSize to snap tile sizes, and the first entry
     * also supplies both default ratios, so reordering the list changes the starting ratio.
     */
    public static final List aspectRatios;

    static {
        aspectRatios = ListUtils.listOf(new AspectRatio[]{new AspectRatio("1:1", 1, 1), new AspectRatio("4:5", 4, 5), new AspectRatio("3:4", 3, 4)});
    }

    public static final long getOffset(final MutableState mutableState) {
        return ((PackedOffset)mutableState.getValue()).packedValue;
    }

    /**
     * Decodes a region given in rotated coordinates from a raw image whose packed size rawSize holds
     * width high and height low, then rotates the result by rotation degrees. For 90, 180 and 270 the
     * rectangle is mapped back to raw coordinates; any other value uses it unchanged. E.g. at 90
     * degrees with raw width 100, a rotated span from 0 to 10 horizontally becomes raw rows 90 to
     * 100.
     */
    public static final Bitmap decodeRegionRotated(final BitmapRegionDecoder bitmapRegionDecoder, final Rect rect, final int rotation, final long rawSize) {
        Rect rawRect;
        if (rotation != 90) {
            if (rotation != 180) {
                if (rotation != 270) {
                    rawRect = new Rect(rect);
                } else {
                    final int height = (int)(rawSize & 0xFFFFFFFFL);
                    rawRect = new Rect(height - rect.bottom, rect.left, height - rect.top, rect.right);
                }
            } else {
                final int height = (int)(rawSize & 0xFFFFFFFFL);
                final int width = (int)(rawSize >> 32);
                rawRect = new Rect(width - rect.right, height - rect.bottom, width - rect.left, height - rect.top);
            }
        } else {
            final int width = (int)(rawSize >> 32);
            rawRect = new Rect(rect.top, width - rect.right, rect.bottom, width - rect.left);
        }
        // Double the sample size until the decoded region stays below 8192 px
        int sampleSize = 1;
        // The loop doubles the sample size while the longer side divided by twice the current size
        // still reaches 8192; e.g. a longer side of 20000 ends with a sample size of 2.
        while (true) {
            final int max = Math.max(rawRect.width(), rawRect.height());
            final int doubled = sampleSize * 2;
            if (max / doubled < 8192) {
                break;
            }
            sampleSize = doubled;
        }
        Object decodeRegion;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            decodeRegion = bitmapRegionDecoder.decodeRegion(rawRect, options);
        }
        catch (Throwable t) {
            decodeRegion = new Failure(t);
        }
        // A failed region decode becomes null, and null is returned before any rotation is tried.
        if (decodeRegion instanceof Failure) {
            decodeRegion = null;
        }
        final Bitmap bitmap = (Bitmap)decodeRegion;
        if (bitmap == null) {
            return null;
        }
        // Zero rotation returns the decoded region directly with no extra bitmap.
        if (rotation == 0) {
            return bitmap;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final Matrix matrix = new Matrix();
        matrix.setRotate((float)rotation);
        final Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Returns the pixel size of one slide, width high and height low, for the given number of
     * columns across sourceWidth pixels at the height-to-width ratio. The width is at least 1. A ratio within 5e-4 of a
     * listed entry is snapped to that entry's whole-number sides; otherwise the height is the
     * rounded width times the ratio, at least 1. E.g. 8000 over three columns gives 2666, which at
     * ratio 1.0 without a match becomes 2666 by 2666.
     */
    public static final long computeGridSize(final int columns, final float sourceWidth, final float ratio) {
        int columnWidth = (int)(sourceWidth / columns);
        int height = 1;
        if (columnWidth < 1) {
            columnWidth = 1;
        }
        final Iterator iterator = PanoramaUtils.aspectRatios.iterator();
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
        } while (!(Math.abs(((AspectRatio) candidate).ratio() - ratio) < 5.0E-4f));
        final AspectRatio aspectRatio = (AspectRatio) candidate;
        if (aspectRatio != null) {
            // Snap the width to a multiple of the ratio so the height stays whole
            final int widthRatio = aspectRatio.widthRatio;
            // E.g. with a width ratio of 4 and height ratio of 5, 2666 drops to 2664 and the
            // height becomes 2664/4*5 = 3330.
            columnWidth -= columnWidth % widthRatio;
            if (columnWidth < widthRatio) {
                columnWidth = widthRatio;
            }
            height = columnWidth / widthRatio * aspectRatio.heightRatio;
        }
        else {
            final int rounded = kotlin.math.MathKt.roundToInt(columnWidth * ratio);
            if (rounded >= 1) {
                height = rounded;
            }
        }
        return height & 0xFFFFFFFFL | (long) columnWidth << 32;
    }

    /**
     * Writes the EXIF tags for an exported slide: size width by height, description with slide slideNumber of
     * slideCount, and the time date in milliseconds in the EXIF date layout. Orientation is set to 1 since the
     * pixels are already upright. Any failure is swallowed, so the slide stays usable without
     * metadata.
     */
    public static final void writeExifMetadata(final File file, final int width, final int height, final int slideNumber, final int slideCount, final long date) {
        try {
            // Locale.US keeps ASCII digits in the date whatever the device locale.
            final String format = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).format(Long.valueOf(date));
            final androidx.exifinterface.media.ExifInterface exifWriter = new androidx.exifinterface.media.ExifInterface(file);
            exifWriter.setAttribute("ImageWidth", String.valueOf(width));
            exifWriter.setAttribute("ImageLength", String.valueOf(height));
            exifWriter.setAttribute("XResolution", "300/1");
            exifWriter.setAttribute("YResolution", "300/1");
            // Together with the two resolution tags this declares 300 pixels per inch, unit 2
            // meaning inches in the EXIF standard.
            exifWriter.setAttribute("ResolutionUnit", "2");
            exifWriter.setAttribute("Orientation", "1");
            exifWriter.setAttribute("Software", "Grid Post 3.2.2");
            exifWriter.setAttribute("ImageDescription", "Panorama slide " + slideNumber + " of " + slideCount);
            exifWriter.setAttribute("DateTime", format);
            exifWriter.setAttribute("DateTimeOriginal", format);
            exifWriter.setAttribute("DateTimeDigitized", format);
            exifWriter.saveAttributes();
        }
        catch (Throwable t) {}
    }

    /**
     * Builds the matrix that turns raw pixels upright for the file's EXIF orientation, then adds
     * quarterTurns quarter turns. A missing tag or a read failure counts as orientation 1, and 1 or any
     * unlisted value leaves the base matrix unchanged; e.g. orientation 6 with quarterTurns = 1 rotates by
     * 180 degrees in total.
     */
    public static final Matrix buildOrientationMatrix(final int quarterTurns, final File file) {
        Object attributeInt;
        try {
            attributeInt = new ExifInterface(file.getPath()).getAttributeInt("Orientation", 1);
        }
        catch (Throwable t) {
            attributeInt = new Failure(t);
        }
        if (attributeInt instanceof Failure) {
            attributeInt = null;
        }
        final Integer storedOrientation = (Integer)attributeInt;
        int orientation = 1;
        if (storedOrientation != null) {
            orientation = storedOrientation;
        }
        final Matrix matrix = new Matrix();
        switch (orientation) {
            case 8: {
                matrix.setRotate(-90.0f);
                break;
            }
            case 7: {
                matrix.setRotate(-90.0f);
                // Mirrored orientations rotate first and then flip horizontally; the order of the
                // two calls matters.
                matrix.postScale(-1.0f, 1.0f);
                break;
            }
            case 6: {
                matrix.setRotate(90.0f);
                break;
            }
            case 5: {
                matrix.setRotate(90.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            }
            case 4: {
                matrix.setRotate(180.0f);
                matrix.postScale(-1.0f, 1.0f);
                break;
            }
            case 3: {
                matrix.setRotate(180.0f);
                break;
            }
            case 2: {
                matrix.setScale(-1.0f, 1.0f);
                break;
            }
        }
        matrix.postRotate(quarterTurns * 90.0f);
        return matrix;
    }

    /**
     * Returns the total rotation in degrees for pure EXIF rotations, adding quarterTurns quarter
     * turns; e.g. orientation 8 with quarterTurns = 1 gives (90 + 270) % 360 = 0. Orientations 0 and 1 count as no
     * rotation, and mirrored values return null so callers can treat them separately.
     */
    public static final Integer getExifRotation(final int quarterTurns, final File file) {
        Object attributeInt;
        try {
            attributeInt = new ExifInterface(file.getPath()).getAttributeInt("Orientation", 1);
        }
        catch (Throwable t) {
            attributeInt = new Failure(t);
        }
        if (attributeInt instanceof Failure) {
            attributeInt = null;
        }
        final Integer storedOrientation = (Integer)attributeInt;
        final int orientation = (storedOrientation != null) ? storedOrientation : 1;
        Integer exifRotation = null;
        Label_0096: {
            if (orientation != 0 && orientation != 1) {
                if (orientation != 3) {
                    if (orientation != 6) {
                        exifRotation = null;
                        if (orientation != 8) {
                            break Label_0096;
                        }
                        exifRotation = 270;
                    }
                    else {
                        exifRotation = 90;
                    }
                }
                else {
                    exifRotation = 180;
                }
            }
            else {
                exifRotation = 0;
            }
        }
        if (exifRotation != null) {
            return (90 * quarterTurns + exifRotation) % 360;
        }
        return null;
    }

    /**
     * Returns the image size after orientation, width high and height low, or 0 when the bounds
     * cannot be read. Pure rotations come from getExifRotation; for mirrored values the quarter
     * turns are counted here. E.g. a raw 4000x3000 image with orientation 6 and quarterTurns = 0 gives width
     * 3000 and height 4000.
     */
    public static final long getOrientedDimensions(final int quarterTurns, final File file) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return 0L;
        }
        final Integer exifRotation = getExifRotation(quarterTurns, file);
        int rotation;
        if (exifRotation != null) {
            rotation = exifRotation;
        }
        else {
            Object attributeInt;
            try {
                attributeInt = new ExifInterface(file.getPath()).getAttributeInt("Orientation", 1);
            }
            catch (Throwable t) {
                attributeInt = new Failure(t);
            }
            if (attributeInt instanceof Failure) {
                attributeInt = null;
            }
            final Integer storedOrientation = (Integer)attributeInt;
            final int orientation = (storedOrientation != null) ? storedOrientation : 1;
            // Transposed and transversed images swap their sides
            rotation = quarterTurns * 90 + (orientation != 5 && orientation != 7 ? 0 : 90);
        }
        int orientedWidth;
        int orientedHeight;
        // An odd number of quarter turns swaps the raw sides; the local names hold the oriented
        // width and height, not the raw ones.
        if (rotation % 180 == 90) {
            orientedWidth = options.outHeight;
            orientedHeight = options.outWidth;
        }
        else {
            orientedWidth = options.outWidth;
            orientedHeight = options.outHeight;
        }
        return (long) orientedWidth << 32 | orientedHeight & 0xFFFFFFFFL;
    }
}
