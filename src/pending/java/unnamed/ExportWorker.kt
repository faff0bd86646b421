/*
 * Runs one of many suspending jobs through a single command object, where an integer kind fixed at
 * construction selects which private job invoke runs. The jobs cover exporting grid tiles or
 * slides as image, video or PDF files, creating projects from templates, importing a cached
 * panorama, chaining preferences migrations, unpacking frame packages, and updating Compose state
 * for pickers, lists and remote loads. Each secondary constructor fills seven untyped slots in a
 * set layout, and the chosen job casts those slots back to the types it expects. The receiver
 * passed to invoke means something different per kind: a coroutine scope for most kinds, the
 * current data for migrations, and a response for fetching.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.datastore.migrations.SharedPreferencesMigration
import com.welmero.instagrids.R
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.Buffer
import org.json.JSONObject

/**
 * Holds seven nullable slots whose meaning depends on kind, and every cast is unchecked, so a slot
 * layout that does not match the job fails with a ClassCastException only when invoke runs.
 */
@Suppress("UNCHECKED_CAST")
class ExportWorker private constructor(
    private val kind: Int,
    private val subject: Any?,
    private val source: Any?,
    private val target: Any?,
    private val option: Any?,
    private val callback: Any?,
    private val extra: Any?
) {

    /**
     * Fixes kind 11 and places itemId in option, pendingImage in callback and label in extra,
     * which is the layout placeImage reads back.
     */
    constructor(
        viewModel: SlideExportViewModel,
        bitmap: Bitmap,
        picker: ItemPickerState,
        itemId: String,
        label: String,
        pendingImage: MutableState<*>
    ) : this(11, viewModel, bitmap, picker, itemId, pendingImage, label)

    /**
     * Leaves source and callback null, so it only suits jobs that never read those slots.
     */
    constructor(extra: MutableState<*>, subject: Any?, target: Any?, option: Any?, kind: Int) :
        this(kind, subject, null, target, option, null, extra)

    /**
     * Puts onDismiss in option, state in callback and onCreated in extra, matching what
     * createFromTemplate and createCustomCarousel pass to UiHelpers.handleCreatedProject.
     */
    constructor(
        repository: TemplateRepository,
        target: Any?,
        onDismiss: () -> Any?,
        onCreated: Function1<*, *>,
        state: MutableState<*>,
        kind: Int
    ) : this(kind, repository, null, target, onDismiss, state, onCreated)

    /**
     * Fixes kind 13 with picker in source, viewModel in target, item in option, size in callback
     * and options in extra, as loadPreview expects.
     */
    constructor(
        picker: ItemPickerState,
        viewModel: SlideExportViewModel,
        item: VideoItem,
        size: CanvasSize,
        options: PreviewOptions?
    ) : this(13, null, picker, viewModel, item, size, options)

    constructor(callback: Any?, extra: Any?, kind: Int) :
        this(kind, null, null, null, null, callback, extra)

    constructor(subject: Any?, target: Any?, option: Any?, callback: Function<*>, extra: Any?, kind: Int) :
        this(kind, subject, null, target, option, callback, extra)

    constructor(target: Any?, option: Any?, callback: Any?, extra: Any?, kind: Int) :
        this(kind, null, null, target, option, callback, extra)

    /**
     * Fills every slot directly and is the only constructor besides the kind 11 and kind 13 ones
     * that can set source.
     */
    constructor(subject: Any?, source: Any?, target: Any?, option: Any?, callback: Any?, extra: Any?, kind: Int) :
        this(kind, subject, source, target, option, callback, extra)

    /**
     * Dispatches on kind; any kind outside 0 to 15 falls through to detectTaps, which then casts
     * the receiver to a CoroutineScope.
     */
    suspend operator fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> collectLatestUpdates(receiver as CoroutineScope)
        1 -> trackItemProgress()
        2 -> createFromTemplate()
        3 -> createCustomCarousel()
        4 -> importPanorama()
        // The result of this branch is the migrated data, not Unit.
        5 -> runMigrations(receiver)
        6 -> exportGrid(receiver as CoroutineScope)
        7 -> renderSlices(receiver as CoroutineScope)
        8 -> runMutation(receiver as CoroutineScope)
        9 -> fetchItem(receiver as oj4)
        10 -> exportSlices()
        11 -> placeImage()
        12 -> loadFramePackage()
        13 -> loadPreview()
        14 -> refreshList()
        15 -> loadRemote()
        else -> detectTaps(receiver as CoroutineScope)
    }

    private suspend fun collectLatestUpdates(scope: CoroutineScope): Any? {
        val channel = target as Channel<Any?>
        var running: Job? = null
        // The loop only ends, and Unit is only returned, once the channel is closed.
        for (value in channel) {
            // skip ahead to the newest value when more arrived meanwhile
            val latest = channel.tryReceive().getOrNull() ?: value
            val renderer = option as SliceRenderer
            val firstState = callback as MutableState<Any?>
            val secondState = extra as MutableState<Any?>
            // Each value gets its own coroutine, and the older render is cancelled first, so the
            // loop does not wait for a render to finish.
            running?.cancelAndJoin()
            running = scope.launch { renderer.render(latest, firstState, secondState) }
        }
        return Unit
    }

    /**
     * Streams progress for one item into the onProgress callback, or reports a single null with 0f
     * when there is no id or the picker cannot find it.
     */
    private suspend fun trackItemProgress(): Any? {
        val session = extra as ItemSession
        val onProgress = target as (Any?, Float) -> Any?
        val pickerState = source as PickerState
        val id = subject as String?
        val item = if (id != null) pickerState.findItem(id) else null
        val index = if (id != null) pickerState.indexOf(id) else null
        // Both the item and its index must resolve; an id that finds an item but no index still
        // takes the fallback branch.
        if (item != null && index != null) {
            val flow = dt5.t(
                ItemFlowBlock(option as ItemRepository, callback as ItemSettings, index, session, item, id, 0)
            )
            flow.collect(ItemProgressCollector(session, onProgress, 0))
        } else {
            onProgress(null, 0f)
        }
        return Unit
    }

    /**
     * Any failure while reading the spec or creating the project, including a cast failure,
     * becomes a null result, so handleCreatedProject is the single place that reacts to both
     * success and failure.
     */
    private suspend fun createFromTemplate(): Any? {
        val repository = subject as TemplateRepository
        val spec = target as TemplateSpec
        // runCatching also catches a CancellationException thrown inside the block, turning it
        // into a null result instead of letting it propagate.
        val result = runCatching {
            val templateId = spec.template.id
            val columns = spec.columns
            val rows = spec.rows
            val image = spec.image
            val ratio = spec.ratio
            val offset = Pair(spec.offsetX, spec.offsetY)
            val scale = spec.scale
            withContext(Dispatchers.IO) {
                repository.createFromTemplate(templateId, columns, rows, image, ratio, offset, scale)
            } as CreatedProject
        }.getOrNull()
        UiHelpers.handleCreatedProject(
            option as () -> Any?,
            extra as (Any?) -> Any?,
            callback as MutableState<Any?>,
            result
        )
        return Unit
    }

    private suspend fun createCustomCarousel(): Any? {
        val repository = subject as TemplateRepository
        val size = target as CanvasSize
        val result = runCatching {
            // Width and height are rounded to whole pixels, so a 1080.4 by 1349.6 size becomes a
            // 1080 by 1350 preset.
            val preset = AspectPreset("Custom", size.width.roundToInt(), size.height.roundToInt())
            withContext(Dispatchers.IO) {
                repository.createProject(preset, "carousel")
            } as CreatedProject
        }.getOrNull()
        UiHelpers.handleCreatedProject(
            option as () -> Any?,
            extra as (Any?) -> Any?,
            callback as MutableState<Any?>,
            result
        )
        return Unit
    }

    /**
     * Copies the picked file into the cache on the IO dispatcher; on failure it reports a null
     * project through the target and option callbacks, and on success it stores the File in the
     * extra state.
     */
    private suspend fun importPanorama(): Any? {
        val context = subject as Context
        val uri = source as Uri
        val file = withContext(Dispatchers.IO) {
            FileImporter.copyToCache(context, uri, "panorama")
        } as File?
        if (file == null) {
            UiHelpers.handleCreatedProject(
                target as () -> Any?,
                option as (Any?) -> Any?,
                callback as MutableState<Any?>,
                null
            )
        } else {
            (extra as MutableState<Any?>).value = file
        }
        return Unit
    }

    /**
     * Applies migrations in list order, each seeing the data produced by the ones before it, and
     * queues a cleanUp only for migrations that actually ran so the caller can run them later.
     */
    private suspend fun runMigrations(startingData: Any?): Any? {
        val migrations = callback as List<SharedPreferencesMigration<Any?>>
        val cleanUps = extra as ArrayList<suspend () -> Unit>
        var data = startingData
        for (migration in migrations) {
            if (migration.shouldMigrate(data)) {
                cleanUps.add { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
        return data
    }

    private suspend fun exportGrid(scope: CoroutineScope): Any? {
        val progress = callback as (Int, Int) -> Unit
        val format = option as ExportFormat
        val doc = target as EditorDocument
        val exporter = subject as SlideExporter
        exporter.prepare(doc)
        var columns = doc.columns
        // Columns and rows are clamped to at least 1 so the tile math below never divides by zero.
        if (columns < 1) {
            columns = 1
        }
        var rows = doc.rows
        if (rows < 1) {
            rows = 1
        }
        val total = columns * rows
        val timestamp = System.currentTimeMillis()
        val context = exporter.context
        val config = exporter.config
        val exportDir = File(context.cacheDir, "exports")
        exportDir.mkdirs()
        val videos = SlideExporter.videoItems(doc, 0)
        val slideCount = doc.slideCount
        // Gives the aspect ratio of one slide; for example 3.0 across 3 slides gives 1.0, and zero
        // slides are treated as one.
        val slideRatio = doc.aspectRatio / (if (slideCount < 1) 1 else slideCount)
        val outputSize = doc.outputSize()
        val outputWidth = outputSize.first
        val outputHeight = outputSize.second
        // the whole grid is only rendered once a tile needs it
        val fullImage = lazy(FullBitmapRenderer(outputWidth, columns, outputHeight, rows, exporter, doc))

        // The PDF path never checks for videos and cuts every page from the full rendered bitmap.
        if (format.isPdf()) {
            val sourceBitmap = fullImage.value
            val pdfDir = File(exporter.context.cacheDir, "exports")
            pdfDir.mkdirs()
            val pdfFile = File(pdfDir, config.filePrefix + "-" + timestamp + ".pdf")
            val document = PdfDocument()
            try {
                for (pageNumber in 1..total) {
                    // pages run from the last tile to the first, in posting order
                    val tile = total - pageNumber
                    val row = tile / columns
                    val column = tile % columns
                    val columnCount = columns.toFloat()
                    // Edges come from rounded fractions, so neighbouring tiles share an edge with
                    // no gap; a 1000 pixel width in 3 columns gives lefts 0, 333 and 667 and
                    // widths 333, 334 and 333.
                    val left = (column / columnCount * sourceBitmap.width).roundToInt()
                    val rowCount = rows.toFloat()
                    val top = (row / rowCount * sourceBitmap.height).roundToInt()
                    val tileWidth = ((column + 1) / columnCount * sourceBitmap.width).roundToInt() - left
                    val tileHeight = ((row + 1) / rowCount * sourceBitmap.height).roundToInt() - top
                    val tileBitmap = Bitmap.createBitmap(
                        sourceBitmap,
                        left,
                        top,
                        tileWidth.coerceAtLeast(1),
                        tileHeight.coerceAtLeast(1)
                    )
                    try {
                        // Scale is capped at 1 so pages are only shrunk; a 3000 by 2000 tile with
                        // PDF_SMALL scales by 0.36 to a 1080 by 720 page.
                        val longestSide = if (format == ExportFormat.PDF_SMALL) 1080f else 2160f
                        val scale = min(1f, longestSide / max(tileBitmap.width, tileBitmap.height))
                        val pageWidth = (tileBitmap.width * scale).roundToInt().coerceAtLeast(1)
                        val pageHeight = (tileBitmap.height * scale).roundToInt().coerceAtLeast(1)
                        val page = document.startPage(
                            PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create()
                        )
                        page.canvas.drawBitmap(tileBitmap, null, Rect(0, 0, pageWidth, pageHeight), null)
                        document.finishPage(page)
                    } finally {
                        // For a 1 by 1 grid createBitmap can return the source bitmap itself,
                        // which must not be recycled until the outer finally.
                        if (tileBitmap !== sourceBitmap) {
                            tileBitmap.recycle()
                        }
                    }
                    progress(pageNumber, total)
                }
                // The document is written only after every page is finished, and it is closed even
                // when writing fails.
                FileOutputStream(pdfFile).use { document.writeTo(it) }
            } finally {
                document.close()
                sourceBitmap.recycle()
            }
            return listOf(pdfFile)
        }

        val files = ArrayList<File>()
        try {
            // Walks tiles from last to first, so postNumber is 1 for the bottom-right tile and
            // equals total for the top-left one.
            var tile = total - 1
            while (tile > -1) {
                // Checks for cancellation before each tile, so a cancelled export stops between
                // tiles rather than partway through one.
                scope.ensureActive()
                val row = tile / columns
                val column = tile % columns
                val postNumber = total - tile
                val columnCount = columns.toFloat()
                val rowCount = rows.toFloat()
                val region = RectF(
                    column / columnCount,
                    row / rowCount,
                    (column + 1) / columnCount,
                    (row + 1) / rowCount
                )
                var file: File? = null
                // a tile that overlaps a video is exported as a clip
                for ((item, centerX) in videos) {
                    // Computes the rotated item's bounding box in slide-relative units, with
                    // slideRatio converting between width and height units; at 90 degrees
                    // halfWidth becomes height times slideRatio over 2.
                    val radians = Math.toRadians(item.rotation.toDouble())
                    val halfWidth = (abs(item.width * cos(radians)) +
                        abs(item.height * slideRatio * sin(radians))).toFloat() / 2f
                    val halfHeight = (abs(item.height * cos(radians)) +
                        abs(item.width / slideRatio * sin(radians))).toFloat() / 2f
                    // The test is strict overlap on both axes, so a video that only touches a tile
                    // edge does not make it a clip.
                    if (centerX + halfWidth > region.left && centerX - halfWidth < region.right) {
                        val centerY = item.centerY
                        if (centerY + halfHeight > region.top && centerY - halfHeight < region.bottom) {
                            val fileName = exporter.config.filePrefix + "-" + timestamp +
                                "-1_post_" + postNumber + ".mp4"
                            file = exporter.exportVideo(
                                target as EditorDocument,
                                0,
                                videos,
                                timestamp,
                                extra as VideoSettings,
                                ScopeCallback(scope, 1),
                                region,
                                fileName,
                                Pair(outputWidth, outputHeight)
                            )
                            // Only the first overlapping video drives the clip export for this
                            // tile.
                            break
                        }
                    }
                }
                // Falls back to a still image when no video overlaps or when exportVideo returned
                // null.
                if (file == null) {
                    val sourceBitmap = fullImage.value
                    val left = (region.left * sourceBitmap.width).roundToInt()
                    val top = (region.top * sourceBitmap.height).roundToInt()
                    val tileWidth = (region.right * sourceBitmap.width).roundToInt() - left
                    val tileHeight = (region.bottom * sourceBitmap.height).roundToInt() - top
                    val tileBitmap = Bitmap.createBitmap(
                        sourceBitmap,
                        left,
                        top,
                        tileWidth.coerceAtLeast(1),
                        tileHeight.coerceAtLeast(1)
                    )
                    file = File(
                        exportDir,
                        config.filePrefix + "-" + timestamp + "-1_post_" + postNumber + "." + format.extension
                    )
                    try {
                        FileOutputStream(file).use { format.write(tileBitmap, it) }
                    } finally {
                        tileBitmap.recycle()
                    }
                }
                files.add(file)
                progress(files.size, total)
                tile--
            }
            return iu0.W0(files)
        } catch (e: CancellationException) {
            for (created in files) {
                try {
                    created.delete()
                } catch (ignored: Throwable) {
                }
            }
            throw e
        } finally {
            // Recycles the full bitmap however the loop ends, with any error during recycling
            // ignored.
            try {
                fullImage.value.recycle()
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * Exports each slide as a video clip when it has video items, otherwise as an image, or hands
     * the whole document to exportPdf on the IO dispatcher for PDF formats.
     */
    private suspend fun renderSlices(scope: CoroutineScope): Any? {
        val progress = callback as (Int, Int) -> Unit
        val doc = target as EditorDocument
        val slides = doc.slides
        val exporter = subject as SlideExporter
        exporter.prepare(doc)
        val timestamp = System.currentTimeMillis()
        if (!(option as ExportFormat).isPdf()) {
            val created = ArrayList<File>()
            try {
                val format = option as ExportFormat
                val video = extra as VideoSettings
                return slides.indices.map { index ->
                    scope.ensureActive()
                    // An empty video list becomes null, so slides without video go straight to
                    // exportImage.
                    val videos = SlideExporter.videoItems(doc, index).takeIf { it.isNotEmpty() }
                    var file = if (videos != null) {
                        exporter.exportVideo(doc, index, videos, timestamp, video, ScopeCallback(scope, 2), null, null, null)
                    } else {
                        null
                    }
                    if (file == null) {
                        file = exporter.exportImage(doc, index, timestamp, format)
                    }
                    created.add(file)
                    // Progress counts from 1, so the last slide reports slides.size of
                    // slides.size.
                    progress(index + 1, slides.size)
                    file
                }
            } catch (e: CancellationException) {
                for (file in created) {
                    try {
                        file.delete()
                    } catch (ignored: Throwable) {
                    }
                }
                throw e
            }
        }
        val format = option as ExportFormat
        val pdfFile = withContext(Dispatchers.IO) {
            exporter.exportPdf(doc, timestamp, format, progress)
        }
        return listOf(pdfFile)
    }

    /**
     * Takes over the mutex's current-mutator slot for this job, cancels the previous holder's job,
     * then waits on the lock so block runs only after the earlier mutation has released it.
     */
    private suspend fun runMutation(scope: CoroutineScope): Any? {
        val mutatorMutex = callback as hf4
        val block = extra as suspend () -> Any?
        val job = scope.coroutineContext[Job]!!
        val mutator = ff4(job)
        val currentMutator: AtomicReference<ff4?> = mutatorMutex.a
        // Retries when another caller replaced the slot between get and compareAndSet.
        while (true) {
            val previous = currentMutator.get()
            if (previous != null && cf4.Default < cf4.Default) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (currentMutator.compareAndSet(previous, mutator)) {
                previous?.a?.cancel(df4("Mutation interrupted"))
                break
            }
        }
        val mutex = mutatorMutex.b
        mutex.lock()
        try {
            return block()
        } finally {
            // Clears the slot only while it still holds this mutator, so a newer mutator that has
            // already taken over is left in place.
            while (!currentMutator.compareAndSet(mutator, null) && currentMutator.get() === mutator) {
            }
            mutex.unlock()
        }
    }

    /**
     * Builds the image result from the value fetcher.i returns when that is non-null, also
     * updating cacheResponseRef through fetcher.h; otherwise it reads the response body into a
     * buffer.
     */
    private suspend fun fetchItem(response: oj4): Any? {
        val cacheResponseRef = callback as Ref.ObjectRef<oj4?>
        val snapshotRef = target as Ref.ObjectRef<hq5?>
        val fetcher = option as ij4
        val url = fetcher.a
        snapshotRef.element = fetcher.i(snapshotRef.element, cacheResponseRef.element, response)
        val snapshot = snapshotRef.element
        if (snapshot != null) {
            cacheResponseRef.element = fetcher.h(snapshot)
            val imageSource = fetcher.f(snapshot)
            val contentType = cacheResponseRef.element?.d?.a()
            return cl6(imageSource, ij4.d(url, contentType), ie1.NETWORK)
        }
        // A null body throws an IllegalStateException, while an empty body makes the method return
        // null.
        val body = response.e ?: error("body == null")
        val buffer = as5.m(body) as Buffer
        if (buffer.size > 0L) {
            val imageSource = od8.b(buffer, fetcher.c())
            return cl6(imageSource, ij4.d(url, response.d.a()), ie1.NETWORK)
        }
        return null
    }

    /**
     * Renders the slices and then exports one slice, saves them all to the gallery or shares them,
     * turning any failure other than cancellation into an export-failed toast.
     */
    private suspend fun exportSlices(): Any? {
        val viewModel = subject as SlideExportViewModel
        try {
            val slices = viewModel.renderSlices(
                source as EditorDocument,
                target as VideoSettings,
                option as ExportFormat
            )
            // An empty result is treated as a failure, so it ends in the same toast as any other
            // error.
            if (slices.isEmpty()) throw IllegalStateException("no slices")
            // A non-null index exports only that slice; otherwise the share target decides between
            // saving to the gallery and sharing.
            val index = callback as Int?
            if (index != null) {
                viewModel.exportSliceAt(slices, index)
            } else {
                val shareTarget = extra as ShareTarget
                if (shareTarget == ShareTarget.Download) {
                    viewModel.saveToGallery(slices)
                } else {
                    viewModel.shareTo(shareTarget, slices)
                }
            }
        } catch (e: CancellationException) {
            // java.util.concurrent.CancellationException extends IllegalStateException, so it is
            // rethrown here before the general Exception handler can swallow it.
            throw e
        } catch (e: Exception) {
            viewModel.showToast(viewModel.appContext.getString(R.string.export_failed))
        } finally {
            // exportState is reset to idle on every exit, including cancellation.
            viewModel.exportState.value = ExportIdle
        }
        return Unit
    }

    /**
     * Saves the bitmap, then replaces the picked element with an image update carrying the saved
     * path, width-to-height ratio and label, and clears the pending image state.
     */
    private suspend fun placeImage(): Any? {
        val bitmap = source as Bitmap
        val path = (subject as SlideExportViewModel).saveBitmap(bitmap)
        val width = bitmap.width.toFloat()
        val height = bitmap.height
        // A 1080 by 1350 bitmap gives 0.8, and a zero height is treated as 1 so the division stays
        // finite.
        val ratio = width / (if (height >= 1) height else 1)
        val picker = target as ItemPickerState
        val state = picker.replaceState()
        picker.update(state.moveElement(option as String, ImageItemUpdate(path, ratio, extra as String, 8)))
        (callback as MutableState<Any?>).value = null
        return Unit
    }

    private suspend fun loadFramePackage(): Any? {
        val viewModel = extra as SlideExportViewModel
        val packageFile = callback as File
        // Extracts into a sibling folder named after the package plus an _x suffix, deleted first
        // so files left by an earlier extraction are not picked up.
        val extractDir = File(packageFile.parentFile, packageFile.nameWithoutExtension + "_x")
        extractDir.deleteRecursively()
        extractDir.mkdirs()
        val password = AppSettings.config.packagePassword.toCharArray()
        bu7(packageFile, password).a(extractDir.path)
        // Searches every subfolder, and names match regardless of case; if several files share a
        // name, the first one in walk order wins.
        val files = extractDir.walkTopDown().filter { it.isFile }.toList()
        val maskFile = files.firstOrNull { it.name.equals("mask.png", ignoreCase = true) }
            ?: error("the frame package has no mask.png")
        val frameFile = files.firstOrNull { it.name.equals("frame.png", ignoreCase = true) }
            ?: error("the frame package has no frame.png")
        val metaFile = files.firstOrNull { it.name.equals("item.json", ignoreCase = true) }
        // Stays at DEFAULT when there is no item.json or when it fails to parse, but a parsed file
        // without a padding object gives zero insets instead.
        var padding = FramePadding.DEFAULT
        if (metaFile != null) {
            val text = metaFile.readText()
            val parsed = runCatching {
                val json = JSONObject(text)
                val inset = json.optJSONObject("padding")
                val leading = inset?.optDouble("leading", 0.0)?.toFloat() ?: 0f
                val top = inset?.optDouble("top", 0.0)?.toFloat() ?: 0f
                val trailing = inset?.optDouble("trailing", 0.0)?.toFloat() ?: 0f
                val bottom = inset?.optDouble("bottom", 0.0)?.toFloat() ?: 0f
                val angle = json.optDouble("frameDefaultAngle", 0.0).toFloat()
                FramePadding(leading, top, trailing, bottom, angle)
            }
            padding = parsed.getOrDefault(padding)
        }
        val maskImage = viewModel.decodeImage(Uri.fromFile(maskFile), "png")
        val frameImage = viewModel.decodeImage(Uri.fromFile(frameFile), "png")
        return FramePackage(maskImage, frameImage, padding, extractDir)
    }

    /**
     * Decodes the video frame on the IO dispatcher, then shows it with the options' region and
     * anchor, or with no region and the picker's current anchor when options is null.
     */
    private suspend fun loadPreview(): Any? {
        val picker = source as ItemPickerState
        val viewModel = target as SlideExportViewModel
        val item = option as VideoItem
        val preview = withContext(Dispatchers.IO) { viewModel.loadVideoFrame(item) }
        val options = extra as PreviewOptions?
        picker.showPreview(
            preview,
            callback as CanvasSize,
            options?.region,
            if (options != null) options.anchor else picker.currentAnchor()
        )
        return Unit
    }

    /**
     * Loads templates only when the extra flag is set and the list is still null, so after one
     * attempt the list is no longer null and later calls return at once.
     */
    private suspend fun refreshList(): Any? {
        val loading = target as MutableState<Boolean>
        val items = subject as MutableState<List<Any?>?>
        if (!(extra as MutableState<Boolean>).value || items.value != null) {
            return Unit
        }
        loading.value = true
        val repository = option as TemplateRepository
        val result = runCatching {
            withContext(Dispatchers.IO) { repository.loadTemplates() } as List<Any?>
        }
        // A failed load stores an empty list, which also stops further attempts.
        items.value = result.getOrElse { emptyList() }
        loading.value = false
        return Unit
    }

    /**
     * Clears the failure flag, loads on the current dispatcher, then sets the flag on error and
     * stores the result, which is null after a failure.
     */
    private suspend fun loadRemote(): Any? {
        val failed = extra as MutableState<Boolean>
        failed.value = false
        val result = option as MutableState<Any?>
        val context = subject as Context
        val request = target as LoadRequest
        val outcome = runCatching {
            RemoteLoader.load(context, request) as LoadResult
        }
        if (outcome.exceptionOrNull() != null) {
            failed.value = true
        }
        result.value = outcome.getOrNull()
        return Unit
    }

    /**
     * Wraps the pointer scope, builds a handler from the receiver scope, the four function slots
     * and the wrapped scope, and passes both to UiHelpers.x.
     */
    private suspend fun detectTaps(scope: CoroutineScope): Any? {
        val pointerScope = subject as r45
        val pressScope = g75(pointerScope)
        UiHelpers.x(
            pointerScope,
            ly6(
                scope,
                target as Function3<*, *, *, *>,
                option as Function1<*, *>,
                callback as Function1<*, *>,
                extra as Function1<*, *>,
                pressScope,
                null
            )
        )
        return Unit
    }
}
