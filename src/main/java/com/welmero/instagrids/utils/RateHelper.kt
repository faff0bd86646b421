package com.welmero.instagrids.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Opens the app's store page so the user can rate it: the Play Store app, else the web page. */
class RateHelper(private val activity: Activity) {
    fun rateApp(from: Activity = activity) {
        val pkg = from.packageName
        try {
            from.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
        } catch (e: ActivityNotFoundException) {
            from.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
        }
    }
}
