/*
 * Serializable titled template group whose templates list can be null, so readers must check for
 * null.
 */
package com.welmero.instagrids.home.templates.model

import kotlinx.serialization.Serializable

@Serializable
data class WebTemplates(
    val id: Int,
    val title: String,
    var ratio: Double,
    val templates: List<WebTemplate>?,
)
