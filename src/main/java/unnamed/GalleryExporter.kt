/*
 * Copies files into shared device storage and returns the content URIs that were created. The
 * extension picks the target: mp4 goes to videos, pdf goes to files under Documents, and anything
 * else goes to images under DCIM. Below API Q the exporter's saveToGallery does the work. From Q
 * on, a pending entry is inserted, the bytes are streamed in, and the pending flag is then
 * cleared. Files that fail are dropped, and the rest are handed to the media scanner.
 */
package unnamed

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.delay
import java.io.File
import java.io.FileInputStream

private fun concat3(a: String, b: String, c: String) = a + b + c

class GalleryExporter {
    suspend fun exportToGallery(exporter: SlideExporter, files: List<File>, progress: (Int) -> Unit): List<Uri> {
        val ctx = exporter.context
        val resolver = ctx.contentResolver
        // Indexed by file position, so results keep input order even though the loop runs in
        // reverse. A failed file leaves null in its slot.
        val uris = arrayOfNulls<Uri>(files.size)

        // Files are exported from last to first, pausing before every file except the last one.
        for (k in files.lastIndex downTo 0) {
            if (k != files.lastIndex) delay(1100)

            val output = files[k]
            val isVideo = output.extension.equals("mp4", true)
            val isPdf = output.extension.equals("pdf", true)
            // For example, a jpg with folder Slides gives DCIM/Slides, and a pdf gives
            // Documents/Slides.
            val rel = concat3(
                if (isPdf) Environment.DIRECTORY_DOCUMENTS else Environment.DIRECTORY_DCIM,
                "/",
                exporter.config.folder
            )

            // runCatching turns any failure, including the error calls below, into a null URI for
            // this file instead of stopping the whole batch.
            val uri = runCatching {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    exporter.saveToGallery(output, rel, isVideo, isPdf)
                } else {
                    val collection = when {
                        isVideo -> MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                        isPdf -> MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                        else -> MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    }
                    val pending = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, output.name)
                        put(MediaStore.MediaColumns.MIME_TYPE, MimeTypes.forFile(output))
                        put(MediaStore.MediaColumns.RELATIVE_PATH, rel)
                        // A value of 1 keeps the entry hidden from other apps until the copy
                        // finishes and the flag is reset to 0 below.
                        put(MediaStore.MediaColumns.IS_PENDING, 1)
                    }
                    resolver.insert(collection, pending)?.also { target ->
                        try {
                            resolver.openOutputStream(target)?.use { os ->
                                FileInputStream(output).use { ins -> ins.copyTo(os) }
                            } ?: error("gallery entry not writable")
                        } catch (e: Throwable) {
                            // Removes the half-written entry. A failing delete is ignored, so the
                            // original exception still propagates.
                            runCatching { resolver.delete(target, null, null) }
                            throw e
                        }
                        resolver.update(target, ContentValues().apply {
                            put(MediaStore.MediaColumns.IS_PENDING, 0)
                        }, null, null)
                    } ?: error("no gallery entry")
                }
            }.getOrNull()

            uris[k] = uri
            // Reports how many files are done so far: with 3 files, k=2, 1 and 0 report 1, 2 and
            // 3.
            progress.invoke(files.size - k)
        }

        val valid = uris.filterNotNull()
        // Looks up each URI's filesystem path through the DATA column. URIs whose query fails or
        // returns no row are skipped.
        val paths = valid.mapNotNull { runCatching { ctx.contentResolver.query(it, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null } }.getOrNull() }
        if (paths.isNotEmpty()) MediaScannerConnection.scanFile(ctx, paths.toTypedArray(), null, null)

        return valid
    }

    suspend fun runSteps(
        steps: Array<StepType>,
        runner: StepRunner,
        commit: TransactionRunner,
    ) {
        // Each step's index is passed to the runner along with the commit runner; NONE entries do
        // nothing.
        steps.forEachIndexed { i, type ->
            when (type) {
                StepType.NONE -> Unit
                StepType.FIRST -> runner.runFirst(commit, i)
                StepType.SECOND -> runner.runSecond(commit, i)
            }
        }
    }
}
