/*
 * Imports picked media into a folder and exports slideshow slides. importSources creates the
 * folder and its thumbs subfolder on the IO dispatcher, imports each URI there, and appends each
 * result to mediaSourcesState. exportSlides either saves slides that were already rendered, or
 * renders the project while publishing progress, then records, checks and saves the output.
 */
package unnamed

import android.net.Uri
import com.welmero.instagrids.R
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Copies the picked media into dir, creating it and its thumbnail folder first.
internal suspend fun ArtworkStoreViewModel.importSources(dir: File, uris: List<Uri>) {
    // The busy flag is raised before any folder work, so it covers folder creation as well as
    // every import.
    isWorkingState.value = true
    if (!dir.exists()) {
        withContext(Dispatchers.IO) { dir.mkdirs() }
    }
    val thumbsDir = File(dir, "thumbs")
    if (!thumbsDir.exists()) {
        withContext(Dispatchers.IO) { thumbsDir.mkdirs() }
    }
    val resolver = env.context.contentResolver
    for (uri in uris) {
        val source: MediaSourceSet? = withContext(Dispatchers.IO) {
            importSource(resolver, uri, dir, thumbsDir)
        }
        // A null result skips only that URI; later URIs are still imported, and results are
        // appended in input order.
        if (source != null) {
            mediaSourcesState.value = mediaSourcesState.value + listOf(source)
        }
    }
    isWorkingState.value = false
}

internal suspend fun SlideshowViewModel.exportSlides(
    project: SlideProject,
    presetSlides: List<RenderedSlide>?,
    destination: ExportDestination,
    options: RenderOptions,
    environment: RenderEnvironment,
    projectName: String,
) {
    // Slides that were already rendered only need to be saved again.
    if (presetSlides != null) {
        // This path runs outside the try, so exportState is left unchanged and any exception
        // reaches the caller.
        SlideshowViewModel.checkSlides(presetSlides)
        saveSlides(destination, presetSlides)
        return
    }
    try {
        // Video or GIF layers with a media path make the export animated.
        val hasMotion = project.slides.any { slide ->
            slide.layers.any { layer ->
                layer.mediaPath.isNotBlank() &&
                    (layer.mediaType == MediaType.Video || layer.mediaType == MediaType.Gif)
            }
        }
        // Only done and total change between updates; the other three values stay fixed for the
        // whole export.
        exportState.value = ExportProgress(0, project.slides.size, 4, outputFormat, hasMotion)
        val rendered = renderer.render(project, options, { done: Int, total: Int ->
            exportState.value = ExportProgress(done, total, 4, outputFormat, hasMotion)
        }, environment)
        exportedSlides = rendered
        saveExportRecord(context, store, "slides", projectName, rendered)
        SlideshowViewModel.checkSlides(rendered)
        saveSlides(destination, rendered)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine really cancels, instead of being caught below
        // and shown as an export failure.
        throw e
    } catch (e: Exception) {
        showError(context.getString(R.string.export_failed))
    } finally {
        // This runs after success, failure and cancellation alike, so the progress state never
        // stays on a finished export.
        exportState.value = ExportIdle
    }
}
