/*
 * Serializable wrapper pairing a string code with an ArtworkData payload.
 */
package com.privevel.module.artworks.data.local.entity

import kotlinx.serialization.Serializable

@Serializable
data class ArtworkResponse(
    var code: String,
    val data: ArtworkData
)
