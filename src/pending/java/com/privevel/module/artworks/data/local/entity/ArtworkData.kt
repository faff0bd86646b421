/*
 * Serializable wrapper holding a mutable list of ArtworkModel entries.
 */
package com.privevel.module.artworks.data.local.entity

import kotlinx.serialization.Serializable

@Serializable
data class ArtworkData(

    var artworks: List<ArtworkModel>
)
