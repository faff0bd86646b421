/*
 * Immutable state for a list of font items; it starts loading, with no fonts and no error.
 */
package com.privevel.module.fonts.data.local.models

import unnamed.op1

data class FontsItemsUiState(
    val isLoading: Boolean = true,
    val isCallEnded: Boolean = false,
    val fonts : List<FontItem> = ArrayList<FontItem>(),
    val errorMessage: op1? = null
)
