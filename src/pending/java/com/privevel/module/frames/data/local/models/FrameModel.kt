/*
 * Serializable frame entry with a title, thumbnail, mutable pro flag, position index defaulting to
 * 0, and nullable item list.
 */
package com.privevel.module.frames.data.local.models

import kotlinx.serialization.Serializable

@Serializable
data class FrameModel(
    val id: Int,
    val title: String,
    val thumb: String,
    var pro: Boolean,
    var index: Int = 0,
    val items: List<FrameItemModel>?
)
