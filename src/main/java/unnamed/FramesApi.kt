/*
 * Suspending Retrofit GET calls, where getFrames and getFramesById use the same path and differ
 * only by the id and page query parameters.
 */
package unnamed

import retrofit2.http.GET
import retrofit2.http.Query

interface FramesApi {
    @GET("framesapi/v3/android/frames")
    suspend fun getFrames(): List<FrameCategory>

    @GET("framesapi/v3/android/frames")
    suspend fun getFramesById(
        @Query("id") id: Int,
        @Query("page") page: Int,
    ): List<FrameItem>

    @GET("framesapi/v3/android/frames-recent")
    suspend fun getRecentFrames(
        @Query("page") page: Int,
    ): List<FrameItem>
}
