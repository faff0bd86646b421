package com.evrolix.multi.picker.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Starts [PickPickerActivity] for a result (request code 1). The picker reads its options from the
 * "_photo_bundle_" bundle: "_maximum_photo_count_" (1 = single pick) and "_accent_color_"; it
 * answers with "KEY_DATA_RESULT", a path (single) or a list of paths.
 */
class ImagePickerBuilder(private val activity: Activity) {
    private var selectionMode = 0
    private var backgroundColor: Int? = null
    private var mediaType = 0
    private var minImageCount = 1
    private var maxImageCount = 10

    /** 0 = single pick, 1 = multiple. */
    fun selectionMode(mode: Int) = apply { selectionMode = mode }

    /** The accent colour of the picker's done button. */
    fun backgroundColor(color: Int) = apply { backgroundColor = color }

    /** 0 = images, the only media the picker lists. */
    fun mediaType(type: Int) = apply { mediaType = type }

    fun minImageCount(count: Int) = apply { minImageCount = count }

    fun maxImageCount(count: Int) = apply { maxImageCount = count }

    fun start() {
        val bundle = Bundle()
        bundle.putInt("_maximum_photo_count_", if (selectionMode == 0) 1 else maxImageCount.coerceAtLeast(minImageCount))
        backgroundColor?.let { bundle.putInt("_accent_color_", it) }
        val intent = Intent(activity, PickPickerActivity::class.java)
        intent.putExtra("_photo_bundle_", bundle)
        activity.startActivityForResult(intent, 1)
    }
}
