/*
 * Screen state that starts as loading, with no GridResponse and no error.
 */
package com.welmero.instagrids.home.grids.model

import unnamed.ErrorMessage

data class GridUiState(
    val isLoading: Boolean = true,
    val gridData: GridResponse? = null,
    val errorMessage: ErrorMessage? = null
)
