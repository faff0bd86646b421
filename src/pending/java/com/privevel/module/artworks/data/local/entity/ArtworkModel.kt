/*
 * Serializable artwork record; input may omit bg, tags and index, which default to null, null and
 * 0.
 */
package com.privevel.module.artworks.data.local.entity

import kotlinx.serialization.Serializable

@Serializable
data class ArtworkModel(
    val id: Int,
    val title: String,
    var bg: String? = null,
    val thumb: String,
    var pro: Boolean,
    var index:Int = 0,
    val tags: List<ArtworkTagModel>? = null,
)
