/*
 * Drives a font store screen: it loads languages and categories for a home view, pages through
 * fonts filtered by one language or one category, downloads or imports fonts into a local library,
 * and tracks which installed fonts are selected. Each area is exposed as a read-only StateFlow
 * backed by a private MutableStateFlow, and coroutines in viewModelScope update it. Purchase
 * status and the store-id set are derived flows started eagerly. Font paging relies on shared
 * mutable fields (filter ids, page, end flag, in-flight flag and job), so loadFontsByLanguage or
 * loadFontsByCategory must run before loadNextPage or retryFonts have a filter to work with.
 * Failures from every path are turned into localized strings by getErrorMessage before they reach
 * a state object.
 */
package ist.composable.fontstore.ui

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.welmero.instagrids.R
import ist.composable.fontstore.data.db.InstalledFont
import ist.composable.fontstore.data.model.Category
import ist.composable.fontstore.data.model.Font
import ist.composable.fontstore.data.model.Language
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import unnamed.BaseViewModel
import unnamed.FontIoException
import unnamed.FontNotFoundException
import unnamed.FontRepository
import unnamed.HttpCodeException
import unnamed.HttpStatusException

// ==========================================================
// VIEW MODEL
// ==========================================================

/**
 * Central ViewModel for the Font Store feature.
 *
 * It is responsible for:
 *
 * - Loading home data (languages and categories)
 *
 * - Fetching fonts with pagination
 *
 * - Managing font downloads and installation
 *
 * - Tracking installed fonts and selection state
 *
 * - Exposing state flows to the UI layer
 *
 * The ViewModel also handles caching and error mapping.
 *
 * @param repository repository used to fetch and store fonts
 * @param externalPurchaseStatus external purchase flow
 */
class FontViewModel(
    private val repository: FontRepository,
    externalPurchaseStatus: Flow<Boolean> = MutableStateFlow(false)
) : BaseViewModel() {

    // ==========================================================
    // HOME STATE
    // ==========================================================

    /**
     * UI state for the home screen
     */
    sealed class HomeState {

        /**
         * Initial state, and the state set again by loadHome whenever no cached home data exists.
         */
        object Loading : HomeState()

        /**
         * Set either from the cache or from the network; as a data class, its equality compares
         * both lists by content, which loadHome relies on to skip redundant updates.
         */
        data class Success(
            val languages: List<Language>,
            val categories: List<Category>
        ) : HomeState()

        /**
         * Only reached when the network fetch fails and no Success, cached or fresh, is already
         * shown.
         */
        data class Error(val message: String) : HomeState()
    }

    private val _homeState =
        MutableStateFlow<HomeState>(HomeState.Loading)

    val homeState: StateFlow<HomeState> = _homeState

    // ==========================================================
    // FONTS STATE
    // ==========================================================

    /**
     * UI state for the fonts list
     */
    sealed class FontsState {

        /**
         * Initial state before any filter is chosen, and the state resetPagination sets between a
         * filter change and the start of the new request.
         */
        object Idle : FontsState()

        /**
         * Used only for a first-page load; next-page loads keep the existing Success so the list
         * stays visible.
         */
        object Loading : FontsState()

        /**
         * isEndReached copies the class field at the time of emission; pagingError is non-null
         * when a later page failed while the earlier pages are kept.
         */
        data class Success(
            val fonts: List<Font>,
            val isEndReached: Boolean,
            val pagingError: String? = null
        ) : FontsState()

        /**
         * Replaces the whole list; used when the first page fails, or when a later page fails and
         * there is no Success to annotate.
         */
        data class Error(val message: String) : FontsState()
    }

    private val _fontsState =
        MutableStateFlow<FontsState>(FontsState.Idle)

    val fontsState: StateFlow<FontsState> = _fontsState

    // Pagination state
    private var currentLanguageId: Int? = null
    /**
     * After either load call, at most one of the two filter ids is non-null; fetchFonts checks the
     * language id first, so the language would win if both were set.
     */
    private var currentCategoryId: Int? = null
    /**
     * Zero-based page index: the first load requests page 0, and loadNextPage increments it before
     * the request, so a failed page keeps its number for retryFonts to repeat.
     */
    private var currentPage = 0
    /**
     * Set only when a page comes back empty, so detecting the end costs one extra request; it
     * stays true until resetPagination clears it.
     */
    private var isEndReached = false
    /**
     * Prevents overlapping requests: fetchFonts returns early while it is true, and loadNextPage
     * checks it before touching currentPage.
     */
    private var isFetching = false
    /**
     * Held so resetPagination can cancel an in-flight request for the previous filter.
     */
    private var fetchJob: Job? = null

    // ==========================================================
    // INSTALL STATE
    // ==========================================================

    /**
     * Represents the current font installation state
     */
    sealed class InstallState {

        /**
         * Initial state, and the state after cancelDownload or resetInstallState.
         */
        object Idle : InstallState()

        /**
         * progress is passed through unchanged from the repository callback; it is 0f until the
         * first callback arrives.
         */
        data class Installing(
            val fontId: Int,
            val progress: Float
        ) : InstallState()

        /**
         * fontId is the Font's id for downloads and -1 for Uri imports; both lists come straight
         * from the repository's import result.
         */
        data class Success(
            val fontId: Int,

            /** Fonts newly added to the library */
            val newlyInstalled: List<String> = emptyList(),

            /** Fonts that already existed */
            val alreadyExisted: List<String> = emptyList()
        ) : InstallState()

        /**
         * Carries the same font id as the Installing state it replaces; message is already
         * localized, by getErrorMessage or by the cancelled-download string.
         */
        data class Error(
            val fontId: Int,
            val message: String
        ) : InstallState()
    }

    private val _installState =
        MutableStateFlow<InstallState>(InstallState.Idle)

    val installState: StateFlow<InstallState> = _installState

    // ==========================================================
    // INSTALLED FONTS
    // ==========================================================

    /**
     * All locally installed fonts.
     */
    val installedFonts =
        repository.fontDao.getAllFonts()

    /**
     * Store IDs of installed fonts that came from the store.
     */
    val installedStoreFontIds =
        installedFonts
            .map { fonts ->
                fonts
                    .mapNotNull { it.storeFontId }
                    .toSet()
            }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                emptySet()
            )

    /**
     * Whether the asset fonts have been installed
     */
    private val _isAssetFontsInstalled = MutableStateFlow(
        repository.context.getSharedPreferences(
            "font_store_prefs",
            android.content.Context.MODE_PRIVATE
        ).getBoolean("asset_fonts_installed", false)
    )

    /**
     * Its value is read once from shared preferences when the ViewModel is created, and defaults
     * to false when the key is absent.
     */
    val isAssetFontsInstalled: StateFlow<Boolean> = _isAssetFontsInstalled

    // ==========================================================
    // FREE FONT DOWNLOAD EVENT
    // ==========================================================

    /**
     * Emitted when a free font is successfully downloaded.
     */
    private val _freeFontDownloaded =
        MutableSharedFlow<Unit>(
            replay = 0,
            extraBufferCapacity = 1
        )

    /**
     * With replay 0, an event emitted while nothing collects is dropped, so a collector must
     * already be subscribed when a download finishes; the one buffer slot lets tryEmit succeed
     * without suspending.
     */
    val freeFontDownloaded: SharedFlow<Unit> = _freeFontDownloaded

    // ==========================================================
    // PURCHASE STATE
    // ==========================================================

    /**
     * Debug/manual override
     */
    private val _debugPurchased =
        MutableStateFlow(false)

    /**
     * Final purchase state.
     *
     * User is considered premium if:
     *
     * - debug flag is enabled OR
     *
     * - external purchase flow is true
     */
    private val purchased: Flow<Boolean> =
        combine(
            _debugPurchased,
            externalPurchaseStatus
        ) { debug, external ->
            debug || external
        }

    /**
     * Whether the user is premium
     */
    val isPurchased =
        purchased.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false
        )

    /**
     * Whether banner ads should be shown
     */
    val showBannerAd =
        purchased.map { !it }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                false
            )

    // ==========================================================
    // SELECTION STATE
    // ==========================================================

    private val _selectedFontIds =
        MutableStateFlow<Set<Int>>(emptySet())

    /**
     * Holds InstalledFont ids, as selectAllDeletable shows; each update assigns a new set, which
     * is what lets StateFlow observers see the change.
     */
    val selectedFontIds: StateFlow<Set<Int>> = _selectedFontIds

    // ==========================================================
    // HOME LOADING
    // ==========================================================

    /**
     * Loads home data using a cache-first strategy.
     *
     * Flow:
     *
     * 1. Load cache (instant UI)
     * 2. Fetch network data
     * 3. Update UI only if data changed
     * 4. Store fresh data in cache
     */
    fun loadHome() {

        // The whole cache-then-network sequence runs in one coroutine; calling loadHome again, as
        // retryHome does, starts another independent one.
        viewModelScope.launch {

            // STEP 1: Cache first
            val cached = withContext(Dispatchers.IO) {
                // Disk read moved off the main thread; a null result means there is no cache to
                // show.
                repository.fetchCachedHome()
            }

            if (cached != null) {

                _homeState.value =
                    HomeState.Success(
                        cached.languages,
                        cached.categories
                    )

            } else {
                // Reset to Loading so a retry after an Error shows the loading state, not the old
                // error, while the network call runs.
                _homeState.value = HomeState.Loading
            }

            try {

                // STEP 2: Fetch network
                val newHome = repository.api.fetchHome()

                // Built before the comparison so equality covers both lists; for example,
                // identical cached and fresh lists leave both the state and the cache untouched.
                val newState =
                    HomeState.Success(
                        newHome.languages,
                        newHome.categories
                    )

                // STEP 3: Update only if changed
                if (_homeState.value != newState) {

                    _homeState.value = newState

                    // The cache is rewritten only when the network data differs from what was
                    // shown, so an unchanged response costs no disk write.
                    withContext(Dispatchers.IO) {
                        repository.writeHomeCache(newHome)
                    }
                }

            } catch (e: Exception) {

                // A network failure stays silent when cached data is already displayed; the Error
                // state appears only when there is nothing to fall back on.
                if (_homeState.value !is HomeState.Success) {

                    _homeState.value =
                        HomeState.Error(getErrorMessage(e))
                }
            }
        }
    }

    // ==========================================================
    // FONT LOADING
    // ==========================================================

    fun loadFontsByLanguage(languageId: Int) {

        currentLanguageId = languageId
        // Cleared so the request is made by language only; loadFontsByCategory clears the language
        // id in the same way.
        currentCategoryId = null

        // Must run before fetchFonts: it cancels any request for the old filter and clears
        // isFetching, without which fetchFonts would return early and the new filter would never
        // load.
        resetPagination()
        fetchFonts()
    }

    fun loadFontsByCategory(categoryId: Int) {

        currentCategoryId = categoryId
        currentLanguageId = null

        resetPagination()
        fetchFonts()
    }

    /**
     * Loads the next page
     */
    fun loadNextPage() {

        // Both checks happen before the increment, so a blocked call never skips a page number.
        if (isFetching || isEndReached) return

        // Example: after page 0 has loaded, this requests page 1; if that fails, currentPage stays
        // 1 and retryFonts asks for page 1 again.
        currentPage++
        fetchFonts(isNextPage = true)
    }

    private fun fetchFonts(isNextPage: Boolean = false) {

        // A call made while a request is running is ignored, not queued.
        if (isFetching) return

        // Set synchronously before launching, so a call that arrives before the coroutine starts
        // is already blocked.
        isFetching = true

        fetchJob = viewModelScope.launch {

            try {

                // Next-page loads skip Loading, so the existing list stays visible during the
                // request.
                if (!isNextPage) {
                    _fontsState.value = FontsState.Loading
                }

                // With neither filter set, the result is an empty list without any network call,
                // which also marks the end as reached.
                val result = when {

                    currentLanguageId != null ->

                        repository.api.fetchFonts(
                            languageId = currentLanguageId!!,
                            page = currentPage
                        )

                    currentCategoryId != null ->

                        repository.api.fetchFonts(
                            categoryId = currentCategoryId!!,
                            page = currentPage
                        )

                    else -> emptyList()
                }

                // An empty page is the only end signal; a short but non-empty page still allows
                // another loadNextPage.
                if (result.isEmpty()) {
                    isEndReached = true
                }

                // Read after the request returns; any non-Success state gives an empty base list.
                val oldFonts =
                    (_fontsState.value as? FontsState.Success)
                        ?.fonts
                        .orEmpty()

                val finalFonts =
                    if (isNextPage)
                        // Pages are appended in arrival order with plain list concatenation, e.g.
                        // 20 fonts followed by 20 more give a list of 40.
                        oldFonts + result
                    else result

                // pagingError is reset to null on every successful page, clearing any earlier
                // paging failure.
                _fontsState.value =
                    FontsState.Success(
                        fonts = finalFonts,
                        isEndReached = isEndReached,
                        pagingError = null
                    )

            } catch (e: Exception) {

                // Cancellation from resetPagination is rethrown, so a cancelled request never
                // writes an Error state for the old filter.
                if (e is CancellationException) throw e

                val message = getErrorMessage(e)

                // A failed first page replaces everything with Error; a failed later page keeps
                // the loaded fonts and only attaches the message.
                if (!isNextPage) {

                    _fontsState.value =
                        FontsState.Error(message)

                } else {

                    val current =
                        _fontsState.value

                    _fontsState.value =

                        if (current is FontsState.Success)

                            // The fonts list and isEndReached stay as they were, so the message is
                            // shown alongside the items already loaded.
                            current.copy(
                                pagingError = message
                            )

                        else
                            FontsState.Error(message)
                }

            } finally {

                // This runs on failure too, so a failed request never leaves later fetches blocked.
                // A fetch cancelled by a new filter leaves the flag alone; the new load cleared it.
                if (isActive) isFetching = false
            }
        }
    }

    /**
     * Chooses the retry mode from the current state: a Success carrying a pagingError repeats the
     * failed page; otherwise the decision depends on how far paging had got.
     */
    fun retryFonts() {

        val current =
            _fontsState.value

        if (
            current is FontsState.Success &&
            current.pagingError != null
        ) {

            // The message is cleared before the request, so it is not shown while the retry runs.
            _fontsState.value =
                current.copy(pagingError = null)

            fetchFonts(isNextPage = true)

        } else {

            // Example: after a first-page Error, currentPage is 0, so this is a full reload with
            // the Loading state; if currentPage is above 0, that page is requested again and
            // appended to any Success list present.
            fetchFonts(isNextPage = currentPage > 0)
        }
    }

    fun retryHome() {
        // Reruns the full cache-then-network sequence, so cached data reappears before the network
        // retry completes.
        loadHome()
    }

    // ==========================================================
    // ERROR HANDLING
    // ==========================================================

    /**
     * Maps exceptions to user friendly messages
     */
    private fun getErrorMessage(e: Throwable): String {

        // Every message comes from a string resource, so the text follows the device locale.
        val context =
            repository.context

        // Branches are checked top to bottom; the java.net exceptions are IOException subclasses
        // and must stay above the generic IOException branch to keep their own messages;
        // HttpCodeException always gets the generic code text with its statusCode.
        return when (e) {

            is FontNotFoundException ->
                context.getString(
                    R.string.feature_fontstore_error_custom_install_failed
                )

            is HttpCodeException ->
                context.getString(
                    R.string.feature_fontstore_error_http_code,
                    e.statusCode
                )

            is FontIoException ->
                context.getString(
                    R.string.feature_fontstore_error_io
                )

            is java.net.UnknownHostException ->
                context.getString(
                    R.string.feature_fontstore_error_no_internet
                )

            is java.net.ConnectException ->
                context.getString(
                    R.string.feature_fontstore_error_connect
                )

            is java.net.SocketTimeoutException ->
                context.getString(
                    R.string.feature_fontstore_error_timeout
                )

            is java.io.IOException ->
                context.getString(
                    R.string.feature_fontstore_error_io
                )

            is HttpStatusException ->
                when (e.code) {

                    // Only 404, 500 and 503 have their own texts; any other code, e.g. 502, gets
                    // the generic message with the number filled in.
                    404 ->
                        context.getString(
                            R.string.feature_fontstore_error_not_found
                        )

                    500 ->
                        context.getString(
                            R.string.feature_fontstore_error_server
                        )

                    503 ->
                        context.getString(
                            R.string.feature_fontstore_error_unavailable
                        )

                    else ->
                        context.getString(
                            R.string.feature_fontstore_error_http_code,
                            e.code
                        )
                }

            else ->
                context.getString(
                    R.string.feature_fontstore_error_unexpected
                )
        }
    }

    /**
     * Called by the two load methods before their fetch; the state goes to Idle here, then to
     * Loading once the new coroutine starts.
     */
    private fun resetPagination() {

        fetchJob?.cancel()
        isFetching = false
        currentPage = 0
        isEndReached = false
        _fontsState.value = FontsState.Idle
    }

    // ==========================================================
    // FONT DOWNLOAD
    // ==========================================================

    private var downloadJob: Job? = null

    /**
     * Downloads a font from the server
     */
    fun downloadFont(font: Font) {

        // Only one download runs at a time: starting a new one cancels the previous job before its
        // replacement sets Installing.
        downloadJob?.cancel()

        downloadJob =
            viewModelScope.launch {

                // Set before the repository call, so zero progress is shown even if no progress
                // callback arrives.
                _installState.value =
                    InstallState.Installing(font.id, 0f)

                // Failures reported in the returned Result are handled in fold; each call of the
                // progress lambda replaces the Installing state with the new value.
                val result =
                    repository.downloadFont(font) { progress ->

                        _installState.value =
                            InstallState.Installing(
                                font.id,
                                progress
                            )
                    }

                // On failure, a CancellationException carried in the Result gets a fixed
                // cancelled-download message instead of going through getErrorMessage.
                result.fold(

                    onSuccess = { importResult ->

                        _installState.value =
                            InstallState.Success(
                                fontId = font.id,
                                newlyInstalled =
                                    importResult.newlyInstalled,
                                alreadyExisted =
                                    importResult.alreadyExisted
                            )

                        // Signal only free downloads by non-premium users
                        if (
                            !font.pro &&
                            !isPurchased.value &&
                            importResult.newlyInstalled.isNotEmpty()
                        ) {
                            // Sent only when at least one font was newly added, so downloading a
                            // font that already existed triggers no event; tryEmit never suspends.
                            _freeFontDownloaded.tryEmit(Unit)
                        }
                    },

                    onFailure = { error ->

                        _installState.value =

                            if (error is CancellationException)

                                InstallState.Error(
                                    font.id,
                                    repository.context.getString(
                                        R.string.feature_fontstore_error_download_cancelled
                                    )
                                )

                            else

                                InstallState.Error(
                                    font.id,
                                    getErrorMessage(error)
                                )
                    }
                )
            }
    }

    fun cancelDownload() {

        downloadJob?.cancel()

        // Idle is set straight after cancelling, so the progress view is left without waiting for
        // the job to end.
        _installState.value =
            InstallState.Idle
    }

    fun resetInstallState() {

        // Returns the state to Idle after a Success or Error has been shown, without cancelling
        // any running download.
        _installState.value =
            InstallState.Idle
    }

    // ==========================================================
    // SELECTION MANAGEMENT
    // ==========================================================

    fun toggleSelection(fontId: Int) {

        val current =
            _selectedFontIds.value

        _selectedFontIds.value =

            if (current.contains(fontId))

                // Toggles by membership: an id that is present is removed and an absent one is
                // added; e.g. toggling 5 in {3, 5} gives {3}.
                current - fontId

            else

                current + fontId
    }

    fun clearSelection() {

        _selectedFontIds.value =
            emptySet()
    }

    /**
     * Selects all fonts safe for bulk deletion
     */
    fun selectAllDeletable(
        fonts: List<InstalledFont>
    ) {

        // Replaces the current selection rather than extending it; asset fonts are left out, so
        // three fonts with one asset give a set of two ids.
        _selectedFontIds.value =

            fonts
                .filter { !it.isAsset }
                .map { it.id }
                .toSet()
    }

    // ==========================================================
    // PURCHASE CONTROL
    // ==========================================================

    fun setPurchased(value: Boolean) {

        // Only this override is set here; isPurchased still becomes true whenever the external
        // flow reports true, even while this is false.
        _debugPurchased.value =
            value
    }

    // ==========================================================
    // DELETE FONTS
    // ==========================================================

    fun deleteFont(font: InstalledFont) {

        // Each call launches its own coroutine, so several deletes can overlap; the repository
        // work runs on the IO dispatcher.
        viewModelScope.launch {

            withContext(Dispatchers.IO) {
                repository.deleteFont(font)
            }
        }
    }

    fun deleteFonts(
        fonts: List<InstalledFont>
    ) {

        viewModelScope.launch {

            // Fonts are deleted one after another in list order, with a separate switch to IO for
            // each.
            fonts.forEach {

                withContext(Dispatchers.IO) {
                    repository.deleteFont(it)
                }
            }
        }
    }

    // ==========================================================
    // CUSTOM FONT INSTALL
    // ==========================================================

    fun installCustomFont(uri: Uri) {

        viewModelScope.launch {

            try {

                // Every state of this path uses -1 as the font id, since no store font is
                // involved.
                _installState.value =
                    InstallState.Installing(-1, 0f)

                val result =
                    repository.importFont(uri)

                // Failures reported in the Result and exceptions thrown by the call both end in an
                // Error state via getErrorMessage.
                result.fold(

                    onSuccess = { importResult ->

                        _installState.value =

                            InstallState.Success(
                                fontId = -1,
                                newlyInstalled =
                                    importResult.newlyInstalled,
                                alreadyExisted =
                                    importResult.alreadyExisted
                            )
                    },

                    onFailure = { error ->

                        _installState.value =

                            InstallState.Error(
                                -1,
                                getErrorMessage(error)
                            )
                    }
                )

            } catch (e: Exception) {

                _installState.value =

                    InstallState.Error(
                        -1,
                        getErrorMessage(e)
                    )
            }
        }
    }

    // ==========================================================
    // HELPERS
    // ==========================================================

    fun getFontById(id: Int): Font? {

        // Searches only the fonts of a current Success state, so it returns null while loading,
        // after an error, or for a font on a page not yet loaded.
        return (_fontsState.value as? FontsState.Success)
            ?.fonts
            ?.find { f -> f.id == id }
    }

    /**
     * Returns installed local fonts mapped from remote store ID
     */
    fun getInstalledFontsForStoreId(
        storeId: Int
    ): Flow<List<InstalledFont>> {

        // Returned as the DAO provides it, without being shared or started in viewModelScope like
        // installedStoreFontIds.
        return repository.fontDao
            .getFontsByStoreId(storeId)
    }
    fun updateFontOrder(
        fonts: List<InstalledFont>
    ){
        // Runs in its own coroutine on IO; the list is handed to the repository in the order it
        // was given.
        viewModelScope.launch {

            withContext(Dispatchers.IO) {

                repository.updateFontOrder(
                    fonts
                )
            }
        }
    }
}
