package com.welmero.instagrids.templates

import com.welmero.instagrids.home.templates.model.WebTemplate
import com.welmero.instagrids.network.retrofit.ApiClient
import com.welmero.instagrids.network.retrofit.TemplateApiService

/** The templates of one category, page by page, from the template server (written from TemplateViewModel's use). */
class TemplateApi @JvmOverloads constructor(private val service: TemplateApiService = ApiClient.instance) {
    suspend fun templates(category: Int, page: Int): List<WebTemplate> =
        service.getDesignsByCategory(category.toString(), page).data
}
