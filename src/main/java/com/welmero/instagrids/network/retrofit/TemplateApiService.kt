/*
 * Declares the template server's GET endpoints as suspend functions that Retrofit implements and
 * decodes into the given model types. Two endpoints return home listings, and five return one page
 * of results filtered by a category, tag or event string. The page number and filter are sent as
 * query parameters.
 */
package com.welmero.instagrids.network.retrofit

import com.welmero.instagrids.home.design.model.DesignResponse
import com.welmero.instagrids.home.grids.model.GridResponse
import com.welmero.instagrids.home.templates.model.WebTemplatesByPage
import retrofit2.http.GET
import retrofit2.http.Query

interface TemplateApiService {
    /**
     * The leading slash resolves each path from the host root, so any path in the base URL is
     * dropped.
     */
    @GET("/gridpostnewapi/v2/android/template/home")
    suspend fun getDesigns(): DesignResponse

    @GET("/gridpostnewapi/v2/android/grid/home")
    suspend fun getGrids(): GridResponse

    /**
     * For example, category "x" and page 2 request templatesbycategory?category=x&page=2.
     */
    @GET("/gridpostnewapi/v2/android/templatesbycategory")
    suspend fun getDesignsByCategory(
        @Query("category") category: String,
        @Query("page") page: Int
    ): WebTemplatesByPage

    @GET("/gridpostnewapi/v2/android/templatesbytag")
    suspend fun getDesignsByTag(
        @Query("tag") tag: String,
        @Query("page") page: Int
    ): WebTemplatesByPage

    @GET("/gridpostnewapi/v2/android/templatesbyevent")
    suspend fun getDesignsByEvent(
        @Query("event") event: String,
        @Query("page") page: Int
    ): WebTemplatesByPage

    /**
     * The grid lookups return the same page model, WebTemplatesByPage, as the template lookups.
     */
    @GET("/gridpostnewapi/v2/android/gridsbycategory")
    suspend fun getGridsByCategory(
        @Query("category") category: String,
        @Query("page") page: Int
    ): WebTemplatesByPage

    @GET("/gridpostnewapi/v2/android/gridsbytag")
    suspend fun getGridsByTag(
        @Query("tag") tag: String,
        @Query("page") page: Int
    ): WebTemplatesByPage
}
