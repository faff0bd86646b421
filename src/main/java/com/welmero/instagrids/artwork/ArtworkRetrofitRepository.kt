package com.welmero.instagrids.artwork

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The artwork server: categories, then the artwork of one category. The base URL the screen names
 * can be replaced by the "gridpost.artwork.api" system property (runs and tests point it at the
 * local replacement server).
 */
class ArtworkRetrofitRepository private constructor(private val api: ArtworkApi) {

    interface ArtworkApi {
        @GET("artwork/categories")
        suspend fun getCategories(): ArtworkCategory

        @GET("artwork/items")
        suspend fun getArtworks(@Query("category") categoryId: Int): Artwork
    }

    suspend fun getArtworkCategory(): ArtworkCategory = api.getCategories()

    suspend fun getArtwork(categoryId: Int): Artwork = api.getArtworks(categoryId)

    companion object {
        const val BASE_URL_SETTING = "gridpost.artwork.api"

        fun invoke(baseUrl: String): ArtworkRetrofitRepository {
            val url = System.getProperty(BASE_URL_SETTING) ?: baseUrl
            val retrofit = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return ArtworkRetrofitRepository(retrofit.create(ArtworkApi::class.java))
        }
    }
}
