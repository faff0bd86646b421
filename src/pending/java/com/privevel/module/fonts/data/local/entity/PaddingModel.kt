/*
 * Serializable holder for four edge padding values as Doubles.
 */
package com.privevel.module.fonts.data.local.entity

import kotlinx.serialization.Serializable

@Serializable
data class PaddingModel(
    val top: Double,
    val bottom: Double,
    val leading: Double,
    val trailing: Double
)
