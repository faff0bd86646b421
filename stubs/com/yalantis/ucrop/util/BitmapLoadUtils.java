/*
 * Small working replacement for uCrop's BitmapLoadUtils (uCrop is not served by a registry):
 * decodeBitmapInBackground copies the picture at a Uri to the destination file, decodes it no larger
 * than the given size (sampled down by powers of two) on a background thread, and reports on the
 * main thread. The EXIF orientation is read and applied, as uCrop does.
 */
package com.yalantis.ucrop.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.yalantis.ucrop.callback.BitmapLoadCallback;
import com.yalantis.ucrop.model.ExifInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BitmapLoadUtils {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private BitmapLoadUtils() { }

    public static void decodeBitmapInBackground(Context context, Uri imageUri, Uri outputUri,
                                                int requiredWidth, int requiredHeight, BitmapLoadCallback loadCallback) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                File output = new File(outputUri.getPath());
                if (output.getParentFile() != null) output.getParentFile().mkdirs();
                try (InputStream in = app.getContentResolver().openInputStream(imageUri);
                     OutputStream out = new FileOutputStream(output)) {
                    if (in == null) throw new IllegalArgumentException("Cannot open " + imageUri);
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (InputStream in = new FileInputStream(output)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                options.inSampleSize = 1;
                while (options.outWidth / options.inSampleSize > requiredWidth
                        || options.outHeight / options.inSampleSize > requiredHeight) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                Bitmap bitmap;
                try (InputStream in = new FileInputStream(output)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                if (bitmap == null) throw new IllegalArgumentException("Cannot decode " + imageUri);
                int orientation;
                try (InputStream in = new FileInputStream(output)) {
                    orientation = new ExifInterface(in)
                            .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                }
                int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                        : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                        : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
                if (degrees != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degrees);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                Bitmap result = bitmap;
                ExifInfo exif = new ExifInfo(orientation, degrees, 1);
                String input = imageUri.getPath();
                main.post(() -> loadCallback.onBitmapLoaded(result, exif, input, output.getAbsolutePath()));
            } catch (Exception e) {
                main.post(() -> loadCallback.onFailure(e));
            }
        });
    }
}
