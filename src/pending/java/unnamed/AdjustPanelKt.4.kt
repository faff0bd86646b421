package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welmero.instagrids.R

val blendModes: List<Any> = emptyList()
val choices: List<Any> = emptyList()

@Composable
fun TextProperties(
    imageState: ItemPickerState,
    colorHist: ColorHist,
    compactActions: Boolean
) {
    val selectedObject = imageState.selectedObject?.item as? EditorObject
    // This is null unless the selection is a text layer. Every control then shows its zero default
    // and still calls the update functions.
    val textPropertyObject = selectedObject?.takeIf { it.type == LayerType.Text }
    // This holds the item being dragged on any slider, or null when no drag is in progress. All
    // four sliders share it, and each onValueChangeFinished resets it to null.
    var expandedAlignHor by remember { mutableStateOf<Any?>(null) }

    // Widths under 600 dp get the stacked single-column layout, and wider screens get weighted
    // side-by-side rows.
    val isCompactLayout = LocalConfiguration.current.screenWidthDp < 600

    if (!isCompactLayout) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState())
                .padding(bottom = bottomInsetPadding())
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally)
            ) {
                CaptionWithIcon(
                    caption = stringResource(R.string.property_alignment),
                    modifier = Modifier.weight(1f),
                ) {
                    BuildAlignmentPicker(
                        textObject = textPropertyObject,
                        onAlignHor = { newAlign ->
                            imageState.updateSelectedTextProperties(alignHor = newAlign)
                            HistBuilder.addTextUpdate(colorHist, imageState, true)
                        }
                    )
                }
                CaptionWithIcon(
                    caption = stringResource(R.string.property_style),
                    modifier = Modifier.weight(1f),
                ) {
                    TextStyleButtons(
                        textObject = textPropertyObject,
                        onStyleFlags = { newStyleFlags ->
                            imageState.updateSelectedTextProperties(styleFlags = newStyleFlags)
                            HistBuilder.addTextUpdate(colorHist, imageState, true)
                        }
                    )
                }
                CaptionWithIcon(
                    caption = stringResource(R.string.property_caps),
                    modifier = Modifier.weight(1f),
                ) {
                    BuildCapsPicker(
                        textObject = textPropertyObject,
                        onCaps = { caps ->
                            imageState.updateSelectedTextProperties(caps = caps)
                            HistBuilder.addTextUpdate(colorHist, imageState, true)
                        }
                    )
                }
            }
            // When compactActions is set, only the alignment, style and caps pickers are shown,
            // and the sliders are left out.
            if (!compactActions) {
                // With no text layer selected, a default relative size of 0.055 of the canvas
                // width drives the range.
                val typeScale = textPropertyObject?.fontSize ?: 0.055f
                // The line-spacing range scales with the rendered type size. For example, canvas
                // width 1000 and font size 0.055 give 55, so the range is -63.25..110. The floor
                // of 1 keeps the range from collapsing to 0..0 on a zero-width canvas.
                val baseTypeScale = (imageState.state.canvasSize.width * typeScale).coerceAtLeast(1.0f)

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally)
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        SliderWithLabel(
                            label = stringResource(R.string.property_line_spacing),
                            valueText = roundedForDisplay(textPropertyObject?.lineSpacing ?: 0.0f).toString(),
                            value = (textPropertyObject?.lineSpacing ?: 0.0f)
                                .coerceIn(-1.15f * baseTypeScale, 2.0f * baseTypeScale),
                            valueRange = -1.15f * baseTypeScale..2.0f * baseTypeScale,
                            onValueChange = {
                                if (expandedAlignHor == null) {
                                    // The first change of a drag stores the item as a latch and
                                    // records one history entry, so a whole drag is a single undo
                                    // step instead of one per frame. The entry is added before the
                                    // new value is applied. If nothing is selected, the latch
                                    // stays null and every change records again.
                                    expandedAlignHor = imageState.selectedObject?.item
                                    HistBuilder.addTextUpdate(colorHist, imageState, true)
                                }
                                imageState.updateSelectedTextProperties(lineSpacing = it)
                            },
                            onValueChangeFinished = {
                                expandedAlignHor = null
                                imageState.state.onTextLineSpacingEditFinished()
                            }
                        )
                    }
                    Column(modifier = Modifier.weight(1f)) {
                        SliderWithLabel(
                            label = stringResource(R.string.property_letter_spacing),
                            valueText = roundedForDisplay(textPropertyObject?.letterSpacing ?: 0.0f).toString(),
                            value = textPropertyObject?.letterSpacing ?: 0.0f,
                            valueRange = -5.0f..30.0f,
                            onValueChange = {
                                if (expandedAlignHor == null) {
                                    expandedAlignHor = imageState.selectedObject?.item
                                    HistBuilder.addTextUpdate(colorHist, imageState, true)
                                }
                                imageState.updateSelectedTextProperties(letterSpacing = it)
                            },
                            onValueChangeFinished = {
                                expandedAlignHor = null
                                imageState.state.onTextEditFinished()
                            }
                        )
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally)
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        SliderWithLabel(
                            label = stringResource(R.string.property_perspective_x),
                            valueText = "${roundedForDisplay(textPropertyObject?.perspectiveX ?: 0.0f)}°",
                            value = textPropertyObject?.perspectiveX ?: 0.0f,
                            valueRange = -60.0f..60.0f,
                            onValueChange = {
                                if (expandedAlignHor == null) {
                                    expandedAlignHor = imageState.selectedObject?.item
                                    HistBuilder.addTextUpdate(colorHist, imageState, true)
                                }
                                imageState.updateSelectedTextProperties(perspectiveX = it)
                            },
                            onValueChangeFinished = {
                                expandedAlignHor = null
                                imageState.state.onTextEditFinished()
                            },
                            onReset = {
                                imageState.updateSelectedTextProperties(perspectiveX = 0.0f)
                                HistBuilder.addTextUpdate(colorHist, imageState, true)
                            }
                        )
                    }
                    Column(modifier = Modifier.weight(1f)) {
                        SliderWithLabel(
                            label = stringResource(R.string.property_perspective_y),
                            valueText = "${roundedForDisplay(textPropertyObject?.perspectiveY ?: 0.0f)}°",
                            value = textPropertyObject?.perspectiveY ?: 0.0f,
                            valueRange = -60.0f..60.0f,
                            onValueChange = {
                                if (expandedAlignHor == null) {
                                    expandedAlignHor = imageState.selectedObject?.item
                                    HistBuilder.addTextUpdate(colorHist, imageState, true)
                                }
                                imageState.updateSelectedTextProperties(perspectiveY = it)
                            },
                            onValueChangeFinished = {
                                expandedAlignHor = null
                                imageState.state.onTextEditFinished()
                            },
                            onReset = {
                                imageState.updateSelectedTextProperties(perspectiveY = 0.0f)
                                HistBuilder.addTextUpdate(colorHist, imageState, true)
                            }
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .verticalScroll(rememberScrollState())
                .padding(bottom = bottomInsetPadding())
        ) {
            // In compact layout with compactActions set, a small top gap is added above the
            // pickers.
            if (compactActions) {
                Spacer(modifier = Modifier.height(8.dp))
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.property_alignment),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 15.sp
                )
                BuildAlignmentPicker(
                    textObject = textPropertyObject,
                    onAlignHor = { newAlign ->
                        imageState.updateSelectedTextProperties(alignHor = newAlign)
                        HistBuilder.addTextUpdate(colorHist, imageState, true)
                    }
                )
            }
            Spacer(modifier = Modifier.height(10.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.property_style),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 15.sp
                )
                TextStyleButtons(
                    textObject = textPropertyObject,
                    onStyleFlags = { newStyleFlags ->
                        imageState.updateSelectedTextProperties(styleFlags = newStyleFlags)
                        HistBuilder.addTextUpdate(colorHist, imageState, true)
                    }
                )
            }
            Spacer(modifier = Modifier.height(10.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.property_caps),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 15.sp
                )
                BuildCapsPicker(
                    textObject = textPropertyObject,
                    onCaps = { caps ->
                        imageState.updateSelectedTextProperties(caps = caps)
                        HistBuilder.addTextUpdate(colorHist, imageState, true)
                    }
                )
            }

            if (!compactActions) {
                // This is the same range base as the wide layout: font size times canvas width, at
                // least 1.
                val baseTypeScale = (textPropertyObject?.fontSize ?: 0.055f)
                    .times(imageState.state.canvasSize.width)
                    .coerceAtLeast(1.0f)

                SliderWithLabel(
                    label = stringResource(R.string.property_line_spacing),
                    valueText = roundedForDisplay(textPropertyObject?.lineSpacing ?: 0.0f).toString(),
                    value = (textPropertyObject?.lineSpacing ?: 0.0f)
                        .coerceIn(-1.15f * baseTypeScale, 2.0f * baseTypeScale),
                    valueRange = -1.15f * baseTypeScale..2.0f * baseTypeScale,
                    onValueChange = {
                        if (expandedAlignHor == null) {
                            // The same one-entry-per-drag latch as in the wide layout applies
                            // here.
                            expandedAlignHor = imageState.selectedObject?.item
                            HistBuilder.addTextUpdate(colorHist, imageState, true)
                        }
                        imageState.updateSelectedTextProperties(lineSpacing = it)
                    },
                    onValueChangeFinished = {
                        expandedAlignHor = null
                        imageState.state.onTextLineSpacingEditFinished()
                    }
                )

                SliderWithLabel(
                    label = stringResource(R.string.property_letter_spacing),
                    valueText = roundedForDisplay(textPropertyObject?.letterSpacing ?: 0.0f).toString(),
                    value = textPropertyObject?.letterSpacing ?: 0.0f,
                    valueRange = -5.0f..30.0f,
                    onValueChange = {
                        if (expandedAlignHor == null) {
                            expandedAlignHor = imageState.selectedObject?.item
                            HistBuilder.addTextUpdate(colorHist, imageState, true)
                        }
                        imageState.updateSelectedTextProperties(letterSpacing = it)
                    },
                    onValueChangeFinished = {
                        expandedAlignHor = null
                        imageState.state.onTextEditFinished()
                    }
                )

                SliderWithLabel(
                    label = stringResource(R.string.property_perspective_x),
                    valueText = "${roundedForDisplay(textPropertyObject?.perspectiveX ?: 0.0f)}°",
                    value = textPropertyObject?.perspectiveX ?: 0.0f,
                    valueRange = -60.0f..60.0f,
                    onValueChange = {
                        if (expandedAlignHor == null) {
                            expandedAlignHor = imageState.selectedObject?.item
                            HistBuilder.addTextUpdate(colorHist, imageState, true)
                        }
                        imageState.updateSelectedTextProperties(perspectiveX = it)
                    },
                    onValueChangeFinished = {
                        expandedAlignHor = null
                        imageState.state.onTextEditFinished()
                    },
                    onReset = {
                        imageState.updateSelectedTextProperties(perspectiveX = 0.0f)
                        HistBuilder.addTextUpdate(colorHist, imageState, true)
                    }
                )

                SliderWithLabel(
                    label = stringResource(R.string.property_perspective_y),
                    valueText = "${roundedForDisplay(textPropertyObject?.perspectiveY ?: 0.0f)}°",
                    value = textPropertyObject?.perspectiveY ?: 0.0f,
                    valueRange = -60.0f..60.0f,
                    onValueChange = {
                        if (expandedAlignHor == null) {
                            expandedAlignHor = imageState.selectedObject?.item
                            HistBuilder.addTextUpdate(colorHist, imageState, true)
                        }
                        imageState.updateSelectedTextProperties(perspectiveY = it)
                    },
                    onValueChangeFinished = {
                        expandedAlignHor = null
                        imageState.state.onTextEditFinished()
                    },
                    onReset = {
                        imageState.updateSelectedTextProperties(perspectiveY = 0.0f)
                        HistBuilder.addTextUpdate(colorHist, imageState, true)
                    }
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
