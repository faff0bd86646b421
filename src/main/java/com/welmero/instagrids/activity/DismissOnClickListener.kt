package com.welmero.instagrids.activity

import android.app.Dialog

/**
 * Generic click listener that dismisses the bound [dialog].
 */
internal class DismissOnClickListener(
    private val dialog: Dialog
) : android.view.View.OnClickListener {
    /**
     * The clicked view is ignored. Only the dialog given at construction is dismissed.
     */
    override fun onClick(v: android.view.View?) {
        dialog.dismiss()
    }
}
