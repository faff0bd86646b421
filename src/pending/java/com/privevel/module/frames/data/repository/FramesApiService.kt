/*
 * Declares suspend calls for frame data, with each path set by annotation and page, size and id
 * passed as named values.
 */
package com.privevel.module.frames.data.repository

import com.privevel.module.frames.data.local.models.FrameItemModel
import com.privevel.module.frames.data.local.models.FrameModel
import unnamed.q34
import unnamed.uj4

interface FramesApiService {

    @q34("/framesapi/v3/android/frames")
    suspend fun getFrames(): List<FrameModel>

    /**
     * Uses the same path as getFrames but adds id and page, and returns items rather than frames.
     */
    @q34("/framesapi/v3/android/frames")
    suspend fun getFramesByIdWithPage(
        @uj4("id") id: String,
        @uj4("page") page: Int
    ): List<FrameItemModel>

    @q34("/framesapi/v3/android/frames-recent")
    suspend fun getRecentFrames(
        @uj4("page") page: Int,
        @uj4("size") size: Int
    ): List<FrameItemModel>
}
