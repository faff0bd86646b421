/*
 * Describes the fonts HTTP API: one call for the home data and one for a page of font items, with
 * optional category and language filters.
 */
package com.privevel.module.fonts.data.repository

import com.privevel.module.fonts.data.local.models.FontItem
import com.privevel.module.fonts.data.local.models.FontsHome
import unnamed.q34
import unnamed.uj4

interface FontsApiService {
    @q34("/fontsapi/home")
    suspend fun getFontsHome(): FontsHome

    @q34("/fontsapi/android/fonts")
    suspend fun getFontsByCategoryIdWithPage(
        @uj4("category") category: Int?,
        @uj4("language") language: Int?,
        @uj4("page") page: Int
    ): List<FontItem>
}
