/*
 * Serializable category record holding an integer id, a title and a thumb string.
 */
package com.privevel.module.fonts.data.local.models

import kotlinx.serialization.Serializable

@Serializable
data class FontCategory(
    val id: Int,
    val title: String,
    val thumb: String
)
