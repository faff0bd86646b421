/*
 * Immutable UI state whose defaults mean loading, call not ended, no error, and an empty response
 * with code "-1".
 */
package com.privevel.module.artworks.data.local.entity

import unnamed.ErrorMessage

data class ArtworkItemUiState(
    val isLoading: Boolean = true,
    val isCallEnded: Boolean = false,
    val artworkData: ArtworkItemResponse = ArtworkItemResponse(
        "-1",
        ArtworkItemData(artworks = emptyList())
    ),
    val errorMessage: ErrorMessage? = null
)
