/*
 * Glide listener that turns a loaded bitmap into a sticker on the editing activity's sticker view.
 * On success the work is posted to the UI thread. On failure the action type is reset and the
 * progress dialog is hidden straight away. In both cases the editor ends in its default action
 * with no progress dialog.
 */
package com.welmero.instagrids.editGrid

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.xiaopo.flying.sticker.a_2
import g9.ActionType

internal class StickerGlideListener(
    private val activity: GridEditingActivity,
    private val stickerPath: String
) : RequestListener<Bitmap> {

    /**
     * Errors while the sticker is built or added are printed and swallowed, so the reset below
     * still runs and the editor never stays in a loading state.
     */
    private fun postStickerToUi(resource: Bitmap) {
        activity.runOnUiThread {
            try {
                val drawable = a_2(resource)
                drawable.H(255)
                drawable.I(255)
                drawable.L(stickerPath)
                drawable.M(com.xiaopo.flying.sticker.c_2.a_2.STICKER)
                drawable.z(-2)
                activity.binding.stickerView.b(drawable)
            } catch (err: OutOfMemoryError) {
                err.printStackTrace()
            } catch (err: RuntimeException) {
                err.printStackTrace()
            } catch (err: Exception) {
                err.printStackTrace()
            }
            // Runs whether or not the sticker could be added
            activity.setActionType(ActionType.defaultType())
            activity.hideProgressDialog()
        }
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        postStickerToUi(resource)
        // Returning false lets Glide go on to its target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        activity.setActionType(ActionType.defaultType())
        activity.hideProgressDialog()
        return false
    }
}
