/*
 * Serializable language option that pairs an integer id with a title.
 */
package com.privevel.module.fonts.data.local.models

import kotlinx.serialization.Serializable

@Serializable
data class FontLanguage(
    val id: Int,
    val title: String
)
