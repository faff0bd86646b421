/*
 * Shows the installed fonts as a drag-reorderable lazy list, with each title drawn in its own font
 * file. InstalledFontsScreen collects installedFonts and selectedFontIds from FontViewModel, and
 * any non-empty selection puts every row into selection mode. Drag moves change only a local copy
 * of the list; the new order goes to updateFontOrder once, when a drag on the handle stops.
 * Clicks, long clicks and the delete button all call toggleSelection, and each of them skips asset
 * fonts.
 */
package ist.composable.fontstore.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.welmero.instagrids.R
import ist.composable.fontstore.data.db.InstalledFont
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState
import java.io.File

/**
 * Builds one row from the title, a leading SelectionIndicator and a trailing ReorderHandle. The
 * click handlers are chained after leadingModifier, which covers the whole row. trailingModifier
 * reaches only the handle box, so a drag can start only from the handle.
 */
@Composable
fun InstalledFontItem(
    font: InstalledFont,
    isSelected: Boolean,
    isSelectionMode: Boolean,
    onDeleteClick: () -> Unit,
    onItemClick: () -> Unit,
    onItemLongClick: () -> Unit,
    leadingModifier: Modifier = Modifier,
    trailingModifier: Modifier = Modifier,
    config: FontStoreIconConfig = FontStoreIconConfig()
) {
    // Falls back to the default font family when the font file cannot be loaded
    val fontFamily =
        remember(font.localPath) {
            // The remember is keyed on localPath, so the font file is loaded again only when the
            // path changes, not when a selection toggle recomposes the row.
            try {
                FontFamily(Font(File(font.localPath)))
            } catch (e: Exception) {
                FontFamily.Default
            }
        }

    // A selected row gets selectedCardContainer as its ListItem container colour.
    val cardColors = if (isSelected) FontStoreColors.selectedCardContainer else FontStoreColors.cardContainer

    ListItem(
        headlineContent = { InstalledFontTitle(font, fontFamily) },
        modifier = leadingModifier.combinedClickable(
            onLongClick = onItemLongClick,
            onClick = onItemClick
        ),
        leadingContent = {
            SelectionIndicator(isSelectionMode, config, isSelected, font, onDeleteClick)
        },
        trailingContent = {
            ReorderHandle(isSelectionMode, trailingModifier, config)
        },
        colors = ListItemDefaults.colors(containerColor = cardColors)
    )
}

@Composable
private fun InstalledFontTitle(
    font: InstalledFont,
    fontFamily: FontFamily,
){
    Text(
        text = font.title,
        fontFamily = fontFamily)
}

/**
 * Renders the leading selection indicator for an [InstalledFontItem]:
 * check-mark when selected, radio-button outline in selection mode for
 * non-asset fonts, a delete button for non-asset fonts outside selection
 * mode, or an empty spacer otherwise.
 */
@Composable
private fun SelectionIndicator(
    isSelectionMode: Boolean,
    config: FontStoreIconConfig,
    isSelected: Boolean,
    font: InstalledFont,
    onDeleteClick: () -> Unit,
) {
    // Branch order matters. An asset font never becomes selected, so in selection mode it reaches
    // the 24dp spacer. Outside selection mode it falls through to the 48dp spacer, while a
    // non-asset font gets the delete button.
    when {
        isSelected -> ModuleIcon(
            config.checkCircleIcon,
            stringResource(R.string.feature_fontstore_content_desc_selected),
            Modifier.size(24.dp).padding(4.dp),
            FontStoreColors.selectionIcon
        )
        isSelectionMode && !font.isAsset -> ModuleIcon(
            config.radioButtonUncheckedIcon,
            stringResource(R.string.feature_fontstore_content_desc_not_selected),
            Modifier.size(24.dp).padding(4.dp),
            FontStoreColors.secondaryIcon
        )
        // This keeps the slot 24dp wide, the same as the icons above, so titles stay aligned with
        // selectable rows.
        isSelectionMode -> Spacer(Modifier.size(24.dp))
        !font.isAsset -> IconButton(
            onClick = onDeleteClick,
            ){
            DeleteIcon(config)
        }

        else -> Spacer(Modifier.size(48.dp))
    }
}

@Composable
private fun DeleteIcon(config: FontStoreIconConfig) {
    ModuleIcon(
        config.deleteIcon,
        stringResource(R.string.feature_fontstore_action_delete),
        tint = FontStoreColors.deleteIcon
    )
}

/**
 * Renders the drag-reorder handle for an [InstalledFontItem]. Nothing is
 * shown in selection mode.
 */
@Composable
private fun ReorderHandle(
    isSelectionMode: Boolean,
    modifier: Modifier,
    config: FontStoreIconConfig,
) {
    if (!isSelectionMode) {
        // Padding is chained after the caller's modifier, so the whole padded box is the drag
        // target.
        Box(modifier = modifier.padding(8.dp)) {
            ModuleIcon(
                config.reorderIcon,
                stringResource(R.string.feature_fontstore_content_desc_reorder),
                Modifier.size(24.dp),
                FontStoreColors.secondaryIcon
            )
        }
    }
}

// ---------------------------------------------------------------------------
//  Main screen
// ---------------------------------------------------------------------------

@Composable
fun InstalledFontsScreen(
    viewModel: FontViewModel,
    padding: PaddingValues = PaddingValues(0.dp),
    iconConfig: FontStoreIconConfig = FontStoreIconConfig(),
) {
    // The initial empty list means the empty-state text shows until the flow first emits.
    val installedFonts by viewModel.installedFonts.collectAsState(emptyList())
    val selectedFontIds by viewModel.selectedFontIds.collectAsState()
    // Selection mode is derived, not stored, so deselecting the last font ends it.
    val isSelectionMode = selectedFontIds.isNotEmpty()

    if (installedFonts.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.feature_fontstore_installed_empty),
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        // The early return means the reorder state below is only created once there are fonts to
        // show.
        return
    }

    // The list is keyed on installedFonts, so each new emission from the view model replaces any
    // local drag order.
    var reorderedList by remember(installedFonts) { mutableStateOf(installedFonts) }
    val lazyListState = rememberLazyListState()
    val reorderableListState =
        rememberReorderableLazyListState(lazyListState) { from, to ->
            reorderedList = reorderedList.toMutableList().apply {
                // For example, with [A, B, C] and a move from 0 to 2, removeAt(0) returns A and
                // leaves [B, C], then add(2, A) gives [B, C, A].
                add(to.index, removeAt(from.index))
            }
        }

    // Only vertical insets are kept from padding, plus 8dp on top and 16dp at the bottom;
    // horizontal padding is dropped.
    val contentPadding = padding.run{
        PaddingValues(
            top = calculateTopPadding() + 8.dp,
            bottom = calculateBottomPadding() + 16.dp,
        )
    }


    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = contentPadding,
    ) {
        // Keying by id lets ReorderableItem use the same key below; ids must be unique within the
        // list.
        items(
            items = reorderedList,
            key = { it.id },
        ) { font ->
            ReorderableItem(reorderableListState, key = font.id) { isDragging ->
                val elevation by animateDpAsState(
                    if (isDragging) 8.dp else 0.dp
                )
                // Selection is looked up per row, so a toggle recomposes the rows through the
                // collected set.
                val isSelected = font.id in selectedFontIds
                InstalledFontItem(
                    font = font,
                    isSelected = isSelected,
                    isSelectionMode = isSelectionMode,
                    onDeleteClick = {
                        if (!font.isAsset) {
                            // The delete button adds this font to, or removes it from, the
                            // selection set rather than removing anything directly.
                            viewModel.toggleSelection(font.id)
                        }
                    },
                    onItemClick = {
                        if (isSelectionMode && !font.isAsset) {
                            // Plain clicks toggle only once selection mode is on; outside it they
                            // do nothing, and a long click is what starts a selection.
                            viewModel.toggleSelection(font.id)
                        }
                    },
                    onItemLongClick = {
                        if (!font.isAsset) {
                            viewModel.toggleSelection(font.id)
                        }
                    },
                    leadingModifier = Modifier
                        .zIndex(if (isDragging) 1f else 0f)
                        .shadow(elevation)
                        .graphicsLayer {
                            scaleX = if (isDragging) 1.05f else 1f
                            scaleY = if (isDragging) 1.05f else 1f
                        },
                    trailingModifier = Modifier.draggableHandle(
                        onDragStopped = {
                            viewModel.updateFontOrder(reorderedList)
                        }
                    ),
                    config = iconConfig,
                )
            }
        }
    }
}
