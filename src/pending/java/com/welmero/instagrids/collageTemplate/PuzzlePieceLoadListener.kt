/*
 * Runs after ImageLoader reloads a single picked image. It passes the decoded bitmap from the
 * constructor and the saved file's absolute path to cView.I, then closes the dialog that loadImage
 * opened.
 */
package com.welmero.instagrids.collageTemplate

import android.graphics.Bitmap
import android.view.View

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

import java.io.File

class PuzzlePieceLoadListener(
        private val activity: CollageActivity,
        private val bitmap: Bitmap,
        private val path: String
) : SimpleImageLoadingListener() {
    override fun onLoadingComplete(imageUri: String?, view: View?, loadedBitmap: Bitmap?) {
        super.onLoadingComplete(imageUri, view, loadedBitmap)
        activity.binding.cView.I(bitmap, File(path).absolutePath)
        activity.dismissProgressDialog()
    }
}
