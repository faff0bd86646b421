package unnamed

import retrofit2.http.GET as Endpoint
import retrofit2.http.Query as QueryParam

interface ArtworkApi {

    /**
     * Same path as getArtworkGroups. The id parameter selects the artworks of one group.
     */
    @Endpoint("artworksapi/v2/android/artworks")
    suspend fun getArtworks(
         @QueryParam("id") id: Int,
    ): List<Artwork>

    @Endpoint("artworksapi/v2/android/artworks")
    suspend fun getArtworkGroups(): List<ArtworkGroup>

    @Endpoint("artworksapi/android/recent")
    suspend fun getRecentArtworks(
        @QueryParam("page") page: Int
    ): List<Artwork>

    /**
     * Same path as getLogoArtworksByCategory, without a category it returns the metadata.
     */
    @Endpoint("logomakerapi/android/artworks/v2")
    suspend fun getLogoMetadata(): LogoMetadata

    @Endpoint("logomakerapi/android/artworks/v2")
    suspend fun getLogoArtworksByCategory(
        @QueryParam("category") category: Int
    ): List<Artwork>


}
