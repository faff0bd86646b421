/*
 * Serializable tag record whose thumbnail may be absent, defaulting to null.
 */
package com.welmero.instagrids.home.grids.model

import kotlinx.serialization.Serializable

@Serializable
data class TagModel(
    val id: Int,
    val title: String,
    val thumb: String? = null,
)
