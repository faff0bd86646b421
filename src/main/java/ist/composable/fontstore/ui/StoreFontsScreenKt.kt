/*
 * Builds the font store's Compose screens: a home grid with a row of language chips above category
 * cards, a paged grid of fonts, a font detail preview with a download button, and the error views
 * they share. The home screen collects homeState from FontViewModel itself. FontListView and
 * FontDetailPreview take their state as parameters and collect only isPurchased, or nothing. Retry
 * buttons call back into the view model, and FontListView asks for the next page through a derived
 * scroll flag. Each image-backed item keeps a local loaded flag, set by Coil's onSuccess, that
 * decides whether the badge and detail content appear.
 */
package ist.composable.fontstore.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Precision
import com.welmero.instagrids.R
import ist.composable.fontstore.data.db.InstalledFont
import ist.composable.fontstore.data.model.Category
import ist.composable.fontstore.data.model.Font
import ist.composable.fontstore.data.model.Language

/**
 * Screen hiển thị màn home của feature chọn font.
 */
@Composable
fun StoreFontsScreen(viewModel: FontViewModel) {
    // Both press handlers are no-ops, so tapping a language chip or a category card on this screen
    // does nothing; proBadge, contentPadding and config keep their defaults.
    StoreHomeView(
        model = viewModel,
        onLanguagePressed = {},
        onCategoryPressed = {},
    )
}

/**
 * Draws one of three layouts from the view model's home state: a padded spinner, the
 * language-plus-category grid, or a full-screen error whose retry calls retryHome.
 */
@Composable
fun StoreHomeView(
    model: FontViewModel,
    proBadge: @Composable (Modifier) -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(0.dp),
    config: FontStoreIconConfig = FontStoreIconConfig(),
    onLanguagePressed: (Language) -> Unit,
    onCategoryPressed: (Category) -> Unit,
) {
    // collectAsState recomposes this function each time homeState emits a new value.
    val state by model.homeState.collectAsState()

    // The state is bound to a local val because a delegated property cannot be smart-cast; the
    // local lets the Success and Error branches read languages, categories and message.
    when (val homeData = state) {
        FontViewModel.HomeState.Loading -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding),
                contentAlignment = Alignment.Center,
            ) {
                // The spinner box is padded by contentPadding, so it centres in the area the
                // caller leaves free rather than in the full screen.
                CircularProgressIndicator()
            }
        }

        is FontViewModel.HomeState.Success -> {
            // Adaptive(140.dp) fits as many columns of at least 140dp as the width allows. For
            // example, 360dp minus 16dp of side padding leaves 344dp, which gives 2 columns of
            // 172dp. Only the top and bottom of contentPadding are added; the sides are always a
            // fixed 8dp.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(140.dp),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    start = 8.dp,
                    top = contentPadding.calculateTopPadding() + 8.dp,
                    end = 8.dp,
                    bottom = contentPadding.calculateBottomPadding() + 16.dp,
                ),
            ) {
                // Spanning maxLineSpan makes the language row one full-width first line. Its fixed
                // key shares the grid's key space with category ids, and lazy keys must be unique.
                item(key = "languages_section", span = { GridItemSpan(maxLineSpan) }) {
                    // A horizontally scrolling row nested in the vertical grid; the scroll
                    // directions differ, so the two do not conflict.
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Chips are keyed by language id, so two languages with the same id would
                        // make the row throw.
                        items(homeData.languages, key = { it.id }) { language ->
                            AssistChip(
                                onClick = { onLanguagePressed(language) },
                                label = { Text(text = language.title) },
                            )
                        }
                    }
                }
                // Each category takes one grid cell; duplicate category ids would also throw,
                // since they are used as keys.
                items(homeData.categories, key = { it.id }) { category ->
                    CategoryItem(
                        category = category,
                        onClick = { onCategoryPressed(category) },
                    )
                }
            }
        }

        is FontViewModel.HomeState.Error -> {
            // Retry only calls retryHome; this view redraws from whatever homeState emits next.
            ErrorView(
                message = homeData.message,
                config = config,
                onRetry = {
                    model.retryHome()
                },
            )
        }
    }
}

/**
 * Shows a paged font grid whose state the caller supplies, and reports when the user nears the end
 * through onLoadNextPage. It also shows a footer for a paging error or for a further page still to
 * come.
 */
@Composable
fun FontListView(
    model: FontViewModel,
    state: FontViewModel.FontsState,
    proBadge: @Composable (Modifier) -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(0.dp),
    config: FontStoreIconConfig = FontStoreIconConfig(),
    onFontPress: (Font) -> Unit,
    onLoadNextPage: () -> Unit,
) {
    // The grid state lives here and is attached only to the Success grid, so shouldLoadMore reads
    // real layout data only while that grid is shown.
    val listState = rememberLazyGridState()
    // Passed to every FontItem as installed; once true, no pro badge is drawn in the list.
    val isPurchased by model.isPurchased.collectAsState()

    // Load trang tiếp khi item cuối đang hiển thị nằm trong 5 item cuối danh sách
    val shouldLoadMore by remember {
        // derivedStateOf re-reads the layout on each scroll but notifies only when the boolean
        // flips. With 40 items, a last visible index of 35 gives 35 >= 35, which is true, while 34
        // is false. With no items, lastVisible falls back to 0 and 0 >= -5 is true.
        // totalItemsCount also counts the footer item.
        derivedStateOf {
            val totalItems = listState.layoutInfo.totalItemsCount
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            lastVisible >= totalItems - 5
        }
    }

    // Keyed on the flag, the effect runs on first composition and again each time the flag
    // changes, not on every scroll frame.
    LaunchedEffect(shouldLoadMore) {
        // Paging is requested only for a Success state that has not reached the end; Loading,
        // Error and Idle never call onLoadNextPage.
        if (shouldLoadMore && state is FontViewModel.FontsState.Success && !state.isEndReached) {
            onLoadNextPage()
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The when covers all four FontsState cases; Idle draws nothing inside the column.
        when (state) {
            FontViewModel.FontsState.Loading -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }

            is FontViewModel.FontsState.Success -> {
                // The grid uses the same adaptive columns and padding as the home grid, but takes
                // listState so the paging check can observe it.
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(140.dp),
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(
                        start = 8.dp,
                        top = contentPadding.calculateTopPadding() + 8.dp,
                        end = 8.dp,
                        bottom = contentPadding.calculateBottomPadding() + 16.dp,
                    ),
                ) {
                    // Fonts are keyed by id, so a font repeated across pages would make the grid
                    // throw a duplicate-key error.
                    items(state.fonts, key = { it.id }) { font ->
                        FontItem(
                            font = font,
                            installed = isPurchased,
                            preview = proBadge,
                            onClick = { onFontPress(font) },
                        )
                    }
                    // The grid ends with at most one footer. A paging error wins over the spinner,
                    // and the spinner shows only while more pages remain. Once the end is reached
                    // with no error, there is no footer.
                    if (state.pagingError != null) {
                        // Spans the full row so the error message is not squeezed into one column.
                        item(key = "paging_error", span = { GridItemSpan(maxLineSpan) }) {
                            PagingErrorItem(
                                message = state.pagingError,
                                config = config,
                                onRetry = { model.retryFonts() },
                            )
                        }
                    } else if (!state.isEndReached) {
                        // This footer adds one to totalItemsCount, which moves the load-more
                        // threshold one item further down.
                        item(key = "loading_footer", span = { GridItemSpan(maxLineSpan) }) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                CircularProgressIndicator()
                            }
                        }
                    }
                }
            }

            is FontViewModel.FontsState.Error -> {
                // A full-screen error retries with retryFonts, the same call as the inline paging
                // retry.
                ErrorView(
                    message = state.message,
                    config = config,
                    onRetry = { model.retryFonts() },
                )
            }

            // Idle draws an empty column.
            FontViewModel.FontsState.Idle -> {}
        }
    }
}

/**
 * Item hiển thị 1 font.
 */
@Composable
fun FontItem(
    font: Font,
    installed: Boolean,
    preview: @Composable (Modifier) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The flag stays false while the image loads or if it fails, so the badge is never drawn over
    // a blank thumbnail.
    var loaded by remember { mutableStateOf(false) }
    // The request is rebuilt only when the thumbnail changes. INEXACT precision does not require
    // the decoded image to match the cell's size exactly, and crossfade fades the image in.
    val request = remember(font.thumb) {
        ImageRequest.Builder(context)
            .data(font.thumb)
            .crossfade(true)
            .precision(Precision.INEXACT)
            .build()
    }

    // Makes the whole card, image and title, one tap target.
    Card(
        modifier = modifier.clickable { onClick() },
    ) {
        Column {
            Box {
                // A square cell cropped to fill, so every card in a row has the same height
                // whatever the source aspect ratio.
                AsyncImage(
                    model = request,
                    contentDescription = font.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f),
                    onSuccess = { loaded = true },
                    contentScale = ContentScale.Crop,
                )
                // Badge pro chỉ hiện khi ảnh đã load và user chưa mua
                if (loaded && font.pro && !installed) {
                    // The slot receives padding and TopEnd alignment from this BoxScope; it must
                    // apply the modifier to land in the corner.
                    preview(
                        Modifier
                            .padding(4.dp)
                            .align(Alignment.TopEnd),
                    )
                }
            }
            // The title is limited to one line and clipped, with no ellipsis set.
            Text(
                text = font.title,
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Item hiển thị category.
 */
@Composable
fun CategoryItem(
    category: Category,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val context = LocalContext.current

    var loaded by remember { mutableStateOf(false) }
    // As in FontItem, the request is remembered per thumbnail and allows an inexact decode size.
    val request = remember(category.thumb) {
        ImageRequest.Builder(context)
            .data(category.thumb)
            .crossfade(true)
            .precision(Precision.INEXACT)
            .build()
    }

    // The whole card calls onClick; the caller decides what a category tap does.
    Card(
        modifier = modifier.clickable { onClick() },
    ) {
        Column {
            // The same square, cropped image as FontItem, so category and font cards line up in
            // the grid.
            AsyncImage(
                model = request,
                contentDescription = category.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                onSuccess = { loaded = true },
                contentScale = ContentScale.Crop,
            )
            // Tên category
            Text(
                text = category.title,
                modifier = Modifier.padding(8.dp),
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * An inline footer for a failed next-page load: the error text above a small retry button that
 * calls onRetry.
 */
@Composable
fun PagingErrorItem(
    message: String,
    config: FontStoreIconConfig = FontStoreIconConfig(),
    onRetry: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = message,
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
        )
        // An icon and a localized label sit inside the text button, with an 8dp gap between them.
        TextButton(onClick = onRetry) {
            ModuleIcon(config.refreshIcon, null, Modifier.size(16.dp))
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = stringResource(R.string.feature_fontstore_action_retry))
        }
    }
}

/**
 * Màn hiển thị chi tiết font, bao gồm preview và nút Download.
 */
@Composable
fun FontDetailPreview(
    font: Font,
    state: FontViewModel.InstallState,
    installedVariations: List<InstalledFont>,
    proBadge: @Composable (Modifier) -> Unit = {},
    config: FontStoreIconConfig = FontStoreIconConfig(),
    onDownload: () -> Unit,
) {
    // Shows one font's image and, once that image loads, its title, install status, install button
    // and the list of installed variations.
    val context = LocalContext.current
    // Loading gates the badge and the whole info section below the image; if the image fails,
    // neither appears.
    var loaded by remember { mutableStateOf(false) }
    // Unlike the grid items, no precision is set, so Coil's default applies.
    val request = remember(font.thumb) {
        ImageRequest.Builder(context)
            .data(font.thumb)
            .crossfade(true)
            .build()
    }
    // The install state may belong to another font; only a matching fontId counts. For example,
    // Installing(7) while viewing font 3 leaves this button enabled.
    val isInstalling = state is FontViewModel.InstallState.Installing && state.fontId == font.id
    // Same fontId check as isInstalling, applied to a finished install.
    val justInstalled = state is FontViewModel.InstallState.Success && state.fontId == font.id

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        Box {
            AsyncImage(
                model = request,
                contentDescription = font.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                onSuccess = { loaded = true },
                contentScale = ContentScale.Crop,
            )
            // Unlike FontItem, the badge here ignores purchase state and depends only on the image
            // load and font.pro.
            if (loaded && font.pro) {
                Box(
                    modifier = Modifier
                        .padding(4.dp)
                        .align(Alignment.TopEnd),
                ) {
                    // proBadge gets an empty Modifier; the wrapping Box supplies its padding and
                    // top-end position.
                    proBadge(Modifier)
                }
            }
        }

        // The title, status, button and variations list are all drawn only after the image load
        // succeeds.
        if (loaded) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets the title column take the leftover width, which pushes the
                // button to the right edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = font.title,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge,
                    )
                    // Trường hợp đã install success ngay trong phiên
                    if (justInstalled) {
                        // A success in this session takes precedence over the installed-variations
                        // count, so only one status line shows.
                        Text(
                            text = stringResource(id = R.string.feature_fontstore_detail_just_installed),
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    } else if (installedVariations.isNotEmpty()) {
                        // Trường hợp font đã có trong DB
                        Text(
                            text = stringResource(
                                R.string.feature_fontstore_detail_already_installed_variations,
                                installedVariations.size,
                            ),
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                // Keeps a 16dp gap between the title text and the button.
                Spacer(modifier = Modifier.width(16.dp))
                Box(contentAlignment = Alignment.Center) {
                    // After a successful install the button is removed and the box stays empty.
                    if (!justInstalled) {
                        // Disabling the button while installing stops repeat taps from calling
                        // onDownload again.
                        Button(
                            onClick = onDownload,
                            modifier = Modifier.height(48.dp),
                            enabled = !isInstalling,
                            contentPadding = PaddingValues(horizontal = 16.dp),
                        ) {
                            // The spinner replaces the icon and label; onPrimary keeps it visible
                            // on the button's fill.
                            if (isInstalling) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(24.dp),
                                    color = MaterialTheme.colorScheme.onPrimary,
                                    strokeWidth = 2.dp,
                                )
                            } else {
                                // The refresh icon and reinstall label are used whenever any
                                // variation is already installed; otherwise the download pair is
                                // used.
                                ModuleIcon(
                                    if (installedVariations.isNotEmpty()) config.refreshIcon else config.downloadIcon,
                                    null,
                                    Modifier.size(18.dp),
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    text = if (installedVariations.isNotEmpty()) {
                                        stringResource(R.string.feature_fontstore_action_reinstall)
                                    } else {
                                        stringResource(R.string.feature_fontstore_action_download)
                                    },
                                )
                            }
                        }
                    }
                }
            }

            // Liệt kê variations hiện có
            if (installedVariations.isNotEmpty()) {
                // This heading and the rows below appear only when at least one variation is
                // installed.
                Text(
                    text = stringResource(id = R.string.feature_fontstore_detail_installed_variations_label),
                    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                    style = MaterialTheme.typography.labelMedium,
                )
                // One row per installed variation, in list order, each marked with a check icon
                // tinted in the primary colour.
                installedVariations.forEach { variation ->
                    Row(
                        modifier = Modifier.padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        ModuleIcon(
                            config.checkIcon,
                            null,
                            Modifier.size(16.dp),
                            MaterialTheme.colorScheme.primary,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = variation.title,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    }
}

/**
 * A full-screen error centred on the screen: a warning icon, the message, and a retry button that
 * calls onRetry.
 */
@Composable
fun ErrorView(
    message: String,
    config: FontStoreIconConfig = FontStoreIconConfig(),
    onRetry: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The warning icon is tinted with the theme's error colour at 48dp.
            ModuleIcon(
                config.warningIcon,
                null,
                Modifier.size(48.dp),
                MaterialTheme.colorScheme.error,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = message,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The retry button shows the refresh icon and the same localized retry label as
            // PagingErrorItem.
            Button(
                onClick = onRetry,
                contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
            ) {
                ModuleIcon(config.refreshIcon, null, Modifier.size(18.dp))
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = stringResource(R.string.feature_fontstore_action_retry))
            }
        }
    }
}
