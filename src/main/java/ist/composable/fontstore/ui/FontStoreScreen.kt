/*
 * Compose UI for a font store that can run as a full-height modal sheet or as a plain screen.
 * FontStoreBottomSheet wraps FontStoreScreen, which finds a ViewModelStoreOwner and gets a
 * FontViewModel from it; FontStoreScreenContent then reads that view model's state flows and
 * drives everything else. A NavHost switches between the installed, store home, store list and
 * custom destinations, while overlays are layered on top: a delete confirmation, a download
 * progress dialog, a font detail sheet and snackbars. The view model is the single shared state; a
 * non-empty selection set puts the top bar and tabs into selection mode. ModuleIcon draws the
 * configurable icons from either kind of IconSource.
 */
package ist.composable.fontstore.ui

import android.net.Uri
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.welmero.instagrids.R
import ist.composable.fontstore.data.db.InstalledFont
import ist.composable.fontstore.data.model.Font
import kotlinx.coroutines.flow.Flow
import java.io.File

/**
 * Small badge shown on pro fonts.
 */
@Composable
fun DefaultProBadge(modifier: Modifier = Modifier) {
    // The label is a fixed string styled with labelSmall; it is only the default value of the
    // proBadge parameter, so callers can pass their own badge instead.
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.extraSmall,
        color = FontStoreColors.proBadgeContainer
    ) {
        Text(
            text = "PRO",
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Full-screen modal sheet hosting the font store.
 * The sheet's expanded state is passed to the store as its visibility.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FontStoreBottomSheet(
    onDismissRequest: () -> Unit,
    onPurchaseRequired: () -> Unit = {},
    isFontStorePurchased: Flow<Boolean>,
    fontDirectory: File,
    versionName: String,
    proBadge: @Composable (Modifier) -> Unit = { DefaultProBadge(it) },
    config: FontStoreIconConfig = FontStoreIconConfig(),
    adContent: @Composable () -> Unit = {},
    onFreeFontDownloaded: () -> Unit = {}
) {
    // With partial expansion skipped, the sheet moves only between Hidden and Expanded, so
    // isExpanded stays false while the opening animation runs and becomes true once the sheet
    // settles open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val isExpanded = sheetState.currentValue == SheetValue.Expanded
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        dragHandle = null,
        contentWindowInsets = { WindowInsets.statusBars }
    ) {
        val view = LocalView.current
        // SideEffect runs after every successful composition, so the window flag is set again each
        // time. The content's parent view is checked for DialogWindowProvider to reach the sheet's
        // own window; if the cast fails, nothing happens.
        SideEffect {
            val window = (view.parent as? DialogWindowProvider)?.window
            // isNavigationBarContrastEnforced exists only from API 29 (Q), so older devices skip
            // it. Setting it to false stops the system from drawing a contrast scrim behind the
            // navigation bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && window != null) {
                window.isNavigationBarContrastEnforced = false
            }
        }
        // The dismiss callback doubles as onBack, so pressing back at the first destination closes
        // the sheet.
        FontStoreScreen(
            onBack = onDismissRequest,
            onPurchaseRequired = onPurchaseRequired,
            isFontStorePurchased = isFontStorePurchased,
            fontDirectory = fontDirectory,
            versionName = versionName,
            isVisible = isExpanded,
            proBadge = proBadge,
            config = config,
            adContent = adContent,
            onFreeFontDownloaded = onFreeFontDownloaded
        )
    }
}

/**
 * Entry point of the font store: installed, store and custom tabs with their own navigation.
 * Nothing is shown when no ViewModelStoreOwner can be found.
 */
@Composable
fun FontStoreScreen(
    onBack: () -> Unit = {},
    onPurchaseRequired: () -> Unit = {},
    isFontStorePurchased: Flow<Boolean>,
    fontDirectory: File,
    versionName: String,
    isVisible: Boolean = true,
    proBadge: @Composable (Modifier) -> Unit = { DefaultProBadge(it) },
    config: FontStoreIconConfig = FontStoreIconConfig(),
    adContent: @Composable () -> Unit = {},
    onFreeFontDownloaded: () -> Unit = {}
) {
    // The factory receives the application context rather than the composition's context, so the
    // view model it builds keeps no reference to the hosting activity.
    val applicationContext = LocalContext.current.applicationContext
    // The owner comes from the composition local first, then from the context if that context is
    // itself an owner; if neither exists, the function returns before composing anything.
    val owner = LocalViewModelStoreOwner.current
        ?: (LocalContext.current as? ViewModelStoreOwner)
        ?: return
    // The resolved owner is provided again so that viewModel() below finds it, even when it came
    // from the context fallback. viewModel() returns the existing instance for this owner and
    // type, and the factory is only used the first time. Later changes to fontDirectory,
    // versionName or the purchase flow therefore do not reach an instance that already exists.
    CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
        val viewModel: FontViewModel = viewModel(
            factory = FontViewModelFactory(applicationContext, fontDirectory, versionName, isFontStorePurchased)
        )
        FontStoreScreenContent(
            viewModel = viewModel,
            onBack = onBack,
            onPurchaseRequired = onPurchaseRequired,
            isVisible = isVisible,
            proBadge = proBadge,
            config = config,
            adContent = adContent,
            onFreeFontDownloaded = onFreeFontDownloaded
        )
    }
}

/**
 * Collects the view model's state, builds the overlays that depend on it, then lays out the top
 * bar, bottom bar and navigation graph. Install state, selection and the chosen font each decide
 * which overlay is shown. isVisible only gates loading and display of the store home destination.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FontStoreScreenContent(
    viewModel: FontViewModel,
    onBack: () -> Unit,
    onPurchaseRequired: () -> Unit,
    isVisible: Boolean,
    proBadge: @Composable (Modifier) -> Unit,
    config: FontStoreIconConfig,
    adContent: @Composable () -> Unit,
    onFreeFontDownloaded: () -> Unit
) {
    // A plain Context is kept because the snackbar messages are built inside a coroutine, where
    // stringResource cannot be called.
    val context = LocalContext.current.applicationContext
    val navController = rememberNavController()
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // The route is the destination's pattern, not the filled-in path. An open store list reports
    // "store_list/{type}/{id}/{title}", which is why the checks further down compare by prefix.
    val currentRoute = navBackStackEntry?.destination?.route
    val snackbarHostState = remember { SnackbarHostState() }

    val installState by viewModel.installState.collectAsState()
    val selectedFontIds by viewModel.selectedFontIds.collectAsState()
    // Selection mode is not stored separately: any non-empty selection turns it on, and clearing
    // the set turns it off.
    val isSelectionMode = selectedFontIds.isNotEmpty()
    // Until the first emission arrives, this list is empty, so select-all and the delete filter
    // below have nothing to work on.
    val installedFonts by viewModel.installedFonts.collectAsState(initial = emptyList())
    val isPurchased by viewModel.isPurchased.collectAsState()
    val showBannerAd by viewModel.showBannerAd.collectAsState()

    // A non-null value opens the detail sheet. Choosing a font in a list sets it, and dismissing
    // the sheet clears it.
    var selectedFont by remember { mutableStateOf<Font?>(null) }
    // This state belongs to the detail sheet only; it is separate from the outer sheet's state in
    // FontStoreBottomSheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // A delegated property cannot be smart cast, so the state is copied into a local value before
    // the type check.
    val state = installState
    // An Installing state whose fontId is -1 shows no dialog here. Any other Installing state
    // shows progress, and cancelling it asks the view model to stop the download.
    if (state is FontViewModel.InstallState.Installing && state.fontId != -1) {
        DownloadProgressDialog(state.progress, onDismiss = { viewModel.cancelDownload() })
    }

    // A non-empty list opens the confirmation dialog. Dismissing or cancelling only empties the
    // list and keeps the selection. Confirming deletes the fonts, then clears both the list and
    // the selection.
    var fontsToDelete by remember { mutableStateOf<List<InstalledFont>>(emptyList()) }
    if (fontsToDelete.isNotEmpty()) {
        AlertDialog(
            onDismissRequest = { fontsToDelete = emptyList() },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.deleteFonts(fontsToDelete)
                    fontsToDelete = emptyList()
                    viewModel.clearSelection()
                }) {
                    Text(stringResource(R.string.feature_fontstore_action_delete))
                }
            },
            dismissButton = {
                TextButton(onClick = { fontsToDelete = emptyList() }) {
                    Text(stringResource(R.string.feature_fontstore_action_cancel))
                }
            },
            title = {
                Text(
                    stringResource(
                        if (fontsToDelete.size == 1) {
                            // Exactly one font uses the singular title; two or more use the plural
                            // title.
                            R.string.feature_fontstore_dialog_delete_title_single
                        } else {
                            R.string.feature_fontstore_dialog_delete_title_multiple
                        }
                    )
                )
            },
            text = {
                val message = if (fontsToDelete.size == 1) {
                    // One font is named by its title; for example, the message for a single font
                    // shows that font's title.
                    stringResource(R.string.feature_fontstore_dialog_delete_msg_single, fontsToDelete.first().title)
                } else {
                    // Several fonts are described only by their count; for example, four selected
                    // fonts pass 4 into the message.
                    stringResource(R.string.feature_fontstore_dialog_delete_msg_multiple, fontsToDelete.size)
                }
                Text(message)
            }
        )
    }

    // The collector below lives as long as the view model. Reading the callback through updated
    // state means it always calls the latest lambda without restarting the collection.
    val currentOnFreeFontDownloaded by rememberUpdatedState(onFreeFontDownloaded)
    // Each emission from freeFontDownloaded calls the callback once, and the collection restarts
    // only if a different view model instance arrives.
    LaunchedEffect(viewModel) {
        viewModel.freeFontDownloaded.collect { currentOnFreeFontDownloaded() }
    }

    // The effect restarts for every new install state. showSnackbar suspends while the snackbar is
    // shown, so a new state cancels this effect and ends any snackbar still on screen.
    LaunchedEffect(installState) {
        when (val current = installState) {
            is FontViewModel.InstallState.Success -> {
                // The message depends on which lists are non-empty. For example, 2 new and 1
                // existing fonts give the combined message with 2 and 1; 3 new and 0 existing give
                // the new-only message with 3; two empty lists give the generic completion text.
                val message = when {
                    current.newlyInstalled.isNotEmpty() && current.alreadyExisted.isNotEmpty() ->
                        context.getString(R.string.feature_fontstore_install_success_both, current.newlyInstalled.size, current.alreadyExisted.size)
                    current.newlyInstalled.isNotEmpty() -> context.getString(R.string.feature_fontstore_install_success_new, current.newlyInstalled.size)
                    current.alreadyExisted.isNotEmpty() -> context.getString(R.string.feature_fontstore_install_success_existing, current.alreadyExisted.size)
                    else -> context.getString(R.string.feature_fontstore_install_complete)
                }
                snackbarHostState.showSnackbar(message)
            }
            is FontViewModel.InstallState.Error ->
                snackbarHostState.showSnackbar(context.getString(R.string.feature_fontstore_error_prefix, current.message))
            else -> Unit
        }
    }

    // The tab routes must match the NavHost routes below, and the list order sets the order of the
    // bar items. The store tab points at store_home, which is also the start destination.
    val tabs = listOf(
        TabItem(stringResource(R.string.feature_fontstore_tab_installed), "installed", config.installedTabIcon),
        TabItem(stringResource(R.string.feature_fontstore_tab_store), "store_home", config.storeTabIcon),
        TabItem(stringResource(R.string.feature_fontstore_tab_custom), "custom", config.customTabIcon)
    )

    // Store lists take their title from the route; other screens use their tab label.
    val title = if (currentRoute == null || !currentRoute.startsWith("store_list")) {
        // For example, the route "installed" takes the Installed tab label; a route matching no
        // tab, or a null route, falls back to the general store title.
        tabs.firstOrNull { it.route == currentRoute }?.label
            ?: stringResource(R.string.feature_fontstore_title)
    } else {
        // The title argument is the category or language title that was passed when the list was
        // opened. The default title is used only if that argument is missing.
        navBackStackEntry?.arguments?.getString("title")
            ?: stringResource(R.string.feature_fontstore_default_title)
    }

    if (selectedFont != null) {
        // Because selectedFont is a delegated var, Kotlin cannot smart cast it after the null
        // check, so it is asserted non-null.
        val font = selectedFont!!
        // The flow holds the installed copies of this store font and is empty until it first
        // emits.
        val installedForFont by viewModel.getInstalledFontsForStoreId(font.id).collectAsState(initial = emptyList())
        // Dismissing clears the chosen font and resets the install state, so a success or error
        // from this font does not carry over to the next one.
        ModalBottomSheet(
            onDismissRequest = {
                selectedFont = null
                viewModel.resetInstallState()
            },
            modifier = Modifier,
            sheetState = sheetState
        ) {
            val view = LocalView.current
            // This is the same navigation bar contrast treatment as the outer sheet, applied to
            // the detail sheet's own dialog window.
            SideEffect {
                val window = (view.parent as? DialogWindowProvider)?.window
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && window != null) {
                    window.isNavigationBarContrastEnforced = false
                }
            }
            FontDetailPreview(
                selectedFont!!,
                installState,
                installedForFont,
                proBadge,
                config,
                {
                    // The install action checks again: a pro font without a purchase calls
                    // onPurchaseRequired, and any other font starts the download through the view
                    // model.
                    if (selectedFont!!.pro && !isPurchased) {
                        onPurchaseRequired()
                    } else {
                        viewModel.downloadFont(selectedFont!!)
                    }
                }
            )
        }
    }

    // The Scaffold padding is not applied to the Column; instead, each destination receives
    // innerPadding and pads its own content.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        if (isSelectionMode) {
                            // In selection mode the title shows the count; for example, three
                            // selected fonts pass 3 into the formatted string.
                            stringResource(R.string.feature_fontstore_selected_count, selectedFontIds.size)
                        } else {
                            title
                        }
                    )
                },
                navigationIcon = {
                    if (isSelectionMode) {
                        // Closing clears the selection, which leaves selection mode.
                        IconButton(onClick = { viewModel.clearSelection() }) {
                            ModuleIcon(config.closeIcon, stringResource(R.string.feature_fontstore_action_cancel))
                        }
                    } else {
                        // If the stack has an earlier entry, back pops it; for example, a store
                        // list returns to store home. At the first entry, onBack is called
                        // instead.
                        IconButton(onClick = {
                            if (navController.previousBackStackEntry != null) {
                                navController.popBackStack()
                            } else {
                                onBack()
                            }
                        }) {
                            ModuleIcon(config.backIcon, stringResource(R.string.feature_fontstore_action_back))
                        }
                    }
                },
                actions = {
                    if (isSelectionMode) {
                        // The view model decides which of the installed fonts are deletable and
                        // selects them.
                        IconButton(onClick = { viewModel.selectAllDeletable(installedFonts) }) {
                            ModuleIcon(config.selectAllIcon, stringResource(R.string.feature_fontstore_action_select_all))
                        }
                        // The fonts to delete are the installed fonts whose id is in the
                        // selection. Selected ids that are not in the list are dropped, and if
                        // none match, no dialog opens.
                        IconButton(onClick = {
                            fontsToDelete = installedFonts.filter { selectedFontIds.contains(it.id) }
                        }) {
                            ModuleIcon(config.deleteIcon, stringResource(R.string.feature_fontstore_action_delete))
                        }
                    }
                },
                colors = if (isSelectionMode) {
                    // A surfaceVariant container makes the bar look different while fonts are
                    // selected.
                    TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
                } else {
                    TopAppBarDefaults.topAppBarColors()
                }
            )
        },
        bottomBar = {
            // Tabs are hidden while selecting and on routes that belong to no tab.
            val showTabs = !isSelectionMode && (currentRoute == null || tabs.any {
                // currentRoute is non-null here because the null check above short-circuits. Store
                // lists match the store tab by prefix, so the bar stays visible on them.
                it.route == currentRoute || (it.route == "store_home" && currentRoute.startsWith("store_list"))
            })
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background)
            ) {
                // The ad slot sits above the tab bar and is shown only while the view model
                // reports showBannerAd.
                if (showBannerAd) {
                    adContent()
                }
                if (showTabs) {
                    NavigationBar {
                        tabs.forEach { item ->
                            val isSelected = currentRoute == item.route ||
                                (item.route == "store_home" && currentRoute != null && currentRoute.startsWith("store_list"))
                            NavigationBarItem(
                                selected = isSelected,
                                onClick = {
                                    viewModel.clearSelection()
                                    navController.navigate(item.route) {
                                        popUpTo(navController.graph.startDestinationId) {
                                            saveState = true
                                        }
                                        launchSingleTop = true
                                        restoreState = true
                                    }
                                },
                                icon = { ModuleIcon(item.icon, item.label) },
                                label = { Text(item.label) }
                            )
                        }
                    }
                } else {
                    // When the tabs are hidden, this spacer keeps the bottom bar clear of the
                    // system navigation bar.
                    Spacer(Modifier.navigationBarsPadding())
                }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { innerPadding ->
        Column(modifier = Modifier.fillMaxSize()) {
            NavHost(
                navController = navController,
                startDestination = "store_home",
                modifier = Modifier.fillMaxSize()
            ) {
                composable("installed") {
                    InstalledFontsScreen(viewModel, innerPadding, config)
                }
                composable("store_home") {
                    // The effect runs when the destination appears and again whenever isVisible
                    // changes. Loading happens only on the runs where isVisible is true.
                    LaunchedEffect(isVisible) {
                        if (isVisible) {
                            loadStoreHome(true, viewModel)
                        }
                    }
                    // Until the store is visible, only a spinner is shown, so the home view is not
                    // composed before the sheet has settled open.
                    if (!isVisible) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(innerPadding),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator()
                        }
                    } else {
                        StoreHomeView(
                            viewModel,
                            proBadge,
                            innerPadding,
                            config,
                            { language ->
                                navController.navigate("store_list/language/" + language.id + "/" + Uri.encode(language.title))
                            },
                            { category ->
                                navController.navigate("store_list/category/" + category.id + "/" + Uri.encode(category.title))
                            }
                        )
                    }
                }
                // The id is typed as an Int, so the path segment must be numeric; the ids passed
                // above come from the language or category objects.
                composable(
                    "store_list/{type}/{id}/{title}",
                    arguments = listOf(
                        navArgument("type") { type = NavType.StringType },
                        navArgument("id") { type = NavType.IntType },
                        navArgument("title") { type = NavType.StringType }
                    )
                ) { entry ->
                    val type = entry.arguments?.getString("type")
                    // If the arguments are missing, the id falls back to 0.
                    val id = entry.arguments?.getInt("id") ?: 0
                    // The effect is keyed on type and id, so the list reloads only when a
                    // different list is opened, and it is skipped if the type is null.
                    LaunchedEffect(type, id) {
                        if (type != null) {
                            loadFontsForType(type, viewModel, id)
                        }
                    }
                    // Every store list reads the same fontsState from the view model, which the
                    // load above replaces.
                    val fontsState = viewModel.fontsState.collectAsState().value
                    FontListView(
                        viewModel,
                        fontsState,
                        proBadge,
                        innerPadding,
                        config,
                        { font ->
                            if (font.pro && !isPurchased) {
                                onPurchaseRequired()
                            } else {
                                selectedFont = font
                            }
                        },
                        { viewModel.loadNextPage() }
                    )
                }
                composable("custom") {
                    // The custom screen receives the same purchase callback, wrapped in a new
                    // lambda.
                    CustomFontScreen(viewModel, proBadge, innerPadding, config, { onPurchaseRequired() })
                }
            }
        }
    }
}

/**
 * Icon from either a drawable resource or an image vector.
 */
@Composable
fun ModuleIcon(
    source: IconSource,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current
) {
    // Both branches pass the description, modifier and tint through unchanged; only the way the
    // image is loaded differs.
    when (source) {
        is IconSource.Drawable -> Icon(
            painter = painterResource(source.resId),
            contentDescription = contentDescription,
            modifier = modifier,
            tint = tint
        )

        is IconSource.Vector -> Icon(
            imageVector = source.imageVector,
            contentDescription = contentDescription,
            modifier = modifier,
            tint = tint
        )
    }
}

/**
 * Non-dismissable dialog showing install progress; an indeterminate spinner is shown while progress is zero.
 */
@Composable
fun DownloadProgressDialog(
    progress: Float,
    onDismiss: () -> Unit
) {
    // The empty dismiss handler ignores back presses and outside taps, so only the Cancel button
    // can react. Turning off the platform default width lets the fixed 320 dp width apply.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(
            modifier = Modifier.width(320.dp),
            shape = MaterialTheme.shapes.extraLarge,
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 6.dp
        ) {
            Column(modifier = Modifier.padding(24.dp)) {
                Text(
                    text = stringResource(R.string.feature_fontstore_custom_installing),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(Modifier.height(24.dp))
                // For example, progress 0.426 draws the bar at 0.426 and shows "42%", because
                // toInt truncates. A progress of zero or less shows the spinner instead.
                if (progress > 0f) {
                    LinearProgressIndicator(
                        progress = { progress },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(8.dp)
                            .clip(CircleShape)
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = "${(progress * 100).toInt()}%",
                        modifier = Modifier.align(Alignment.End),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium
                    )
                } else {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
                Spacer(Modifier.height(24.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Cancel only calls onDismiss; the dialog stays until the caller stops
                    // composing it, which here happens once the state is no longer a matching
                    // Installing state.
                    TextButton(onClick = onDismiss) {
                        Text(stringResource(R.string.feature_fontstore_action_cancel))
                    }
                }
            }
        }
    }
}
