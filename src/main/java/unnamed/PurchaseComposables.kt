/*
 * Builds a Compose purchase screen with selectable plan cards, a billing error dialog and sheet,
 * bottom-sheet and stock-photo containers, and holds static helpers for grid geometry,
 * pointer-driven text selection, trace sections and small utilities. PurchaseContent keeps the
 * chosen plan in remembered state, gives each PlanItem a selected flag and hands the plan to
 * onRestore. createLine places endpoints with pointBetween, while splitArea finds corners with
 * intersect, which builds on slope, intercept, isHorizontal and isVertical. The selection routines
 * forward pointer moves to an observer and close a started gesture with a stop, cancel or
 * drag-done call. beginTraceSections and endTraceSections must be paired on one thread.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.os.Trace
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isShiftPressed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.ImageVector as ImageRes
import com.google.android.gms.internal.measurement.zzvy
import com.google.android.gms.internal.measurement.zzws
import com.welmero.instagrids.R
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CancellationException

abstract class PurchaseComposables {

    companion object {

        @JvmField
        var sharedStyleA: SharedStyle? = null

        /**
         * Second style slot with the same rules: it starts null and is writable from Kotlin and
         * Java alike.
         */
        @JvmField
        var sharedStyleB: SharedStyle? = null

        const val ARC_SCALE_UNUSED = 0

        /**
         * Closes the trace sections that beginTraceSections opened for the same task. It recurses
         * through task.zzb() while task.zza() is the calling thread, ending one section per level
         * and two at the last level, which matches the count begun. Trace.endSection closes the
         * newest section on the calling thread, so the call must run on the thread that began them
         * and after the matching begin.
         */
        @JvmStatic
        fun endTraceSections(task: zzws) {
            // Last level: when task.zza() is another thread or there is no zzb() task,
            // beginTraceSections opened two sections here, one from task.h() and one from
            // beginNamedSection, so two are closed.
            if (task.zza() != Thread.currentThread() || task.zzb() == null) {
                Trace.endSection()
                Trace.endSection()
                return
            }
            // This level's named section was begun after everything below it, so it is closed
            // first, before unwinding the rest of the chain.
            Trace.endSection()
            endTraceSections(task.zzb())
        }

        /**
         * Begins one trace section named after task.d(); beginTraceSections calls it once per
         * level of the zzws chain, after the deeper levels have opened theirs.
         */
        @JvmStatic
        fun beginNamedSection(task: zzws) {
            // Example: a 200-character name keeps its first 127 characters, while a name of
            // exactly 127 characters passes unchanged.
            val name = task.d()
            zzvy.a
            // Trace section names are limited to 127 characters.
            Trace.beginSection(if (name.length > 127) name.substring(0, 127) else name)
        }

        /**
         * Renders the upgrade screen for a PurchaseState. The top close button calls onPurchase
         * with onSelect, the main button calls onRestore with the selected plan, and the bottom
         * text button calls onSelect directly.
         */
        @Composable
        @JvmStatic
        fun PurchaseContent(
            state: PurchaseState,
            onSelect: () -> Unit,
            onPurchase: (() -> Unit) -> Unit,
            onRestore: (PlanModel) -> Unit
        ) {
            // Captured during composition because the legal-link click handlers below run outside
            // it and cannot read LocalContext themselves.
            val context = LocalContext.current
            val scrollState = rememberScrollState()
            // The selection survives recomposition but, being remember rather than
            // rememberSaveable, is lost when the composition is recreated, for example after a
            // configuration change.
            val selectedPlan = remember { mutableStateOf<PlanModel?>(null) }
            // Keyed on state, so it reruns whenever a new state arrives; it only fills an empty
            // selection, so a plan the user picked stays selected across later PlanState updates.
            // With an empty items list the selection stays null and the main button stays
            // disabled.
            LaunchedEffect(state) {
                if (state is PlanState && selectedPlan.value == null) {
                    selectedPlan.value = state.items.firstOrNull()
                }
            }
            // Resolved in composition because stringResource is composable; each of the five
            // entries becomes one checkmark row below, in this order.
            val features = listOf(
                stringResource(R.string.feature_purchase_feature_premium_fonts),
                stringResource(R.string.feature_purchase_feature_unlimited_downloads),
                stringResource(R.string.feature_purchase_feature_regular_updates),
                stringResource(R.string.feature_purchase_feature_ad_free),
                stringResource(R.string.feature_purchase_feature_priority_support)
            )
            // Three vertical bands: the close button row, a scrolling middle that takes all
            // leftover height through weight(1f), and a fixed footer that stays visible while the
            // middle scrolls.
            Column(modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // The close icon does not dismiss by itself: it passes onSelect to onPurchase,
                    // leaving it to that callback whether and when to run it.
                    TextButton(
                        onClick = { onPurchase(onSelect) },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = MaterialTheme.colorScheme.onSurfaceVariant
                        ),
                        content = PurchaseSlots.closeIcon
                    )
                }
                // verticalScroll comes before padding, so the padding belongs to the scrolled
                // content and moves with it rather than staying fixed at the viewport edges.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .verticalScroll(scrollState)
                        .padding(horizontal = 24.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.feature_purchase_upgrade_to_pro),
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineMedium
                    )
                    Text(
                        text = stringResource(R.string.feature_purchase_unlock_premium_fonts),
                        modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 32.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Column(
                        modifier = Modifier.wrapContentWidth().padding(bottom = 32.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // One row per feature string: a tinted circular check badge, a 16 dp gap
                        // and the text.
                        for (feature in features) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Surface(
                                    modifier = Modifier.size(24.dp),
                                    shape = CircleShape,
                                    color = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f),
                                    content = PurchaseSlots.checkIcon
                                )
                                Spacer(modifier = Modifier.width(16.dp))
                                Text(
                                    text = feature,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.bodyLarge
                                )
                            }
                        }
                    }
                    // PremiumState shows a fixed-height spinner in place of the plan list; any
                    // state matching neither branch renders nothing here.
                    when (state) {
                        is PremiumState -> {
                            Box(
                                modifier = Modifier.height(100.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                            }
                        }

                        is PlanState -> {
                            Column(
                                modifier = Modifier.padding(top = 12.dp),
                                verticalArrangement = Arrangement.spacedBy(20.dp)
                            ) {
                                // Selection is compared by productId, not by object identity, so a
                                // fresh PlanState with equal product ids keeps the same card
                                // highlighted; tapping a card replaces the selection with that
                                // item.
                                for (item in state.items) {
                                    PlanItem(
                                        item,
                                        selectedPlan.value?.productId == item.productId,
                                        onSelect = { selectedPlan.value = item }
                                    )
                                }
                            }
                        }
                    }
                }
                // Footer outside the scrolling column, so the main button and links stay on screen
                // however long the feature list grows.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Enabled only when a plan is selected and the state is a PlanState, so during
                    // PremiumState the button is disabled even if a plan was picked earlier; the
                    // let guard keeps a null selection from reaching onRestore.
                    Button(
                        onClick = { selectedPlan.value?.let { onRestore(it) } },
                        modifier = Modifier.fillMaxWidth().height(64.dp),
                        enabled = selectedPlan.value != null && state is PlanState,
                        shape = RoundedCornerShape(16.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary)
                    ) {
                        PurchaseButtonLabel(selectedPlan)
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both legal links open through the captured context; the bullet between
                        // them is plain text with no click handler.
                        TextButton(
                            onClick = { openPrivacyPolicy(context) },
                            content = PurchaseSlots.privacyPolicyText
                        )
                        Text(
                            text = "\u2022",
                            modifier = Modifier.padding(horizontal = 8.dp),
                            color = MaterialTheme.colorScheme.outline
                        )
                        TextButton(
                            onClick = { openTerms(context) },
                            content = PurchaseSlots.termsText
                        )
                    }
                    // Calls onSelect directly, whereas the close button routes the same callback
                    // through onPurchase.
                    TextButton(
                        onClick = onSelect,
                        modifier = Modifier.fillMaxWidth(),
                        content = PurchaseSlots.dismissText
                    )
                }
            }
        }

        /**
         * Draws one plan card; the caller owns the selected flag and onSelect, so the card keeps
         * no state of its own.
         */
        @Composable
        @JvmStatic
        fun PlanItem(
            item: PlanModel,
            selected: Boolean,
            onSelect: () -> Unit
        ) {
            // An unselected card still gets a border modifier, but with width 0 dp and a
            // transparent colour, so no outline shows.
            val borderColor = if (selected) MaterialTheme.colorScheme.primary else Color.Transparent
            val cardColor = MaterialTheme.colorScheme.surfaceVariant
            Box(modifier = Modifier.fillMaxWidth()) {
                // Modifier order matters: clip comes before background so the fill has rounded
                // corners, clickable comes after clip so the ripple stays inside the shape, and
                // padding comes last so the whole card, padding included, responds to taps.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(cardColor)
                        .border(if (selected) 2.dp else 0.dp, borderColor, RoundedCornerShape(16.dp))
                        .clickable { onSelect() }
                        .padding(16.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .size(24.dp)
                                .border(
                                    2.dp,
                                    if (selected) MaterialTheme.colorScheme.primary
                                    else MaterialTheme.colorScheme.onSurfaceVariant,
                                    CircleShape
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            // The filled inner dot appears only when selected; the outer ring is
                            // drawn in either case, switching between primary and
                            // onSurfaceVariant.
                            if (selected) {
                                Box(
                                    modifier = Modifier
                                        .size(14.dp)
                                        .background(MaterialTheme.colorScheme.primary, CircleShape)
                                )
                            }
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // A resource title wins over item.title whenever titleRes is
                                // non-null, and stringResource is called only in that case.
                                val titleRes = item.titleRes
                                val title = if (titleRes == null) null else stringResource(titleRes)
                                Text(
                                    text = title ?: item.title,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontWeight = FontWeight.SemiBold,
                                    style = MaterialTheme.typography.titleLarge
                                )
                                // The discount pill and its spacer appear together only when
                                // discountLabel is non-null.
                                if (item.discountLabel != null) {
                                    Spacer(modifier = Modifier.width(8.dp))
                                    Surface(
                                        shape = RoundedCornerShape(12.dp),
                                        color = MaterialTheme.colorScheme.tertiaryContainer
                                    ) {
                                        Text(text = item.discountLabel.orEmpty())
                                    }
                                }
                            }
                            Row(
                                modifier = Modifier.padding(top = 2.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = item.price,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontWeight = FontWeight.SemiBold,
                                    style = MaterialTheme.typography.titleMedium
                                )
                                // pricePeriod and priceNote are optional; a null value removes the
                                // text and, for the period, its 8 dp spacer as well.
                                if (item.pricePeriod != null) {
                                    Spacer(modifier = Modifier.width(8.dp))
                                    Text(
                                        text = item.pricePeriod,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        style = MaterialTheme.typography.bodyMedium
                                    )
                                }
                            }
                            if (item.priceNote != null) {
                                Text(
                                    text = item.priceNote,
                                    modifier = Modifier.padding(top = 2.dp),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }
                }
                // The badge sits in the outer Box rather than the clipped card, so its -12 dp
                // offset can rise above the card's top edge without being cut by the rounded clip;
                // the 20 dp spacing between cards in PurchaseContent leaves room for it.
                if (item.badgeLabel != null) {
                    Surface(
                        modifier = Modifier.align(Alignment.TopCenter).offset(y = (-12).dp),
                        shape = RoundedCornerShape(100),
                        color = MaterialTheme.colorScheme.primary
                    ) {
                        Text(text = item.badgeLabel.orEmpty())
                    }
                }
            }
        }

        /**
         * Connects billing once and shows an alert dialog if connect reports failure; separately,
         * while canRetry is true, it shows a modal sheet holding content, and dismissing that
         * sheet calls onRetry.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun BillingErrorBanner(
            state: PurchaseViewModel,
            canRetry: Boolean,
            onRetry: () -> Unit,
            getString: (Int) -> String,
            containerColor: Color,
            shape: Shape,
            isError: Boolean,
            content: @Composable ColumnScope.() -> Unit
        ) {
            // skipPartiallyExpanded makes the sheet open straight to its full height instead of
            // stopping halfway.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val errorMessage = remember { mutableStateOf<String?>(null) }
            // Resolved during composition because the coroutine below cannot call the composable
            // stringResource.
            val billingErrorText = stringResource(R.string.feature_purchase_error_billing_service)
            // Runs once when this composable enters the composition and is not restarted by
            // recomposition; a false result from connect becomes the error dialog.
            LaunchedEffect(Unit) {
                if (!state.connect(getString)) {
                    errorMessage.value = billingErrorText
                }
            }
            // Tapping outside, pressing back or pressing OK all clear the message, which removes
            // the dialog on the next recomposition.
            if (errorMessage.value != null) {
                AlertDialog(
                    onDismissRequest = { errorMessage.value = null },
                    confirmButton = {
                        TextButton(onClick = { errorMessage.value = null }) {
                            Text(text = stringResource(android.R.string.ok))
                        }
                    },
                    title = PurchaseSlots.errorTitle,
                    text = { Text(text = errorMessage.value.orEmpty()) }
                )
            }
            // The sheet exists only while canRetry is true, so the caller can also close it by
            // clearing that flag. When isError is false the sheet keeps the default maximum width
            // and window insets.
            if (canRetry) {
                // An error sheet fills the screen, ignores window insets, has no maximum width and
                // (Material3 1.3.2 cannot stop the drag). Dismissing the sheet calls onRetry.
                ModalBottomSheet(
                    onDismissRequest = onRetry,
                    modifier = if (isError) Modifier.fillMaxSize() else Modifier,
                    sheetState = sheetState,
                    sheetMaxWidth = if (isError) Dp.Unspecified else BottomSheetDefaults.SheetMaxWidth,
                    shape = shape,
                    containerColor = containerColor,
                    contentWindowInsets = {
                        if (isError) WindowInsets(0) else BottomSheetDefaults.windowInsets
                    },
                    // Material3 1.3.2's sheet properties cannot match the system bars to the background.
                    properties = ModalBottomSheetProperties()
                ) {
                    // content runs in the sheet's ColumnScope, so callers can use Column modifiers
                    // such as weight inside it.
                    content()
                }
            }
        }

        /**
         * Wraps ImageResSheetContent in a fully expanded modal sheet; any dismissal, whether a
         * swipe, a scrim tap or a back press, calls onClick.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun ClickableContainer(
            content: ImageRes,
            render: (ImageRes) -> Unit,
            onClick: () -> Unit
        ) {
            // The sheet state is remembered inline, so it resets if this composable leaves and
            // re-enters the composition.
            ModalBottomSheet(
                onDismissRequest = onClick,
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            ) {
                ImageResSheetContent(content, render)
            }
        }

        /**
         * Emits a 12 dp spacer and then the title into the caller's layout; the spacer only
         * separates the title vertically when the caller is a Column.
         */
        @Composable
        @JvmStatic
        fun SectionTitle(text: String) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = text,
                modifier = Modifier.padding(bottom = 4.dp),
                style = MaterialTheme.typography.titleSmall
            )
        }

        /**
         * Loads one page of stock photos and shows them in a horizontal row of tiles. imageUrl
         * determines the repository, while thumbUrl and imageLoader pass straight through to each
         * StockPhotoTile.
         */
        @Composable
        @JvmStatic
        fun StockPhotoImage(
            imageUrl: FileSource,
            thumbUrl: Session3,
            imageLoader: (StockPhoto) -> Unit,
            modifier: Modifier = Modifier,
            paddingValues: PaddingValues = PaddingValues(8.dp)
        ) {
            val context = LocalContext.current
            // Only a File object is created here on each recomposition; the directory is named
            // stockphotos_cache under the app cache.
            val imageCacheDir = File(context.cacheDir, "stockphotos_cache")
            // Keyed on imageUrl only, so a new imageUrl builds a new client, while a change of
            // cache directory alone does not.
            val repository = remember(imageUrl) { PixabayClient(imageUrl, imageCacheDir) }
            // The search asks for page 1 with an empty query, default SearchOptions and a new
            // SearchCallback, and keeps only the photos list of the result.
            val loadPhotos: suspend () -> List<StockPhoto> = remember(repository) {
                { repository.searchImages(ProviderType.Unsplash, "", 1, SearchOptions(), SearchCallback()).photos }
            }
            // Starts empty, so the row renders nothing until the first load completes.
            val photos = remember { mutableStateOf(emptyList<StockPhoto>()) }
            // Keyed on repository: a new client cancels any load still running for the old one and
            // starts a fresh load.
            LaunchedEffect(repository) {
                photos.value = loadPhotos()
            }
            LazyRow(
                modifier = modifier.fillMaxWidth(),
                contentPadding = paddingValues,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(photos.value) { photo ->
                    StockPhotoTile(photo, thumbUrl, imageLoader)
                }
            }
        }

        /**
         * Example: ("grid", "3") gives "grid:3".
         */
        @JvmStatic
        fun joinWithColon(first: String, second: String): String {
            return "$first:$second"
        }

        /**
         * Area of the triangle whose corners are the first six values, read as x1, y1, x2, y2, x3,
         * y3; any further values are ignored.
         */
        @JvmStatic
        fun triangleArea(coordinates: FloatArray): Float {
            // Fewer than six values return 0 instead of reading past the end of the array.
            if (coordinates.size < 6) {
                return 0.0f
            }
            val x1 = coordinates[0]
            val y1 = coordinates[1]
            val x2 = coordinates[2]
            val y2 = coordinates[3]
            val x3 = coordinates[4]
            val y3 = coordinates[5]
            // Shoelace formula, half the signed cross sum. Example: (0,0), (4,0), (0,3) give (4*3
            // + 0 + 0 - 0 - 0 - 0) * 0.5 = 6.
            val area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5f
            // The sign follows the winding order of the corners, so a negative area is flipped;
            // the same corners listed clockwise or anticlockwise give the same result.
            if (area < 0.0f) {
                return -area
            }
            return area
        }

        // Waits until every pointer of an event has gone down.
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitDown(): PointerEvent {
            // Events in which any change is not a fresh press are discarded, and
            // changedToDownIgnoreConsumed also counts presses another handler already consumed;
            // the returned event is the first whose changes are all new presses.
            var event: PointerEvent
            do {
                event = awaitPointerEvent(PointerEventPass.Main)
            } while (!event.changes.all { it.changedToDownIgnoreConsumed() })
            return event
        }

        /**
         * Example: ("a", "b", "c") gives "a:b:c".
         */
        @JvmStatic
        fun joinWithColon(first: String, second: String, third: String): String {
            return "$first:$second:$third"
        }

        /**
         * Builds a line across area between two opposite edges. A horizontal line starts on the
         * left edge at startRatio and ends on the right edge at endRatio, each ratio measured
         * along that edge from its smaller y; it is attached to the left and right lines and lies
         * between the top and bottom lines.
         */
        @JvmStatic
        fun createLine(area: GridArea, direction: LineDirection, startRatio: Float, endRatio: Float): GridLine {
            val line = GridLine(direction)
            if (direction == LineDirection.HORIZONTAL) {
                line.startPoint = pointBetween(area.leftTop, area.leftBottom, LineDirection.VERTICAL, startRatio)
                line.endPoint = pointBetween(area.rightTop, area.rightBottom, LineDirection.VERTICAL, endRatio)
                line.attachStart = area.leftLine()
                line.attachEnd = area.rightLine()
                line.afterLine = area.bottomLine()
                line.beforeLine = area.topLine()
                return line
            }
            // Vertical case: the endpoints lie on the top and bottom edges at ratios measured from
            // the smaller x, and the line lies between the left and right lines. Example: a top
            // edge from (0,0) to (100,0) with startRatio 0.25 gives a start point of (25, 0).
            line.startPoint = pointBetween(area.leftTop, area.rightTop, LineDirection.HORIZONTAL, startRatio)
            line.endPoint = pointBetween(area.leftBottom, area.rightBottom, LineDirection.HORIZONTAL, endRatio)
            line.attachStart = area.topLine()
            line.attachEnd = area.bottomLine()
            line.afterLine = area.rightLine()
            line.beforeLine = area.leftLine()
            return line
        }

        /**
         * Returns the id of whichever thread calls it, so the value differs between threads.
         */
        @JvmStatic
        fun currentThreadId(): Long {
            return Thread.currentThread().id
        }

        // Splits an area along the given lines, adding one area per gap between them.
        @JvmStatic
        fun splitArea(lines: ArrayList<GridLine>, result: ArrayList<GridArea>, area: GridArea) {
            val size = lines.size
            // Loops from 0 through lines.size inclusive, so n lines yield n + 1 areas. Example:
            // two lines give three parts: the first with nextLine lines[0], the middle with
            // previousLine lines[0] and nextLine lines[1], and the last with previousLine
            // lines[1].
            for (index in 0..size) {
                // Each part starts from GridArea(area) and then has its bounding lines and corners
                // replaced.
                val part = GridArea(area)
                if (index < lines.size) {
                    part.nextLine = lines[index]
                }
                if (index > 0) {
                    part.previousLine = lines[index - 1]
                }
                // Only the last part recomputes its bottom corners; the others keep whatever
                // bottom corners GridArea(area) gave them.
                if (index == lines.size) {
                    val leftBottom = CrossPoint()
                    intersect(leftBottom, part.bottomLine(), part.leftLine())
                    part.leftBottom = leftBottom
                    val rightBottom = CrossPoint()
                    intersect(rightBottom, part.bottomLine(), part.rightLine())
                    part.rightBottom = rightBottom
                }
                // Top corners are computed after the line assignments, so topLine, leftLine and
                // rightLine already see this part's own bounding lines.
                val leftTop = CrossPoint()
                intersect(leftTop, part.topLine(), part.leftLine())
                part.leftTop = leftTop
                val rightTop = CrossPoint()
                intersect(rightTop, part.topLine(), part.rightLine())
                part.rightTop = rightTop
                result.add(part)
            }
        }

        /**
         * Unwraps ContextWrapper layers one at a time until it finds an Activity, and returns null
         * when the chain ends at a context that is neither, such as the application context.
         */
        @JvmStatic
        fun findActivity(context: Context): Activity? {
            if (context is Activity) {
                return context
            }
            // Recursion depth equals the number of wrapper layers; a themed wrapper around an
            // Activity, for example, takes one step.
            if (context is ContextWrapper) {
                return findActivity(context.baseContext)
            }
            return null
        }

        // Y-axis intercept of the line; infinite for vertical lines.
        @JvmStatic
        fun intercept(line: GridLine): Float {
            // A horizontal line's intercept is its constant y. A zero-length line also counts as
            // horizontal here, since its start and end y are equal.
            if (isHorizontal(line)) {
                return line.start().y
            }
            if (isVertical(line)) {
                return Float.POSITIVE_INFINITY
            }
            // b = y - m * x at the start point. Example: a line through (1, 3) with slope 2 has
            // intercept 3 - 2 * 1 = 1.
            return line.start().y - slope(line) * line.start().x
        }

        // Stores the intersection of two lines in point, or (0, 0) for parallel lines.
        @JvmStatic
        fun intersect(point: CrossPoint, line: GridLine, other: GridLine) {
            // Equal slopes are treated as parallel, including two horizontal lines and two
            // vertical lines, whose infinite slopes compare equal; both give (0, 0).
            if (slope(line) == slope(other)) {
                point.set(0.0f, 0.0f)
                return
            }
            val lineHorizontal = isHorizontal(line)
            val lineVertical = isVertical(line)
            val otherHorizontal = isHorizontal(other)
            val otherVertical = isVertical(other)
            // Axis-aligned pairs are handled first, without arithmetic, so the infinite slope of a
            // vertical line never enters a division.
            if (lineHorizontal && otherVertical) {
                point.set(other.start().x, line.start().y)
                return
            }
            if (lineVertical && otherHorizontal) {
                point.set(line.start().x, other.start().y)
                return
            }
            // One line horizontal, the other slanted: solve y = m x + b for x. Example: y = 4
            // against y = 2x + 0 gives x = (4 - 0) / 2 = 2.
            if (lineHorizontal) {
                point.y = line.start().y
                point.x = (point.y - intercept(other)) / slope(other)
                return
            }
            // A vertical line fixes x and the other line gives y. Example: x = 3 on y = 2x + 1
            // gives y = 1 + 6 = 7.
            if (lineVertical) {
                point.x = line.start().x
                val rise = slope(other) * point.x
                point.y = intercept(other) + rise
                return
            }
            // The same two cases with the roles swapped, when only the second line is
            // axis-aligned.
            if (otherHorizontal) {
                point.y = other.start().y
                point.x = (point.y - intercept(line)) / slope(line)
                return
            }
            if (otherVertical) {
                point.x = other.start().x
                val rise = slope(line) * point.x
                point.y = intercept(line) + rise
                return
            }
            // Both lines slanted: equate m1 x + b1 and m2 x + b2. Example: y = x and y = -x + 4
            // give x = (4 - 0) / (1 - (-1)) = 2, then y = 2.
            val lineSlope = slope(line)
            val lineIntercept = intercept(line)
            val otherSlope = slope(other)
            point.x = (intercept(other) - lineIntercept) / (lineSlope - otherSlope)
            point.y = point.x * lineSlope + lineIntercept
        }

        /**
         * Exact float comparison: ends that differ in y by any amount, however small, make the
         * line slanted, and it then goes through the slope division.
         */
        @JvmStatic
        fun isHorizontal(line: GridLine): Boolean {
            return line.start().y == line.end().y
        }

        /**
         * Exact float comparison on x; a zero-length line is both horizontal and vertical.
         */
        @JvmStatic
        fun isVertical(line: GridLine): Boolean {
            return line.start().x == line.end().x
        }

        // Mouse selection: shift-click extends the selection, otherwise the click count picks the granularity.
        @JvmStatic
        suspend fun AwaitPointerEventScope.mouseSelection(
            observer: MouseSelectionHandler,
            clicksCounter: ClickCounter,
            down: PointerEvent
        ) {
            // Only the first change of the down event drives the gesture; any further pointers in
            // it are ignored.
            val downChange = down.changes[0]
            // Shift extends the existing selection to the press point with no granularity
            // adjustment, but only when the text has a layout and the manager is enabled;
            // otherwise the function returns with the press left unconsumed.
            if (down.keyboardModifiers.isShiftPressed) {
                val position = downChange.position
                val manager = observer.manager
                val extended = if (manager.state?.layoutResult() != null && manager.isEnabled()) {
                    // previousRawDragOffset is reset to -1 before updating, the same reset the
                    // click path performs.
                    manager.previousRawDragOffset = -1
                    manager.focusRequester?.requestFocus()
                    observer.updateSelection(manager.currentValue(), position, false, SelectionAdjustments.None)
                    true
                } else {
                    false
                }
                if (!extended) {
                    return
                }
                // From here the press belongs to this gesture: the down is consumed, and each drag
                // move goes to onExtendDrag and is consumed only when that returns true.
                try {
                    downChange.consume()
                    val finished = drag(downChange.id) { change ->
                        if (observer.onExtendDrag(change.position)) {
                            change.consume()
                        }
                    }
                    // drag returns true when the pointer lifted normally, and the matching up
                    // changes are then consumed as well.
                    if (finished) {
                        for (change in currentEvent.changes) {
                            if (change.changedToUp()) {
                                change.consume()
                            }
                        }
                    }
                } finally {
                    // onDragDone runs on every exit from the drag, including cancellation and
                    // exceptions, because it sits in finally.
                    observer.onDragDone()
                }
            } else {
                val clicks = clicksCounter.clicks
                // Click count picks granularity: 1 gives None, 2 gives Word, and every other
                // count, 3 or more but also 0, gives Paragraph.
                val adjustment = when (clicks) {
                    1 -> SelectionAdjustments.None
                    2 -> SelectionAdjustments.Word
                    else -> SelectionAdjustments.Paragraph
                }
                val position = downChange.position
                val manager = observer.manager
                // A click starts a selection only when the manager is enabled, the text is
                // non-empty and a layout exists; otherwise the function returns without consuming
                // anything.
                val started = if (manager.isEnabled() &&
                    manager.currentValue().annotatedString.text.length != 0 &&
                    manager.state?.layoutResult() != null
                ) {
                    manager.focusRequester?.requestFocus()
                    manager.dragBeginPosition = position
                    manager.previousRawDragOffset = -1
                    // Records the press as the drag origin and enters selection mode before
                    // computing the first range, which is anchored at dragBeginPosition.
                    manager.enterSelectionMode(true)
                    val range = observer.updateSelection(
                        manager.currentValue(),
                        manager.dragBeginPosition,
                        true,
                        adjustment
                    )
                    // For two or more clicks the observer is marked as having started a drag and
                    // keeps this first range as previousSelection; a single click leaves both
                    // untouched.
                    if (clicks >= 2) {
                        observer.dragStarted = true
                        observer.previousSelection = range
                    }
                    true
                } else {
                    false
                }
                if (!started) {
                    return
                }
                try {
                    // A Word or Paragraph click always consumes the final up, while a single click
                    // consumes it only after some drag move was consumed, so a plain click without
                    // movement leaves its up event unconsumed.
                    var consumeUp = adjustment != SelectionAdjustments.None
                    val finished = drag(downChange.id) { change ->
                        if (observer.onDrag(change.position, adjustment)) {
                            change.consume()
                            consumeUp = true
                        }
                    }
                    if (finished && consumeUp) {
                        for (change in currentEvent.changes) {
                            if (change.changedToUp()) {
                                change.consume()
                            }
                        }
                    }
                } finally {
                    observer.onDragDone()
                }
            }
        }

        /**
         * Opens url in a Custom Tab; if building or launching it throws any exception, it falls
         * back to a plain ACTION_VIEW intent for the same parsed Uri.
         */
        @JvmStatic
        fun openUrl(context: Context, url: String) {
            try {
                CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url))
            } catch (e: Exception) {
                // The fallback runs outside the try, so an exception thrown here reaches the
                // caller.
                context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
            }
        }

        // Point on the segment between first and second at the given ratio along the direction.
        @JvmStatic
        fun pointBetween(first: PointF, second: PointF, direction: LineDirection, ratio: Float): CrossPoint {
            // ratio is measured from the smaller coordinate along direction, and the other
            // coordinate moves by the same ratio of its own span; the point lies on the segment
            // when first is the end with that smaller coordinate.
            val point = CrossPoint()
            val height = Math.abs(first.y - second.y)
            val width = Math.abs(first.x - second.x)
            val maxY = Math.max(first.y, second.y)
            val minY = Math.min(first.y, second.y)
            val maxX = Math.max(first.x, second.x)
            val minX = Math.min(first.x, second.x)
            // HORIZONTAL example: first (0, 10), second (10, 0), ratio 0.25 gives x = 10 * 0.25 +
            // 0 = 2.5, and since first.y is not below second.y, y = 10 - 2.5 = 7.5.
            if (direction == LineDirection.HORIZONTAL) {
                point.x = width * ratio + minX
                val offset = ratio * height
                point.y = if (first.y < second.y) offset + minY else maxY - offset
                return point
            }
            // VERTICAL example: first (0, 0), second (4, 10), ratio 0.3 gives y = 10 * 0.3 + 0 =
            // 3, and since first.x < second.x, x = 0 + 0.3 * 4 = 1.2.
            point.y = height * ratio + minY
            val offset = ratio * width
            point.x = if (first.x < second.x) offset + minX else maxX - offset
            return point
        }

        // Slope of the line; infinite for vertical lines.
        @JvmStatic
        fun slope(line: GridLine): Float {
            // Horizontal is tested before vertical, so a zero-length line gets slope 0, not
            // infinity.
            if (isHorizontal(line)) {
                return 0.0f
            }
            if (isVertical(line)) {
                return Float.POSITIVE_INFINITY
            }
            // Rise over run; the sign is the same whichever end comes first. Example: (0, 0) to
            // (2, 6) gives (0 - 6) / (0 - 2) = 3.
            return (line.start().y - line.end().y) / (line.start().x - line.end().x)
        }

        // Long press starts a word selection that follows the drag.
        @JvmStatic
        suspend fun AwaitPointerEventScope.touchLongPressSelection(
            observer: SelectionDragObserver,
            down: PointerEvent
        ) {
            try {
                val firstDown = down.changes.first()
                // awaitLongPressOrCancellation yields null when the press ends or is cancelled
                // before the long-press timeout, and the function then returns without telling the
                // observer anything.
                val longPress = awaitLongPressOrCancellation(firstDown.id) ?: return
                val position = longPress.position
                val slop = viewConfiguration.touchSlop
                // The pointer must stay within the touch slop (the same for every pointer type) until the long
                // press fires. Otherwise the gesture is ignored.
                if (!((firstDown.position - position).getDistance() < slop)) {
                    return
                }
                observer.onStart(position, SelectionAdjustments.Word)
                // Each move forwards its position delta, not an absolute position, counted from
                // the long-press point already given to onStart.
                val finished = drag(longPress.id) { observer.onDrag(it.positionChange()) }
                if (finished) {
                    for (change in currentEvent.changes) {
                        if (change.changedToUp()) {
                            change.consume()
                        }
                    }
                    observer.onStop()
                } else {
                    observer.onCancel()
                }
            } catch (e: CancellationException) {
                observer.onCancel()
                throw e
            }
        }

        // Selection that starts on the first press; more than two clicks select by paragraph.
        @JvmStatic
        suspend fun AwaitPointerEventScope.touchDragSelection(
            observer: SelectionDragObserver,
            down: PointerEvent,
            clickCount: Int
        ) {
            // Starts the selection at once on the press, then waits up to the long-press timeout
            // for the first release, move or cancellation of that pointer; a timeout and a move
            // both continue into a full drag.
            try {
                val firstDown = down.changes.first()
                val pointerId = firstDown.id
                // A clickCount of 3 or more selects by paragraph; any count up to 2 selects by
                // word.
                observer.onStart(
                    firstDown.position,
                    if (clickCount > 2) SelectionAdjustments.Paragraph else SelectionAdjustments.Word
                )
                var dragDelta = Offset.Unspecified
                // Each pass reads one event and keeps only the tracked pointer; an event where it
                // neither moved, lifted nor was consumed leaves outcome null and the loop waits
                // again. withTimeoutOrNull returns null on expiry, which becomes
                // PressResult.Timeout.
                val result = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
                    var outcome: PressResult?
                    do {
                        val change = awaitPointerEvent(PointerEventPass.Main).changes
                            .firstOrNull { it.id == pointerId }
                        outcome = when {
                            change == null || change.isConsumed -> PressResult.Cancel
                            change.changedToUp() -> PressResult.Up
                            change.positionChange() != Offset.Zero -> {
                                dragDelta = change.positionChange()
                                PressResult.Drag
                            }
                            else -> null
                        }
                    } while (outcome == null)
                    outcome
                } ?: PressResult.Timeout
                // A consumed or vanished pointer cancels and a release before any move stops, both
                // without entering the drag loop.
                if (result == PressResult.Cancel) {
                    observer.onCancel()
                    return
                }
                if (result == PressResult.Up) {
                    observer.onStop()
                    return
                }
                // The first move was already taken from its event, so its delta is replayed here
                // before drag starts reading later moves.
                if (result == PressResult.Drag) {
                    observer.onDrag(dragDelta)
                }
                // Timeout and Drag both reach this point; drag returns false when the pointer is
                // cancelled or consumed rather than lifted, which ends in onCancel.
                val finished = drag(pointerId) { observer.onDrag(it.positionChange()) }
                if (finished) {
                    for (change in currentEvent.changes) {
                        if (change.changedToUp()) {
                            change.consume()
                        }
                    }
                    observer.onStop()
                    return
                }
                observer.onCancel()
            } catch (e: CancellationException) {
                observer.onCancel()
                throw e
            }
        }

        /**
         * Opens trace sections for a chain of zzws tasks, deepest level first. The recursion
         * follows task.zzb() while task.zza() is the calling thread; the last level opens a
         * section from task.h() plus its named section, and every level above adds one named
         * section on the way back.
         */
        @JvmStatic
        fun beginTraceSections(task: zzws) {
            // Example: a chain of three tasks on this thread opens 2 + 1 + 1 = 4 sections, which
            // endTraceSections on the same chain closes in reverse order.
            if (task.zza() != Thread.currentThread() || task.zzb() == null) {
                Trace.beginSection(task.h())
                beginNamedSection(task)
                return
            }
            beginTraceSections(task.zzb())
            beginNamedSection(task)
        }
    }
}
