/*
 * Serializable font item in which parentId, pro and index can change, and index defaults to zero.
 */
package com.privevel.module.fonts.data.local.models

import kotlinx.serialization.Serializable

@Serializable
data class FontsItemModel(
    val id: Int,
    var parentId: Int,
    val thumb: String,
    val zip: String,
    var pro: Boolean,
    var index: Int = 0,
)
