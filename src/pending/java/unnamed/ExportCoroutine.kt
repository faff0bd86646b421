/*
 * Runs one export. A given file is passed straight to handleExportEvent. Otherwise the code
 * publishes an ExportProgress state and waits for exportVideoAsync. It then deletes the file from
 * the previous lastExport, records the new name and result pair, and passes the result on. Any
 * non-cancellation failure shows a toast.
 */
package unnamed

import com.welmero.instagrids.R
import java.io.File
import java.util.concurrent.CancellationException

internal suspend fun exportCoroutine(
    scope: ExportScope, document: EditorDocument, time: Long, file: File?,
    viewModel: SlideExportViewModel, controller: Controller, listener: ExportListener,
    name: String
) {
    val slides = document.slides
    val handle = viewModel.exportState

    slides.size

    if (file != null) {
        // An already exported file is handed on directly, without touching the export state
        val share = ListUtils2.listOf(file)
        viewModel.handleExportEvent(controller, share)
    } else {
        try {
            // The total is the slide count, so an empty document starts at 0 of 0.
            var progress = ExportProgress(0, slides.size, 4, viewModel.cacheDir, true)
            handle.updateState(null, progress)

            val videoName = viewModel.slideRenderer.exportVideoAsync(
                document, time, listener,
                ExportCallback(viewModel, 1)
            )

            // Delete previous export if exists
            val previous = viewModel.lastExport
            if (previous != null) {
                val previousFile = previous.second
                if (previousFile != null) {
                    // A failed delete of the old file is ignored, so the new export is still
                    // recorded and passed on.
                    try {
                        previousFile.delete()
                    } catch (ignored: Throwable) {
                    }
                }
            }

            viewModel.lastExport = Pair(name, videoName)
            val placeholder = ListUtils2.listOf(videoName)
            viewModel.handleExportEvent(controller, placeholder)

        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so it reaches the caller instead of being reported as a
            // failed export.
            throw cancellation
        } catch (exception: Exception) {
            val message = viewModel.appContext.getString(R.string.export_failed)
            viewModel.showToast(message)
        } finally {
            // This runs after success, failure and cancellation, so the progress state never stays
            // behind.
            handle.updateState(null, ExportStatus) // Reset export status
        }
    }
}
