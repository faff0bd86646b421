/*
 * Screen state that starts as loading, and its gridData field holds a DesignResponse.
 */
package com.welmero.instagrids.home.design.model

import unnamed.ErrorMessage

data class DesignUiState(
    val isLoading: Boolean = true,
    val gridData: DesignResponse? = null,
    val errorMessage: ErrorMessage? = null
)
