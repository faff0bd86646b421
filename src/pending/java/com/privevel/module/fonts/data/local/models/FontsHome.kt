/*
 * Serializable pair of font language and category lists, each defaulting to empty.
 */
package com.privevel.module.fonts.data.local.models

import kotlinx.serialization.Serializable

@Serializable
data class FontsHome(
    val languages: List<FontLanguage> = emptyList(),
    val categories: List<FontCategory> = emptyList()
) {
    companion object {
        /**
         * Gives the same result as calling the no-argument constructor.
         */
        fun empty(): FontsHome {
            return FontsHome(languages = emptyList(), categories = emptyList())
        }
    }
}
