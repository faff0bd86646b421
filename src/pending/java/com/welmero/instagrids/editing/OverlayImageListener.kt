package com.welmero.instagrids.editing

import android.graphics.Bitmap
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welmero.instagrids.R
import j7.b
import p7.c
import p8.ViewUtils

class OverlayImageListener(private val activity: GridEditingActivity) : c() {

    /**
     * Gọi khi ảnh overlay đã nạp xong
     */
    override fun a(imageUri: String?, view: View?, bitmap: Bitmap?) {
        super.a(imageUri, view, bitmap)

        // A null bitmap skips every update, so the overlay, layer list and hint keep their
        // previous state.
        if (bitmap != null) {
            // Cập nhật bitmap cho custom view Overlay
            activity.binding.overlayView.setOverlayBitmap(bitmap)
            // Enable touch cho overlay
            activity.binding.overlayView.setTapEnabled(true)
            // Unlocking along with enabling taps lets the new overlay be touched right away.
            activity.binding.overlayView.setLock(false)
            // Cập nhật recycler view
            activity.layerAdapter.notifyDataSetChanged()
            // Đặt lại text gợi ý
            activity.binding.overlayBottom.hintText.setText(activity.getString(R.string.tap_plus_icon_to_set_image))

            // Hide layout cho overlay button
            val layoutOverlayButton: ConstraintLayout = activity.binding.overlayBottom.layoutOverlayButton
            ViewUtils.hide(layoutOverlayButton)
            activity.setReadyFlag(true)
            activity.updateLayout()

            // Both calls only request a collection; neither guarantees memory is freed.
            System.gc()
            Runtime.getRuntime().gc()
        }
    }

    /**
     * Gọi khi có lỗi xảy ra trong quá trình nạp ảnh
     */
    override fun c(imageUri: String?, view: View?, failReason: b) {
        super.c(imageUri, view, failReason)
        failReason.a().printStackTrace()
        // On failure the overlay is left unchanged; only the layout is refreshed.
        activity.updateLayout()
    }
}
