/*
 * Screen state for a frame list request, loading by default, with its payload preset by
 * FrameResponseCompanion.createDefault().
 */
package com.privevel.module.frames.data.local.models

import unnamed.ErrorMessage
import unnamed.FrameResponseCompanion

data class FrameUiState(
    val isLoading: Boolean = true,
    val isCallEnded: Boolean = false,
    val frameData: FrameResponse = FrameResponseCompanion.createDefault(),
    val errorMessage: ErrorMessage? = null,
)
