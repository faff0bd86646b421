/*
 * Serializable template record; pro and ratio are var, so they can be reassigned after decoding.
 */
package com.welmero.instagrids.home.templates.model

import kotlinx.serialization.Serializable

@Serializable
data class WebTemplate(
    val id: Int,
    var pro: Boolean,
    val thumb: String,
    var ratio: Double,
    val zip: String,
)
