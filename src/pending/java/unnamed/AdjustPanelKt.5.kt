package unnamed

import android.graphics.Paint
import android.text.StaticLayout
import android.text.TextPaint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welmero.instagrids.R
import kotlin.math.abs
import kotlin.math.roundToInt

/** Draws a round-capped line between two points scaled by [scale]. */
fun DrawScope.drawLine(
    color: Color, scale: Float, width: Float,
    x1: Float, y1: Float, x2: Float, y2: Float,
) {
    // Only the endpoints are scaled. The stroke width is passed through unscaled.
    drawLine(
        color = color,
        start = Offset(x1 * scale, y1 * scale),
        end = Offset(x2 * scale, y2 * scale),
        strokeWidth = width,
        cap = StrokeCap.Round,
    )
}

/** Scrolls the list so the item at [value] is centered in the viewport. */
suspend fun scrollToItem(state: LazyListState, value: Int) {
    // The item's offset is only known if it is laid out, so a visible item is used directly.
    var info = state.layoutInfo.visibleItemsInfo.firstOrNull { item -> item.index == value }
    if (info == null) {
        // This jumps so the item is first in the viewport, then re-reads the layout. If it is
        // still absent, the function returns without centering.
        state.scrollToItem(value, 0)
        info = state.layoutInfo.visibleItemsInfo.firstOrNull { item -> item.index == value } ?: return
    }
    val viewportCenter = (state.layoutInfo.viewportStartOffset + state.layoutInfo.viewportEndOffset) / 2f
    // A positive offset means the item's center lies past the viewport center. For example, with
    // item offset 300, size 100 and viewport 0..400, this is 350 - 200 = 150.
    val offset = info.offset + info.size / 2f - viewportCenter
    state.scrollBy(offset)
}


/** Audio body: a mute toggle and a volume slider. */
@Composable
fun audioControls(itemPickerState: ItemPickerState) {
    val element = itemPickerState.selectedItem?.content as? EditorObject
    // Item as it was when the current volume drag started.
    val volumeDragStart = remember { mutableStateOf<BorderSpec?>(null) }
    // With no element selected, the controls show unmuted at full volume.
    val muted = element?.muted ?: false
    val volume = if (element != null) {
        // The volume is clamped to the slider's 0..1 range.
        element.volume.coerceIn(0f, 1f)
    } else {
        1f
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())
            .padding(bottom = bottomContentPadding()),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                text = stringResource(R.string.audio_mute),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 15.sp,
                modifier = Modifier.weight(1f),
            )
            if (LocalUseCustomSwitch.current) {
                CustomSwitch(
                    muted,
                    { checked ->
                        itemPickerState.setMuted(checked)
                    }
                )
            } else {
                Switch(
                    checked = muted,
                    onCheckedChange = { checked ->
                        itemPickerState.setMuted(checked)
                    }
                )
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom,
        ) {
            val volumeColor = if (muted) {
                MaterialTheme.colorScheme.onSurfaceVariant
            } else {
                MaterialTheme.colorScheme.onSurface
            }
            Text(
                text = stringResource(R.string.audio_volume),
                color = volumeColor,
                fontSize = 15.sp,
                modifier = Modifier.width(80.dp),
            )
            Slider(
                value = volume,
                onValueChange = { newVolume ->
                    if (volumeDragStart.value == null) {
                        // Only the first change of a drag records the item, so the commit gets the
                        // state from before the drag, not the last intermediate value.
                        volumeDragStart.value = itemPickerState.selectedItem
                    }
                    itemPickerState.setVolume(newVolume)
                },
                valueRange = 0f..1f,
                modifier = Modifier.weight(1f).guardHorizontalDrag(),
                onValueChangeFinished = {
                    itemPickerState.commitChange(volumeDragStart.value)
                    volumeDragStart.value = null
                },
            )
            // The label shows the clamped volume as a whole percent. For example, 0.456 shows as
            // 46%.
            Text(
                text = "${(volume * 100).roundToInt()}%",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp,
                modifier = Modifier.width(44.dp),
                textAlign = TextAlign.End,
            )
        }

        Spacer(Modifier.height(10.dp))
    }
}

/**
 * This when has no else branch, so it must list every BlendMode2 value. A new value needs a label
 * here.
 */
fun blendModeLabelRes(mode: BlendMode2): Int = when (mode) {
    BlendMode2.Normal -> R.string.blend_normal
    BlendMode2.Source -> R.string.blend_source
    BlendMode2.Destination -> R.string.blend_destination
    BlendMode2.SourceOver -> R.string.blend_source_over
    BlendMode2.DestinationOver -> R.string.blend_destination_over
    BlendMode2.SourceIn -> R.string.blend_source_in
    BlendMode2.DestinationIn -> R.string.blend_destination_in
    BlendMode2.SourceOut -> R.string.blend_source_out
    BlendMode2.DestinationOut -> R.string.blend_destination_out
    BlendMode2.SourceAtop -> R.string.blend_source_atop
    BlendMode2.DestinationAtop -> R.string.blend_destination_atop
    BlendMode2.Xor -> R.string.blend_xor
    BlendMode2.Plus -> R.string.blend_plus
    BlendMode2.Modulate -> R.string.blend_modulate
    BlendMode2.Screen -> R.string.blend_screen
    BlendMode2.Overlay -> R.string.blend_overlay
    BlendMode2.Darken -> R.string.blend_darken
    BlendMode2.Lighten -> R.string.blend_lighten
    BlendMode2.ColorDodge -> R.string.blend_color_dodge
    BlendMode2.ColorBurn -> R.string.blend_color_burn
    BlendMode2.HardLight -> R.string.blend_hard_light
    BlendMode2.SoftLight -> R.string.blend_soft_light
    BlendMode2.Difference -> R.string.blend_difference
    BlendMode2.Exclusion -> R.string.blend_exclusion
    BlendMode2.Multiply -> R.string.blend_multiply
    BlendMode2.Hue -> R.string.blend_hue
    BlendMode2.Saturation -> R.string.blend_saturation
    BlendMode2.Color -> R.string.blend_color
    BlendMode2.Luminosity -> R.string.blend_luminosity
    BlendMode2.PlusLighter -> R.string.blend_plus_lighter
    BlendMode2.PlusDarker -> R.string.blend_plus_darker
}

/** Applies [transform] to the selected element, if the selection holds one. */
fun updateSelectedElement(
    itemPickerState: ItemPickerState,
    transform: (EditorObject) -> EditorObject,
) = itemPickerState.selectedItem?.let { item ->
    (item.content as? EditorObject)?.let { element ->
        itemPickerState.document.updateItem(item.id) { transform(element) }
    }
}

/** Blend Mode body: a single-select row over [blendModes]. */
@Composable
fun blendModePicker(itemPickerState: ItemPickerState) {
    val selectedPicker = itemPickerState.selectedItem?.content as? EditorObject
    // With no element selected, Normal is shown as selected.
    val selected = selectedPicker?.blendMode ?: BlendMode2.Normal
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .guardHorizontalDrag()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Chips follow the order of blendModes, not the order of BlendMode2.
        for (mode in blendModes) {
            val isSelected = mode == selected
            Text(
                text = stringResource(blendModeLabelRes(mode)),
                color = if (isSelected) {
                    MaterialTheme.colorScheme.onPrimary
                } else {
                    MaterialTheme.colorScheme.onSurface
                },
                fontSize = 13.sp,
                modifier = Modifier
                    .padding(end = 10.dp)
                    .clip(RoundedCornerShape(50))
                    .background(
                        if (isSelected) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.surfaceContainerLowest
                        }
                    )
                    .clickable {
                        itemPickerState.setBlendMode(mode)
                    }
                    .padding(vertical = 9.dp, horizontal = 16.dp),
                // Keep each label on a single line; the row scrolls.
                maxLines = 1,
            )
        }
    }
}

/**
 * Re-measures a text element's block for its content, font, curve and
 * width, and returns the spec with the new size and updated element.
 */
fun resizeTextLayer(
    spec: BorderSpec,
    stroke: EditorObject,
    maxWidthOnCanvas: Float,
    mmPerScreenPx: Float,
    fontManager: AndroidFontLoader?,
): BorderSpec {
    val natural = spec.size
    val fontScalePx =
        stroke.lineSpacing
    val widthPx = stroke.straightWidth  // 0 = auto
    val curve = stroke.curve
    // Non-text elements come back unchanged, and the values read above are unused for them.
    if (stroke.type != EditorObjectType.Text) {
        return spec
    }

    val fontSizeMm = stroke.fontSize * mmPerScreenPx
    // The size is floored at 0.001, including zero or negative sizes, so the divisions by safeMm
    // below stay finite and positive.
    val safeMm = if (fontSizeMm < 0.001f) {
        0.001f
    } else {
        fontSizeMm
    }
    // Build paint in canvas units.
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = safeMm
        // TextPaint.letterSpacing is measured in ems, so the absolute spacing is divided by the
        // text size. For example, 1.5 at a 10 mm size gives 0.15.
        letterSpacing = stroke.letterSpacing / safeMm
        applyTextAppearance(
            this,
            stroke,
            fontManager?.createTypeface(stroke.fontId)
        )
    }

    // Blank text is measured as a placeholder word, so the block keeps a visible size.
    val raw = stroke.text.ifBlank {
        "Text"
    }
    val display =
        EditorObjectUtils.applyTextCase(stroke.textCaps, raw)

    // Curves whose magnitude is below LAYOUT_ARC_EPS are laid out straight.
    if (abs(curve) >= LAYOUT_ARC_EPS) {
        // Arc mode: measure the curved layout; the width is only stored.
        val arcStroke = stroke.copy(
            straightWidth = if (widthPx > 0f) {
                widthPx
            } else {
                natural.width
            }
        )
        val dims = measureArcText(
            text = display,
            coverageAngleTenthDegrees = curve,
            fontScalePx = fontScalePx,
            paint = paint
        )
        // If the arc cannot be measured, the size is left as is and only the element is replaced.
        if (dims != null) {
            val (w, h) = dims
            // ARC_PAD_MM is added on both sides. For example, a 50 × 20 arc becomes 58 × 28.
            return spec.copy(
                size = CanvasSize(
                    width = w + 2f * ARC_PAD_MM,
                    height = h + 2f * ARC_PAD_MM
                ),
                content = arcStroke
            )
        }
        return spec.copy(
            content = arcStroke
        )
    }

    // Straight mode: wrap to the clamped width.
    val ws = if (widthPx > 0f) {
        // An explicit width is reset to 0 (auto) in the returned element. The old width still sets
        // the wrap limit below.
        stroke.copy(
            straightWidth = 0f
        )
    } else {
        stroke
    }
    val autoMinMm = if (widthPx > 0f) {
        widthPx
    } else {
        natural.width
    }
    // The canvas limit is floored at MIN_TEXT_BLOCK_WIDTH_MM, so a tiny canvas still leaves room
    // to wrap.
    val maxCanvasW = if (maxWidthOnCanvas < MIN_TEXT_BLOCK_WIDTH_MM) {
        MIN_TEXT_BLOCK_WIDTH_MM
    } else {
        maxWidthOnCanvas
    }
    // The block narrows to the canvas limit only when that limit is smaller than the starting
    // width. It never widens past the starting width.
    val shrink = maxCanvasW < autoMinMm
    val maxW = if (shrink) {
        maxCanvasW
    } else {
        autoMinMm
    }
    val minW = MIN_TEXT_BLOCK_WIDTH_MM
    val finalMaxW = if (maxW < minW) {
        minW
    } else {
        maxW
    }
    // The width is truncated to whole pixels and kept at least 1. For example, 16.9 lays out at
    // 16.
    val layout = StaticLayout.Builder
        .obtain(display, 0, display.length, paint, finalMaxW.toInt().coerceAtLeast(1))
        .build()
    val ascent = measureFontLineHeight(paint.typeface)
    // This line height is in font-size units: the spacing over the size plus the ascent ratio. For
    // example, spacing 2 at size 10 with ascent 1.2 gives 1.4, so each line is 14 mm and three
    // lines are 42 mm.
    val rawLineHeight = fontScalePx / safeMm + ascent
    val minLineHeight =
        MIN_LINE_HEIGHT_FACTOR
    val lineHeight = if (rawLineHeight < minLineHeight) {
        minLineHeight
    } else {
        rawLineHeight
    }
    val lineHeightMm = lineHeight * safeMm
    val glyphHeight = layout.lineCount.toFloat() * lineHeightMm
    val fontHeightMm = ascent * safeMm
    // The block is at least one font height tall, even when the layout reports fewer lines.
    val h = if (glyphHeight < fontHeightMm) {
        fontHeightMm
    } else {
        glyphHeight
    }
    // The height gets ARC_PAD_MM on each side. For example, 42 becomes 50.
    return spec.copy(
        size = CanvasSize(
            width = maxW,
            height = h + 2f * ARC_PAD_MM
        ),
        content = ws
    )
}

/** Formats [value] with at most two decimals, dropping trailing zeros. */
fun formatNumber(value: Float): String {
    // This rounds to hundredths. For example, 3.14159 becomes 3.14.
    val rounded = (value * 100f).roundToInt() / 100f
    // Values within 0.005 of a whole number print with no decimal point. For example, 2.0 becomes
    // "2".
    if (abs(rounded - rounded.roundToInt()) < 0.005f) {
        return rounded.roundToInt().toString()
    }
    // Trailing zeros and a bare point are trimmed. For example, 2.50 becomes "2.5".
    return rounded.toString().trimEnd('0').trimEnd('.')
}

/** Smallest width a straight text block is laid out at. */
private const val MIN_TEXT_BLOCK_WIDTH_MM = 16f

/** Padding added on each side of the measured block. */
private const val ARC_PAD_MM = 4f

// Blend modes offered by the picker, in display order.
val blendModes = listOf(
    BlendMode2.Normal,
    BlendMode2.Multiply,
    BlendMode2.Screen,
    BlendMode2.Overlay,
    BlendMode2.Darken,
    BlendMode2.Lighten,
    BlendMode2.ColorDodge,
    BlendMode2.ColorBurn,
    BlendMode2.SoftLight,
    BlendMode2.HardLight,
    BlendMode2.Difference,
    BlendMode2.Exclusion,
    BlendMode2.Plus,
    BlendMode2.Hue,
    BlendMode2.Saturation,
    BlendMode2.Color,
    BlendMode2.Luminosity,
    BlendMode2.SourceAtop,
    BlendMode2.DestinationOver,
    BlendMode2.DestinationOut,
    BlendMode2.PlusDarker,
    BlendMode2.PlusLighter,
    BlendMode2.SourceOver,
    BlendMode2.Source,
    BlendMode2.Destination,
    BlendMode2.SourceIn,
    BlendMode2.SourceOut,
    BlendMode2.DestinationIn,
    BlendMode2.DestinationAtop,
    BlendMode2.Xor,
    BlendMode2.Modulate,
)
val adjustments = listOf(
    AdjustmentKind.Brightness,
    AdjustmentKind.Contrast,
    AdjustmentKind.Temperature,
    AdjustmentKind.Exposure,
    AdjustmentKind.Shadow,
    AdjustmentKind.Highlight,
    AdjustmentKind.Saturation,
    AdjustmentKind.Fade,
    AdjustmentKind.Definition,
    AdjustmentKind.Sharpness,
    AdjustmentKind.Noise,
    AdjustmentKind.Vignette,
)

val choices = listOf(
    BorderModePanel.None,
    BorderModePanel.Colour,
    BorderModePanel.Gradient,
)

/**
 * This is the floor for the line height in font-size units, so negative spacing cannot make lines
 * collapse or overlap completely.
 */
private const val MIN_LINE_HEIGHT_FACTOR = 0.02f
// Curves smaller than this in magnitude are laid out straight.
private const val LAYOUT_ARC_EPS = 0.05f
