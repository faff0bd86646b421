/*
 * Snapshot of logo list state; defaults mean loading, no logos, no error.
 */
package com.privevel.module.artworks.data.local.models

import unnamed.op1

data class LogosUiState (
    val isLoading: Boolean = true,
    val isLoadingNextPage: Boolean = false,
    val logos: List<LogoEntity> = listOf(),
    val errorInfo: op1? = null
)
