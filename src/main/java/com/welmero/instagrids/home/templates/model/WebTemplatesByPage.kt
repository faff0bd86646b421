/*
 * Serializable page response holding a code plus templates, and the templates list defaults to
 * empty when missing.
 */
package com.welmero.instagrids.home.templates.model

import kotlinx.serialization.Serializable

@Serializable
data class WebTemplatesByPage(
    val code: String,
    val data: ArrayList<WebTemplate> = arrayListOf(),
)
