/* Small working replacement for uCrop (com.github.yalantis:ucrop 2.2.x API, not served by a registry): the crop result callback. */
package com.yalantis.ucrop.callback;

import android.net.Uri;

public interface BitmapCropCallback {
    void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight);
    void onCropFailure(Throwable t);
}
