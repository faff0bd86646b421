/*
 * Panorama export progress, where the zero and false defaults represent idle.
 */
package com.welmero.instagrids.home.panorama

data class PanoramaExportState(
    val isProcessing: Boolean = false,
    val currentSlice: Int = 0,
    val totalSlices: Int = 0
)
