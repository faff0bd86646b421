/*
 * Immutable snapshot of a download's progress, result file and error, replaced whole on each
 * update.
 */
package com.welmero.instagrids.clipboard

import java.io.File
import unnamed.DownloadException

data class ImageDownloadState (
    val isDownloading: Boolean = false,
    val isDownloaded: Boolean = false,
    val progress: Int = 0,
    val exception: DownloadException? = null,
    val file: File? = null
)
