package unnamed

import java.io.File
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

/**
 * Fetches the document data under the cache lock, optionally saves the data and
 * renders a thumbnail, then increments the save counter.
 * Failures of the single steps are ignored.
 */
suspend fun SlideExportViewModel.settingsFetch(
    saveData: Boolean,
    saveThumbnail: Boolean,
    document: EditorDocument
) {
    // Fetch, save and thumbnail steps all run under pdfCache, so they never interleave with other
    // holders of that lock.
    pdfCache.withLock {
        // Fetch the document data
        try {
            thumbnailLoader.fetchData(cacheKey, document)
        } catch (e: Throwable) {
            // ignored
        }

        if (saveData) {
            try {
                thumbnailLoader.saveData(cacheKey, document)
            } catch (e: Throwable) {
                // ignored
            }
        }

        if (saveThumbnail) {
            try {
                val renderer = slideRenderer
                // The thumbnail always goes to the same path in cacheDir.
                val thumbnailFile = File(cacheDir, "thumb.jpg")
                renderer.renderThumbnail(document, thumbnailFile)
            } catch (e: Throwable) {
                // ignored
            }

            try {
                thumbnailLoader.saveThumbnailInfo(cacheKey, document)
            } catch (e: Throwable) {
                // ignored
            }
        }
    }

    // This runs after the lock is released, even if every step above threw, because each failure
    // is swallowed.
    saveCounter.update { it + 1 }
}
