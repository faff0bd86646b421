/*
 * Declares the Retrofit endpoints for the store home and for paged font lists; Retrofit leaves a
 * null language or category out of the query string.
 */
package unnamed

import ist.composable.fontstore.data.model.Font
import ist.composable.fontstore.data.model.FontHomeResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface FontApi {

    @GET("home")
    suspend fun fetchHome(): FontHomeResponse

    @GET("android/fonts")
    suspend fun fetchFonts(
        @Query("language") languageId: Int? = null,
        @Query("category") categoryId: Int? = null,
        @Query("page") page: Int
    ): List<Font>
}
