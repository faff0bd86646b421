/*
 * Immutable state for the fonts screen; it starts loading, with no fonts, no error, a usage count
 * of zero and no font pending deletion.
 */
package com.privevel.module.fonts.data.local.models

import unnamed.op1

data class FontsUiState(
    val isLoading: Boolean = true,
    val fonts: List<Font> = emptyList(),
    val errorInfo: op1? = null,
    val usageCount: Int = 0,
    val pendingDeleteFont: Font? = null
)
