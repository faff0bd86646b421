/*
 * Serializable response pairing a mutable code string with one FrameData payload.
 */
package com.privevel.module.frames.data.local.models

import kotlinx.serialization.Serializable

@Serializable
data class FrameResponse(
    var code: String,
    val data: FrameData
)
