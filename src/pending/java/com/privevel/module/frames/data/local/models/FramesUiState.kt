/*
 * Holds the frames screen state: loading flags, the loaded frame items and an optional error.
 */
package com.privevel.module.frames.data.local.models

import unnamed.ErrorInfo
import unnamed.FrameUiItem

data class FramesUiState(
    val isLoading: Boolean = true,
    val isLoadingNextPage: Boolean = false,
    val frames: List<FrameUiItem> = emptyList(),
    val errorInfo: ErrorInfo? = null
)
