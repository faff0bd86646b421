package com.welmero.instagrids.activity

import android.content.DialogInterface

/**
 * Dismisses a dialog when its button is tapped. Created once and shared.
 */
internal object DismissClickListener : DialogInterface.OnClickListener {
    /**
     * Dismisses whichever dialog sent the click, so one shared instance serves any dialog.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
