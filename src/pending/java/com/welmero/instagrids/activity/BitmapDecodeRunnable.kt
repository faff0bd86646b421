/*
 * Starts the decode of one picked image. run hands the source and destination URIs to uCrop's
 * background decoder, capped at the activity's maxBitmapSize, with a BitmapLoadHandler that keeps
 * this runnable so it can reach the activity, list and index.
 */
package com.welmero.instagrids.activity

import android.net.Uri

import com.yalantis.ucrop.util.BitmapLoadUtils

import java.util.ArrayList

internal class BitmapDecodeRunnable(internal val activity: EditTemplateActivity, private val uri: Uri, private val uri1: Uri,
                                    internal val list: ArrayList<String>, internal val index: Int): Runnable {
    override fun run() {
        BitmapLoadUtils.decodeBitmapInBackground(activity.applicationContext, uri, uri1, activity.maxBitmapSize, activity.maxBitmapSize, BitmapLoadHandler(this))
    }
}
