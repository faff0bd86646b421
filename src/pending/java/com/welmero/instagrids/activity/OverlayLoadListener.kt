/*
 * Finishes one image of a multi-image pick once ImageLoader has produced its bitmap. It selects a
 * sticker slot in layoutOverlay by the image's position and fills it with the bitmap and its file
 * URI. After the last index, it hides the progress layout and clears the selection.
 */
package com.welmero.instagrids.activity

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.LinearLayout

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import com.welmero.instagrids.R
import com.welmero.instagrids.view.MyStickerView

import java.io.File

internal class OverlayLoadListener(private val handler: BitmapLoadHandler, private val filePath: String) :
    SimpleImageLoadingListener() {
    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
        super.onLoadingComplete(imageUri, view, loadedImage)
        // Slots are counted from the end: with three images, index 0 selects 2 and index 2 selects
        // 0.
        handler.runnable.activity.findViewById<MyStickerView>(R.id.layoutOverlay)
            .setHandlingSticker(handler.runnable.list.size - 1 - handler.runnable.index)

        handler.runnable.activity.findViewById<MyStickerView>(R.id.layoutOverlay)
            .setHandlingStickerContent(loadedImage, Uri.fromFile(File(filePath)).toString())

        // Only the listener for the last list index clears the progress and the selection.
        if (handler.runnable.list.size - 1 == handler.runnable.index) {
            handler.runnable.activity.findViewById<LinearLayout>(R.id.layoutProgress).visibility = View.GONE
            handler.runnable.activity.findViewById<MyStickerView>(R.id.layoutOverlay)
                .setHandlingSticker(null)
        }
    }
}
