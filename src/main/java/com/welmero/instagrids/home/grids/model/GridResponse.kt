/*
 * Pairs a status code string with a non-null GridData payload.
 */
package com.welmero.instagrids.home.grids.model

import kotlinx.serialization.Serializable

@Serializable
data class GridResponse(
    val code: String,
    val data: GridData
)
