/*
 * Retrofit service with two suspend calls: a paged GET of media for a type and action, and a POST
 * that shares one item by slug.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.POST

internal interface MediaApi {
    /**
     * Retrofit leaves a null q out of the URL.
     */
    @GET("api/v1/{apiKey}/{mediaType}/{action}")
    suspend fun mediaAction(
        @Path("apiKey") apiKey: String,
        @Path("mediaType") mediaType: String,
        @Path("action") actionType: String,
        @Query("q") searchTerm: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("customer_id") userId: String,
        @Query("locale") locale: String,
    ): Response<RemoteEnvelope>

    /**
     * Response<Unit> gives callers only the HTTP status.
     */
    @POST("api/v1/{apiKey}/{mediaType}/share/{slug}")
    suspend fun shareMedia(
        @Path("apiKey") apiKey: String,
        @Path("mediaType") mediaType: String,
        @Path("slug") slug: String,
        @Body body: TrackingRequest,
    ): Response<Unit>
}
