/*
 * Carries grid templates and tags, and either list may be null rather than empty.
 */
package com.welmero.instagrids.home.grids.model

import com.welmero.instagrids.home.templates.model.WebTemplates
import kotlinx.serialization.Serializable

@Serializable
data class GridData(
    val grids: List<WebTemplates>?,
    val tags: List<TagModel>?
)
