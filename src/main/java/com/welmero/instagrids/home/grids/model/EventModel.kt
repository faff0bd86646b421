/*
 * Describes one event by its id, title, thumb and a Double ratio.
 */
package com.welmero.instagrids.home.grids.model

import kotlinx.serialization.Serializable

@Serializable
data class EventModel(
    val id: Int,
    val title: String,
    val thumb: String,
    val ratio: Double
)
