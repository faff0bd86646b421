/*
 * Declares the artworks endpoints as suspend functions, each returning a decoded list.
 */
package com.privevel.module.artworks.data.remote

import com.privevel.module.artworks.data.local.entity.ArtworkItemModel
import com.privevel.module.artworks.data.local.entity.ArtworkModel

import unnamed.q34
import unnamed.uj4

interface ArtworkApiService {
    @q34("/artworksapi/v2/android/artworks")
    suspend fun getArtworks(): List<ArtworkModel>

    /**
     * Same path as getArtworks, but adds the id parameter and returns item models.
     */
    @q34("/artworksapi/v2/android/artworks")
    suspend fun getArtworksById(
        @uj4("id") id: String
    ): List<ArtworkItemModel>

    /**
     * This path has no leading slash and no v2 segment, and it passes page and size as named
     * parameters.
     */
    @q34("artworksapi/android/recent")
    suspend fun getRecentArtworks(
        @uj4("page") page: Int,
        @uj4("size") size: Int
    ): List<ArtworkItemModel>
}
