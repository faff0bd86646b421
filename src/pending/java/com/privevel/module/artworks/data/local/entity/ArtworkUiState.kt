/*
 * UI state that starts loading, not ended, with no error and a response of code "-1" and empty
 * data.
 */
package com.privevel.module.artworks.data.local.entity

import unnamed.ErrorModel

data class ArtworkUiState(
    val isLoading: Boolean = true,
    val isCallEnded: Boolean = false,
    val artworkData: ArtworkResponse = ArtworkResponse("-1",
        ArtworkData(emptyList())),
    val errorMessage: ErrorModel? = null
)
