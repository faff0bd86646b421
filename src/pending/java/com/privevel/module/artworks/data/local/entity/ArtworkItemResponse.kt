/*
 * Serializable response pairing a string code with its ArtworkItemData payload.
 */
package com.privevel.module.artworks.data.local.entity

import kotlinx.serialization.Serializable

@Serializable
data class ArtworkItemResponse(

    var code: String,
    val data: ArtworkItemData
)
