/*
 * Serializable artwork item; when decoding, id, thumb, original and pro are required, while
 * parentId, bg and index may be absent and default to 0, null and 0.
 */
package com.privevel.module.artworks.data.local.entity

import kotlinx.serialization.Serializable

@Serializable
data class ArtworkItemModel(

    val id     : Int,
    var parentId : Int        = 0,
    val thumb : String,
    val original: String,
    var pro    : Boolean,
    var bg     : String?       = null,
    var index  : Int           = 0

)
