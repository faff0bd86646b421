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

val panelItems: List<Any> = emptyList()

@Composable
fun LineStyleSection(pickerState: ItemPickerState) {
    // Renders nothing when there is no selection or the selected value is not an EditorObject.
    val selectedItem = pickerState.selectedItem?.value as? EditorObject ?: return
    val strokeWidth = selectedItem.strokeWidth
    val strokeStyle = selectedItem.strokeStyle
    // Holds the line as it was before a slider drag started.
    var editingLine by remember { mutableStateOf<EditorObject?>(null) }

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
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colorScheme.surfaceContainerHighest),
        ) {
            // Each pair maps a stroke style to its label. Tapping a segment sets that style, and
            // the segment matching the current style is highlighted.
            listOf(
                StrokeStyle.Solid to R.string.line_style_solid,
                StrokeStyle.Dashed to R.string.border_type_dashed,
                StrokeStyle.Dotted to R.string.border_type_dotted,
            ).forEach { (style, labelRes) ->
                val selected = strokeStyle == style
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
            // Toggling writes the new rounded-ends value straight to the selected line, with no
            // separate snapshot or commit step.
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
 * Evaluates to null and changes nothing when there is no selection or its value is not an
 * EditorObject. The block is applied to the value read from selectedItem at call time.
 */
fun updateElementState(pickerState: ItemPickerState, block: (EditorObject) -> EditorObject) =
    pickerState.selectedItem?.let { item ->
        (item.value as? EditorObject)?.let { old ->
            pickerState.state.updateElement(item.id) { block(old) }
        }
    }

@Composable
fun AnchoredIconRow(rotation: Float) {
    val tint = MaterialTheme.colorScheme.onSurfaceVariant
    Canvas(modifier = Modifier.size(24.dp).rotate(rotation)) {
        // The icon is drawn on a 24-unit grid scaled to the canvas. For example, a 96 px canvas
        // gives scale 4, so the line runs from (24, 48) to (72, 48) with an 8 px stroke.
        val scale = size.width / 24f
        drawScaledLine(tint, scale, 2f * scale, 6f, 12f, 18f, 12f)
    }
}

/**
 * Only the endpoints are multiplied by scale. The caller must pass width already scaled.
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
