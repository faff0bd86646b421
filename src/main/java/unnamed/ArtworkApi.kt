/*
 * Declares Retrofit suspend endpoints for artworks, artwork groups, recent artworks and logo data,
 * each of which suspends until the response body is converted into its return type.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Query

interface ArtworkApi {

    @GET("artworksapi/v2/android/artworks")
    suspend fun getArtworks(
         @Query("id") id: Int,
    ): List<Artwork>

    /**
     * Uses the same path as getArtworks but sends no id query.
     */
    @GET("artworksapi/v2/android/artworks")
    suspend fun getArtworkGroups(): List<ArtworkGroup>

    @GET("artworksapi/android/recent")
    suspend fun getRecentArtworks(
        @Query("page") page: Int
    ): List<Artwork>

    @GET("logomakerapi/android/artworks/v2")
    suspend fun getLogoMetadata(): LogoMetadata

    @GET("logomakerapi/android/artworks/v2")
    suspend fun getLogoArtworksByCategory(
        @Query("category") category: Int
    ): List<Artwork>


}
