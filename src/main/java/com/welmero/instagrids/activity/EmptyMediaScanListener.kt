package com.welmero.instagrids.activity

import android.media.MediaScannerConnection
import android.net.Uri

/**
 * No-op listener for media scan completion.
 */
internal object EmptyMediaScanListener : MediaScannerConnection.OnScanCompletedListener {
    /**
     * Path and uri are ignored, so a finished scan triggers nothing.
     */
    override fun onScanCompleted(path: String?, uri: Uri?) {
    }
}
