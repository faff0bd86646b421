/*
 * Groups the design payload's templates, normal and priority tags, and events into one
 * serializable value.
 */
package com.welmero.instagrids.home.design.model

import com.welmero.instagrids.home.grids.model.EventModel
import com.welmero.instagrids.home.grids.model.TagModel
import com.welmero.instagrids.home.templates.model.WebTemplates
import kotlinx.serialization.Serializable

/**
 * Each list is nullable, so a null list is distinct from an empty one.
 */
@Serializable
data class DesignData(
    val templates: List<WebTemplates>?,
    val tagNormal: List<TagModel>?,
    val tagPriority: List<TagModel>?,
    val events: List<EventModel>?
)
