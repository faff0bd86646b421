/*
 * Turns an editor document into exported slide or grid files and sends them to the gallery, the
 * share sheet, or Instagram and TikTok hand-offs. export() is the entry point. It chooses grid or
 * slide rendering, reuses files from an in-memory cache or from ExportCache when the content key
 * matches, and otherwise renders on the IO dispatcher. It then passes the files to
 * handleExportEvent, which dispatches on the target's ordinal. Render and save progress go out
 * through gridState, while exportEvents and exportResultState carry completion and prompt signals
 * to the UI. The cache fields are shared across calls and cleared by reset() when the format
 * changes and when the ViewModel is cleared.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.viewModelScope
import com.welmero.instagrids.R
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps only the application context, so the ViewModel does not hold on to an activity.
 */
class SlideExportViewModel(
    context: Context,
    private val cacheKey: String,
    type: AspectRatio,
    config: ExportConfig,
) : BaseViewModel() {

    private val appContext: Context = context.applicationContext

    // Sizes below 200 are given in ratio units and scaled up to pixels
    private val pixelWidth = if (type.widthRatio < 200) type.widthRatio * 270 else type.widthRatio
    private val pixelHeight = if (type.heightRatio < 200) type.heightRatio * 270 else type.heightRatio

    /**
     * The per-project folder under filesDir is named by cacheKey and handed to fileStore together
     * with the exports folder, which mkdirs creates at construction.
     */
    private val cacheDir = File(File(appContext.filesDir, ExportStorage.projectsDirName), cacheKey)

    private val exportPdfDir = File(appContext.filesDir, ExportStorage.exportsDirName).apply { mkdirs() }
    private val fileStore = SlideExportFileStore(appContext, cacheDir, exportPdfDir)
    /**
     * The renderer resolves typefaces through fileStore, so fonts loaded by the init block are the
     * ones it draws with.
     */
    private val slideRenderer = SlideExporter(appContext, fileStore::resolveTypeface, config)

    private val slidesState = MutableStateFlow<Any>(SlidesPlaceholder)
    val slidesStateFlow: StateFlow<Any> = slidesState.asStateFlow()
    /**
     * Typed as Any, so collectors must check the concrete class; exportSlides moves it from
     * CacheStub to SaveProgress and back, and renderGridPages sets RenderProgress.
     */
    private val gridState = MutableStateFlow<Any>(CacheStub)
    val gridStateFlow: StateFlow<Any> = gridState.asStateFlow()
    /**
     * With one slot of extra buffer, tryEmit from handleExportEvent does not suspend when a
     * collector is briefly behind; replay is zero, so an event emitted with no collector is not
     * kept.
     */
    val exportEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    private val exportResultState = MutableStateFlow<Any?>(null)
    val exportResultFlow: StateFlow<Any?> = exportResultState.asStateFlow()

    private var lastLayout: EditorDocument? = null
    private var exportJob: Job? = null  // ⬅️ Job टैक करने के लिए
    private var slidesCache: List<File>? = null
    /**
     * Always written together with slidesCache and holds the cacheKeyFor value that those files
     * were rendered for.
     */
    private var slidesCacheKey: String? = null
    private var currentFormat = ExportFormat.PNG
    /**
     * Set on every export call and copied into every progress value, so the UI can tell a download
     * from a share.
     */
    private var isDownload = false

    init {
        viewModelScope.launch { fileStore.preloadFonts() }
    }

    /**
     * Counts importImage calls in flight; several overlapping imports raise it by one each.
     */
    private val loadingCount = MutableStateFlow(0)
    val loadingCountFlow: StateFlow<Int> = loadingCount.asStateFlow()
    private val selectedSlides = MutableStateFlow<Set<Int>>(emptySet())

    val selectedSlidesFlow: StateFlow<Set<Int>> = selectedSlides

    var pendingExport: Pair<File?, File?>? = null
    /**
     * reset deletes the first file of cachedExport and the second file of pendingExport before
     * clearing both.
     */
    var cachedExport: Pair<File?, File?>? = null
    private var gridCache: List<File>? = null
    private var gridCacheKey: String? = null
    /**
     * Becomes true only when saveToDevice saved every file; until reset, later calls only repeat
     * the "already saved" message.
     */
    private var allSaved = false

    // Part of every cache key, so cached renders are not reused across app versions
    private val renderVersion: Long by lazy {
        PackageInfoCompat.getLongVersionCode(appContext.packageManager.getPackageInfo(appContext.packageName, 0))
    }

    /**
     * Delete errors are swallowed by runCatching. The key fields stay as they are, but with the
     * lists set to null every cache lookup misses the in-memory copy.
     */
    private fun reset() {
        allSaved = false
        gridCache = null
        cachedExport?.first?.let { runCatching { it.delete() } }
        cachedExport = null
        pendingExport?.second?.let { runCatching { it.delete() } }
        pendingExport = null
        slidesCache = null
    }

    private suspend fun handleExportEvent(event: ExportTarget, files: List<File>) {
        // Example: [a.pdf, b.pdf] gives true, while an empty list gives false, so an empty list
        // falls through to the ordinal branches.
        val documentOnly = files.isNotEmpty() && files.all { it.extension.equals("pdf", ignoreCase = true) }
        if (documentOnly && event != ExportTarget.Download) {
            checkNotNull(UiGlobals.host) // fails fast if the host hasn't been initialised
            slideRenderer.shareFiles(files, null)
            return
        }
        Log.d("FeedbackKit", "meaningful event recorded (export completed)")
        checkNotNull(UiGlobals.host) // fails fast if the host hasn't been initialised
        // Branch 0 saves and reports, branch 1 hands off to Instagram, branch 2 to TikTok, and
        // branch 3 to the share sheet.
        when (event.ordinal) {
            0 -> {
                val uris = exportSlides(files)
                val message = if (uris.isEmpty()) {
                    appContext.getString(R.string.export_save_failed)
                } else {
                    // Only the first uris.size files are counted: with 3 files and 2 URIs, the
                    // message describes the first 2.
                    buildResultMessage(files.take(uris.size), alreadySaved = false)
                }
                showToast(message)
                if (uris.isNotEmpty()) {
                    exportEvents.tryEmit(ExportSavedEvent(false))
                }
            }
            1 -> {
                val hasVideo = files.any { it.extension.equals("mp4", ignoreCase = true) }
                val hasImage = files.any { !it.extension.equals("mp4", ignoreCase = true) }
                val uris = exportSlides(files)
                if (uris.isEmpty()) {
                    showToast(appContext.getString(R.string.export_save_failed))
                    return
                }
                // A single saved video opens the app for the user to pick it, instead of sending
                // the URI.
                if (hasVideo && uris.size == 1) {
                    showToast(appContext.getString(R.string.export_instagram_video_toast))
                    if (!slideRenderer.openInstagram()) {
                        showToast(appContext.getString(R.string.export_instagram_missing))
                    }
                    return
                }
                // A mix of video and images is not sent directly either; the toast passes the
                // saved count, and the app is opened for manual selection.
                if (hasVideo && hasImage) {
                    showToast(appContext.getString(R.string.export_instagram_pick_toast, uris.size))
                    if (!slideRenderer.openInstagram()) {
                        showToast(appContext.getString(R.string.export_instagram_missing))
                    }
                    return
                }
                if (!slideRenderer.shareToInstagram(uris, hasVideo)) {
                    showToast(appContext.getString(R.string.export_instagram_missing))
                }
            }
            // The result is always passed on, even when nothing was saved, because shareToTikTok
            // shows the failure toast for an empty list.
            2 -> {
                val hasVideo = files.any { it.extension.equals("mp4", ignoreCase = true) }
                val uris = exportSlides(files)
                Log.d("TikTokShare", "saved ${uris.size}/${files.size} slides (hasVideo=$hasVideo)")
                shareToTikTok(uris, hadVideo = hasVideo)
            }
            3 -> {
                val hasVideo = files.any { it.extension.equals("mp4", ignoreCase = true) }
                // Sets without video, including PDF-only sets, are shared as raw files with no
                // gallery save.
                if (!hasVideo) {
                    slideRenderer.shareFiles(files, null)
                    return
                }
                val uris = exportSlides(files)
                // With video, gallery URIs are shared only when every file got one; a partial save
                // ends in the failure toast.
                if (uris.size == files.size) {
                    slideRenderer.shareFiles(files, uris)
                    return
                }
                showToast(appContext.getString(R.string.export_save_failed))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun shareToTikTok(uris: List<Uri>, hadVideo: Boolean) {
        if (uris.isEmpty()) { showToast(appContext.getString(R.string.export_save_failed)); return }
        // Video is never sent from here: a TikTokVideoPrompt carrying the count is published for
        // the UI to act on.
        if (hadVideo) {
            exportResultState.value = TikTokVideoPrompt(uris.size)
            return
        }
        val context = slideRenderer.context
        val host = CarouselAdLauncher.currentActivity
        if (host == null) {
            Log.w("TikTokShare", "no foreground activity for Share Kit")
            showToast(appContext.getString(R.string.export_tiktok_missing))
            return
        }
        // Read access to each URI is granted to each listed package, and a failed grant is ignored
        // so the remaining grants still run.
        for (pkg in ShareTargets.tiktokPackages) {
            for (uri in uris) {
                runCatching { context.grantUriPermission(pkg, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
            }
        }
        Log.d("TikTokShare", "Share Kit: sending ${uris.size} image(s) " +
            if (uris.size == 1) "(single post)" else "(carousel/photo post)")
        // Suppression is armed before the launch and released only when the launch did not happen;
        // after a successful launch it stays armed.
        AppOpenAdManager.armHandOffSuppression()
        // Any exception while building or launching the share request is logged and counted as not
        // launched.
        val launched = runCatching {
            val launcher = ShareLauncher(5, host)
            val clientKey = ExportStorage.tiktokClientKey
            val content = ShareContent(ShareMediaType.IMAGE, ArrayList(uris.map { it.toString() }))
            val packageName = context.packageName
            launcher.share(
                TikTokShareRequest(
                    clientKey,
                    content,
                    ShareMode.DEFAULT,
                    packageName,
                    "${context.packageName}.TikTokShareResultActivity",
                )
            )
        }.onFailure { Log.e("TikTokShare", "Share Kit launch failed", it) }.getOrDefault(false)
        if (!launched) AppOpenAdManager.releaseHandOffSuppression()
        if (!launched) showToast(appContext.getString(R.string.export_tiktok_missing))
    }

    suspend fun saveToDevice(files: List<File>) {
        if (allSaved) {
            showToast(buildResultMessage(files, alreadySaved = true))
            return
        }
        checkNotNull(UiGlobals.host) // fails fast if the host hasn't been initialised
        val uris = exportSlides(files)
        // A partial save leaves allSaved false, so the next call saves the whole list again.
        allSaved = uris.size == files.size
        val message = if (uris.isEmpty()) {
            appContext.getString(R.string.export_save_failed)
        } else {
            buildResultMessage(files.take(uris.size), alreadySaved = false)
        }
        showToast(message)
    }

    fun export(
        layout: EditorDocument,
        target: ExportTarget,
        quality: Event,
        page: Int?,
        format: ExportFormat,
    ) {
        val job = exportJob
        // A call made while an earlier export job is still active is dropped, not queued.
        if (job != null && job.isActive) return
        // Switching format clears every cache and deletes the temporary export files before the
        // new format is used.
        if (currentFormat != format) {
            reset()
            currentFormat = format
        }
        isDownload = target == ExportTarget.Download
        if (layout.isGridEnabled()) {
            // This check only decides whether to run prepare; renderGridPages repeats the lookup
            // and also consults ExportCache.
            if (gridCache == null || gridCacheKey != cacheKeyFor(layout, format, quality)) {
                prepare(layout, true)
            }
            exportJob = viewModelScope.launch {
                val pages = renderGridPages(layout, quality, format)
                // page is 1-based: saveSinglePage reads pages[page - 1].
                if (page != null) saveSinglePage(pages, page) else handleExportEvent(target, pages)
            }
            return
        }
        val key = cacheKeyFor(layout, format, quality)
        // In-memory slides are reused only when the key matches, the list is non-empty and every
        // file still exists; otherwise the disk cache is tried, and a hit there becomes the
        // in-memory cache.
        val slides = slidesCache?.takeIf { slidesCacheKey == key && it.isNotEmpty() && it.all(File::exists) }
            ?: ExportCache.load(appContext, cacheKey, "slides", key)?.also { slidesCache = it; slidesCacheKey = key }
        if (slides == null) {
            // prepare is launched only when neither cache supplied slides.
            prepare(layout, true)
        }
        exportJob = viewModelScope.launch {
            // A fresh render runs on IO, and its result is kept in memory and stored to
            // ExportCache under the same key.
            val files = slides ?: withContext(Dispatchers.IO) {
                slideRenderer.renderSlides(layout, format, quality)
            }.also {
                slidesCache = it
                slidesCacheKey = key
                ExportCache.store(appContext, cacheKey, "slides", key, it)
            }
            handleExportEvent(target, files)
        }
    }

    private suspend fun renderGridPages(
        layout: EditorDocument,
        quality: Event,
        format: ExportFormat,
    ): List<File> {
        // Lookup order is memory, then disk, then a fresh render; each hit returns before any
        // progress is published.
        val key = cacheKeyFor(layout, format, quality)
        val cached = gridCache?.takeIf { gridCacheKey == key && it.isNotEmpty() && it.all(File::exists) }
        if (cached != null) return cached
        val stored = ExportCache.load(appContext, cacheKey, "grid", key)
        if (stored != null) {
            gridCache = stored
            gridCacheKey = key
            return stored
        }
        // A 3×3 grid gives total 9, so progress starts at RenderProgress(0, 9, …) and onProgress
        // then reports each finished count.
        val total = layout.gridRows * layout.gridColumns
        gridState.value = RenderProgress(0, total, 16, isDownload, false)
        val onProgress: (Int) -> Unit = { done ->
            gridState.value = RenderProgress(done, total, 16, isDownload, false)
        }
        val pages = withContext(Dispatchers.IO) {
            slideRenderer.renderGrid(layout, format, onProgress, quality)
        }
        gridCache = pages
        gridCacheKey = key
        ExportCache.store(appContext, cacheKey, "grid", key, pages)
        return pages
    }

    suspend fun importImage(uri: Uri, name: String): Any? =
        withLoadingCounter { fileStore.importImage(uri, name) }

    private fun prepare(layout: EditorDocument, force: Boolean) {
        val previous = lastLayout
        // The first call has no previous layout and gives false; after that, any change in width
        // or height gives true.
        val sizeChanged = previous != null &&
            (previous.width != layout.width || previous.height != layout.height)
        lastLayout = layout
        viewModelScope.launch { fileStore.prepare(layout, sizeChanged, force) }
    }

    private fun cacheKeyFor(layout: EditorDocument, format: ExportFormat, quality: Event): String {
        val json = ProjectTextUtils.deckToJson(layout)
        // Removing the selection keeps the key unchanged when only the selected slide changes.
        json.remove("selectedSlide")
        val digest = MessageDigest.getInstance("SHA-1").digest(json.toString().toByteArray(Charsets.UTF_8))
        // Each digest byte becomes two lowercase hex digits, so the 20-byte SHA-1 yields 40
        // characters.
        val hash = digest.joinToString("") { "%02x".format(it) }
        // Example shape: "<40 hex>:PNG:<quality>:<versionCode>". A change in content, format,
        // quality or app version gives a new key.
        return "$hash:${format.name}:${quality.name}:$renderVersion"
    }

    suspend fun saveBitmap(bitmap: Bitmap): Any =
        withContext(Dispatchers.IO) { fileStore.saveBitmap(bitmap) }

    private suspend fun exportSlides(files: List<File>): List<Uri> {
        val hasVideo = files.any { it.extension.equals("mp4", ignoreCase = true) }
        // Progress starts at zero of files.size before the save begins, with a flag for whether
        // the set contains video.
        gridState.value = SaveProgress(0, files.size, isDownload, hasVideo)
        try {
            val onProgress: (Int) -> Unit = { saved ->
                gridState.value = SaveProgress(saved, files.size, isDownload, hasVideo)
            }
            return withContext(Dispatchers.IO) { GalleryExporter().exportToGallery(slideRenderer, files, onProgress) }
        } finally {
            // Runs even when the save throws or is cancelled, so the progress UI never stays
            // stuck.
            gridState.value = CacheStub
        }
    }

    private fun buildResultMessage(files: List<File>, alreadySaved: Boolean): String {
        // An all-PDF list gets the PDF string; an empty list skips this branch and falls to images
        // with a count of 0.
        if (files.isNotEmpty() && files.all { it.extension.equals("pdf", ignoreCase = true) }) {
            return appContext.getString(
                if (alreadySaved) R.string.export_already_saved_pdf else R.string.export_saved_pdf
            )
        }
        // Files other than mp4 count as images: 2 mp4 and 3 png choose the mixed string, filled
        // with an images plural for 3 and a videos plural for 2.
        val videos = files.count { it.extension.equals("mp4", ignoreCase = true) }
        val images = files.size - videos
        val res = appContext.resources
        return when {
            videos == 0 -> res.getQuantityString(
                if (alreadySaved) R.plurals.export_already_saved_images else R.plurals.export_saved_images,
                images, images,
            )
            images == 0 -> res.getQuantityString(
                if (alreadySaved) R.plurals.export_already_saved_videos else R.plurals.export_saved_videos,
                videos, videos,
            )
            else -> appContext.getString(
                if (alreadySaved) R.string.export_already_saved_mixed else R.string.export_saved_mixed,
                res.getQuantityString(R.plurals.export_images_count, images, images),
                res.getQuantityString(R.plurals.export_videos_count, videos, videos),
            )
        }
    }

    private suspend fun saveSinglePage(pages: List<File>, page: Int) {
        val single = pages.singleOrNull()
        // A single PDF page is shared as it is, whatever page number was asked for.
        if (single != null && single.extension.equals("pdf", ignoreCase = true)) {
            slideRenderer.shareFiles(listOf(single), null)
            return
        }
        // An out-of-range page, such as 0 or a number above pages.size, shows the failure toast.
        val target = pages.getOrNull(page - 1)
            ?: run { showToast(appContext.getString(R.string.export_save_failed)); return }
        val uris = exportSlides(listOf(target))
        if (uris.isEmpty()) { showToast(appContext.getString(R.string.export_save_failed)); return }
        val isVideo = target.extension.equals("mp4", ignoreCase = true)
        if (!slideRenderer.shareToInstagram(uris, isVideo)) {
            showToast(appContext.getString(R.string.export_instagram_missing))
            return
        }
        // The page is marked as selected only after the Instagram hand-off succeeds.
        selectedSlides.update { it + page }
    }

    private fun showToast(message: String) {
        Toast.makeText(appContext, message, Toast.LENGTH_LONG).show()
    }

    private suspend fun <T> withLoadingCounter(block: suspend () -> T): T {
        loadingCount.update { it + 1 }
        try {
            return block()
        } finally {
            // The decrement is clamped at zero, so the count can never go negative.
            loadingCount.update { (it - 1).coerceAtLeast(0) }
        }
    }

    companion object {
        @JvmStatic
        fun countVideos(files: List<File>) {
            files.count { it.extension.equals("mp4", ignoreCase = true) }
        }
    }

    override fun onCleared() {
        // Clears the selection, then lets reset delete the temporary export files this ViewModel
        // owns.
        selectedSlides.value = emptySet()
        reset()
    }
}
