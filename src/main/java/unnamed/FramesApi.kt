package unnamed

import retrofit2.http.GET as ls4
import retrofit2.http.Query as qo5

interface FramesApi {
    @ls4("framesapi/v3/android/frames")
    suspend fun getFrames(): List<FrameCategory>

    /**
     * Same path as getFrames, but with id and page it returns items rather than categories.
     */
    @ls4("framesapi/v3/android/frames")
    suspend fun getFramesById(
        @qo5("id") id: Int,
        @qo5("page") page: Int,
    ): List<FrameItem>

    @ls4("framesapi/v3/android/frames-recent")
    suspend fun getRecentFrames(
        @qo5("page") page: Int,
    ): List<FrameItem>
}
