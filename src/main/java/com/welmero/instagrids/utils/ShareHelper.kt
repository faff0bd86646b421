/*
 * Shares an image file only with installed apps whose package name contains a given string,
 * through a system chooser listing just those apps. The file is exposed through a FileProvider URI
 * with read permission granted, and the activity gets the chooser's outcome under the caller's
 * result code. The returned count is the number of matching targets; 0 means nothing was launched.
 */
package com.welmero.instagrids.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.os.Parcelable
import androidx.core.content.FileProvider
import java.io.File

object ShareHelper {
    /**
     * The extension is declared inside the object, so callers need the object in scope, for
     * example via with(ShareHelper).
     */
    fun File.performShareOn(activity: Activity?, shareApp: String, resultCode: Int, shareStringTag: String = "@SampleDev"): Int {
        var count = 0
        try {
            // Returns 0 without querying when there is no activity or it is finishing.
            if (activity == null || activity.isFinishing)
                return count

            val share = Intent(Intent.ACTION_SEND)
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The FileProvider authority is the app's package name, so the manifest provider must
            // use it; getUriForFile throws for files outside its configured paths, and the catch
            // then returns 0.
            share.setDataAndType(FileProvider.getUriForFile(activity, activity.packageName, this), "image/*")
            val context = activity.applicationContext
            val packageManager = context.packageManager
            val resInfo = packageManager.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY)
            val targetShareIntents = ArrayList<Intent>()
            for (info in resInfo) {
                val packageName = info.activityInfo.packageName
                val className = info.activityInfo.name
                if (packageName.equals(activity.packageName, ignoreCase = true))
                    continue
                // A plain substring test, so any package whose name contains shareApp qualifies,
                // and the app's own package is skipped above.
                if (!packageName.contains(shareApp))
                    continue

                val targetShare = Intent(Intent.ACTION_SEND)
                targetShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                targetShare.setDataAndType(FileProvider.getUriForFile(activity, activity.packageName, this), "image/*")
                targetShare.putExtra(Intent.EXTRA_TEXT, "Shared from $shareStringTag")
                targetShare.putExtra(Intent.EXTRA_SUBJECT, "Shared from $shareStringTag")
                targetShare.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.packageName, this))
                val imageUri = FileProvider.getUriForFile(activity, activity.packageName, this)
                targetShare.putExtra(Intent.EXTRA_STREAM, imageUri)
                targetShare.component = ComponentName(packageName, className)
                // LabeledIntent carries the target app's label and icon so the chooser shows them.
                val finalIntent = LabeledIntent(targetShare,
                        packageName, info.loadLabel(packageManager), info.icon)
                finalIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                finalIntent.setDataAndType(FileProvider.getUriForFile(activity, activity.packageName, this), "image/*")
                finalIntent.putExtra(Intent.EXTRA_TEXT, "Shared from $shareStringTag")
                finalIntent.putExtra(Intent.EXTRA_SUBJECT, "Shared from $shareStringTag")
                finalIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.packageName, this))
                val finalImageUri = FileProvider.getUriForFile(activity, activity.packageName, this)
                finalIntent.putExtra(Intent.EXTRA_STREAM, finalImageUri)
                targetShareIntents.add(count, finalIntent)
                count++
            }
            if (count == 0)
                return count

            // The last collected intent becomes the chooser's main target and the rest are offered
            // as initial intents; with one match the initial list is empty.
            val chooserIntent = Intent.createChooser(targetShareIntents.removeAt(targetShareIntents.size - 1), "Share with")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toTypedArray<Parcelable>())
            activity.startActivityForResult(chooserIntent, resultCode)
            return count
        } catch (e: Exception) {
            e.printStackTrace()
            count = 0
        }
        return count
    }
}
