/*
 * Runs one of many small suspend tasks behind a single invoke operator, where the constructor's
 * kind picks the branch and fixes it for the object's life. Each branch casts the captured target
 * and argument to the types it needs, and a few branches also cast the input passed to invoke. A
 * wrong type for the chosen kind fails with a ClassCastException when the task runs, not when the
 * object is built. The tasks cover exporting a grid file, cursor blinking, database connections,
 * drag and scroll handling, font storage, preference reads and edits, media picking, start-up
 * work, feedback upload and HTTP fetch results.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log

import com.welmero.instagrids.MainActivity

import ist.composable.fontstore.data.db.InstalledFont
import ist.composable.fontstore.data.model.AssetFont

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * A set of small suspend tasks selected by [kind]. Some kinds work on a captured [target],
 * others on the value the task is invoked with.
 */
class TaskContinuation(
    private val target: Any?,
    private val argument: Any?,
    private val kind: Int,
) {
    /**
     * Leaves target null, so it suits only the kinds whose tasks read just the argument and the
     * input.
     */
    constructor(argument: Any?, kind: Int) : this(null, argument, kind)

    /**
     * Only kinds 0, 3, 5, 22, 25, 26 and 28 cast and use the input; every other kind ignores it.
     * Any kind outside 0 to 28, negative ones included, falls through to scrollNearIndex.
     */
    suspend operator fun invoke(input: Any?): Any? = when (kind) {
        0 -> exportGrid(input as Uri)
        1 -> blinkCursor()
        2 -> runOnConnection()
        3 -> processList(input as ProcessContext)
        4 -> invokeWithPendingValue()
        5 -> receiveEvent(input as ReceivedEvent)
        6 -> startDrag()
        7 -> startSessions()
        8 -> animateToEdges()
        9 -> animateToTarget()
        10 -> importAssetFonts()
        11 -> deleteFont()
        12 -> reorderFonts()
        13 -> scrollToSelectedOption()
        14 -> centerSelectedOption()
        15 -> editPreferences()
        16 -> readPreference()
        17 -> loadMedia()
        18 -> selectMedia()
        19 -> collectStream()
        20 -> runGestureLoop()
        21 -> initStartupService()
        22 -> sendFeedback(input as FeedbackRequest)
        23 -> consumeUri()
        24 -> forwardValues()
        25 -> awaitEventWhileLaunched(input as CoroutineScope)
        26 -> handleEvents(input as CoroutineScope)
        27 -> scrollByUser()
        28 -> fetchResponse(input as HttpResponse)
        else -> scrollNearIndex()
    }

    /**
     * Runs a FileTask on the IO dispatcher with the context and the given URI, and returns
     * whatever that task produces.
     */
    private suspend fun exportGrid(uri: Uri): Any? {
        val context = argument as Context
        return withContext(Dispatchers.IO, FileTask(context, uri, "grid", null, 3))
    }

    /**
     * Never returns normally; it ends only by cancellation. The earlier job held in target is
     * cancelled and awaited first, so two loops never write the alpha at the same time.
     */
    private suspend fun blinkCursor(): Nothing {
        val cursor = argument as CursorBlink
        (target as Job?)?.cancelAndJoin()
        try {
            // The cursor is shown at once. Each loop pass then hides it after 500 ms and shows it
            // again after another 500 ms, a full blink every second.
            cursor.alpha.set(1.0f)
            // Without blinking the cursor simply stays visible until cancelled.
            if (!cursor.blinking) {
                awaitCancellation()
            }
            while (true) {
                delay(500L)
                cursor.alpha.set(0.0f)
                delay(500L)
                cursor.alpha.set(1.0f)
            }
        } finally {
            // Runs on cancellation too, so a stopped cursor is always left hidden.
            cursor.alpha.set(0.0f)
        }
    }

    private suspend fun runOnConnection(): Any? {
        val database = target as Database
        // This is false only when the database is both in compatibility mode and inside a
        // transaction. For example, compatibility mode with no open transaction gives true.
        val isReadOnly = !database.inCompatibilityMode() || !database.inTransaction()
        val block = argument as QueryBlock
        return database.useConnection(false, ConnectionTask(isReadOnly, database, null, block))
    }

    private suspend fun processList(context: ProcessContext) {
        // Passes the argument list and the given context to the default list processor.
        ListProcessors.DEFAULT.process(argument as List<*>, context)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun invokeWithPendingValue(): Any? {
        // The target must be a one-argument suspend function. It receives the value unwrapped from
        // the PendingValue argument, and its result becomes the task's result.
        val block = target as suspend (Any?) -> Any?
        return block((argument as PendingValue).value)
    }

    private suspend fun receiveEvent(event: ReceivedEvent) {
        (argument as EventReceiver).receive(event)
    }

    /**
     * Takes the mutator and config from the controller and runs the drag inside Scopes.runScoped
     * at user-input priority.
     */
    private suspend fun startDrag() {
        val controller = target as DragController
        val mutator = controller.mutator
        val config = controller.config
        val event = argument as DragEvent
        Scopes.runScoped(DragTask(InputPriority.UserInput, mutator, event, config, null))
    }

    private suspend fun startSessions() {
        val component = target as SessionsComponent
        val settings = component.settings
        val subscribers = (SessionSubscribers.instance.subscribers() as Map<*, *>).values
        // Returns before settings are updated when no subscriber has an enabled collector, so an
        // empty subscriber map also ends here.
        if (subscribers.none { (it as Subscriber).collector.isEnabled() }) {
            Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
            return
        }
        settings.update()
        // Local settings take precedence over remote ones, and true is the default when both are
        // null. For example, local null and remote false gives false.
        val enabled = settings.localSettings.sessionsEnabled()
            ?: settings.remoteSettings.sessionsEnabled()
            ?: true
        if (!enabled) {
            Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
        } else {
            val app = component.app
            val listener = LifecycleListener(8)
            // The app is checked before the listener is added, so a deleted app fails here and
            // gets no listener.
            app.checkNotDeleted()
            app.lifecycleListeners.add(listener)
        }
    }

    private suspend fun animateToEdges() {
        val animator = target as EdgeAnimator
        val edges = argument as Edges
        // All four edges are copied onto the animator before animate is called.
        animator.left = edges.left
        animator.top = edges.top
        animator.bottom = edges.bottom
        animator.right = edges.right
        animator.animate()
    }

    private suspend fun animateToTarget() {
        (target as EdgeAnimator).animateTo(argument as EdgeTarget)
    }

    private suspend fun importAssetFonts() {
        val repository = argument as FontRepository
        // Opening the asset, reading it and decoding the JSON all happen inside runCatching. A
        // missing file or malformed data is only printed, and the import is skipped.
        runCatching {
            val stream = repository.context.assets.open("fonts.json")
            // Closes the reader after reading the whole asset through an 8192-char buffer.
            val text = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).use { it.readText() }
            repository.json.decode(CollectionSerializer(AssetFont.serializer(), 0), text) as List<*>
        }.onSuccess { fonts ->
            withContext(Dispatchers.IO, FontImportTask(repository, fonts, null))
        }.onFailure {
            it.printStackTrace()
        }
    }

    private suspend fun deleteFont() {
        val font = target as InstalledFont
        val file = File(font.localPath)
        // A missing file is skipped, and the result of delete is ignored. The database row is
        // removed in every case.
        if (file.exists()) {
            file.delete()
        }
        (argument as FontRepository).fontDao.deleteFont(font.id)
    }

    private suspend fun reorderFonts() {
        // Each font's order becomes its position in the list.
        val fonts = (target as List<*>).mapIndexed { index, font ->
            (font as InstalledFont).copy(sortOrder = index)
        }
        (argument as FontRepository).fontDao.updateFonts(fonts)
    }

    private suspend fun scrollToSelectedOption() {
        val index = OptionCatalog.options.indexOf((argument as ObservedValue).value as Option)
        // Both a missing option (-1) and the first option (0) leave the list where it is.
        if (index > 0) {
            (target as ListScroller).scrollTo(index, 0)
        }
    }

    private suspend fun centerSelectedOption() {
        val scroller = target as ListScroller
        // Suspends until the filtered layout flow yields its first value.
        val layout = FlowFilter(SnapshotFlows.from(LayoutInfoSource(scroller, 1)), 0).first() as ListLayout
        // The first visible item's size stands in for every item's size, and first() throws if no
        // items are visible.
        val itemSize = (layout.visibleItems.first() as MeasuredItem).size
        val selected = argument as SelectableOption
        val found = SharedCompanion.options().indexOf(selected)
        // An option not found in the shared list centres item 0.
        val index = if (found >= 0) found else 0
        // The viewport width is packed into the upper 32 bits.
        val offset = -((layout.viewportSize() shr 32).toInt() - itemSize) / 2
        scroller.animateScrollTo(index, offset)
    }

    private suspend fun editPreferences(): PreferenceMap {
        val storage = target as JavaDataStorage
        val editing = storage.editing
        // A nested edit fails at once with an IllegalStateException rather than starting a second
        // update.
        if (editing.get() == true) {
            error(
                "Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. "
            )
        }
        editing.set(true)
        try {
            val edit = EditTask(argument as EditAction, null)
            return storage.dataStore.update(UpdateTask(edit, null, 2)) as PreferenceMap
        } finally {
            // Clears the flag even when the update throws, so later edits are not rejected.
            editing.set(false)
        }
    }

    private suspend fun readPreference(): Any {
        // Only the first emitted value is read, and a flow that emits nothing counts as null.
        val preferences = (target as JavaDataStorage).dataStore.data.firstOrNull() as PreferenceMap?
        if (preferences != null) {
            var value: Any? = preferences.values[argument as PreferenceKey]
            if (value is ByteArray) {
                // The caller gets a copy, so changing it cannot alter the stored bytes.
                value = value.copyOf()
            }
            if (value != null) {
                return value
            }
        }
        // Returns -1L when no preferences exist or the key has no value.
        return -1L
    }

    private suspend fun loadMedia() {
        val viewModel = target as MediaPickerViewModel
        val state = viewModel.state
        // Loading is marked before the fetch starts, so the UI can show progress while it runs.
        state.value = state.value.copy(isLoading = true)
        val source = argument as MediaSource
        val result = viewModel.repository.fetchMedia(source, state.value.query, viewModel.page)
        result.onSuccess { page ->
            state.value = state.value.copy(items = page.items, isLoading = false)
            viewModel.hasNext = page.hasNext
            // Page 2 is set only on success, so after a failure the next load asks for the same
            // page again.
            viewModel.page = 2
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // On failure the existing items are kept, and only the loading flag and error message
            // change.
            state.value = state.value.copy(isLoading = false, errorMessage = viewModel.errorMessage(error))
        }
    }

    private suspend fun selectMedia() {
        val media = argument as MediaItem
        val viewModel = target as MediaPickerViewModel
        val state = viewModel.state
        viewModel.repository.trackSelection(media)
        val recent = state.value.recentItems.toMutableList()
        // Removes earlier entries matching this media, so a reselected item moves to the front
        // instead of appearing twice.
        ListEdits.removeWhere(ItemMatcher(5, media), recent)
        recent.add(0, media)
        // Keep at most 30 recent selections.
        if (recent.size > 30) {
            // Only one item is added per call, so dropping one restores the limit. For example, 30
            // items with no match grow to 31, and the oldest is dropped.
            recent.removeAt(recent.size - 1)
        }
        viewModel.recentStore.save(recent)
        state.value = state.value.copy(recentItems = recent)
    }

    private suspend fun collectStream() {
        // Collects the target stream into a collector that hands events to the argument handler.
        Streams.collectInto(target as EventStream, StreamCollector(argument as StreamHandler, null, 1))
    }

    private suspend fun runGestureLoop(): Any? {
        // Returns whatever the gesture loop returns for the target input and callbacks.
        return GestureLoop.run(target as GestureInput, argument as GestureCallbacks)
    }

    private suspend fun initStartupService() {
        val activity = argument as MainActivity
        try {
            // The service is looked up with the application context, not the activity itself.
            val service = StartupService.companion.getInstance(activity.applicationContext)
            withContext(Dispatchers.IO, StartupTask(service, null, 0))
        } catch (e: Throwable) {
            // Start-up failures are ignored.
        }
    }

    private suspend fun sendFeedback(request: FeedbackRequest) {
        val sender = argument as FeedbackSender
        val context = sender.context
        val versionName = try {
            // A missing, blank or failed version lookup becomes null, which is then sent as
            // "Unknown".
            context.packageManager.getPackageInfo(context.packageName, 0).versionName?.trim()?.ifEmpty { null }
        } catch (e: Throwable) {
            null
        }
        val appVersion = versionName ?: "Unknown"

        val locale = Locale.getDefault()
        // Uppercasing with Locale.US keeps the result independent of the device locale's casing
        // rules.
        val country = locale.country.uppercase(Locale.US)
        // Only a two-letter code made of A-Z is sent.
        val countryCode = if (country.length == 2 && country.all { it in 'A'..'Z' }) country else null

        val osVersion = "Android " + Build.VERSION.RELEASE
        val manufacturer = Build.MANUFACTURER.trim().ifEmpty { null }
        val model = Build.MODEL.trim().ifEmpty { null }
        // Blank parts are dropped: only a model gives the model alone, and neither gives
        // "Unknown".
        val modelName = arrayOf(manufacturer, model).filterNotNull().joinToString(" ").ifEmpty { "Unknown" }
        val language = locale.toLanguageTag().ifEmpty { null }

        val packageName = request.packageName.trim()
        // Checks run in this order: package, score, message, email. The first failure throws a
        // FeedbackException, and nothing is uploaded.
        if (packageName.isEmpty()) {
            throw FeedbackException("A package name is required.")
        }
        val score = request.score
        // Accepts scores 0 through 10 inclusive, so 11 or -1 is rejected.
        if (score < 0 || score >= 11) {
            throw FeedbackException("The feedback score $score is outside the supported 0 through 10 range.")
        }
        val message = request.message?.trim() ?: ""
        if (message.isEmpty()) {
            throw FeedbackException("A feedback message is required.")
        }
        // Length is counted after trimming, so 500 characters pass and 501 fail.
        if (message.length > 500) {
            throw FeedbackException("The feedback message exceeds the 500-character limit.")
        }
        // The email is optional and is checked and sent only when it is non-empty after trimming.
        val email = request.email?.trim() ?: ""
        if (email.isNotEmpty() && !EmailValidator.isValid(email)) {
            throw FeedbackException("The feedback email address is invalid.")
        }

        // Optional fields are left out of the JSON rather than sent as null, and the score is sent
        // under the key rate_count.
        val json = JSONObject()
        json.put("package_name", packageName)
        val appName = request.appName.trim().ifEmpty { null }
        if (appName != null) {
            json.put("app_name", appName)
        }
        json.put("app_version", appVersion)
        json.put("os_version", osVersion)
        json.put("model_name", modelName)
        if (countryCode != null) {
            json.put("country_code", countryCode)
        }
        if (language != null) {
            json.put("device_language", language)
        }
        json.put("rate_count", score)
        json.put("message", message)
        if (email.isNotEmpty()) {
            json.put("email", email)
        }
        // The JSON is uploaded on the IO dispatcher.
        withContext(Dispatchers.IO, FeedbackUpload(sender, json, null, 8))
    }

    /**
     * Passes the argument URI to the target's consumer.
     */
    private suspend fun consumeUri() {
        (target as UriTarget).consumer.consume(argument as Uri)
    }

    private suspend fun forwardValues(): Any? {
        // Collects the state stream, forwarding each value to the argument receiver, and returns
        // the collect result.
        return (target as StateStream).collect(ValueForwarder(2, argument as ValueReceiver))
    }

    private suspend fun awaitEventWhileLaunched(scope: CoroutineScope): InputEvent {
        // The launched job lives only while the next event is awaited, and the finally block
        // cancels it whether the wait returns or throws.
        val job = scope.launch(block = LaunchTask(2, 0, null))
        try {
            return (argument as EventChannel).awaitNext() as InputEvent
        } finally {
            job.cancel(null)
        }
    }

    private suspend fun handleEvents(scope: CoroutineScope) {
        val scroller = argument as DragScroller
        try {
            // Stops once the given scope is no longer active, which is checked before each event
            // is awaited.
            while (scope.coroutineContext.isActive) {
                val event = (scroller.events as EventChannel).awaitNext() as InputEvent
                // Both values are converted through the scroller's density on every event, so a
                // density change applies from the next event.
                val threshold = (scroller.density as DensityScope).toPx(6.0f)
                val step = (scroller.density as DensityScope).toPx(1.0f)
                scroller.handle(scroller.scrollTarget as ScrollTarget, event, threshold, step)
            }
        } finally {
            // Clears the current drag on any exit, cancellation included.
            scroller.currentDrag = null
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun scrollByUser() {
        (target as ScrollTarget).scroll(InputPriority.UserInput, argument as suspend (Any?) -> Any?)
    }

    private suspend fun fetchResponse(response: HttpResponse): FetchResult {
        val fetcher = argument as HttpFetcher
        // A response without a body throws an IllegalStateException with this message.
        val body = checkNotNull(response.body) { "body == null" }
        val source = fetcher.readBody(body) as ImageSource
        // The MIME type comes from the fetcher's URL together with the response content-type
        // header.
        val mimeType = HttpFetcher.mimeTypeOf(fetcher.url, response.headers.contentType())
        return FetchResult(source, mimeType, DataOrigin.NETWORK)
    }

    private suspend fun scrollNearIndex() {
        // Scrolls to four items before the current one. For example, index 10 gives 6, and index 2
        // gives -2, which is raised to 0.
        val index = ((argument as PositionSource).currentIndex() - 4).coerceAtLeast(0)
        (target as ListScroller).animateScrollTo(index, 0)
    }
}
