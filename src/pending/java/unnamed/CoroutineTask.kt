/*
 * Runs one of many suspend tasks through a single function object. Each constructor stores an
 * integer selector and up to seven values in the untyped slots capturedT to capturedZ. invoke then
 * picks a branch by that selector and casts the slots back to the types that branch expects. Each
 * branch has a fixed slot layout, so a constructor must put its arguments exactly where the
 * matching branch reads them, or the cast fails with ClassCastException at run time. The branches
 * import logos, load pages, create projects, decode and memory-cache images, run priority mutation
 * gates, apply textures, export and save, place SVG shapes, download files, loop playback, and
 * stream the animation scale.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.provider.Settings
import android.util.Log
import com.welmero.instagrids.R
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Implements suspend (Any?) -> Any? so an instance can be passed wherever a suspend block with a
 * receiver is expected, such as withContext. The receiver is whatever the caller supplies, a
 * CoroutineScope or a FlowCollector depending on the branch. Slot meanings exist only per
 * switchIndex; the same slot holds a Context in one branch and a File in another.
 */
class CoroutineTask private constructor(
    private var switchIndex: Int,
    private var capturedT: Any?,
    private var capturedU: Any?,
    private var capturedV: Any?,
    private var capturedW: Any?,
    private var capturedX: Any?,
    private var capturedY: Any?,
    private var capturedZ: Any?
) : suspend (Any?) -> Any? {

    /**
     * Selector 15: context goes to capturedU, displayName to V, importFile to W, project to X, uri
     * to Y and failed to Z, matching the reads in createProjectFromSharedImage.
     */
    constructor(
        context: Context,
        uri: Uri,
        displayName: String,
        importFile: String,
        project: MutableState2,
        failed: MutableState2
    ) : this(15, null, context, displayName, importFile, project, uri, failed)

    /**
     * Puts priority, gate and block in capturedX, Y and Z, the layout branches 8 and 9 read; the
     * caller picks which of the two through switchIndex.
     */
    constructor(
        priority: MutationPriority,
        gate: Any?,
        block: suspend () -> Any?,
        switchIndex: Int
    ) : this(switchIndex, null, null, null, null, priority, gate, block)

    /**
     * Uses selector 19, which no when branch matches, so invoke falls through to the
     * animation-scale observer code; observer, changes, resolver, uri and context fill capturedV
     * to capturedZ.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: AnimationScaleObserver,
        changes: ReceiveChannel<*>,
        context: Context
    ) : this(19, null, null, observer, changes, resolver, uri, context)

    /**
     * Selector 0: logoDir in V, thumbDir in W, resolver in X, the source uri in Y and viewModel in
     * Z, as branch 0 reads them.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        logoDir: File,
        viewModel: ArtworkStoreViewModel,
        thumbDir: File
    ) : this(0, null, null, logoDir, thumbDir, resolver, uri, viewModel)

    /**
     * Selector 17 sets only capturedY (file name) and capturedZ (context); branch 10 builds one of
     * these to fetch a texture when it has no local file.
     */
    constructor(context: Context, fileName: String) :
        this(17, null, null, null, null, null, fileName, context)

    /**
     * first, viewModel, second and third land in capturedW, X, Y and Z, the layout read by
     * saveExportedImage (11) and placeSvgShape (13).
     */
    constructor(
        first: Any?,
        viewModel: SlideExportViewModel,
        second: Any?,
        third: Any?,
        switchIndex: Int
    ) : this(switchIndex, null, null, null, first, viewModel, second, third)

    /**
     * Fills capturedU to capturedY with the five values and capturedZ with a state holder, leaving
     * capturedT null; this fits branches whose last slot is a MutableState2, such as 1, 2, 7, 14
     * and 16.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        state: MutableState2,
        switchIndex: Int
    ) : this(switchIndex, null, first, second, third, fourth, fifth, state)

    /**
     * The only constructor that sets capturedT, which branches 3 to 6, 10 and 12 read.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        switchIndex: Int
    ) : this(switchIndex, first, second, third, fourth, fifth, sixth, seventh)

    /**
     * Resumes an export from what the earlier Pair in capturedW already holds. A missing file is
     * rendered first, then a missing gallery Uri is saved, and each finished step is stored in
     * vm.lastExport. For example, Pair(file, null) skips rendering and only saves. The outcome is
     * reported by toast and markSaved, and finally resets the counter to ExportIdle whether the
     * save succeeded, failed or was cancelled.
     */
    private suspend fun saveExportedImage(): Any? {
        val previous = capturedW as Pair<*, *>?
        val vm = capturedX as SlideExportViewModel
        val backgroundExporter = vm.exporter
        val uriCache = vm.loader
        val c = vm.appContext

        try {
            var mainFile = previous?.first as File?

            if (mainFile == null) {
                // Publishes a progress state before rendering starts.
                vm.counter.value = ExportProgress(0, 1, 20, true, false)
                mainFile = uriCache.renderToFile(capturedY as EditorDocument, capturedZ as Format2) as File
                // Storing the file with a null Uri lets a later attempt reuse this render even if
                // the save below fails.
                vm.lastExport = Pair(mainFile, null)
            }

            var savedUri = previous?.second as Uri?

            if (savedUri == null) {
                // the export host has to be initialized before saving
                if (ExportHost.host == null) {
                    // Thrown inside the try, so the Exception handler below turns it into the
                    // export-failed toast.
                    throw UninitializedPropertyAccessException("lateinit property host has not been initialized")
                }
                val saved = vm.saveToGallery(listOf(mainFile)) as List<*>
                // Only the first Uri counts, since one file was passed; an empty list leaves
                // savedUri null and leads to the save-failed toast.
                savedUri = saved.firstOrNull() as Uri?
                if (savedUri != null) {
                    vm.lastExport = Pair(mainFile, savedUri)
                }
            }

            if (savedUri == null) {
                val errorMsg = c.getString(R.string.export_save_failed)
                vm.showToast(errorMsg)
            } else if (uriCache.verifySaved(savedUri, ExportFiles.checksum(mainFile))) {
                backgroundExporter.markSaved(SaveResult(true))
            } else {
                vm.showToast(vm.buildResultMessage(listOf(mainFile), false))
                backgroundExporter.markSaved(SaveResult(false))
            }

        } catch (e: CancellationException) {
            // Rethrown so cancellation still stops the coroutine; the finally block still runs.
            throw e
        } catch (_: Exception) {
            val errorMsg = c.getString(R.string.export_failed)
            vm.showToast(errorMsg)

        } finally {
            vm.counter.value = ExportIdle
        }

        return Unit
    }

    /**
     * Replaces the shape of an existing layout item with a normalized version of the SVG in
     * capturedW, keeping the item visually in place. A parse or fetch failure, a missing item or
     * non-layer content all end the task with Unit and no change. The item's size divided by the
     * old bounds gives the scale factors. The shift of the bounds origin, scaled and then rotated
     * by the item's angle, becomes the offset stored in PlacedShape.
     */
    private suspend fun placeSvgShape(): Any? {
        var svg = (capturedW as LayoutPart).value
        val parsed = runCatching { CoreHooks.parseSvg(svg) }.getOrNull() ?: return Unit
        val normalized = CoreHooks.normalize(parsed)
        // Identity check: the text is regenerated only when normalize hands back a different
        // object; otherwise the original string is kept.
        if (normalized !== parsed) {
            svg = ShapeWriter.write(normalized)
        }

        val vm = capturedX as SlideExportViewModel
        val content = runCatching {
            vm.svgRepository.fetchSvg(vm.svgRoot, svg) as String?
        }.getOrNull() ?: return Unit

        val picker = capturedY as ItemPickerState
        val itemId = (capturedZ as LayoutItemRef).id
        val item = picker.state.findItem(itemId) ?: return Unit
        val size = item.size
        val layer = item.content as? LayerSpec ?: return Unit

        val oldBounds = parsed.bounds
        val newBounds = normalized.bounds
        val oldWidth = oldBounds.right - oldBounds.left
        // Zero or negative width falls back to scale 1, avoiding a division by zero; e.g. an item
        // 200 wide over old bounds 50 wide gives scaleX 4.
        val scaleX = if (oldWidth > 0f) size.width / oldWidth else 1f
        val oldHeight = oldBounds.bottom - oldBounds.top
        val scaleY = if (oldHeight > 0f) size.height / oldHeight else 1f

        // origin() packs x in the high and y in the low 32 bits
        val dx = (Float.fromBits((newBounds.origin() shr 32).toInt()) -
            Float.fromBits((oldBounds.origin() shr 32).toInt())) * scaleX
        // Masking keeps the low 32 bits, reinterpreted as the y float; e.g. an origin moving from
        // y 10 to y 12 with scaleY 4 gives dy 8.
        val dy = (Float.fromBits((newBounds.origin() and 0xffffffffL).toInt()) -
            Float.fromBits((oldBounds.origin() and 0xffffffffL).toInt())) * scaleY

        // rotate the offset into the item's frame
        val radians = Math.toRadians(item.rotation.toDouble())
        // Rotates (dx, dy) by the item's angle; at 90 degrees, (8, 0) becomes (0, 8) up to
        // rounding.
        val offsetX = (Math.cos(radians) * dx - Math.sin(radians) * dy).toFloat()
        val offsetY = (Math.cos(radians) * dy + Math.sin(radians) * dx).toFloat()

        // The whole picker state is replaced in one step with the updated shape.
        picker.setState(
            picker.state.replaceShape(
                itemId,
                PlacedShape(offsetX, offsetY, newBounds, scaleX, scaleY, layer, content)
            )
        )
        return Unit
    }

    /**
     * Adds a new SVG layer sized from the canvas and the shape's aspect ratio, then closes the
     * picker UI through ShapePicker.dismiss. As in placeSvgShape, a parse or fetch failure returns
     * Unit and adds nothing.
     */
    private suspend fun addSvgShape(): Any? {
        var svgPath = capturedU as String
        val shape = runCatching { CoreHooks.parseSvg(svgPath) }.getOrNull() ?: return Unit
        val trimmed = CoreHooks.normalize(shape)
        if (trimmed !== shape) {
            svgPath = ShapeWriter.write(trimmed)
        }

        val vm = capturedW as SlideExportViewModel
        val svg = runCatching {
            vm.svgRepository.fetchSvg(vm.svgRoot, svgPath) as String?
        }.getOrNull() ?: return Unit

        val ps = capturedV as ItemPickerState
        val bounds = ShapeParser.parse(svg)?.bounds
        // Aspect is width over height of the parsed bounds; missing bounds or zero height default
        // to 1.
        val aspect = if (bounds != null && bounds.bottom - bounds.top > 0f) {
            (bounds.right - bounds.left) / (bounds.bottom - bounds.top)
        } else {
            1f
        }

        // Scales a base width of 3 × 180 = 540 on a 1080-wide canvas proportionally; e.g. a
        // 2160-wide canvas gives 1080.
        var width = ps.state.canvasSize.width / 1080f * 3f * 180f
        // The aspect is clamped to 0.05–20 only for this division, bounding the height for extreme
        // shapes; e.g. width 540 and aspect 0.5 give height 1080.
        var height = width / aspect.coerceIn(0.05f, 20f)
        val maxHeight = ps.state.canvasSize.height * 0.6f
        // Anything taller than 60% of the canvas is capped, and width is recomputed from the
        // unclamped aspect; e.g. canvas height 1500 caps 1080 to 900, and width becomes 450.
        if (height > maxHeight) {
            width = maxHeight * aspect
            height = maxHeight
        }

        val size = CanvasSize(width, height)
        ps.addItemAt(
            LayerSpec(kind = LayerKind.SvgShape, svgData = svg, color = 4283076834L),
            size,
            null,
            -1
        )
        val onDismiss = capturedX as MutableState2
        val chooserVisible = capturedY as MutableState2
        val previews = capturedZ as MutableState2
        // Dismissal comes only after the item is added; the early returns above leave the picker
        // open.
        ShapePicker.dismiss(onDismiss, chooserVisible, previews)
        return Unit
    }

    /**
     * Imports a shared image as a new project on the IO dispatcher with ImportContext.element
     * added, and stores the summary in the project state. A successful import that yields null
     * still writes null there. Any other exception sets the failed flag in capturedZ.
     */
    private suspend fun createProjectFromSharedImage(): Any? {
        val context = capturedU as Context
        val uri = capturedY as Uri
        val displayName = capturedV as String
        val importFile = capturedW as String

        val result = runCatching {
            withContext(
                Dispatchers.IO + ImportContext.element,
                SharedImageImportTask(context, uri, importFile, displayName, null)
            ) as ProjectSummary?
        }

        if (result.isSuccess) {
            (capturedX as MutableState2).value = result.getOrNull()
        }

        // Cancellation is rethrown; any other exception from the import is logged and raises the
        // failed flag.
        val e2: Throwable? = result.exceptionOrNull()
        if (e2 is CancellationException) throw e2
        if (e2 != null) {
            Log.w("SharedImage", "could not make a project of the shared image", e2)
            (capturedZ as MutableState2).value = true
        }
        return Unit
    }

    /**
     * Runs the installer block from capturedV with a progress listener and hands the summary to
     * the onInstalled callback on success. On a non-cancellation failure it stores the exception
     * message, or a fallback string when the message is null, into the error state. A
     * CancellationException is neither reported nor rethrown. The state in capturedZ is set to
     * null after the outcome is handled.
     */
    private suspend fun runTemplateInstall(): Any? {
        val installer = capturedV as suspend (Any?) -> Any?
        val progress = capturedW as InstallProgress

        val result = runCatching {
            installer.invoke(InstallProgressListener(progress, 3)) as ProjectSummary?
        }

        val onInstalled = capturedU as (Any?) -> Any?
        if (result.isSuccess) {
            onInstalled.invoke(result.getOrNull())
        }

        val context = capturedX as Context
        val error = capturedY as MutableState2
        val e2: Throwable? = result.exceptionOrNull()
        if (e2 != null && e2 !is CancellationException) {
            val msg = e2.message
            if (msg == null) {
                error.value = context.getString(R.string.template_install_error_body)
            } else {
                error.value = msg
            }
        }

        (capturedZ as MutableState2).value = null
        return Unit
    }

    /**
     * Returns true when the file is already cached or has just been downloaded and written. It
     * returns false for a blank name, a missing base URL, or a failed fetch or write. The cache is
     * checked both before and after taking the lock. A coroutine that waited while another
     * downloaded the same file therefore returns true without fetching again.
     */
    private suspend fun downloadAndCacheFile(): Any? {
        val c = capturedZ as Context
        val fileName = capturedY as String

        if (fileName.isBlank()) return false
        if (ImageCache.contains(c, fileName)) return true
        val baseUrl = ImageCache.baseUrl() ?: return false

        // one lock per file so a file is only downloaded once at a time
        val lock = ImageCache.locks.getOrPut(fileName) { Mutex() }
        lock.lock()
        try {
            if (ImageCache.contains(c, fileName)) return true

            val result = runCatching {
                // Only the file name is URL-encoded, so spaces and reserved characters in it
                // survive; the base URL is appended as is.
                val url = baseUrl + Uri.encode(fileName)
                val targetFile = File(ImageCache.dir(c), fileName)
                val bytes = ImageCache.fetch(url)
                ImageCache.write(targetFile, ByteArrayWriter(27, bytes))
            }
            if (result.isSuccess) {
                // Only successful downloads increment the counter; update applies the increment
                // atomically.
                ImageCache.downloadCount.update { it + 1 }
            }
            // Any exception inside the runCatching block, cancellation included, ends as false.
            return result.isSuccess
        } finally {
            // The lock is released on every return path, including the early true above.
            lock.unlock()
        }
    }

    /**
     * Every 66 ms while the scope is active, reads the player position when both flags in
     * capturedU and capturedV are true. At or past the end position in capturedX, it seeks back to
     * the start in capturedY and reports the start; otherwise it reports the current position. For
     * example, with start 1000 and end 5000, a reading of 5010 seeks to 1000 and sets position to
     * 1000. A failed position read skips that tick.
     */
    private suspend fun pollPlaybackPosition(scope: CoroutineScope): Any? {
        val player = capturedW as MediaPlayer
        val start = capturedY as LongState
        val position = capturedZ as LongState

        // isActive ends the loop once the scope is cancelled; delay also throws on cancellation.
        while (scope.isActive) {
            val looping = (capturedU as MutableState2).value as Boolean
            if (looping && (capturedV as MutableState2).value as Boolean) {
                // currentPosition can throw in some player states, so the read is wrapped, and a
                // failure yields null.
                val current = runCatching { player.currentPosition.toLong() }.getOrNull()

                if (current != null) {
                    if (current >= (capturedX as LongState).getLong()) {
                        try {
                            // SEEK_CLOSEST seeks to the exact frame at the start time rather than
                            // to the nearest sync frame.
                            player.seekTo(start.getLong(), MediaPlayer.SEEK_CLOSEST)
                        } catch (_: Throwable) {
                            // a failed seek is ignored, the position is reset anyway
                        }
                        position.setLong(start.getLong())
                    } else {
                        position.setLong(current)
                    }
                }
            }
            delay(66L)
        }
        return Unit
    }

    /**
     * Each branch returns its own result or Unit; a switchIndex with no branch drops through to
     * the observer flow after the when block.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (switchIndex) {
            // Copies a picked image or video into the logo directory under a fresh name and fixes
            // rotation for images. It then writes a PNG thumbnail on the IO dispatcher and returns
            // an ErrorInfo holding the file, the thumbnail and the aspect ratio. Any exception is
            // logged and yields null.
            0 -> {
                val resolver = capturedX as ContentResolver
                val viewModel = capturedZ as ArtworkStoreViewModel
                val sourceUri = capturedY as Uri

                try {
                    val mime = resolver.getType(sourceUri)
                    // Only a MIME type starting with video/ counts as video; a null type is
                    // treated as an image and saved as png.
                    val isVideo = mime != null && mime.startsWith("video/")
                    val ext = if (isVideo) "mp4" else "png"

                    val timestamp = System.currentTimeMillis()
                    val uuidShort = UUID.randomUUID().toString().take(5)
                    // Millisecond timestamp plus the first five characters of a random UUID, e.g.
                    // logo_<millis>_<5 chars>.png, makes name collisions unlikely even within one
                    // millisecond.
                    val fileName = "logo_${timestamp}_$uuidShort.$ext"
                    val dest = File(capturedV as File, fileName)

                    // use closes both streams, also when the copy throws.
                    resolver.openInputStream(sourceUri)?.use { input ->
                        FileOutputStream(dest).use { output ->
                            input.copyTo(output)
                        }
                    }

                    if (!isVideo) {
                        viewModel.fixImageRotation(dest)
                    }

                    // The thumbnail is always png and named after the saved file, e.g.
                    // thumb_logo_<millis>_<5 chars>.png, even for videos.
                    val thumbName = "thumb_${dest.nameWithoutExtension}.png"
                    val thumbFile = File(capturedW as File, thumbName)
                    withContext(
                        Dispatchers.IO,
                        LogoThumbnailTask(viewModel, isVideo, sourceUri, thumbFile, null)
                    )

                    val ratio = ArtworkStoreViewModel.aspectRatio(thumbFile, dest)

                    return ErrorInfo(dest, thumbFile, ratio)
                } catch (e: Exception) {
                    Log.e("ArtworkStoreViewModel", "Error adding logo image", e)
                    return null
                }
            }

            // Loads a photo page. On a non-null result, it replaces the list contents, stores the
            // next-page value and clears the message. On failure, it puts a readable error into
            // the message. A null page changes neither list nor message, and the loading flag in
            // capturedZ is set to false in every case.
            1 -> {
                val message = capturedY as MutableState2
                val context = capturedU as Context

                val result = runCatching {
                    PhotoSource.load(context, capturedV as PhotoQuery) as CategoryScreenState?
                }

                val list = capturedW as StateList
                val nextPage = capturedX as MutableState2
                if (result.isSuccess) {
                    val page = result.getOrNull()
                    if (page != null) {
                        list.clear()
                        page.items.toCollection(list)
                        nextPage.value = page.nextPage
                        message.value = ""
                    }
                }

                val ex2 = result.exceptionOrNull()
                if (ex2 != null) {
                    message.value = ErrorMessages.describe(context, ex2)
                }

                (capturedZ as MutableState2).value = false
                return Unit
            }

            // Creates a project from a design preset on the IO dispatcher. It passes the summary,
            // or null on any failure, to ProjectOpener.open together with the two callbacks and
            // the state from capturedX to capturedZ; the exception itself is not inspected.
            2 -> {
                val result = runCatching {
                    val preset = capturedV as DesignPreset
                    val context = capturedW as Context
                    val name = context.getString(preset.nameRes)
                    val canvas = CanvasPreset(name, preset.width, preset.height)
                    withContext(
                        Dispatchers.IO,
                        ProjectRepositoryTask(capturedU as ProjectRepository, canvas, "design", null, 19)
                    ) as ProjectSummary?
                }

                ProjectOpener.open(
                    capturedX as () -> Any?,
                    capturedY as (Any?) -> Any?,
                    capturedZ as MutableState2,
                    result.getOrNull()
                )

                return Unit
            }

            // Reads each Ref.ObjectRef's element only now, so decode sees whatever was last
            // assigned to those holders before this block runs.
            3 -> {
                return (capturedT as ImageEngine).decode(
                    (capturedU as Ref.ObjectRef<*>).element as FetchOutcome?,
                    (capturedV as Ref.ObjectRef<*>).element as ImageComponents?,
                    capturedW as ImageRequestSpec,
                    capturedX,
                    (capturedY as Ref.ObjectRef<*>).element as ImageOptions?,
                    capturedZ as CoreHooks
                )
            }

            // Drawable counterpart of branch 3, with the same deferred reads of the Ref.ObjectRef
            // holders.
            4 -> {
                return (capturedT as DrawableEngine).decode(
                    (capturedU as Ref.ObjectRef<*>).element as DrawableFetchOutcome?,
                    (capturedV as Ref.ObjectRef<*>).element as DrawableComponents?,
                    capturedW as DrawableRequestSpec,
                    capturedX,
                    (capturedY as Ref.ObjectRef<*>).element as DrawableOptions?,
                    capturedZ as DrawableEvents
                )
            }

            // Executes the request and keeps the memory-trim callbacks registered while the loader
            // is still reachable. It writes the result to the strong memory cache when allowed and
            // wraps everything in ImageSuccess.
            5 -> {
                val engine = capturedT as ImageEngine
                val request = capturedU as ImageRequestSpec
                val execution = engine.execute(
                    request,
                    capturedV,
                    capturedW as ImageOptions,
                    capturedX as CoreHooks
                ) as ExecutionOutcome

                // keep the system callbacks registered while the loader is alive
                val callbacks = engine.systemCallbacks
                synchronized(callbacks) {
                    val loader = (callbacks.loaderRef as WeakReference<*>).get() as ImageLoaderImpl?
                    if (loader != null) {
                        // application doubles as a registered flag, so the callbacks are
                        // registered at most once; once the weak loader reference is cleared, the
                        // callbacks are shut down instead.
                        if (callbacks.application == null) {
                            val context = loader.config.context
                            callbacks.application = context
                            context.registerComponentCallbacks(callbacks.componentCallbacks as MemoryTrimCallbacks)
                        }
                    } else {
                        callbacks.shutdown()
                    }
                }

                val cacheService = engine.memoryCacheService
                val key = capturedY as MemoryCacheKey?
                var cached = false
                // Caching needs a key, write permission in the request's memory policy and an
                // image that reports itself shareable; without all three, nothing is stored.
                if (key != null && request.memoryCachePolicy.writeEnabled && execution.image.isShareable()) {
                    val cache = (cacheService.loader as ImageLoaderImpl).memoryCache()
                    if (cache != null) {
                        val extras = LinkedHashMap<String, Any>()
                        // The extras store the sampling flag and, when present, the disk cache key
                        // alongside the cached image.
                        extras["coil#is_sampled"] = execution.isSampled
                        val diskCacheKey = execution.diskCacheKey
                        if (diskCacheKey != null) {
                            extras["coil#disk_cache_key"] = diskCacheKey
                        }
                        val image = execution.image
                        val frozenExtras = extras.toMap()
                        synchronized(cache.lock) {
                            val size = image.size()
                            // A negative size fails the check with IllegalStateException before
                            // anything is stored, and cached stays false.
                            check(size >= 0L) { "Image size must be non-negative: $size" }
                            cache.strongCache.set(key, image, frozenExtras, size)
                            cached = true
                        }
                    }
                }

                // The returned memory key is non-null only if the image was actually stored above.
                val chain = capturedZ as InterceptorChain?
                return ImageSuccess(
                    execution.image,
                    request,
                    execution.dataSource,
                    if (cached) key else null,
                    execution.diskCacheKey,
                    execution.isSampled,
                    chain != null && chain.isPlaceholderCached
                )
            }

            // Drawable counterpart of branch 5; only BitmapDrawable results are cached, because
            // the cache stores the bitmap itself.
            6 -> {
                val engine = capturedT as DrawableEngine
                val request = capturedU as DrawableRequestSpec
                val execution = engine.execute(
                    request,
                    capturedV,
                    capturedW as DrawableOptions,
                    capturedX as DrawableEvents
                ) as DrawableExecution

                // keep the system callbacks registered while the loader is alive
                val callbacks = engine.systemCallbacks
                synchronized(callbacks) {
                    val loader = callbacks.loaderRef.get() as DrawableLoaderImpl?
                    if (loader != null) {
                        if (callbacks.application == null) {
                            callbacks.application = loader.context
                            loader.context.registerComponentCallbacks(callbacks)
                        }
                    } else {
                        callbacks.shutdown()
                    }
                }

                val cacheService = engine.memoryCacheService
                val key = capturedY as DrawableCacheKey?
                var cached = false
                if (request.memoryCachePolicy.writeEnabled) {
                    val cache = (cacheService.loader as DrawableLoaderImpl).memoryCacheLazy.value as DrawableMemoryCache?
                    if (cache != null && key != null) {
                        val bitmap = (execution.drawable as? BitmapDrawable)?.bitmap
                        if (bitmap != null) {
                            val extras = LinkedHashMap<String, Any>()
                            extras["coil#is_sampled"] = execution.isSampled
                            val diskCacheKey = execution.diskCacheKey
                            if (diskCacheKey != null) {
                                extras["coil#disk_cache_key"] = diskCacheKey
                            }
                            // The key is rebuilt with a copied extras map, so later changes to the
                            // original map do not alter the stored key.
                            cache.strongCache.put(
                                DrawableCacheKey(key.key, key.extras.toMap()),
                                bitmap,
                                extras.toMap()
                            )
                            cached = true
                        }
                    }
                }

                val chain = capturedZ as InterceptorChain?
                return DrawableSuccess(
                    execution.drawable,
                    request,
                    execution.dataSource,
                    if (cached) key else null,
                    execution.diskCacheKey,
                    execution.isSampled,
                    chain != null && chain.isPlaceholderCached
                )
            }

            7 -> {
                val message = capturedY as MutableState2
                val context = capturedU as Context

                val result = runCatching {
                    HomeFeedSource.loadHome(context, capturedV as HomeFeedQuery) as HomeFeedPage?
                }

                val list = capturedW as StateList
                val nextPage = capturedX as MutableState2
                if (result.isSuccess) {
                    val page = result.getOrNull()
                    if (page != null) {
                        list.clear()
                        page.items.toCollection(list)
                        nextPage.value = page.nextPage
                        message.value = ""
                    }
                }

                val ex = result.exceptionOrNull()
                if (ex != null) {
                    message.value = ErrorMessages.describe(context, ex)
                }

                (capturedZ as MutableState2).value = false
                return Unit
            }

            // Serializes mutations through the gate. A new mutation replaces the current one
            // unless that one has a higher priority, in which case this call throws
            // CancellationException; a replaced mutation's job is cancelled. The block in
            // capturedZ then runs under the mutex.
            8 -> {
                val gate = capturedY as MutationGate
                // The !! requires the receiver scope to carry a Job; without one this throws
                // NullPointerException.
                val job = (receiver as CoroutineScope).coroutineContext[Job]!!
                val mutation = ActiveMutation(capturedX as MutationPriority, job)

                // take over the gate unless a mutation with a higher priority holds it
                while (true) {
                    val previous = gate.current.get() as ActiveMutation?
                    if (previous != null && mutation.priority < previous.priority) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                    // If another mutation swapped in between the read and this write,
                    // compareAndSet fails and the loop retries with the new holder.
                    if (gate.current.compareAndSet(previous, mutation)) {
                        previous?.job?.cancel()
                        break
                    }
                }

                // Locking after cancelling the previous job makes this block wait until the
                // cancelled one has left the mutex.
                gate.mutex.lock()
                try {
                    try {
                        return (capturedZ as suspend () -> Any?).invoke()
                    } finally {
                        // Clears the slot only if it still holds this mutation, so a newer
                        // mutation that already took over stays in place.
                        gate.current.compareAndSet(mutation, null)
                    }
                } finally {
                    gate.mutex.unlock()
                }
            }

            // Same flow as branch 8, except that gate.claim performs the takeover.
            9 -> {
                val gate = capturedY as PriorityMutationGate
                val job = (receiver as CoroutineScope).coroutineContext[Job]!!
                val mutation = PendingMutation(capturedX as MutationPriority, job)
                gate.claim(mutation)

                gate.mutex.lock()
                try {
                    try {
                        return (capturedZ as suspend () -> Any?).invoke()
                    } finally {
                        gate.current.compareAndSet(mutation, null)
                    }
                } finally {
                    gate.mutex.unlock()
                }
            }

            // Applies a texture background to all canvases. With a local file, it copies that file
            // into the cache on IO and sets the error flag in capturedZ if the copy returns null.
            // Without one, it downloads through selector 17, ignores the boolean result and uses
            // an empty cache path. In both cases the URL is removed from the pending list first.
            10 -> {
                val localFile: File? = capturedT as File?
                val url = capturedV as String
                val context = capturedU as Context
                val cachedFile: File?
                if (localFile != null) {
                    cachedFile = withContext(
                        Dispatchers.IO,
                        CacheCopyTask(url, localFile, context, null, 18)
                    ) as File?
                } else {
                    withContext(Dispatchers.IO, CoroutineTask(context, url))
                    cachedFile = null
                }

                val list = capturedW as StateList
                list.remove(url)

                if (localFile != null && cachedFile == null) {
                    (capturedZ as MutableState2).value = true
                } else {
                    val currentBg = (capturedX as () -> Any?).invoke() as EditorBackground
                    val picker = capturedY as ItemPickerState
                    val state = picker.state
                    // The new background keeps the current primary color, which is also passed to
                    // setAllCanvasesBackground.
                    val colors = listOf(currentBg.primaryColor())
                    val path = cachedFile?.absolutePath ?: ""

                    picker.setState(
                        state.setAllCanvasesBackground(
                            EditorBackground(
                                PaintKind.Texture,
                                colors,
                                texturePath = url,
                                textureCache = path
                            ),
                            currentBg.primaryColor()
                        )
                    )
                }
                return Unit
            }

            11 -> return saveExportedImage()

            // Builds trace attributes and runs ExportTask inside PerfTracer.trace; render is
            // reused when pages from an earlier render were passed, otherwise fresh.
            12 -> {
                val action = capturedT as ExportAction
                val quality = capturedU as ExportQuality
                val reusedPages = capturedV as List<*>?

                val actionName = action.name.lowercase(Locale.ROOT)
                val qualityName = quality.name.lowercase(Locale.ROOT)
                val render = if (reusedPages != null) "reused" else "fresh"
                val attributes: Map<String, String> =
                    mapOf("action" to actionName, "quality" to qualityName, "render" to render)

                PerfTracer.trace(
                    "export",
                    attributes,
                    ExportTask(
                        capturedW as EditorDocument,
                        reusedPages,
                        capturedX as SlideExportViewModel,
                        action,
                        quality,
                        capturedY as Format2,
                        capturedZ as String,
                        null
                    )
                )
                return Unit
            }

            13 -> return placeSvgShape()
            14 -> return addSvgShape()
            15 -> return createProjectFromSharedImage()
            16 -> return runTemplateInstall()
            17 -> return downloadAndCacheFile()
            18 -> return pollPlaybackPosition(receiver as CoroutineScope)
        }

        // Reached for any switchIndex without a branch. It registers the observer and, for each
        // signal on the channel, emits the current animator duration scale. The observer is
        // unregistered in finally when the channel closes or the collector is cancelled.
        val observer = capturedV as AnimationScaleObserver
        val resolver = capturedX as ContentResolver
        val collector = receiver as FlowCollector<Float>

        // false for notifyForDescendants: only changes to this exact Uri trigger the observer.
        resolver.registerContentObserver(capturedY as Uri, false, observer)

        try {
            // every signal from the observer re-reads the current scale
            for (signal in capturedW as ReceiveChannel<*>) {
                val context = capturedZ as Context
                // Falls back to 1.0 when the global setting is absent.
                val scale = Settings.Global.getFloat(
                    context.contentResolver,
                    "animator_duration_scale",
                    1.0f
                )
                collector.emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
        return Unit
    }
}
