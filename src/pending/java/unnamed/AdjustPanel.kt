/*
 * Builds the Compose editor panels that style a selected item: line stroke options, copying and
 * pasting adjustments, presets, text style toggles, the adjustment slider strip, layer tint and
 * opacity, border, corner radius, color and option lists. Most panels read the current selection
 * from a picker or editor state and draw nothing, or return early, when it is absent or of another
 * type. They write changes back through helpers such as updateElementState, updateSelectedLayer,
 * bindLayerChanges and updateWithUndoSnapshot. Slider edits share one sequence: the pre-edit
 * element or document is stored when a drag starts, each move applies a live update, and the
 * finish step commits or releases the stored value and resets it to null for the next drag. Colors
 * are Longs that count as visible only when bits above the low 24 are set, and the later panels
 * drive the composer directly, rebuilding remembered lambdas only when change bits report a
 * changed input.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welmero.instagrids.R
import kotlin.math.roundToInt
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
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welmero.instagrids.R
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.welmero.instagrids.R
import kotlin.math.abs
import com.welmero.instagrids.R

val panelItems: List<Any> = emptyList()

/**
 * Stroke editor for the selected line: a style switch, a width slider, dash sliders chosen by
 * style, start and end shape pickers and a rounded-ends toggle, all of which write through
 * updateElementState.
 */
@Composable
fun LineStyleSection(pickerState: ItemPickerState) {
    // Nothing is drawn unless the selection holds an EditorObject; a null selection, a null value
    // and a value of another type all end the function here.
    val selectedItem = pickerState.selectedItem?.value as? EditorObject ?: return
    // Both values drive the controls below: strokeStyle decides which segment is highlighted and
    // which dash sliders appear, and strokeWidth feeds the width slider and the number beside it.
    val strokeWidth = selectedItem.strokeWidth
    val strokeStyle = selectedItem.strokeStyle
    // Holds the line as it was before a slider drag started.
    var editingLine by remember { mutableStateOf<EditorObject?>(null) }

    // The horizontal padding sits outside the scroll, while the bottom inset padding comes after
    // verticalScroll and so belongs to the scrolled content, which lets the last row be scrolled
    // clear of the inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())
            .padding(bottom = bottomInsetPadding()),
    ) {
        Text(
            text = stringResource(R.string.line_style),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp,
        )
        Spacer(modifier = Modifier.height(6.dp))
        // Segmented control: a rounded track in which the selected segment is painted with the
        // surface color and gets a semi-bold label.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colorScheme.surfaceContainerHighest),
        ) {
            // Each pair maps a stroke style to its label. A tap replaces only the style through
            // updateElementState, without the editingLine capture and commitEdit call that the
            // sliders use.
            listOf(
                StrokeStyle.Solid to R.string.line_style_solid,
                StrokeStyle.Dashed to R.string.border_type_dashed,
                StrokeStyle.Dotted to R.string.border_type_dotted,
            ).forEach { (style, labelRes) ->
                val selected = strokeStyle == style
                // weight(1f) gives the three segments equal widths. The 3dp padding comes before
                // clip and background, so the highlight is inset from the edge of the track.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(3.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(if (selected) MaterialTheme.colorScheme.surface else Color.Transparent)
                        .clickable { updateElementState(pickerState) { element -> element.withLineStyle(style = style) } }
                        .padding(vertical = 9.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(labelRes),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 14.sp,
                        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                    )
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.line_thickness),
                modifier = Modifier.width(92.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 15.sp,
            )
            // The thumb is clamped to 1..100 while the value passed out is used unchanged. The
            // slider gets no start callback, so the first change of a drag stores the element as
            // it was before the drag, and later changes see editingLine already set and leave it
            // alone. When the drag ends, that stored element is committed once and editingLine is
            // cleared so the next drag captures afresh; a drag with no change passes null.
            ValueSlider(
                value = strokeWidth.coerceIn(1f, 100f),
                onValueChange = { value ->
                    if (editingLine == null) editingLine = pickerState.selectedItem?.value as? EditorObject
                    updateElementState(pickerState) { element -> element.withLineStyle(strokeWidth = value) }
                },
                modifier = Modifier.weight(1f).compactSlider(),
                valueRange = 1f..100f,
                onValueChangeFinished = {
                    pickerState.state.commitEdit(editingLine)
                    editingLine = null
                },
            )
            // Shows the raw width, not the clamped one: a width of 150 puts the thumb at the end
            // but prints 150, and 7.6 prints 8.
            Text(
                text = strokeWidth.roundToInt().toString(),
                modifier = Modifier.width(38.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp,
                textAlign = TextAlign.End,
            )
        }
        // Dash length applies only to dashed lines; the gap applies to dashed and dotted lines.
        if (strokeStyle == StrokeStyle.Dashed) {
            val dashLength = selectedItem.lineDashLength
            // Unlike the width slider, the dash slider stores the pre-edit line in
            // onValueChangeStarted rather than on its first change. It then commits and clears it
            // the same way when the drag ends.
            LabeledSlider(
                label = stringResource(R.string.line_dash_length),
                value = dashLength,
                onValueChange = { updateElementState(pickerState) { element -> element.withLineStyle(dashLength = it) } },
                onValueChangeStarted = { editingLine = pickerState.selectedItem?.value as? EditorObject },
                onValueChangeFinished = {
                    pickerState.state.commitEdit(editingLine)
                    editingLine = null
                },
            )
        }
        // Both Dashed and Dotted show the gap slider, so a dashed line gets two sliders here and a
        // dotted line gets one.
        if (strokeStyle != StrokeStyle.Solid) {
            val dashGap = selectedItem.lineDashGap
            LabeledSlider(
                label = stringResource(R.string.line_dash_gap),
                value = dashGap,
                onValueChange = { updateElementState(pickerState) { element -> element.withLineStyle(dashGap = it) } },
                onValueChangeStarted = { editingLine = pickerState.selectedItem?.value as? EditorObject },
                onValueChangeFinished = {
                    pickerState.state.commitEdit(editingLine)
                    editingLine = null
                },
            )
        }
        // The two selectors differ only in endShape and in which end of the line, start or end,
        // their choice is written to.
        ShapeSelector(
            label = stringResource(R.string.line_start),
            selected = selectedItem.lineStart,
            endShape = false,
            onSelected = { updateElementState(pickerState) { element -> element.withLineStyle(start = it) } },
        )
        ShapeSelector(
            label = stringResource(R.string.line_end),
            selected = selectedItem.lineEnd,
            endShape = true,
            onSelected = { updateElementState(pickerState) { element -> element.withLineStyle(end = it) } },
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.line_rounded_ends),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 15.sp,
            )
            // This MenuButton call takes selected and onToggle rather than the icon, label and
            // onClick of the MenuButton defined below. The toggled value is written as the rounded
            // flag of the line.
            MenuButton(
                selected = selectedItem.roundedLineEnds,
                onToggle = {
                    updateElementState(pickerState) { element -> element.withLineStyle(rounded = it) }
                },
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * Applies block to the selected EditorObject and passes the result to the state's updateElement
 * under the item's id. The block runs on the element read here, not on any value updateElement
 * hands to its lambda. The result is null when nothing is selected or the value is not an
 * EditorObject; otherwise it is whatever updateElement returns.
 */
fun updateElementState(pickerState: ItemPickerState, block: (EditorObject) -> EditorObject) =
    pickerState.selectedItem?.let { item ->
        (item.value as? EditorObject)?.let { old ->
            pickerState.state.updateElement(item.id) { block(old) }
        }
    }

/**
 * Draws one line on a 24-unit grid, from (6, 12) to (18, 12), turned by rotation degrees around
 * the canvas center.
 */
@Composable
fun AnchoredIconRow(rotation: Float) {
    val tint = MaterialTheme.colorScheme.onSurfaceVariant
    Canvas(modifier = Modifier.size(24.dp).rotate(rotation)) {
        // scale converts grid units to pixels. A 24dp canvas at density 3 is 72px wide, so scale
        // is 3, the line runs from (18, 36) to (54, 36) and the stroke is 6px wide.
        val scale = size.width / 24f
        drawScaledLine(tint, scale, 2f * scale, 6f, 12f, 18f, 12f)
    }
}

/**
 * Multiplies both endpoints by scale but uses width as given, so callers pass a width that is
 * already scaled, as AnchoredIconRow does with 2f * scale. Round caps extend each end by half the
 * stroke width.
 */
fun DrawScope.drawScaledLine(
    color: Color,
    scale: Float,
    width: Float,
    fromX: Float,
    fromY: Float,
    toX: Float,
    toY: Float,
) {
    drawLine(
        color = color,
        start = Offset(fromX * scale, fromY * scale),
        end = Offset(toX * scale, toY * scale),
        strokeWidth = width,
        cap = StrokeCap.Round,
    )
}

// ---- members from AdjustPanel.2.kt ----

@Composable
fun RowScope.AdjustmentMenu(handler: AdjustPanelActionHandler) {
        // Copy is offered only when the active adjustments differ from Adjustments.Default, and
        // paste only when clipboardAdjustments holds something.
        MenuButton(
            icon = MyPaint.Copy,
            label = stringResource(R.string.menu_copy),
            enabled = handler.activeAdjustments != Adjustments.Default,
            onClick = handler::copyAdjustments,
        )
        Spacer(modifier = Modifier.width(6.dp))
        MenuButton(
            icon = MyPaint.Paste,
            label = stringResource(R.string.menu_paste),
            enabled = handler.clipboardAdjustments != null,
            onClick = handler::pasteAdjustments,
        )
        Spacer(modifier = Modifier.width(6.dp))

        // The Box anchors the preset DropdownMenu to the presets button, so the menu opens at that
        // button.
        Box {
            MenuButton(
                icon = MyPaint.Presets,
                label = stringResource(R.string.adjust_presets),
                enabled = true,
                onClick = { handler.togglePresets() },
            )
            // The list is open while handler.isApplyingPreset is true. Dismissing, saving, picking
            // and deleting are all routed back to the handler.
            PresetList(
                isApplyingPreset = handler.isApplyingPreset,
                presets = handler.presets,
                onDismiss = { handler.closePresets() },
                onSaveClick = { handler.openSavePresetDialog() },
                onPresetSelected = { preset -> handler.applyPreset(preset) },
                onDeletePreset = handler::deletePreset,
            )
        }

        // The name dialog follows handler.showSavePresetDialog. Cancelling sets that flag to false
        // directly, while saving is left to handler.savePreset.
        if (handler.showSavePresetDialog) {
            PresetNameDialog(
                onDismiss = { handler.showSavePresetDialog = false },
                onSave = { name -> handler.savePreset(name) },
            )
        }
}

/**
 * Icon-and-text button 34dp high. label serves both as the icon's content description and as the
 * visible text, which is cut to one line with an ellipsis.
 */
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
        // Content is faded to 38% alpha when disabled, in addition to the IconButton's own enabled
        // flag.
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
    // Disabling changes only the text color and the clickable flag; the chip keeps the same
    // background.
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
    // The menu is shown exactly while isApplyingPreset is true, and its items come from
    // PresetMenuItems.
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
    // The typed name lives only while the dialog is in composition, so it starts empty each time
    // the dialog is shown.
    var presetName: String by remember { mutableStateOf("") }

    // OK stays disabled for empty or whitespace-only input such as three spaces. The name reaches
    // onSave exactly as typed, without trimming.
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
    // Bold counts as active from weight 600 upward, so 600 and 700 light the button and 500 does
    // not. With no active style, all four buttons show as unselected.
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

/**
 * Wraps one icon toggle in a single-item IconToggleGroup. A tap runs onSelected on the property
 * the group supplies and forwards the transformed property to onPropertyChange.
 */
@Composable
fun ToolbarSection(
    onPropertyChange: (DisplayProperty) -> Unit,
    icon: ImageVector,
    @StringRes label: Int,
    selected: Boolean,
    onSelected: (DisplayProperty) -> DisplayProperty,
) {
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

/**
 * Undoes a live text preview: the cached pre-edit snapshot, if there is one, goes back through
 * previewState, and the cache is then cleared so the next edit caches again.
 */
fun releaseCachedItem(
    cachedItem: MutableState<EditorSnapshot?>,
    state: ItemPickerState,
) {
    cachedItem.value?.let { state.previewState(it) }
    cachedItem.value = null
}

/**
 * Live text edit step paired with releaseCachedItem. Each call rebuilds the snapshot from the
 * current state and sets it. When createTextAnnotation returns null, the state is left as it is,
 * but the cache stays filled from this call.
 */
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
    if (newItem != null) {
        state.setState(newItem)
    }
}

fun createTextAnnotation(
    state: ItemPickerState,
    fontBundleProvider: FontBundleProvider,
    updateElement: (DisplayProperty) -> Unit,
): EditorSnapshot? {
    // The result is null when nothing is selected, when the element is not a ContextProvider, or
    // when its type is not Text. Otherwise the current snapshot is updated at the selected id
    // through a StatefulLambda that holds the callback, the element, the state and the font
    // provider.
    return state.getSelectedItem()?.let { selected ->
        val textElement = selected.element as? ContextProvider
        when {
            textElement != null && textElement.type == ElementType.Text -> {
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

// ---- members from AdjustPanel.3.kt ----

object AdjustPanel {

    /**
     * Adjustment strip. It returns without drawing when adjustmentsSource yields null. The
     * selected option supplies valueOf, which reads its value from the full Adjustment set, and
     * the slider range. The compact layout puts the slider, a value badge, reset and an overflow
     * menu in one row; the wide layout puts the reset buttons above the slider. Both end with a
     * scrolling row of options.
     */
    @JvmStatic
    @Composable
    fun AdjustPanel(panel: ActionHandler2) {
        if (panel.adjustmentsSource.invoke() == null) {
            return
        }

        // item is the whole set of current adjustment values, and adj is the single option the
        // slider edits.
        val item: Adjustment = panel.adjustments()
        val adj = panel.selectedItem.value
        val valueOf = adj.valueOf
        val range = adj.range
        val value = valueOf(item)
        val compact = LocalCompactLayout.current

        Column(Modifier.fillMaxWidth()) {
            if (compact) {
                Row(
                    Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each move is sent together with the option being edited, and finishDrag runs
                    // when the drag ends.
                    AdjustSlider(
                        value,
                        { panel.onValueChange(adj, it) },
                        Modifier.weight(1f).panelStyle(),
                        valueRange = range,
                        onValueChangeFinished = panel::finishDrag,
                    )
                    Box(
                        Modifier.padding(start = 10.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(MaterialTheme.colorScheme.surfaceContainerHighest)
                            .padding(horizontal = 10.dp, vertical = 7.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The badge shows the value times 100, rounded: 0.256 shows 26 and -0.5
                        // shows -50.
                        Text(
                            text = (value * 100f).roundToInt().toString(),
                            modifier = Modifier.widthIn(min = 28.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                        )
                    }
                    // Zero counts as the neutral value, so reset is disabled once the value is
                    // exactly 0f.
                    val canReset = value != 0f
                    IconButton(
                        onClick = { panel.resetValue(adj) },
                        modifier = Modifier.size(40.dp),
                        enabled = canReset,
                    ) {
                        Icon(
                            Icons.Filled.Refresh,
                            contentDescription = null,
                            modifier = Modifier.alpha(if (canReset) 1f else 0.38f),
                        )
                    }
                    // The open state of the overflow menu is local to this composition.
                    var expanded by remember { mutableStateOf(false) }
                    Box {
                        IconButton(onClick = { expanded = true }, modifier = Modifier.size(40.dp)) {
                            Icon(Icons.Filled.MoreVert, contentDescription = null)
                        }
                        DropdownMenu(
                            expanded = expanded,
                            onDismissRequest = { expanded = false },
                        ) {
                            // Reset all is offered only when some value differs from
                            // Adjustment.DEFAULT. Choosing it closes the menu and asks the panel
                            // for a confirmation dialog rather than resetting at once.
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.adjust_reset_all)) },
                                onClick = {
                                    expanded = false
                                    panel.showResetAllDialog()
                                },
                                enabled = item != Adjustment.DEFAULT,
                            )
                        }
                    }
                    // Dialog visibility is held by the panel; confirming forwards the dialog's
                    // result to onResetAllConfirmed.
                    if (panel.resetAllDialogVisible.value) {
                        ResetAllDialog({ panel.hideResetAllDialog() }, { panel.onResetAllConfirmed(it) })
                    }
                }
            } else {
                Row(
                    Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Resets only the edited option and is enabled only while its value is not
                    // zero.
                    AdjustTextButton(stringResource(R.string.adjust_reset), value != 0f) {
                        panel.resetValue(adj)
                    }
                    Spacer(Modifier.weight(1f))
                    // In the wide layout, reset all calls resetAll directly, with no confirmation
                    // dialog.
                    AdjustTextButton(stringResource(R.string.adjust_reset_all), item != Adjustment.DEFAULT) {
                        panel.resetAll()
                    }
                }
                Row(
                    Modifier.fillMaxWidth().padding(start = 16.dp, top = 6.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AdjustSlider(
                        value,
                        { panel.onValueChange(adj, it) },
                        Modifier.weight(1f).panelStyle(),
                        valueRange = range,
                        onValueChangeFinished = panel::finishDrag,
                    )
                    // Same scaling as the compact badge, followed by a percent sign: 0.4 shows
                    // 40%.
                    Text(
                        text = "${(value * 100f).roundToInt()}%",
                        modifier = Modifier.width(56.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 15.sp,
                        textAlign = TextAlign.End,
                    )
                }
            }

            val listState = rememberLazyListState()
            val scope = rememberCoroutineScope()

            // Reading the lateinit property fails fast when it has not been initialized.
            EditorConfig.chrome

            val categoryKey = panel.category.key()
            // The effect restarts when the panel or the category key changes, and each run scrolls
            // the option row to the selected option.
            LaunchedEffect(panel, categoryKey) {
                panel.scrollToSelected(listState)
            }

            LazyRow(
                modifier = Modifier.fillMaxWidth().panelStyle(),
                state = listState,
                contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A click selects the option first and then animates the row so that the option's
                // index comes into view.
                items(panel.items) { option ->
                    AdjustOptionItem(
                        option = option,
                        selected = option == adj,
                        adjustments = item,
                        compact = compact,
                        onClick = {
                            panel.select(option)
                            scope.launch { listState.animateScrollToItem(panel.items.indexOf(option)) }
                        },
                    )
                }
            }
        }
    }

    /**
     * Layer tint and opacity panel. An open tint picker replaces the whole panel; otherwise it
     * shows a tint toggle row and an opacity slider.
     */
    @JvmStatic
    @Composable
    fun LayerTintPanel(editor: LayerEditor, colors: List<Long>, pickerState: ColorPickerState) {
        // layer is null when nothing is selected or the content is not LayerData, and tintEnabled
        // is then false.
        val layer = editor.selectedLayer()?.content as? LayerData
        var showTintPicker by remember { mutableStateOf(false) }
        val opacityEdit = remember { mutableStateOf<LayerUpdate?>(null) }
        val tintEnabled = layer != null && layer.tintEnabled
        // A color with nothing above the low 24 bits is unspecified and counts as no tint.
        val tintColor: Long? = layer?.tintColor?.takeIf { (it ushr 24) != 0L }

        // While the picker is open, only the header and the color picker are drawn and the
        // function returns early; the header's back action closes the picker.
        if (showTintPicker) {
            PanelHeader(stringResource(R.string.tool_tint), { showTintPicker = false })
            // The picker preselects the tint only when tint is enabled and a visible color is set.
            // Its change callback here does nothing.
            ColorPickerPanel(
                editor,
                if (tintColor != null && tintEnabled) tintColor else null,
                colors,
                pickerState,
                { _, _ -> },
            )
            return
        }

        Column(
            Modifier.fillMaxWidth()
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState())
                .padding(bottom = panelBottomPadding()),
        ) {
            val darkTheme = LocalIsDarkTheme.current
            // Shows the current tint, or the first default tint when none is set. The second
            // argument is true while tint is off, the first action turns tint on through
            // enableTint, and the second opens the picker.
            TintToggleRow(
                tintColor ?: defaultTintColors.first(),
                !tintEnabled,
                { updateSelectedLayer(editor) { enableTint(it) } },
                { showTintPicker = true },
            ) {
                TintIndicator(editor, darkTheme, tintEnabled)
            }
            // Opacity slider over 0..1, labelled as a percent: 0.456 shows 46%, and with no layer
            // it shows 1f and 100%. Each move stores the latest LayerUpdate from
            // updateSelectedLayer, and the finish step commits that last update once and clears
            // it.
            LabeledSlider(
                stringResource(R.string.tool_opacity),
                "${((layer?.opacity ?: 1f) * 100f).roundToInt()}%",
                layer?.opacity ?: 1f,
                0f..1f,
                { newOpacity ->
                    opacityEdit.value = updateSelectedLayer(editor) { it.copy(opacity = newOpacity) }
                },
                {
                    opacityEdit.value?.let { editor.commit(it) }
                    opacityEdit.value = null
                },
            )
            Spacer(Modifier.height(12.dp))
        }
    }

    /**
     * Applies transform to the selected layer's LayerData through the document's updateLayer under
     * the layer id. Returns null when there is no selection or the content is of another type.
     */
    @JvmStatic
    fun updateSelectedLayer(editor: LayerEditor, transform: (LayerData) -> LayerData): LayerUpdate? {
        val selected = editor.selectedLayer()
        if (selected != null) {
            val layer = selected.content as? LayerData
            if (layer != null) {
                return editor.document().updateLayer(selected.id) { transform(layer) }
            }
        }
        return null
    }

    @JvmStatic
    @Composable
    fun AdjustIcon(alpha: Float, icon: Int) {
        // The icon is drawn in the theme's onSurfaceVariant color at the given alpha, and
        // drawAdjustIcon chooses the shape from icon.
        val tint = MaterialTheme.colorScheme.onSurfaceVariant
        Canvas(Modifier.size(24.dp).alpha(alpha)) {
            drawAdjustIcon(icon, tint)
        }
    }

    @JvmStatic
    fun enableTint(layer: LayerData): LayerData {
        // Keeps an existing color whose bits above the low 24 are set and otherwise falls back to
        // the first default tint: 0x00FF0000 shifts to 0 and is replaced, while 0xFF00FF00 is
        // kept.
        val color = layer.tintColor.takeIf { (it ushr 24) != 0L }
        return layer.copy(tintEnabled = true, tintColor = color ?: defaultTintColors.first())
    }

    // ---- members from AdjustPanel.4.kt ----

    // ─── Border ──────────────────────────────────────────────────────────────────

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun BorderSettings(
        ir: ItemPickerState,
        list: List<*>,
        lk: ColorHistory,
        b: Composer?,
        i: Int,
    ) {
        // Border panel written directly against the composer: a restart group wraps the body,
        // remembered slots hold state and callbacks, and layout nodes are emitted by hand. It
        // shows either the border color picker or the main panel, which has a color toggle, style
        // content, slider blocks, an opacity row and, for suitable elements, a corner row.
        val aq = b as DefaultComposer
        aq.startRestartGroup(1946364563)
        val integer = 6
        // Change mask: the picker state adds 4 if the composer reports it changed and 2 if not,
        // list adds 32 or 16, and lk adds 256 or 128, all on top of the incoming bits i.
        val i1 = i or (if (aq.changed(ir)) 4 else 2) or (if (aq.changedInstance(list)) 32 else 16) or
            (if (aq.changed(lk)) 256 else 128)
        val i2 = 1
        // The second argument is false only when (i1 and 0x93) equals 146, which is 128 + 16 + 2:
        // all three inputs unchanged and bit 0 clear. In every other case the body runs; otherwise
        // the group is skipped in the matching else.
        if (aq.shouldExecute(i1 and 1, (i1 and 0x93) != 146)) {
            val kr1 = ir.selectedItem()
            var l: Long? = null
            val h: Any? = if (kr1 != null) kr1.payload else null
            var ww: EditorObject? = if (h is EditorObject) h else null
            // First remembered slot: a Boolean state, false at first, that switches between the
            // main panel and the color picker.
            var o = aq.rememberedValue()
            val a = ComposerDefaults.EMPTY
            if (o === a) {
                o = StateFactory.mutableStateOf(false)
                aq.updateRememberedValue(o)
            }
            val showColor = o as MutableState<Boolean>
            // Second remembered slot: a StripDocument holder, null at first, that is handed to the
            // slider change and finish lambdas below.
            var o1 = aq.rememberedValue()
            if (o1 === a) {
                o1 = StateFactory.mutableStateOf(null)
                aq.updateRememberedValue(o1)
            }
            val selectedColor = o1 as MutableState<StripDocument?>

            // A border counts only with a positive width and a colour whose alpha byte is set
            val hasBorder = if (ww != null && ww.borderWidth > 0f && (ww.borderColor ushr 24) != 0L) 1 else 0
            val yw2 = ElementType.Text
            val isText = if (ww?.type == yw2) 1 else 0
            // Text elements are labelled with the outline color string, and every other type with
            // the border color string.
            val labelRes = if (isText != 0) R.string.outline_color else R.string.border_color

            // Picker branch: a header whose action toggles showColor back, then ColorSection.
            // Before the early return, both the replace group and the restart group are closed and
            // a restart lambda tagged 16 is installed, so the group stack stays balanced.
            if (showColor.value) {
                aq.startReplaceGroup(2089764037)
                val s = StringResources.stringResource(aq, labelRes)
                var o2 = aq.rememberedValue()
                if (o2 === a) {
                    o2 = ToggleStateAction(showColor, 0)
                    aq.updateRememberedValue(o2)
                }
                PanelHeaders.ToolButtonRow(s, o2 as Callback, null, null, aq, 48, 12)
                // l stays null unless the element has a border with positive width and a visible
                // color, so otherwise the picker opens with nothing preselected.
                if (ww != null) {
                    if (hasBorder == 0) {
                        ww = null
                    }
                    if (ww != null) {
                        l = ww.borderColor
                    }
                }
                var o3 = aq.rememberedValue()
                if (o3 === a) {
                    o3 = ColorMapperLambda(0)
                    aq.updateRememberedValue(o3)
                }
                val ep = o3 as Transform
                val i6 = i1 and 0xe
                // i7 is set when the picker-state bits equal 4, meaning that state was reported
                // changed. The StateLambda is then rebuilt around the new state instead of being
                // reused.
                val i7 = if (i6 != 4) 0 else i2
                var o4 = aq.rememberedValue()
                if (i7 != 0 || o4 === a) {
                    o4 = StateLambda(ir, 21)
                    aq.updateRememberedValue(o4)
                }
                val oo = o4 as Callback
                // Shifting by 3 moves this function's parameter bits into the callee's slots:
                // list's changed bit 32 becomes 256 inside 0x380, and lk's 256 becomes 2048 inside
                // 0x1c00. The picker-state bits pass through unshifted as i6.
                val i8 = i1 shl 3
                ColorPickers.ColorSection(
                    ir, l, list, lk, ep, true, oo, false, 0f, aq,
                    i6 or 0x36000 or (i8 and 0x380) or (i8 and 0x1c00), 384
                )
                aq.end(false)
                val kr = aq.endRestartGroup()
                if (kr != null) {
                    kr.updateScope = RestartLambda(ir, list, lk, i, 16)
                }
                return
            }

            // Main panel branch. The empty replace group keeps the group structure in step with
            // the picker branch.
            aq.startReplaceGroup(1962117135)
            aq.end(false)
            // The controls are enabled only when a border exists and the element's borderEnabled
            // flag is on.
            val enabled = hasBorder != 0 && ww != null && ww.borderEnabled
            val a1 = EmptyModifier.INSTANCE
            // Full width with 20 horizontal padding and vertical scrolling; the bottom inset
            // padding is added after the scroll, so it belongs to the scrolled content.
            val oa = Paddings.edgePadding(
                Scrolling.verticalScroll(
                    Paddings.symmetricPadding(Sizes.fillWidth(a1, 1f), 20f, 0f, 2),
                    Scrolling.rememberScrollState(0, 1, aq),
                    true
                ),
                0f, 0f, 0f, PanelHeaders.bottomInset(aq), 7
            )
            // Emits the column node by hand: it is created while inserting and reused otherwise,
            // and then receives its measure policy, locals, key hash, init step and modifier. The
            // node stays open until the end(true) at the bottom of this branch, so every child
            // emitted before that lands inside it.
            val qv = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, aq, 0)
            val hashCode = aq.compoundKeyHash.hashCode()
            val qz = aq.currentCompositionLocalMap()
            val oa1 = Materializer.materialize(aq, oa)
            val b1 = UiNodeOps.CONSTRUCTOR
            aq.startReusableNode()
            if (aq.inserting) {
                aq.createNode(b1)
            } else {
                aq.useNode()
            }
            val f = UiNodeOps.SET_MEASURE_POLICY
            NodeUpdater.set(aq, f, qv)
            val e = UiNodeOps.SET_LOCALS
            NodeUpdater.set(aq, e, qz)
            val g = UiNodeOps.SET_KEY_HASH
            NodeUpdater.setKeyHash(aq, hashCode, g)
            val h1 = UiNodeOps.INIT_NODE
            NodeUpdater.apply(aq, h1)
            val d = UiNodeOps.SET_MODIFIER
            NodeUpdater.set(aq, d, oa1)
            aq.startReplaceGroup(-280391373)

            val yw4 = ElementType.SvgShape
            val yw5 = ElementType.Shape
            // Both Shape and SvgShape count as shapes for the border style content.
            val isShape = ww?.type == yw5 || ww?.type == yw4
            val booleanValue = aq.consume(PanelHeaders.LocalOption) as Boolean
            val longValue: Long
            // The toggle shows the border color when its top bits are non-zero and 0xFF000000
            // otherwise; that fallback has a set top byte, so it passes the same visibility test.
            // A missing element gets the same fallback.
            if (ww != null) {
                val m = ww.borderColor
                var visible: Long? = m
                if ((m ushr 24) == 0L) {
                    visible = null
                }
                longValue = visible ?: 0xFF000000L
            } else {
                longValue = 0xFF000000L
            }
            val color = longValue
            val z2 = !enabled
            val i6 = i1 and 0xe
            val i7 = if (i6 == 4) 1 else 0
            var o2 = aq.rememberedValue()
            if (i7 != 0 || o2 === a) {
                o2 = StateLambda(ir, 22)
                aq.updateRememberedValue(o2)
            }
            val oo = o2 as Callback
            var o3 = aq.rememberedValue()
            if (o3 === a) {
                o3 = ToggleStateAction(showColor, 1)
                aq.updateRememberedValue(o3)
            }
            val ww2 = ww
            // Toggle row: the second argument is true when the border controls are disabled, the
            // first action is a StateLambda tagged 22, the second opens the picker through
            // ToggleStateAction, and the remembered content lambda draws the border style options.
            ColorPickers.ToggleSection(
                color, z2, oo, o3 as Callback, null, null,
                Lambdas.remember(1462658237, BorderStyleContent(isShape, ww2, booleanValue, enabled, ir), aq),
                aq, 1575936, 48
            )
            // Two slider blocks built from BorderSliderContent with tags 3 and 4. Both receive the
            // selectedColor holder.
            val sy = Lambdas.remember(-1604542870, BorderSliderContent(ww2, ir, selectedColor, 3), aq)
            val sy1 = Lambdas.remember(272251204, BorderSliderContent(ww2, ir, selectedColor, 4), aq)
            // i8 is 1 only for elements that are not Text, Shape or SvgShape and not a custom
            // shape; a null element also qualifies.
            val i8 = if (isText == 0 && ww2?.type != yw5 && ww2?.type != yw4 &&
                (ww2 == null || !EditorObjectUtils.isCustomShape(ww2))
            ) 1 else 0
            // On wide screens both slider blocks share one row
            val i9: Int
            if (i8 != 0) {
                aq.startReplaceGroup(-978651624)
                // A screenWidthDp of 600 or more puts both blocks in one row. A screen 800 wide
                // does this, while a screen 411 wide stacks them.
                i9 = if ((aq.consume(AndroidLocals.CONFIGURATION) as Configuration).screenWidthDp >= 600) 1 else 0
                aq.end(false)
            } else {
                aq.startReplaceGroup(-273428035)
                aq.end(false)
                i9 = 0
            }
            // Row with 24 spacing that holds two Boxes of weight 1, so each block gets half the
            // width. The three end(true) calls close the first box, the second box and then the
            // row, and the last end(false) closes the replace group.
            if (i9 != 0) {
                aq.startReplaceGroup(-273374958)
                val oa2 = Sizes.fillWidth(a1, 1f)
                val i10 = RowPolicies.rowPolicy(SpacedArrangement(24f, true, AlignmentLambda(2)), Alignments.TOP, aq, 6)
                val hashCode1 = aq.compoundKeyHash.hashCode()
                val qz1 = aq.currentCompositionLocalMap()
                val oa3 = Materializer.materialize(aq, oa2)
                aq.startReusableNode()
                if (aq.inserting) {
                    aq.createNode(b1)
                } else {
                    aq.useNode()
                }
                NodeUpdater.set(aq, f, i10)
                NodeUpdater.set(aq, e, qz1)
                ComposeHelpers.updateKeyHash(hashCode1, aq, g, aq, h1)
                NodeUpdater.set(aq, d, oa3)
                val ao = WeightModifier(1f, true)
                val b2 = Alignments.TOP_START
                val w = BoxPolicies.boxPolicy(b2, false)
                val hashCode2 = aq.compoundKeyHash.hashCode()
                val qz2 = aq.currentCompositionLocalMap()
                val oa5 = Materializer.materialize(aq, ao)
                aq.startReusableNode()
                if (aq.inserting) {
                    aq.createNode(b1)
                } else {
                    aq.useNode()
                }
                NodeUpdater.set(aq, f, w)
                NodeUpdater.set(aq, e, qz2)
                ComposeHelpers.updateKeyHash(hashCode2, aq, g, aq, h1)
                NodeUpdater.set(aq, d, oa5)
                sy.invoke(aq, integer)
                aq.end(true)
                val ao1 = WeightModifier(1f, true)
                val w1 = BoxPolicies.boxPolicy(b2, false)
                val hashCode3 = aq.compoundKeyHash.hashCode()
                val qz3 = aq.currentCompositionLocalMap()
                val oa6 = Materializer.materialize(aq, ao1)
                aq.startReusableNode()
                if (aq.inserting) {
                    aq.createNode(b1)
                } else {
                    aq.useNode()
                }
                NodeUpdater.set(aq, f, w1)
                NodeUpdater.set(aq, e, qz3)
                ComposeHelpers.updateKeyHash(hashCode3, aq, g, aq, h1)
                NodeUpdater.set(aq, d, oa6)
                sy1.invoke(aq, integer)
                aq.end(true)
                aq.end(true)
                aq.end(false)
            } else {
                // Stacked layout: the first block always appears, and the second only for elements
                // that passed the i8 test, so text and shape elements get one block.
                aq.startReplaceGroup(-273144876)
                sy.invoke(aq, integer)
                if (i8 != 0) {
                    aq.startReplaceGroup(-978640910)
                    sy1.invoke(aq, integer)
                    aq.end(false)
                } else {
                    aq.startReplaceGroup(-409785095)
                    aq.end(false)
                }
                aq.end(false)
            }

            // Opacity row
            val oa2 = Sizes.fillWidth(a1, 1f)
            val l2 = Alignments.CENTER_VERTICALLY
            val a2 = Arrangements.START
            val i10 = RowPolicies.rowPolicy(a2, l2, aq, 48)
            val hashCode1 = aq.compoundKeyHash.hashCode()
            val qz1 = aq.currentCompositionLocalMap()
            val oa3 = Materializer.materialize(aq, oa2)
            aq.startReusableNode()
            if (aq.inserting) {
                aq.createNode(b1)
            } else {
                aq.useNode()
            }
            NodeUpdater.set(aq, f, i10)
            NodeUpdater.set(aq, e, qz1)
            ComposeHelpers.updateKeyHash(hashCode1, aq, g, aq, h1)
            NodeUpdater.set(aq, d, oa3)
            val s = StringResources.stringResource(aq, R.string.tool_opacity)
            val a3 = Themes.LOCAL_COLORS
            val q = (aq.consume(a3) as ColorPalette).primaryText
            val o4 = TextUnits.sp(15)
            Texts.Text(
                s, Sizes.width(a1, 100f), q, null, o4, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                aq, 24624, 0, 262120
            )
            // Opacity is clamped to 0..1 for the slider and is 1 when no element is selected.
            val f1 = if (ww2 != null) Ranges.coerceIn(ww2.opacity, 0f, 1f) else 1f
            val jt = FloatRange(0f, 1f)
            val oa5 = Modifiers.sliderModifier(WeightModifier(1f, true))
            val i11 = if (i6 == 4) 1 else 0
            var o5 = aq.rememberedValue()
            val ue2: MutableState<StripDocument?>
            // The change lambda is rebuilt when the picker state was reported changed or the slot
            // is still empty. Both branches bind the same selectedColor holder.
            if (i11 == 0 && o5 !== a) {
                ue2 = selectedColor
            } else {
                ue2 = selectedColor
                o5 = SliderChangeLambda(ir, ue2, 20)
                aq.updateRememberedValue(o5)
            }
            val qo = o5 as ValueCallback
            val i12 = if (i6 == 4) 1 else 0
            var o6 = aq.rememberedValue()
            if (i12 != 0 || o6 === a) {
                o6 = SliderFinishLambda(ir, ue2, 10)
                aq.updateRememberedValue(o6)
            }
            // Change lambda tag 20 and finish lambda tag 10 both receive ue2, the same holder the
            // border slider blocks use.
            Sliders.Slider(f1, qo, oa5, false, jt, (o6 as LambdaBase) as Callback, aq, 0, 8)
            // The label is the clamped opacity times 100, passed through Arrangements.roundToInt,
            // with a percent sign appended.
            val s1 = ComposeHelpers.concat(
                Arrangements.roundToInt(Ranges.coerceIn(ww2?.opacity ?: 1f, 0f, 1f) * 100f), "%"
            )
            val s2 = (aq.consume(a3) as ColorPalette).secondaryText
            val o7 = TextUnits.sp(13)
            Texts.Text(
                s1, Sizes.width(a1, 40f), s2, null, o7, null, null, null, 0L, null, TextAlignment(6), 0L, 0, false, 0, 0,
                null, null, aq, 24624, 0, 261096
            )
            // Closes the opacity row node.
            aq.end(true)

            // Line-style shapes and SVG shapes have no corner setting
            var lineStyle = false
            if (ww2 != null && ww2.type == yw5) {
                // Shape ordinals 21 through 27 fall into ShapeCategory.Lines; any other ordinal,
                // such as 20 or 28, stays Basic.
                val ordinal = ww2.shape.ordinal
                val yd = ShapeCategory.Basic
                val yd2 = when (ordinal) {
                    21, 22, 23, 24, 25, 26, 27 -> ShapeCategory.Lines
                    else -> yd
                }
                if (yd2 != yd) {
                    lineStyle = true
                }
            }
            // i14 is 1 for line shapes and for SvgShape elements, and either case hides the corner
            // row.
            val i14 = if (lineStyle) 1 else if (ww2?.type != yw4) 0 else 1

            // The corner row appears only for elements that are not Text, not CustomFrame and not
            // excluded by i14.
            if (ww2?.type != yw2 && ww2?.type != ElementType.CustomFrame && i14 == 0) {
                aq.startReplaceGroup(-409785095)
                aq.end(false)
                // Puzzles derive the corner value from puzzleSpacing, so 40 maps to 0.5 and 20
                // maps to 0.25. Other elements use cornerRadius, and a missing element gives 0.
                val f2 = if (ww2?.type == ElementType.Puzzle) {
                    (ww2?.puzzleSpacing ?: 0f) / 40f * 0.5f
                } else if (ww2 != null) {
                    ww2.cornerRadius
                } else {
                    0f
                }
                val oa6 = Sizes.fillWidth(a1, 1f)
                val i15 = RowPolicies.rowPolicy(a2, l2, aq, 48)
                val hashCode2 = aq.compoundKeyHash.hashCode()
                val qz2 = aq.currentCompositionLocalMap()
                val oa7 = Materializer.materialize(aq, oa6)
                aq.startReusableNode()
                if (aq.inserting) {
                    aq.createNode(b1)
                } else {
                    aq.useNode()
                }
                NodeUpdater.set(aq, f, i15)
                NodeUpdater.set(aq, e, qz2)
                ComposeHelpers.updateKeyHash(hashCode2, aq, g, aq, h1)
                NodeUpdater.set(aq, d, oa7)
                val s3 = StringResources.stringResource(aq, R.string.tool_corner)
                val q1 = (aq.consume(a3) as ColorPalette).primaryText
                val o8 = TextUnits.sp(15)
                Texts.Text(
                    s3, Sizes.width(a1, 100f), q1, null, o8, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, aq, 24624, 0, 262120
                )
                // Slider range 0..0.5 with the thumb clamped to it. The label divides the value by
                // 0.5, so 0.25 reads 50% and 0.5 reads 100%.
                val t = Ranges.coerceIn(f2, 0f, 0.5f)
                val jt1 = FloatRange(0f, 0.5f)
                val oa8 = Modifiers.sliderModifier(WeightModifier(1f, true))
                val i16 = if (i6 == 4) 1 else 0
                var o9 = aq.rememberedValue()
                val ue3: MutableState<StripDocument?>
                if (i16 == 0 && o9 !== a) {
                    ue3 = ue2
                } else {
                    ue3 = ue2
                    // Change lambda tag 19 and finish lambda tag 11 get the same holder as the
                    // opacity slider.
                    o9 = SliderChangeLambda(ir, ue3, 19)
                    aq.updateRememberedValue(o9)
                }
                val qo1 = o9 as ValueCallback
                val i17 = if (i6 == 4) 1 else 0
                var o10 = aq.rememberedValue()
                if (i17 != 0 || o10 === a) {
                    o10 = SliderFinishLambda(ir, ue3, 11)
                    aq.updateRememberedValue(o10)
                }
                Sliders.Slider(t, qo1, oa8, false, jt1, (o10 as LambdaBase) as Callback, aq, 0, 8)
                val s4 = ComposeHelpers.concat(Arrangements.roundToInt(f2 / 0.5f * 100f), "%")
                val s5 = (aq.consume(a3) as ColorPalette).secondaryText
                val o11 = TextUnits.sp(13)
                Texts.Text(
                    s4, Sizes.width(a1, 40f), s5, null, o11, null, null, null, 0L, null, TextAlignment(6), 0L, 0, false,
                    0, 0, null, null, aq, 24624, 0, 261096
                )
                ComposeHelpers.endWithSpacer(aq, true, a1, 10f, aq)
                aq.end(false)
            } else {
                aq.startReplaceGroup(-270754807)
                // Elements without a corner row get a spacer 10 high instead.
                Spacers.Spacer(aq, Sizes.height(a1, 10f))
                aq.end(false)
                aq.end(false)
            }
            aq.end(true)
        } else {
            // All inputs unchanged and no forced run: the whole body is skipped.
            aq.skipToGroupEnd()
        }
        // The restart lambda tagged 15 lets the composer run this function again with the same
        // arguments and incoming bits.
        val kr = aq.endRestartGroup() ?: return
        kr.updateScope = RestartLambda(ir, list, lk, i, 15)
    }

    /**
     * Remembers a ContextProvider for the current Android context, rebuilt when the context
     * changes, and an Action bound to the picker state, that provider, a StateLambda and a
     * PickerLambda.
     */
    @JvmStatic
    fun rememberBorderState(ir: ItemPickerState, b: Composer?, i: Int): Action {
        val b1 = AndroidLocals.CONTEXT
        val aq = b as DefaultComposer
        val context = aq.consume(b1) as Context
        val f = aq.changed(context)
        var o = aq.rememberedValue()
        val a = ComposerDefaults.EMPTY
        if (f || o === a) {
            o = ContextProvider(context)
            aq.updateRememberedValue(o)
        }
        val g = o as ContextProvider
        // The Action is rebuilt when the provider changed, when the caller marked the picker state
        // changed ((i and 6) == 4), or when the caller left its state uncertain and the composer
        // reports a change. For example, incoming bits of 2 give 2 xor 6 = 4, which is not above
        // 4, so no check is made; bits of 0 give 6, so changed is asked.
        val z = ((((i and 0xe) xor 6) > 4 && aq.changed(ir)) || (i and 6) == 4) or aq.changed(g)
        var o1 = aq.rememberedValue()
        if (z || o1 === a) {
            o1 = Action(ir, g, StateLambda(ir, 19), PickerLambda(ir, 9))
            aq.updateRememberedValue(o1)
        }
        return o1 as Action
    }

    /**
     * Applies an ObjectUpdateLambda built from qo and the selected EditorObject to the items under
     * the selection id and returns the result. Returns null when nothing is selected or the
     * payload is of another type.
     */
    @JvmStatic
    fun bindLayerChanges(ir: ItemPickerState, qo: ValueCallback): StripDocument? {
        val kr = ir.selectedItem()
        if (kr != null) {
            val h = kr.payload
            val ww = if (h is EditorObject) h else null
            if (ww != null) {
                return ir.items().update(kr.id, ObjectUpdateLambda(qo, ww, 5))
            }
        }
        return null
    }

    /**
     * Magnitudes below 1.5 snap to zero: 1.4 and -1.2 give 0f, while 1.5 and -2 pass through
     * unchanged.
     */
    @JvmStatic
    fun snapToZero(f: Float): Float = if (abs(f) < 1.5f) 0f else f

    /**
     * Releases the held snapshot through the picker state's release and then clears the holder, so
     * a second call has nothing left to release.
     */
    @JvmStatic
    fun clearAndDispose(ue: MutableState<StripDocument?>, ir: ItemPickerState) {
        val value = ue.value
        if (value != null) {
            ir.release(value)
        }
        ue.value = null
    }

    /**
     * Only API 29 and higher get a platform mode; older versions always get null. Ordinal 0
     * matches the empty branch and also ends in null. Ordinals 12 and 21 share one target, as do 4
     * and 20. Ordinals above 30 go to Errors.noWhenBranchMatched, and null follows if that call
     * returns.
     */
    @JvmStatic
    fun toNativeShape(a: BlendMode2): PlatformBlendMode? {
        if (Build.VERSION.SDK_INT >= 29) {
            when (a.ordinal) {
                0 -> {}
                1 -> return PlatformBlendMode(24)
                2 -> return PlatformBlendMode(14)
                3 -> return PlatformBlendMode(15)
                4 -> return PlatformBlendMode(16)
                5 -> return PlatformBlendMode(17)
                6 -> return PlatformBlendMode(18)
                7 -> return PlatformBlendMode(19)
                8 -> return PlatformBlendMode(21)
                9 -> return PlatformBlendMode(20)
                10 -> return PlatformBlendMode(22)
                11 -> return PlatformBlendMode(23)
                12, 21 -> return PlatformBlendMode(12)
                13 -> return PlatformBlendMode(25)
                14 -> return PlatformBlendMode(26)
                15 -> return PlatformBlendMode(27)
                16 -> return PlatformBlendMode(28)
                17 -> return PlatformBlendMode(9)
                18 -> return PlatformBlendMode(4)
                19 -> return PlatformBlendMode(8)
                20 -> return PlatformBlendMode(16)
                22 -> return PlatformBlendMode(3)
                23 -> return PlatformBlendMode(1)
                24 -> return PlatformBlendMode(2)
                25 -> return PlatformBlendMode(5)
                26 -> return PlatformBlendMode(7)
                27 -> return PlatformBlendMode(6)
                28 -> return PlatformBlendMode(10)
                29 -> return PlatformBlendMode(11)
                30 -> return PlatformBlendMode(13)
                else -> {
                    Errors.noWhenBranchMatched()
                    return null
                }
            }
        }
        return null
    }

    /**
     * Fills in border defaults and turns the border on. A color with empty top bits becomes
     * 0xFF000000, and a width of zero or less becomes 4, so 0 gives 4 and 2.5 stays. borderShape
     * is taken from EditorObjectUtils.
     */
    @JvmStatic
    fun withDefaultColor(ww: EditorObject): EditorObject {
        val m = ww.borderColor
        var l: Long? = m
        var f: Float? = null
        if ((m ushr 24) == 0L) {
            l = null
        }
        val color = l ?: 0xFF000000L
        val n = ww.borderWidth
        val f1: Float? = n
        if (n > 0f) {
            f = f1
        }
        return ww.copy(
            borderColor = color,
            borderWidth = f ?: 4f,
            borderEnabled = true,
            borderShape = EditorObjectUtils.borderShape(ww),
        )
    }
}

// ---- members from AdjustPanel.5.kt ----

/** Collects the distinct colors used by every page and element of the document. */
fun collectDocumentColors(document: Document): List<*> {
    // Colors are gathered page by page, with each page adding its item colors first and its own
    // colors after them; the combined list is then filtered and deduplicated.
    val pages = document.pages as Iterable<*>
    val colors = ArrayList<Any?>()
    for (page in pages as Iterable<Page>) {
        val fill = page.fill
        val gradient = if (fill is GradientFill) fill else null
        // A gradient page contributes all of its gradient colors; any other fill contributes only
        // the page's background color.
        val pageColors: List<*> = gradient?.colors ?: Lists.listOfSingle(page.backgroundColor)
        val items = page.items as Iterable<*>
        val itemColors = ArrayList<Any?>()
        for (item in items as Iterable<PageItem>) {
            val content = item.content
            val style = if (content is ElementStyle) content else null
            val styleColors: Iterable<*>
            // Items whose content is not an ElementStyle add no colors.
            if (style == null) {
                styleColors = EmptyList.INSTANCE
            } else {
                val builder = Lists.newBuilder()
                val ordinal = style.kind.ordinal
                // The fill color is added only for kinds with ordinals 0, 2 and 5. The shadow
                // color needs hasShadow, the border color needs a positive width, and the overlay
                // color needs the overlay enabled.
                if (ordinal == 0 || ordinal == 2 || ordinal == 5) {
                    builder.add(style.fillColor)
                }
                if (style.hasShadow) {
                    builder.add(style.shadowColor)
                }
                if (style.borderWidth > 0.0f) {
                    builder.add(style.borderColor)
                }
                // The accent, secondary and tertiary colors are added for every styled element,
                // without any condition.
                builder.add(style.accentColor)
                builder.add(style.secondaryColor)
                builder.add(style.tertiaryColor)
                val overlay = style.overlay
                if (overlay.enabled) {
                    builder.add(overlay.color)
                }
                styleColors = Lists.build(builder)
            }
            CollectionOps.addAllTo(styleColors, itemColors)
        }
        // Item colors come before page colors in the running list for each page.
        CollectionOps.addAllTo(ListOps.plus(itemColors, pageColors), colors)
    }
    val visible = ArrayList<Any?>()
    val size = colors.size
    var i = 0
    // Keeps only colors whose bits above the low 24 are set; every entry is cast to Number for the
    // test.
    while (i < size) {
        val color = colors[i]
        i++
        if ((color as Number).toLong() ushr 24 != 0L) {
            visible.add(color)
        }
    }
    return ColorTools.distinct(visible)
}

/** Remembers the document before the first change, then applies [transform] to the editor. */
fun updateWithUndoSnapshot(editor: EditorState, snapshot: ValueHolder, transform: Callback1) {
    // Only the first call stores the document. The snapshot stays until something resets it to
    // null, so repeated calls during one drag keep the original document.
    if (snapshot.value == null) {
        snapshot.value = editor.document()
    }
    // When modifyDocument returns null, the editor keeps its current document.
    val updated = modifyDocument(editor, transform)
    if (updated != null) {
        editor.setDocument(updated)
    }
}

/** Small glyph showing which corner an option rounds. */
fun CornerIcon(corner: Int?, selected: Boolean, composer: ComposeContext, changed: Int) {
    val impl = composer as ComposeContextImpl
    impl.startRestartGroup(-1871200733)
    // corner adds 4 if changed or 2 if not, and selected adds 32 or 16. With both unchanged and
    // bit 0 clear, dirty and 0x13 equals 18, so the body is skipped.
    val dirty = (if (impl.changed(corner)) 4 else 2) or changed or (if (impl.changedBoolean(selected)) 32 else 16)
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val accent: Long
        // The accent comes from Palette.selectedColor or unselectedColor, each in its own replace
        // group, and both groups are closed by the shared end below.
        if (selected) {
            impl.startReplaceGroup(1367396201)
            accent = Palette.selectedColor(impl)
        } else {
            impl.startReplaceGroup(1367397002)
            accent = Palette.unselectedColor(impl)
        }
        impl.end(false)
        val background = Palette.iconColor(impl)
        val modifier = SizeModifiers.size(EmptyModifier.INSTANCE, 24.0f)
        // The drawing lambda is rebuilt when the background or accent color changes or the corner
        // was reported changed; otherwise the remembered CornerGlyphDraw is reused.
        val invalid = impl.changedLong(background) or ((dirty and 0xe) == 4) or impl.changedLong(accent)
        var painter = impl.rememberedValue()
        if (invalid || painter === Remembered.EMPTY) {
            val draw = CornerGlyphDraw(background, corner, accent)
            impl.updateRememberedValue(draw)
            painter = draw
        }
        // The canvas is 24 square and is drawn by the remembered lambda.
        CornerDrawing.drawCanvas(6, impl, painter as Callback1, modifier)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The restart lambda runs the icon again with the same corner, selection and change bits.
        scope.block = ValueFlagRestart(corner, selected, changed, 6)
    }
}

/** Corner picker and radius slider for the selected element. */
fun CornerRadiusPanel(editor: EditorState, composer: ComposeContext, changed: Int) {
    // Corner editor: a row of five corner options above a radius slider. A remembered snapshot
    // holder goes to both the slider's change and finish lambdas, and a remembered corner choice
    // decides whether the slider edits one corner or all of them.
    val start = LayoutUtils.START
    val centerVertically = Alignments.CENTER_VERTICALLY
    val top = LayoutUtils.TOP
    val impl = composer as ComposeContextImpl
    impl.startRestartGroup(8703085)
    val dirty = changed or (if (impl.changed(editor)) 4 else 2)
    // (dirty and 3) equals 2 only when editor is unchanged and bit 0 is clear, and the body is
    // then skipped.
    if (impl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val item = editor.selectedItem()
        val content = item?.content
        val style = if (content is ElementStyle) content else null
        // Snapshot slot: created once and kept across selections, then passed to RadiusChange and
        // RadiusChangeFinished.
        var rememberedSnapshot = impl.rememberedValue()
        val empty = Remembered.EMPTY
        if (rememberedSnapshot === empty) {
            rememberedSnapshot = StateFactory.mutableState(null)
            impl.updateRememberedValue(rememberedSnapshot)
        }
        val snapshot = rememberedSnapshot as ValueHolder
        // The corner choice is recreated as null whenever the selection key changes, so a newly
        // selected element starts on all corners.
        val selectionChanged = impl.changed(editor.selectionKey())
        var rememberedCorner = impl.rememberedValue()
        if (selectionChanged || rememberedCorner === empty) {
            rememberedCorner = StateFactory.mutableState(null)
            impl.updateRememberedValue(rememberedCorner)
        }
        // null means all corners at once
        val selectedCorner = rememberedCorner as ValueHolder
        // Without a style, all four radii read as 0.
        val radii: FloatArray = if (style != null) {
            CornerDrawing.cornerRadii(style)
        } else {
            floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f)
        }
        val corner = selectedCorner.value as Int?
        val radius: Float
        // A chosen corner reads its own radius, and an index outside the array gives 0, so corner
        // 2 of [0.1, 0.2, 0.3, 0.4] gives 0.3. With all corners chosen, cornerRadius is clamped to
        // 0..0.5, so 0.8 becomes 0.5.
        if (corner != null) {
            val index = corner.toInt()
            radius = if (index >= 0 && index < radii.size) radii[index] else 0.0f
        } else if (style != null) {
            radius = Ranges.coerceIn(style.cornerRadius, 0.0f, 0.5f)
        } else {
            radius = 0.0f
        }
        val modifierRoot = EmptyModifier.INSTANCE
        val panelModifier = Paddings.padding(
            ScrollModifiers.scroll(SizeModifiers.fillMaxWidth(modifierRoot, 1.0f), ScrollModifiers.rememberScrollState(0, 1, impl), true),
            0.0f, 0.0f, 0.0f, Insets.bottomPadding(impl), 7
        )
        // Opens the panel column node, which is closed by the end(true) near the end of this
        // branch; the options row and the slider row nest inside it.
        val columnPolicy = ColumnLayout.measurePolicy(top, Alignments.START, impl, 0)
        val keyHash = impl.compoundKeyHash.hashCode()
        val localMap = impl.currentLocalMap()
        val materialized = Modifiers.materialize(impl, panelModifier)
        val factory = NodeOps.CONSTRUCTOR
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
        Updaters.set(impl, setMeasurePolicy, columnPolicy)
        val setLocals = NodeOps.SET_LOCALS
        Updaters.set(impl, setLocals, localMap)
        val setKeyHash = NodeOps.SET_KEY_HASH
        Updaters.setKeyHash(impl, keyHash, setKeyHash)
        val onDeactivated = NodeOps.ON_DEACTIVATED
        Updaters.check(impl, onDeactivated)
        val setModifier = NodeOps.SET_MODIFIER
        Updaters.set(impl, setModifier, materialized)

        // Row of corner options
        val rowModifier = Paddings.padding(
            ScrollModifiers.scroll(SizeModifiers.fillMaxWidth(modifierRoot, 1.0f), ScrollModifiers.rememberScrollState(0, 1, impl), false),
            20.0f, 8.0f, 10.0f, 0.0f, 8
        )
        val rowPolicy = RowLayout.measurePolicy(start, centerVertically, impl, 48)
        val rowKeyHash = impl.compoundKeyHash.hashCode()
        val rowLocals = impl.currentLocalMap()
        val rowMaterialized = Modifiers.materialize(impl, rowModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        Updaters.set(impl, setMeasurePolicy, rowPolicy)
        Updaters.set(impl, setLocals, rowLocals)
        Outlined.setKeyHashAndCheck(rowKeyHash, impl, setKeyHash, impl, onDeactivated)
        Updaters.set(impl, setModifier, rowMaterialized)
        impl.startReplaceGroup(-371897098)
        // null stands for all corners. Indexes 0 to 3 are top left, top right, bottom right and
        // bottom left, and they are the indexes read from radii above.
        val corners = arrayOf(
            ValuePair(null, R.string.corner_all),
            ValuePair(0, R.string.corner_top_left),
            ValuePair(1, R.string.corner_top_right),
            ValuePair(2, R.string.corner_bottom_right),
            ValuePair(3, R.string.corner_bottom_left),
        )
        for (option in Lists.listOfArray(*corners) as List<ValuePair>) {
            val optionCorner = option.first as Int?
            val label = (option.second as Number).toInt()
            // An option is selected when its index equals the stored choice, so the all option
            // matches a null choice.
            val isSelected = (selectedCorner.value as Int?) == optionCorner
            val chipModifier = Clipping.clip(Paddings.padding(modifierRoot, 0.0f, 0.0f, 10.0f, 0.0f, 11), RoundedShapes.of(12.0f))
            val chipColor: Long
            if (isSelected) {
                impl.startReplaceGroup(1508685119)
                chipColor = (impl.consume(ThemeLocals.COLORS) as ThemeColors).selectedBackground
                impl.end(false)
            } else {
                impl.startReplaceGroup(1508685669)
                impl.end(false)
                chipColor = Colors.TRANSPARENT
            }
            val chipBackground = Backgrounds.background(chipModifier, chipColor, BasicShapes.RECTANGLE)
            // Each chip's click lambda is rebuilt when the choice holder or that chip's corner
            // changes.
            val invalid = impl.changed(selectedCorner) or impl.changed(optionCorner)
            var onClick = impl.rememberedValue()
            if (invalid || onClick === empty) {
                onClick = SelectCorner(optionCorner, selectedCorner, 5)
                impl.updateRememberedValue(onClick)
            }
            val clickModifier = Paddings.paddingSymmetric(
                Clickables.clickable(chipBackground, false, null, null, onClick as Callback0, 15),
                12.0f, 8.0f
            )
            val optionPolicy = ColumnLayout.measurePolicy(top, Alignments.CENTER_HORIZONTALLY, impl, 48)
            val optionKeyHash = impl.compoundKeyHash.hashCode()
            val optionLocals = impl.currentLocalMap()
            val optionMaterialized = Modifiers.materialize(impl, clickModifier)
            val optionFactory = NodeOps.CONSTRUCTOR
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(optionFactory)
            } else {
                impl.useNode()
            }
            Updaters.set(impl, NodeOps.SET_MEASURE_POLICY, optionPolicy)
            Updaters.set(impl, NodeOps.SET_LOCALS, optionLocals)
            Updaters.setKeyHash(impl, optionKeyHash, NodeOps.SET_KEY_HASH)
            Updaters.check(impl, NodeOps.ON_DEACTIVATED)
            Updaters.set(impl, NodeOps.SET_MODIFIER, optionMaterialized)
            // Each chip stacks its corner glyph, a gap 5 high and a one-line label.
            CornerIcon(optionCorner, isSelected, impl, 0)
            Spacers.spacer(impl, SizeModifiers.height(modifierRoot, 5.0f))
            val text = StringLookup.string(impl, label)
            val textColor: Long
            if (isSelected) {
                impl.startReplaceGroup(-1845253065)
                textColor = (impl.consume(ThemeLocals.COLORS) as ThemeColors).textPrimary
            } else {
                impl.startReplaceGroup(-1845252230)
                textColor = (impl.consume(ThemeLocals.COLORS) as ThemeColors).textSecondary
            }
            impl.end(false)
            Texts.text(
                text, null, textColor, null, TextUnits.sp(11), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, impl,
                24576, 24576, 245738
            )
            impl.end(true)
        }
        // Closes the options replace group and then the row node.
        impl.end(false)
        impl.end(true)
        Spacers.spacer(impl, SizeModifiers.height(modifierRoot, 6.0f))

        // Radius slider row
        val sliderRowModifier = Paddings.paddingSymmetricDefault(SizeModifiers.fillMaxWidth(modifierRoot, 1.0f), 20.0f, 0.0f, 2)
        val sliderRowPolicy = RowLayout.measurePolicy(start, centerVertically, impl, 48)
        val sliderRowKeyHash = impl.compoundKeyHash.hashCode()
        val sliderRowLocals = impl.currentLocalMap()
        val sliderRowMaterialized = Modifiers.materialize(impl, sliderRowModifier)
        val sliderRowFactory = NodeOps.CONSTRUCTOR
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(sliderRowFactory)
        } else {
            impl.useNode()
        }
        Updaters.set(impl, NodeOps.SET_MEASURE_POLICY, sliderRowPolicy)
        Updaters.set(impl, NodeOps.SET_LOCALS, sliderRowLocals)
        Updaters.setKeyHash(impl, sliderRowKeyHash, NodeOps.SET_KEY_HASH)
        Updaters.check(impl, NodeOps.ON_DEACTIVATED)
        Updaters.set(impl, NodeOps.SET_MODIFIER, sliderRowMaterialized)
        val title = StringLookup.string(impl, R.string.corner_radius)
        val themeColors = ThemeLocals.COLORS
        val titleColor = (impl.consume(themeColors) as ThemeColors).textPrimary
        val titleSize = TextUnits.sp(15)
        Texts.text(
            title, SizeModifiers.width(modifierRoot, 70.0f), titleColor, null, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            impl, 24624, 0, 262120
        )
        // The slider runs over 0..0.5, and its thumb is clamped to that range.
        val sliderValue = Ranges.coerceIn(radius, 0.0f, 0.5f)
        val range = FloatRange(0.0f, 0.5f)
        val sliderModifier = ModifierChains.extend(WeightElement(1.0f, true))
        val editorChanged = dirty and 0xe
        // The change lambda is rebuilt when editor was reported changed or the choice holder
        // changed. It carries the choice, the editor and the snapshot, so each move edits the
        // chosen corner or all corners.
        val invalidChange = (editorChanged == 4) or impl.changed(selectedCorner)
        var onChange = impl.rememberedValue()
        if (invalidChange || onChange === empty) {
            onChange = RadiusChange(selectedCorner, editor, snapshot, 3)
            impl.updateRememberedValue(onChange)
        }
        val onValueChange = onChange as Callback1
        // The finish lambda captures only the editor and the snapshot holder, so only an editor
        // change rebuilds it.
        val invalidFinish = editorChanged == 4
        var onFinished = impl.rememberedValue()
        if (invalidFinish || onFinished === empty) {
            onFinished = RadiusChangeFinished(editor, snapshot, 14)
            impl.updateRememberedValue(onFinished)
        }
        Sliders.slider(sliderValue, onValueChange, sliderModifier, false, range, (onFinished as ValueListener) as Callback0, impl, 0, 8)
        // radius is a fraction of the shorter side, 0.5 shown as 100%
        val percent = Outlined.concat(LayoutUtils.roundToInt(radius / 0.5f * 100.0f), "%")
        val percentColor = (impl.consume(themeColors) as ThemeColors).textSecondary
        val percentSize = TextUnits.sp(13)
        Texts.text(
            percent, SizeModifiers.width(modifierRoot, 40.0f), percentColor, null, percentSize, null, null, null, 0L, null, TextAlignment(6), 0L, 0, false, 0, 0, null,
            null, impl, 24624, 0, 261096
        )
        Outlined.closeWithSpacer(impl, true, modifierRoot, 10.0f, impl)
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // Restart lambda tagged 7 runs the panel again with the same editor and change bits.
        scope.block = StateRestart(editor, changed, 7)
    }
}

/** Color picker for the selected element, preselecting its current color. */
fun ColorPanel(editor: EditorState, colors: List<*>, config: PickerConfig, composer: ComposeContext, changed: Int) {
    // Passes the selected element's picker color to ColorTools.colorPickerPanel, together with the
    // palette and the config.
    val impl = composer as ComposeContextImpl
    impl.startRestartGroup(-148992518)
    val dirty = changed or (if (impl.changed(editor)) 4 else 2) or (if (impl.changedInstance(colors)) 32 else 16) or
        (if (impl.changed(config)) 256 else 128)
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val item = editor.selectedItem()
        // With no styled element, or with a pickerColor of 0, current stays null and nothing is
        // preselected.
        var current: Long? = null
        val content = item?.content
        val style = if (content is ElementStyle) content else null
        if (style != null) {
            val color = style.pickerColor
            if (color != 0L) {
                current = color
            }
        }
        var remembered = impl.rememberedValue()
        if (remembered === Remembered.EMPTY) {
            // The pick action captures none of the inputs, so it is created once and never
            // rebuilt.
            remembered = ColorPickerAction(1)
            impl.updateRememberedValue(remembered)
        }
        val onPick = remembered as Callback2
        // Shifting by 3 moves the colors bits from 32 and 16 to 256 and 128 (mask 0x380) and the
        // config bits from 256 and 128 to 2048 and 1024 (mask 0x1c00). The editor bits stay in
        // 0xe, and 0x6000 is added unchanged.
        val shifted = dirty shl 3
        ColorTools.colorPickerPanel(
            editor, current, colors, config, onPick, false, null, false, 0.0f, impl,
            (dirty and 0xe) or 0x6000 or (shifted and 0x380) or (shifted and 0x1c00), 480
        )
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // Restart lambda tagged 17 runs the panel again with the same editor, colors, config and
        // change bits.
        scope.block = ListPanelRestart(editor, colors, config, changed, 17)
    }
}

/** Horizontal list of options that scrolls to the selected one. */
fun OptionList(title: String, selected: String?, onSelect: Callback1, composer: ComposeContext, changed: Int) {
    // Lazy row of options that scrolls to selected whenever title or selected changes. The scroll
    // and content lambdas are remembered and rebuilt according to the change bits.
    val impl = composer as ComposeContextImpl
    impl.startRestartGroup(880761850)
    val dirty = changed or (if (impl.changed(title)) 4 else 2) or (if (impl.changed(selected)) 32 else 16) or
        (if (impl.changedInstance(onSelect)) 256 else 128)
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val listState = ListStates.remember(impl)
        AppGlobals.chrome
        impl.startReplaceGroup(821533598)
        // (dirty and 0x70) == 32 means selected was reported changed; that, or a changed list
        // state, rebuilds the scroll lambda.
        val invalidScroll = ((dirty and 0x70) == 32) or impl.changed(listState)
        var scroll = impl.rememberedValue()
        val empty = Remembered.EMPTY
        if (invalidScroll || scroll === empty) {
            scroll = ScrollToSelected(listState, selected, null, 9)
            impl.updateRememberedValue(scroll)
        }
        // The effect is keyed on title and selected, so it restarts and scrolls again when either
        // of them changes.
        Effects.launched(title, selected, scroll as Callback2, impl)
        impl.end(false)
        val listModifier = Paddings.paddingSymmetricDefault(
            ModifierChains.extend(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f)), 0.0f, 10.0f, 1
        )
        val contentPadding = Paddings.contentPadding(2, 16.0f)
        val spacing = SpacedArrangement(10.0f, true, AlignFunction(2))
        val centerVertically = Alignments.CENTER_VERTICALLY
        // The content is rebuilt when title (0xe == 4), selected (0x70 == 32) or onSelect (0x380
        // == 256) was reported changed.
        val invalidContent = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4)
        var content = impl.rememberedValue()
        if (invalidContent || content === empty) {
            content = OptionListContent(4, selected, onSelect, title)
            impl.updateRememberedValue(content)
        }
        LazyRows.lazyRow(listModifier, listState, contentPadding, spacing, centerVertically, null, false, null, content as Callback1, impl, 221568, 456)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = TextPanelRestart(title, selected, onSelect, changed, 27, false)
    }
}

/** Option list for the selected element; shows nothing when no styled element is selected. */
fun OptionPanel(editor: EditorState, composer: ComposeContext, changed: Int) {
    // Shows OptionList for the selected ElementStyle.
    val impl = composer as ComposeContextImpl
    impl.startRestartGroup(1404738384)
    val dirty = (if (impl.changed(editor)) 4 else 2) or changed
    if (impl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val item = editor.selectedItem()
        val content = item?.content
        val style = if (content is ElementStyle) content else null
        // With no styled element, the restart group is closed with a restart lambda tagged 14 and
        // the function returns before drawing anything.
        if (style == null) {
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = StateRestart(editor, changed, 14)
            }
            return
        }
        // A blank label falls back to defaultLabel, and a blank selected option falls back to the
        // string none.
        var title = style.label
        if (StringChecks.isBlank(title)) {
            title = style.defaultLabel
        }
        var option = style.selectedOption
        if (StringChecks.isBlank(option)) {
            option = "none"
        }
        val invalid = (dirty and 0xe) == 4
        var onSelect = impl.rememberedValue()
        if (invalid || onSelect === Remembered.EMPTY) {
            // The select action is rebuilt only when editor was reported changed.
            onSelect = OptionSelect(editor, 19)
            impl.updateRememberedValue(onSelect)
        }
        // Passes 0 as the incoming change bits, so OptionList's own changed checks alone decide
        // its mask.
        OptionList(title, option, onSelect as Callback1, impl, 0)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup() ?: return
    scope.block = StateRestart(editor, changed, 15)
}
