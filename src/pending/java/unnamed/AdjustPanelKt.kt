package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welmero.instagrids.R
import kotlin.math.roundToInt

@Composable
fun TintAndOpacityPanel(
    state: ItemPickerState,
    editorObjects: List<EditorObject>,
    undoRedoManager: ItemList,
) {
    val selectedItem = state.getSelectedItem()
    val obj = selectedItem?.data as? EditorObject

    var tintMode by remember { mutableStateOf(false) }
    // Tint applied while the opacity slider is being dragged.
    var customTintArgb by remember { mutableStateOf<Long?>(null) }

    // A tint of 0 means "no tint", which is what the None button writes, so 0 and null are treated
    // the same here.
    val tintArgb = obj?.tintColor?.takeIf { it != 0L }
    // Keyed on the selected key, so choosing another object resets this to that object's tint
    // rather than keeping the previous one.
    var opacityArgb by remember(state.selectedKey) { mutableStateOf(tintArgb) }
    // Follow the selected object's tint whenever it changes.
    if (tintArgb != null && tintArgb != opacityArgb) opacityArgb = tintArgb

    // With no tint, the first preset is used as the base colour, so colorPresets must not be empty
    // or first() throws.
    val currentColor = opacityArgb
        ?: colorPresets.first()
    // Alpha byte of the applied tint as 0..1; with no tint the default is opaque. For example,
    // 0x80FF0000 gives 0x80 = 128, 128 / 255 ≈ 0.502, shown as "50%".
    val opacityFraction = ((tintArgb ?: 0xFF000000L) ushr 24 and 0xFFL) / 255f

    if (tintMode) {
        ToolButtonRow(
            label = stringResource(R.string.tool_tint),
            onBack = { tintMode = false },
        )
        TintColorPicker(
            state = state,
            currentColor = tintArgb?.or(0xFF000000),
            editorObjects = editorObjects,
            undoRedoManager = undoRedoManager,
            applyColor = { item, color -> item.copy(tintColor = color) },
        )
        // The full colour picker replaces the whole panel, so the swatches and opacity slider are
        // not composed in this mode.
        return
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())
            .padding(bottom = panelBottomPadding()),
    ) {
        val toolFlag = LocalToolFlag.current
        SolidColorSelector(
            currentColor = currentColor.or(0xFF000000L),
            isNoneSelected = tintArgb == null,
            onMoreClick = { tintMode = true },
            onNoneClick = {
                buildColorFilter(state) { it.copy(tintColor = 0L) }
            },
            content = {
                PresetColorRow(
                    selectedColor = tintArgb,
                    fallbackColor = currentColor,
                    enabled = toolFlag,
                    onColorClick = { color ->
                        buildColorFilter(state) { it.copy(tintColor = color) }
                    },
                )
            },
        )

        ValueSlider(
            label = stringResource(R.string.tool_opacity),
            valueText = "${(100f * opacityFraction).roundToInt()}%",
            value = opacityFraction,
            valueRange = 0f..1f,
            onValueChange = { fraction ->
                val color = currentColor.withAlpha(fraction)
                customTintArgb = color
                buildColorFilter(state) { it.copy(tintColor = color) }
            },
            onValueChangeFinished = {
                customTintArgb?.let { color ->
                    buildColorFilter(state) { it.copy(tintColor = color) }
                }
                customTintArgb = null
            },
        )

        Spacer(Modifier.height(12.dp))
    }
}

fun buildColorFilter(
    state: ItemPickerState,
    colorProvider: (EditorObject) -> EditorObject,
): ItemUpdate? {
    // Returns null and changes nothing when there is no selection or the selected data is not an
    // EditorObject.
    val item = state.getSelectedItem() ?: return null
    val obj = item.data as? EditorObject ?: return null
    return state.getState().update(item.key) { colorProvider(obj) }
}

// Replaces the alpha byte of an ARGB colour; the alpha is kept between 0.02 and 1.
fun Long.withAlpha(fraction: Float): Long {
    // The fraction is clamped to 0.02..1 before scaling, so the alpha byte is never below 5 (0.02
    // × 255 = 5.1). For example, 0xFF112233 at 0.5 gives 127.5, rounded to 128, giving 0x80112233.
    // The low 24 RGB bits are always kept.
    val a = (255f * fraction.coerceIn(0.02f, 1f)).roundToInt().toLong() and 0xFFL
    return (a shl 24) or (this and 0xFFFFFFL)
}

// ──────────────────────────────────────────────── shared bits

@Composable
fun LabeledSlider(
    label: String,
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeStarted: () -> Unit,
    onValueChangeFinished: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            color = LocalColorValue.current.textPrimary,
            fontSize = 15.sp,
            modifier = Modifier.width(92.dp),
        )
        Slider(
            value = value.coerceIn(1f, 100f),
            onValueChange = {
                onValueChangeStarted()
                onValueChange(it)
            },
            modifier = Modifier.weight(1f).sliderModifier(),
            valueRange = 1f..100f,
            onValueChangeFinished = onValueChangeFinished,
        )
        Text(
            text = value.roundToInt().toString(),
            color = LocalColorValue.current.textSecondary,
            fontSize = 13.sp,
            textAlign = TextAlign.End,
            modifier = Modifier.width(38.dp),
        )
    }
}

// ──────────────────────────────────────────────── shapes picker

@Composable
fun ShapeIcon(lineEnd: LineEnd, isSelected: Boolean) {
    val tint = LocalColorValue.current.textPrimary
    Canvas(modifier = Modifier.size(width = 46.dp, height = 24.dp)) {
        val y = size.height / 2f
        val startX = 6.dp.toPx()
        val endX = size.width - 6.dp.toPx()
        val stroke = Stroke(width = 2.dp.toPx(), cap = StrokeCap.Round)
        drawLine(tint, Offset(startX, y), Offset(endX, y), strokeWidth = 2.dp.toPx())
        // Every style starts from the same horizontal line; only the ends or overlay differ, and
        // other entries draw the bare line.
        when (lineEnd) {
            LineEnd.Arrow -> {
                val head = 5.dp.toPx()
                drawLine(tint, Offset(endX - head, y - head), Offset(endX, y), strokeWidth = 2.dp.toPx())
                drawLine(tint, Offset(endX - head, y + head), Offset(endX, y), strokeWidth = 2.dp.toPx())
            }
            LineEnd.DoubleArrow -> {
                val head = 6.dp.toPx()
                val tip = 10.dp.toPx()
                drawLine(tint, Offset(startX, y), Offset(startX + head, y - head), strokeWidth = 2.dp.toPx())
                drawLine(tint, Offset(startX, y), Offset(startX + head, y + head), strokeWidth = 2.dp.toPx())
                val arrow = Path().apply {
                    moveTo(endX - head, y - head)
                    lineTo(endX, y)
                    lineTo(endX - head, y + head)
                    drawPath(this, tint, style = stroke)
                    moveTo(endX, y)
                    lineTo(endX - tip, y)
                }
                drawPath(arrow, tint, style = stroke)
            }
            LineEnd.CurvedArrow -> {
                val head = 5.dp.toPx()
                drawCircle(tint, radius = 2.dp.toPx(), center = Offset(startX - 1.dp.toPx(), y - head - 1.dp.toPx()))
                drawCircle(tint, radius = 2.dp.toPx(), center = Offset(startX - 1.dp.toPx(), y + head + 1.dp.toPx()))
                val tail = y + head
                val mid = (startX + endX) / 2f
                val curve = Path().apply {
                    moveTo(startX, tail)
                    quadraticBezierTo(mid, tail - 1.dp.toPx(), mid, y)
                    quadraticBezierTo(mid, y - 1.dp.toPx(), endX, tail)
                }
                drawPath(curve, tint, style = stroke)
                drawLine(tint, Offset(endX - head, tail - head), Offset(endX, tail), strokeWidth = 2.dp.toPx())
                drawLine(tint, Offset(endX - head, tail), Offset(endX, tail), strokeWidth = 2.dp.toPx())
            }
            LineEnd.StrikeThrough -> {
                val slash = 5.dp.toPx()
                drawLine(tint, Offset(size.width / 2f + slash, y - slash), Offset(size.width / 2f - slash, y + slash), strokeWidth = 2.dp.toPx())
            }
            else -> Unit
        }
    }
}

@Composable
fun ShapeSelector(title: String, current: LineEnd, isSelected: Boolean, onSelect: (LineEnd) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
    ) {
        Text(
            text = title,
            color = LocalColorValue.current.textSecondary,
            fontSize = 13.sp,
        )
        Spacer(Modifier.height(6.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            // One equal-width cell for each LineEnd, in declaration order, with the current one
            // outlined in the accent colour.
            LineEnd.entries.forEach { entry ->
                val sel = entry == current
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp)
                        .height(46.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(LocalColorValue.current.surface)
                        .border(
                            if (sel) 2.dp else 0.dp,
                            if (sel) LocalColorValue.current.accent else Color.Transparent,
                            RoundedCornerShape(10.dp),
                        )
                        .clickable { onSelect(entry) },
                    contentAlignment = Alignment.Center,
                ) {
                    // None gets an icon instead of a drawing, since the plain line would look like
                    // a valid style.
                    if (entry == LineEnd.None) {
                        Icon(
                            painter = painterResource(id = R.drawable.none),
                            contentDescription = stringResource(R.string.tool_none),
                            modifier = Modifier.size(20.dp),
                            tint = LocalColorValue.current.textSecondary,
                        )
                    } else {
                        ShapeIcon(entry, isSelected)
                    }
                }
            }
        }
    }
}
