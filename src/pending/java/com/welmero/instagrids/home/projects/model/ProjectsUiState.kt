package com.welmero.instagrids.home.projects.model

/**
 * UI state holder for the projects screen.
 */
data class ProjectsUiState(
    val isLoading: Boolean = true,
    val isLoadingNextPage: Boolean = false,
    val projects: List<Project> = emptyList(),
    val errorInfo: ErrorInfo? = null)
