/*
 * Serializable fonts home screen state whose defaults mean loading, not ended, empty content and
 * no error.
 */
package com.privevel.module.fonts.data.local.models

import kotlinx.serialization.Serializable
import unnamed.ErrorMessage

@Serializable
data class FontsHomeUiState(
    val isLoading: Boolean = true,
    val isCallEnded: Boolean = false,
    val fontsHome: FontsHome = FontsHome.empty(),
    val errorMessage: ErrorMessage? = null
)
