/*
 * Pairs a project id with the name of a font it uses.
 */
package com.privevel.module.fonts.data.local.models

data class FontUsage(
    val projectId: Long,
    val fontName: String
)
