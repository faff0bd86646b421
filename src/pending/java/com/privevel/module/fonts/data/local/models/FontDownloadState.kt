/*
 * Immutable download status with two flags, an integer progress, an optional exception and a font
 * list; the defaults are false, zero, null and empty.
 */
package com.privevel.module.fonts.data.local.models

import unnamed.FontDownloadException

data class FontDownloadState(
    val isDownloading: Boolean = false,
    val isDownloaded: Boolean = false,
    val progress: Int = 0,
    val exception: FontDownloadException? = null,
    val fonts: List<Font> = listOf()
)
