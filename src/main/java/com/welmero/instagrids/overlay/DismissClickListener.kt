/*
 * Dialog button handler that only dismisses the dialog.
 */
package com.welmero.instagrids.overlay

import android.content.DialogInterface

internal class DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object {
        /**
         * One shared instance is enough because the listener holds no state.
         */
        val instance = DismissClickListener()
    }
}
