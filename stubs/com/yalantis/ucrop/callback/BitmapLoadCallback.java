/*
 * Small working replacement for uCrop's BitmapLoadCallback (uCrop is not served by a registry): told
 * when BitmapLoadUtils.decodeBitmapInBackground has decoded a picture, or has failed.
 */
package com.yalantis.ucrop.callback;

import android.graphics.Bitmap;

import com.yalantis.ucrop.model.ExifInfo;

public interface BitmapLoadCallback {
    void onBitmapLoaded(Bitmap bitmap, ExifInfo exifInfo, String imageInputPath, String imageOutputPath);

    void onFailure(Exception bitmapWorkerException);
}
