/*
 * Turns a time range of a source video into a project media asset. It first creates the project
 * and media folders. If the range covers the whole video and the frame rate is in range, it
 * imports the source unchanged. Otherwise it runs a transcode job on the default dispatcher into a
 * new mp4, and imports the source if that job returns false.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClipExporter(
    private val helper: TaskHolder,
    private val projectName: String,
    private val timing: VideoMetadata,
    private val startMs: Long,
    private val endMs: Long,
    private val sourceUri: Uri,
    private val options: ConstantProvider
) {
    /**
     * The result is whatever the helper's import or file registration returns, so it may be null.
     */
    suspend fun export(): MediaAsset? {
        val projectDir = File(helper.projectsDir as File, projectName).apply { mkdirs() }
        val mediaDirectory = File(projectDir, "media").apply { mkdirs() }

        // 整段且 frameRate 在 (0, 30.5] 内时直接导入原文件
        if (startMs <= 0L && endMs >= timing.durationMs &&
            !(timing.frameRate <= 0f) && !(timing.frameRate > 30.5f)
        ) {
            return helper.importMedia(
                projectName = projectName,
                sourceUri = sourceUri,
                extension = "mp4"
            )
        }

        // A random UUID name keeps repeated exports into the same media folder from overwriting
        // each other.
        val fileName = "${UUID.randomUUID()}.mp4"
        val outputVideo = File(mediaDirectory, fileName)
        
        val context = helper.context as Context
        
        val result = withContext(
            Dispatchers.Default,
            ClipTranscodeJob(
                startMs = startMs,
                endMs = endMs,
                outputFile = outputVideo,
                options = options,
                context = context,
                sourceUri = sourceUri
            ) 
        )
        
        // On false the method falls through, so a failed clip still gives an asset, but of the
        // whole source rather than the range.
        if (result as Boolean) {
            return helper.mediaFromFile(
                clippedVideo = outputVideo,
                mediaDir = mediaDirectory,
                extension = "mp4"
            )
        }

        return helper.importMedia(
            projectName = projectName,
            sourceUri = sourceUri,
            extension = "mp4"
        )
    }
}
