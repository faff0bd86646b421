/*
 * Downloads one photo into a directory as a JPEG named from the source and id, and returns an
 * existing non-empty file at once; new data goes to a .part file that is renamed into place only
 * after the download finishes.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlin.coroutines.coroutineContext
import java.io.File
import java.io.IOException
import java.util.Locale

class PhotoDownloadJob(
    val directory: File,
    val request: PhotoRequest,
    val repository: PixabayClient,
    val progressListener: (Float) -> Unit
) {
    suspend fun run(): File {
        directory.mkdirs()
        val fileName = "${request.source.name.lowercase(Locale.ROOT)}_${request.id}.jpg"
        val target = File(directory, fileName)
        if (target.isFile && target.length() > 0) {
            return target
        }
        request.downloadLocation?.let { downloadUrl ->
            runCatching { repository.photoService.value.trackDownload(downloadUrl, repository.config.apiKey) }
        }
        val temp = File(directory, "${target.name}.part")
        try {
            // A true result is treated as busy, so the first call plus up to three retries
            // (waiting RETRY_DELAYS_MS[0], [1] and [2] in turn) makes at most four calls before
            // the IOException is thrown.
            var busy = repository.downloadFile(request.url, temp, progressListener, coroutineContext)
            var attempt = 0
            while (busy) {
                if (attempt >= 3) {
                    throw IOException("the photo library is busy")
                }
                delay(PixabayClient.RETRY_DELAYS_MS[attempt])
                attempt++
                busy = repository.downloadFile(request.url, temp, progressListener, coroutineContext)
            }
            if (!temp.renameTo(target)) {
                throw IOException("could not place ${target.name}")
            }
        } catch (e: Throwable) {
            temp.delete()
            throw e
        }
        temp.delete()
        return target
    }
}
