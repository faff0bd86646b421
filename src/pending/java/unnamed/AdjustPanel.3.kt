package unnamed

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

object AdjustPanel {

    @JvmStatic
    @Composable
    fun AdjustPanel(panel: ActionHandler2) {
        // With no adjustments source, the panel draws nothing at all.
        if (panel.adjustmentsSource.invoke() == null) {
            return
        }

        val item: Adjustment = panel.adjustments()
        val adj = panel.selectedItem.value
        val valueOf = adj.valueOf
        val range = adj.range
        // The slider value comes from the current adjustments through the selected option's own
        // accessor, so it follows whichever option is selected.
        val value = valueOf(item)
        val compact = LocalCompactLayout.current

        Column(Modifier.fillMaxWidth()) {
            if (compact) {
                Row(
                    Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp),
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
                    Box(
                        Modifier.padding(start = 10.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(MaterialTheme.colorScheme.surfaceContainerHighest)
                            .padding(horizontal = 10.dp, vertical = 7.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The slider value is scaled to a whole number. For example, 0.42 shows
                        // "42" and -0.5 shows "-50".
                        Text(
                            text = (value * 100f).roundToInt().toString(),
                            modifier = Modifier.widthIn(min = 28.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                        )
                    }
                    // Reset is enabled only when the value is not exactly 0f. When disabled, the
                    // icon is dimmed to 0.38 alpha as well.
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
                    var expanded by remember { mutableStateOf(false) }
                    Box {
                        IconButton(onClick = { expanded = true }, modifier = Modifier.size(40.dp)) {
                            Icon(Icons.Filled.MoreVert, contentDescription = null)
                        }
                        DropdownMenu(
                            expanded = expanded,
                            onDismissRequest = { expanded = false },
                        ) {
                            // Enabled only while the adjustments differ from Adjustment.DEFAULT.
                            // It opens a confirmation dialog rather than resetting directly.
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
                    // The dialog is driven by panel state, so it stays open across recompositions
                    // until the panel hides it or the reset is confirmed.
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
                    AdjustTextButton(stringResource(R.string.adjust_reset), value != 0f) {
                        panel.resetValue(adj)
                    }
                    Spacer(Modifier.weight(1f))
                    // Unlike the compact menu, this resets everything at once, with no
                    // confirmation dialog.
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
            // Keyed on the category key, so switching category restarts the effect and scrolls the
            // row back to the selected option.
            LaunchedEffect(panel, categoryKey) {
                panel.scrollToSelected(listState)
            }

            LazyRow(
                modifier = Modifier.fillMaxWidth().panelStyle(),
                state = listState,
                contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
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

    @JvmStatic
    @Composable
    fun LayerTintPanel(editor: LayerEditor, colors: List<Long>, pickerState: ColorPickerState) {
        // Null when nothing is selected or the content is not LayerData. Tint then reads as off
        // and opacity as 1f.
        val layer = editor.selectedLayer()?.content as? LayerData
        var showTintPicker by remember { mutableStateOf(false) }
        // Holds the most recent update made while the opacity slider is dragged. Each step updates
        // the document directly, and the finish callback commits only this final value.
        val opacityEdit = remember { mutableStateOf<LayerUpdate?>(null) }
        val tintEnabled = layer != null && layer.tintEnabled
        // A color with nothing above the low 24 bits is unspecified and counts as no tint.
        val tintColor: Long? = layer?.tintColor?.takeIf { (it ushr 24) != 0L }

        // While the picker is open, only the header and picker are drawn and the function returns
        // early. Closing the header clears the flag and brings the sliders back.
        if (showTintPicker) {
            PanelHeader(stringResource(R.string.tool_tint), { showTintPicker = false })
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
            TintToggleRow(
                tintColor ?: defaultTintColors.first(),
                !tintEnabled,
                { updateSelectedLayer(editor) { enableTint(it) } },
                { showTintPicker = true },
            ) {
                TintIndicator(editor, darkTheme, tintEnabled)
            }
            LabeledSlider(
                stringResource(R.string.tool_opacity),
                "${((layer?.opacity ?: 1f) * 100f).roundToInt()}%",
                layer?.opacity ?: 1f,
                0f..1f,
                { newOpacity ->
                    opacityEdit.value = updateSelectedLayer(editor) { it.copy(opacity = newOpacity) }
                },
                {
                    // Only the last update from the drag is committed, and only once; the field is
                    // then cleared so the next drag starts fresh. With no LayerData selected it
                    // stays null and nothing is committed.
                    opacityEdit.value?.let { editor.commit(it) }
                    opacityEdit.value = null
                },
            )
            Spacer(Modifier.height(12.dp))
        }
    }

    @JvmStatic
    fun updateSelectedLayer(editor: LayerEditor, transform: (LayerData) -> LayerData): LayerUpdate? {
        // Returns null when there is no selection or its content is not LayerData. Otherwise it
        // returns the document's result for updating the selected layer by id.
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
        val tint = MaterialTheme.colorScheme.onSurfaceVariant
        Canvas(Modifier.size(24.dp).alpha(alpha)) {
            drawAdjustIcon(icon, tint)
        }
    }

    @JvmStatic
    fun enableTint(layer: LayerData): LayerData {
        // An existing color is kept only if it has bits above the low 24. For example, 0x00FF0000
        // counts as unset and is replaced by the first default tint color.
        val color = layer.tintColor.takeIf { (it ushr 24) != 0L }
        return layer.copy(tintEnabled = true, tintColor = color ?: defaultTintColors.first())
    }
}
