/*
 * Receives uCrop's decode callbacks for one image of a multi-image pick. On success it writes the
 * decoded bitmap as JPEG to the output path, then asks ImageLoader for a screen-width square
 * version, which OverlayLoadListener places into a sticker. On start the progress layout is shown;
 * on failure the error is logged and the progress is hidden.
 */
package com.welmero.instagrids.activity

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.ImageSize
import com.welmero.instagrids.R
import com.welmero.instagrids.utils.AppUtils
import com.yalantis.ucrop.callback.BitmapLoadCallback
import com.yalantis.ucrop.model.ExifInfo

import java.io.File

internal class BitmapLoadHandler(internal val runnable: BitmapDecodeRunnable) : BitmapLoadCallback {
    override fun onBitmapLoaded(loadedBitmap: Bitmap, exifInfo: ExifInfo, imageInputPath: String, outputPath: String?) {
        runnable.activity.findViewById<LinearLayout>(R.id.layoutProgress).visibility = View.VISIBLE
        // outputPath is the path of the destination URI given to decodeBitmapInBackground, so each
        // image lands in its own temp_<millis>.jpg. The file must be written before the reload
        // below reads it, and the !! throws if no output path is reported.
        AppUtils.saveBitmapJpeg(File(outputPath!!), loadedBitmap)
        val imageUri = Uri.fromFile(File(outputPath)).toString()

        ImageLoader.getInstance().loadImage(imageUri,
            ImageSize(runnable.activity.screenWidth, runnable.activity.screenWidth), OverlayLoadListener(this, outputPath))

    }

    override fun onFailure(bitmapWorkerException: Exception) {
        Log.e("BitmapLoadHandler", "Image decode failed", bitmapWorkerException)
        runnable.activity.findViewById<LinearLayout>(R.id.layoutProgress).visibility = View.GONE
    }

    override fun onStart() {
        runnable.activity.findViewById<LinearLayout>(R.id.layoutProgress).visibility = View.VISIBLE
    }
}
