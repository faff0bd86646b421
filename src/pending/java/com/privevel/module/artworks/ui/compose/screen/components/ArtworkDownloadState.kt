/*
 * Immutable snapshot of a download: two flags, integer progress, an optional failure and the
 * collected artwork, with defaults of false, 0 and null.
 */
package com.privevel.module.artworks.ui.compose.screen.components

import com.privevel.module.artworks.data.local.models.ArtworkCollected

import unnamed.DownloadException

data class ArtworkDownloadState(
    val isDownloading: Boolean = false,
    val isDownloaded: Boolean = false,
    val progress: Int = 0,
    val exception: DownloadException? = null,
    val artworkCollected: ArtworkCollected? = null
)
