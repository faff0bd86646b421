/*
 * Pairs a status code string with a non-null DesignData payload.
 */
package com.welmero.instagrids.home.design.model

import kotlinx.serialization.Serializable

@Serializable
data class DesignResponse(
    val code: String,
    val data: DesignData
)
