/*
 * Runs when ImageLoader finishes reloading one multi-picked image. It passes cView.h the decoded
 * bitmap given at construction rather than ImageLoader's result. Only the instance for the last
 * list index adds placeholder pieces and closes the progress dialog.
 */
package com.welmero.instagrids.collageTemplate

import android.graphics.Bitmap
import android.view.View

import androidx.core.content.ContextCompat

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import com.welmero.instagrids.R

import java.io.FileNotFoundException
import java.util.ArrayList

class PuzzleImageLoadListener(
        private val activity: CollageActivity,
        private val bitmap: Bitmap,
        private val list: ArrayList<String>,
        private val position: Int
) : SimpleImageLoadingListener() {

    override fun onLoadingComplete(imageUri: String?, view: View?, loadedBitmap: Bitmap?) {
        super.onLoadingComplete(imageUri, view, loadedBitmap)
        // Exceptions from h are printed and swallowed, so the last-index step below still runs.
        try {
            activity.binding.cView.h(bitmap)
        } catch (e2: FileNotFoundException) {
            e2.printStackTrace()
        } catch (e2: Exception) {
            e2.printStackTrace()
        }

        if (list.size - 1 == position) {
            // Example: with pieceCount 4 and two picked images, position 1 is the last, so 4 - 1 -
            // 1 = 2 placeholders tagged "add" are added.
            if (position != activity.pieceCount) {
                // Fill the remaining areas of the layout with placeholder pieces
                for (i in 0 until (activity.pieceCount - position - 1)) {
                    activity.binding.cView.j(
                            ContextCompat.getDrawable(activity.applicationContext, R.drawable.ic_action_image),
                            null,
                            "add"
                    )
                }
            }
            activity.dismissProgressDialog()
        }
    }
}
