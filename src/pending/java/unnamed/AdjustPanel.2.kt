package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.FormatBold
import androidx.compose.material.icons.rounded.FormatItalic
import androidx.compose.material.icons.rounded.FormatStrikethrough
import androidx.compose.material.icons.rounded.FormatUnderlined
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welmero.instagrids.R

@Composable
fun RowScope.AdjustmentMenu(handler: AdjustPanelActionHandler) {
        // Copy is only enabled when the active adjustments differ from Adjustments.Default.
        MenuButton(
            icon = MyPaint.Copy,
            label = stringResource(R.string.menu_copy),
            enabled = handler.activeAdjustments != Adjustments.Default,
            onClick = handler::copyAdjustments,
        )
        Spacer(modifier = Modifier.width(6.dp))
        // Paste stays disabled until something has been copied.
        MenuButton(
            icon = MyPaint.Paste,
            label = stringResource(R.string.menu_paste),
            enabled = handler.clipboardAdjustments != null,
            onClick = handler::pasteAdjustments,
        )
        Spacer(modifier = Modifier.width(6.dp))

        // The Box makes the button the anchor, so the dropdown opens next to the Presets button.
        Box {
            MenuButton(
                icon = MyPaint.Presets,
                label = stringResource(R.string.adjust_presets),
                enabled = true,
                onClick = { handler.togglePresets() },
            )
            PresetList(
                isApplyingPreset = handler.isApplyingPreset,
                presets = handler.presets,
                onDismiss = { handler.closePresets() },
                onSaveClick = { handler.openSavePresetDialog() },
                onPresetSelected = { preset -> handler.applyPreset(preset) },
                onDeletePreset = handler::deletePreset,
            )
        }

        if (handler.showSavePresetDialog) {
            // Dismiss clears the flag here. onSave does not clear it itself.
            PresetNameDialog(
                onDismiss = { handler.showSavePresetDialog = false },
                onSave = { name -> handler.savePreset(name) },
            )
        }
}

@Composable
fun MenuButton(
    icon: ImageVector,
    label: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.height(34.dp),
        enabled = enabled,
    ) {
        Row(
            modifier = Modifier.alpha(if (enabled) 1f else 0.38f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        ) {
            Icon(
                icon,
                label,
                modifier = Modifier.size(16.dp),
            )
            Text(
                text = label,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
fun OptionChip(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Only the text colour reflects the disabled state. The background stays the same.
    val textColor = if (enabled) chipTextColor() else chipDisabledTextColor()
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(chipBackgroundColor())
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 5.dp),
        color = textColor,
        fontSize = 12.sp,
        maxLines = 1,
    )
}

@Composable
fun PresetList(
    isApplyingPreset: Boolean,
    presets: List<ImageAdjustmentPreset>,
    onDismiss: () -> Unit,
    onSaveClick: () -> Unit,
    onPresetSelected: (ImageAdjustmentPreset) -> Unit,
    onDeletePreset: (ImageAdjustmentPreset) -> Unit,
) {
    // Visibility follows isApplyingPreset. Tapping outside calls onDismiss and does not change the
    // flag directly.
    DropdownMenu(
        expanded = isApplyingPreset,
        onDismissRequest = onDismiss,
    ) {
        PresetMenuItems(
            presets = presets,
            onSaveClick = onSaveClick,
            onPresetSelected = onPresetSelected,
            onDeletePreset = onDeletePreset,
        )
    }
}

@Composable
fun PresetNameDialog(
    onDismiss: () -> Unit,
    onSave: (String) -> Unit,
) {
    // Because the dialog is only composed while the flag is set, the remembered name starts empty
    // each time it reopens.
    var presetName: String by remember { mutableStateOf("") }

    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { onSave(presetName) },
                enabled = presetName.isNotBlank(),
            ) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        title = { Text(stringResource(R.string.adjust_presets)) },
        text = {
            TextField(
                value = presetName,
                onValueChange = { presetName = it },
                singleLine = true,
            )
        },
        containerColor = MaterialTheme.colorScheme.surface,
    )
}

@Composable
fun TextStyleButtons(
    activeStyle: ContextProvider?,
    onPropertyChange: (DisplayProperty) -> Unit,
) {
    ToolbarSection(
        onPropertyChange = onPropertyChange,
        icon = Icons.Rounded.FormatBold,
        label = R.string.property_bold,
        selected = activeStyle != null && activeStyle.fontWeight >= 600,
        onSelected = { property -> property.toggleBold() },
    )
    Spacer(modifier = Modifier.width(ElementSpacing))
    ToolbarSection(
        onPropertyChange = onPropertyChange,
        icon = Icons.Rounded.FormatItalic,
        label = R.string.property_italic,
        selected = activeStyle?.isItalic ?: false,
        onSelected = { property -> property.toggleItalic() },
    )
    Spacer(modifier = Modifier.width(ElementSpacing))
    ToolbarSection(
        onPropertyChange = onPropertyChange,
        icon = Icons.Rounded.FormatUnderlined,
        label = R.string.property_underline,
        selected = activeStyle?.isUnderlined ?: false,
        onSelected = { property -> property.toggleUnderline() },
    )
    Spacer(modifier = Modifier.width(ElementSpacing))
    ToolbarSection(
        onPropertyChange = onPropertyChange,
        icon = Icons.Rounded.FormatStrikethrough,
        label = R.string.property_strikethrough,
        selected = activeStyle?.isStrikethrough ?: false,
        onSelected = { property -> property.toggleStrikethrough() },
    )
}

@Composable
fun ToolbarSection(
    onPropertyChange: (DisplayProperty) -> Unit,
    icon: ImageVector,
    @StringRes label: Int,
    selected: Boolean,
    onSelected: (DisplayProperty) -> DisplayProperty,
) {
    // Each style gets its own one-item toggle group. onSelect applies that style's toggle to the
    // property and forwards the result.
    ColumnSections.IconToggleGroup(
        items = listOf(
            ListEntry(
                icon = icon,
                label = stringResource(label),
                selected = selected,
            )
        ),
        width = 22.dp,
        onSelect = { property -> onPropertyChange(onSelected(property)) },
    )
}

fun releaseCachedItem(
    cachedItem: MutableState<EditorSnapshot?>,
    state: ItemPickerState,
) {
    // The cached snapshot goes to previewState before the cache is cleared, so clearing first
    // would lose it. Once cleared, the next updateTextSelection takes a fresh baseline from the
    // current state.
    cachedItem.value?.let { state.previewState(it) }
    cachedItem.value = null
}

fun updateTextSelection(
    state: ItemPickerState,
    cachedItem: MutableState<EditorSnapshot?>,
    fontBundleProvider: FontBundleProvider,
    updateElement: (DisplayProperty) -> Unit,
) {
    // Keep the state from before the first change.
    if (cachedItem.value == null){
        cachedItem.value = state.getState()
    }
    val newItem = createTextAnnotation(
        state = state,
        fontBundleProvider = fontBundleProvider,
        updateElement = updateElement,
    )
    // With no text element selected the state stays unchanged, but the cache above stays filled,
    // so a later releaseCachedItem still hands back that baseline.
    if (newItem != null) {
        state.setState(newItem)
    }
}

fun createTextAnnotation(
    state: ItemPickerState,
    fontBundleProvider: FontBundleProvider,
    updateElement: (DisplayProperty) -> Unit,
): EditorSnapshot? {
    // Returns null when nothing is selected, when the element is not a ContextProvider, or when
    // its type is not Text.
    return state.getSelectedItem()?.let { selected ->
        val textElement = selected.element as? ContextProvider
        when {
            textElement != null && textElement.type == ElementType.Text -> {
                // Builds a new snapshot from the current state with only the selected id changed.
                // The caller decides whether to apply it.
                state.getState()
                    .updateElement(
                        id = selected.id,
                        updater = StatefulLambda(
                            updateElement = updateElement,
                            textElement = textElement,
                            state = state,
                            fontBundleProvider = fontBundleProvider,
                        ),
                    )
            }

            else -> null
        }
    }
}
