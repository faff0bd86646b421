/*
 * Serializable font entry with an id, title, thumb and zip, and a mutable pro flag.
 */
package com.privevel.module.fonts.data.local.models

import kotlinx.serialization.Serializable

@Serializable
data class FontItem(
    val id: Int,
    val title: String,
    val thumb: String,
    val zip: String,
    var pro: Boolean
)
