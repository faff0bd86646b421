/*
 * A dialog button listener shared as one object; a click dismisses the dialog it belongs to.
 */
package com.evrolix.multi.picker.activity

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        dialogInterface!!.dismiss()
    }
}
