/*
 * Immutable screen state for a frame item request, holding loading, call-ended, payload and error
 * fields; it starts loading with code "-1" and no items.
 */
package com.privevel.module.frames.data.local.models

import unnamed.ErrorMessage

data class FrameItemUiState(
    val isLoading: Boolean = true,
    val isCallEnded: Boolean = false,
    val frameData: FrameItemResponse = FrameItemResponse(
        "-1",
        FrameItemData(items = arrayListOf())
    ),
    val errorMessage: ErrorMessage? = null,
)
