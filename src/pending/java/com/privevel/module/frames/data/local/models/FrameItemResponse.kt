/*
 * Serializable response pairing a mutable code string with one FrameItemData payload.
 */
package com.privevel.module.frames.data.local.models

import kotlinx.serialization.Serializable

@Serializable
data class FrameItemResponse(
    var code: String,
    val data: FrameItemData,
)
