/*
 * Snapshot of artwork list state; defaults mean loading, no items, no error.
 */
package com.privevel.module.artworks.data.local.models

import unnamed.op1

data class ArtworksUiState (
    val isLoading: Boolean = true,
    val isLoadingNextPage: Boolean = false,
    val artworks: List<ArtworkCollected> = listOf(),
    val errorInfo: op1? = null
)
