/*
 * Downloads a zip file from a URL into the app's private StorageStencil folder and reports
 * progress while it streams. doWork reads the URL and file name from the worker's input data,
 * builds the destination and passes both to downloadFile. Any exception, including an HTTP error
 * or a stop request, becomes Result.failure(). downloadFile copies the body in chunks, checks
 * isStopped between chunks and publishes whole-percent progress under the key "progress".
 */
package com.welmero.instagrids.network.download

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink

public class TemplateZipDownloadWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            // If either input key is missing, the worker fails before any network call.
            val fileUrl = inputData.getString("templateZipUrl") ?: return@withContext Result.failure()
            val fileName = inputData.getString("templateZipFileName") ?: return@withContext Result.failure()
            val downloadedFile = File("${applicationContext.filesDir}/StorageStencil", fileName)
            // Creates the folder first so that opening the sink can create the file inside it.
            downloadedFile.parentFile?.mkdirs()

            try {
                downloadFile(fileUrl, downloadedFile)
                Result.success()
            } catch (ex: Exception) {
                ex.printStackTrace()
                Result.failure()
            }
        }
    }

    suspend fun downloadFile(url: String, destinationFile: File) {
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .build()

        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            throw java.io.IOException("HTTP ${response.code}")
        }
        val body = response.body!!

        // contentLength() returns -1 when the size is unknown, and progress is then never
        // published.
        val totalBytes = body.contentLength()
        var lastProgress = -1

        body.source().use { source ->
            destinationFile.sink().buffer().use { sink ->
                var downloadedBytes = 0L
                val bufferSize = 8192L
                var bytesRead: Long

                while (true) {
                    // Checking on every pass means a stop takes effect within one chunk of at most
                    // 8192 bytes.
                    if (isStopped) throw CancellationException()
                    // Reads straight into the sink's buffer, and emit() then writes those bytes to
                    // the file.
                    bytesRead = source.read(sink.buffer, bufferSize)
                    if (bytesRead == -1L) break
                    downloadedBytes += bytesRead
                    sink.emit()

                    if (totalBytes > 0) {
                        // For example, 4096 bytes of 10000 gives 409600 / 10000 = 40.
                        val progress = ((downloadedBytes * 100) / totalBytes).toInt()
                        // Progress is sent only when the whole percentage changes, so there are at
                        // most 101 updates.
                        if (progress != lastProgress) {
                            lastProgress = progress
                            setProgress(workDataOf("progress" to progress))
                        }
                    }
                }
            }
        }
    }
}
