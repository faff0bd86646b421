/*
 * Serializable artwork tag holding an id, a title and an order number.
 */
package com.privevel.module.artworks.data.local.entity

import kotlinx.serialization.Serializable

@Serializable
data class ArtworkTagModel(
    val id: Int,
    val title: String,
    val order: Int
)
