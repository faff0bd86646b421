/*
 * Handles a tap in the app chooser sheet. It closes the sheet, then either loads the in-app albums
 * or sends an image get-content request to the chosen app through the activity's result launcher.
 */
package com.welmero.instagrids.picker.activity

import adapter.AppChooserAdapter
import android.content.ComponentName
import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welmero.instagrids.R

internal class AppChooserListener(
    private val dialog: BottomSheetDialog,
    private val activity: PickPickerActivity
) : AppChooserAdapter.OnAppSelectedListener {
    override fun onAppSelected(packageName: String, name: ComponentName?) {
        dialog.dismiss()
        // The built-in entry is matched by its display string, which queryPickerApps also uses as
        // its package name. That entry has no component.
        if (packageName == activity.getString(R.string.picker_gallery)) {
            activity.loadAlbums()
        } else {
            val intent = Intent()
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.action = Intent.ACTION_GET_CONTENT
            intent.type = "image/*"
            intent.component = name
            val chooserIntent = Intent.createChooser(intent, activity.getString(R.string.chooser_title))
            activity.pickLauncher.launch(chooserIntent)
            activity.binding.progressBar.visibility = View.VISIBLE
        }
    }
}
