/*
 * Builds the editor's property panels for the selected canvas item: tint, position, shadow, fill,
 * speed, text, audio, blend mode and flip. It also has helpers that re-measure text blocks and
 * format numbers. Panels read the selection from an ItemPickerState and write back through helpers
 * that copy the selected EditorObject with a transform and hand the result to the state. Slider
 * drags store their starting item or document on the first change, apply live changes while
 * moving, and commit or clear that record when the drag ends. Panels written as explicit composer
 * calls depend on balanced start and end calls and on the order in which remembered slots are
 * read, so edits must keep both.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.FormatAlignLeft
import androidx.compose.material.icons.automirrored.filled.FormatAlignRight
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.FormatAlignCenter
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.VerticalAlignBottom
import androidx.compose.material.icons.filled.VerticalAlignCenter
import androidx.compose.material.icons.filled.VerticalAlignTop
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welmero.instagrids.R
import android.content.res.Configuration
import com.welmero.instagrids.R
import kotlin.math.abs
import kotlin.properties.Delegates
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
import com.welmero.instagrids.R

/**
 * Tint panel for the selected item. It has a color selector with presets, a none choice and a more
 * button that swaps in the full tint picker, then an opacity slider that edits the alpha byte of
 * the tint. Every change goes through buildColorFilter, which copies the selected EditorObject
 * with a new tintColor. editorObjects and undoRedoManager are only forwarded to TintColorPicker.
 */
@Composable
fun TintAndOpacityPanel(
    state: ItemPickerState,
    editorObjects: List<EditorObject>,
    undoRedoManager: ItemList,
) {
    // When nothing is selected, or the selection's data is not an EditorObject, obj is null. The
    // selector then shows none selected, the presets fall back to the first preset, and opacity
    // reads 100% from the opaque black fallback below.
    val selectedItem = state.getSelectedItem()
    val obj = selectedItem?.data as? EditorObject

    // Remembered without a key, so tint mode survives a change of selection; only the back action
    // of the title row sets it to false again.
    var tintMode by remember { mutableStateOf(false) }
    // Tint applied while the opacity slider is being dragged.
    var customTintArgb by remember { mutableStateOf<Long?>(null) }

    // A tintColor of 0 is read as no tint and becomes null. Any other value counts as a tint,
    // including one whose alpha byte is zero but whose color bits are not.
    val tintArgb = obj?.tintColor?.takeIf { it != 0L }
    // Keyed on selectedKey, so picking another item restarts it from that item's tint. The next
    // line overwrites it whenever the object's tint differs, but it never sets it to null. After
    // none clears the tint, the last color is therefore kept as the base for the opacity slider
    // and the preset fallback.
    var opacityArgb by remember(state.selectedKey) { mutableStateOf(tintArgb) }
    // Follow the selected object's tint whenever it changes.
    if (tintArgb != null && tintArgb != opacityArgb) opacityArgb = tintArgb

    // Base color for opacity changes: the remembered tint, or the first entry of colorPresets when
    // this item has had none. Only its low 24 color bits matter to withAlpha.
    val currentColor = opacityArgb
        ?: colorPresets.first()
    // Alpha byte as a fraction: tint 0x80FF0000 gives 0x80 = 128, and 128 / 255 ≈ 0.502, shown as
    // 50%. Without a tint, the 0xFF000000 fallback gives 1.0, so the slider sits at full.
    val opacityFraction = ((tintArgb ?: 0xFF000000L) ushr 24 and 0xFFL) / 255f

    // While tint mode is on, the full picker replaces the whole panel and the function returns
    // before the Column, so the opacity slider is not composed.
    if (tintMode) {
        ToolButtonRow(
            label = stringResource(R.string.tool_tint),
            onBack = { tintMode = false },
        )
        // The current tint is passed with its alpha forced to 0xFF, so the picker shows the hue at
        // full strength; with no tint it gets null. applyColor copies the item with the picked
        // color exactly as given, so the picked value's alpha replaces the stored one too.
        TintColorPicker(
            state = state,
            currentColor = tintArgb?.or(0xFF000000),
            editorObjects = editorObjects,
            undoRedoManager = undoRedoManager,
            applyColor = { item, color -> item.copy(tintColor = color) },
        )
        return
    }

    // The bottom padding comes after verticalScroll, so it pads the scrolled content itself and
    // the last control can scroll clear of the bottom area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())
            .padding(bottom = panelBottomPadding()),
    ) {
        // Read here and passed only as the enabled flag of the preset row; the none and more
        // buttons do not receive it.
        val toolFlag = LocalToolFlag.current
        // The swatch is built with alpha forced to 0xFF, so it is always opaque. None writes
        // tintColor 0, which the tintArgb line reads back as no tint. A preset click writes the
        // preset value unchanged, so the preset's own alpha byte becomes the new opacity.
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

        // The slider's position comes from the object's tint, not from customTintArgb. Each move
        // builds a color from currentColor's RGB and the new alpha and applies it at once;
        // finishing applies the last built color again and then clears it. Example: currentColor
        // 0xFF3366CC at fraction 0.5 gives alpha round(127.5) = 128, so 0x803366CC is written.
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

/**
 * Applies colorProvider to the selected EditorObject through the state's update and returns the
 * resulting ItemUpdate. It returns null and changes nothing when there is no selection or the
 * selection's data is not an EditorObject.
 */
fun buildColorFilter(
    state: ItemPickerState,
    colorProvider: (EditorObject) -> EditorObject,
): ItemUpdate? {
    val item = state.getSelectedItem() ?: return null
    val obj = item.data as? EditorObject ?: return null
    // The lambda ignores the value that update hands it and returns colorProvider applied to obj
    // as read at the start of this call.
    return state.getState().update(item.key) { colorProvider(obj) }
}

// Replaces the alpha byte of an ARGB colour; the alpha is kept between 0.02 and 1.
fun Long.withAlpha(fraction: Float): Long {
    // The fraction is clamped before scaling, so the smallest alpha byte is round(0.02 × 255) =
    // round(5.1) = 5, and a fraction of 1 gives 255. The mask with 0xFF keeps a single byte.
    val a = (255f * fraction.coerceIn(0.02f, 1f)).roundToInt().toLong() and 0xFFL
    // The byte moves to bits 24–31 and only the receiver's low 24 bits are kept. So
    // 0xFF112233.withAlpha(0.5f) returns 0x80112233, and any receiver bits above the low 32 are
    // dropped.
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
    // Row of a fixed 92 dp label, a weighted slider over 1..100 and a 38 dp value.
    // onValueChangeStarted runs before every onValueChange, not just the first of a drag. A caller
    // must therefore tolerate repeated calls, for example by recording a start state only while
    // none is held.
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
        // The thumb is clamped to the range but the number on the right is not. A value of 0.4
        // puts the thumb at 1 and shows 0, and 150 shows 150 with the thumb at 100.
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
    // Preview of a line end, 46 × 24 dp, in textPrimary. A 2 dp base line runs across the vertical
    // middle, inset 6 dp from each side, and the when below adds strokes chosen by lineEnd.
    val tint = LocalColorValue.current.textPrimary
    Canvas(modifier = Modifier.size(width = 46.dp, height = 24.dp)) {
        val y = size.height / 2f
        val startX = 6.dp.toPx()
        val endX = size.width - 6.dp.toPx()
        // Used for the path-based shapes; the straight extras use drawLine with the same 2 dp
        // width.
        val stroke = Stroke(width = 2.dp.toPx(), cap = StrokeCap.Round)
        drawLine(tint, Offset(startX, y), Offset(endX, y), strokeWidth = 2.dp.toPx())
        when (lineEnd) {
            // Arrow: two 5 dp diagonals meet the base line's right end, forming a head that points
            // right.
            LineEnd.Arrow -> {
                val head = 5.dp.toPx()
                drawLine(tint, Offset(endX - head, y - head), Offset(endX, y), strokeWidth = 2.dp.toPx())
                drawLine(tint, Offset(endX - head, y + head), Offset(endX, y), strokeWidth = 2.dp.toPx())
            }
            // DoubleArrow: a 6 dp head pointing left is drawn at the start from two diagonals
            // meeting at startX. At the end, a stroked path forms a head pointing right, with its
            // tip at endX and a 10 dp segment back along the base line.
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
            // CurvedArrow: two 2 dp dots sit just left of the start, above and below the line. A
            // curve runs from the start at y + head up to the middle and back down to the end, and
            // a head of one diagonal and one horizontal stroke sits at that end.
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
            // StrikeThrough: one slash about 10 dp across the centre, from upper right to lower
            // left. Entries handled by else, None among them, leave only the base line.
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
    // Titled row of line-end tiles; the tile equal to current is highlighted, and clicking any
    // tile reports its entry through onSelect. isSelected is handed to every ShapeIcon as given.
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
            // One tile per LineEnd entry, in declaration order, each with weight 1 so they share
            // the row width equally.
            LineEnd.entries.forEach { entry ->
                val sel = entry == current
                // The selected tile gets a 2 dp accent border, the others a 0 dp transparent one.
                // Each tile, the last one included, has 8 dp end padding.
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
                    // The None entry shows a drawable icon instead of a ShapeIcon.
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

// ---- members from AdjustPanelKt.2.kt ----

@Composable
fun AlignmentPicker(
    state: ItemPickerState,
    reducedRowHeight: Boolean = false
) {
    // Position panel: the arrow row that nudges the selected item and, unless reducedRowHeight is
    // set, a divider and two rows of alignment buttons. The nudge step is derived from state.size,
    // so that when it holds the displayed width in pixels one tap moves about one dp on screen.
    val canvasSize = state.document.canvasSize
    val density = LocalDensity.current
    val radiusPixels = with(density) { 1.dp.toPx() }
    val sizePixels = state.size.value
    // One screen pixel in canvas units, or a thousandth of the canvas width while the view is unmeasured
    val radiusFraction = if (sizePixels > 0f) {
        radiusPixels / sizePixels * canvasSize.width
    } else {
        canvasSize.width / 1000f
    }
    // When this flag is true, the 8 dp spacer at the end of the full layout is left out.
    val minimalSpacing = LocalPreviewFlag.current

    // The reduced layout shows only the nudge row inside a padded Box and returns before the
    // scrolling column.
    if (reducedRowHeight) {
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
            TintAndOpacityPanel(state, canvasSize, radiusFraction, radiusFraction)
        }
        return
    }

    // The paddings come after verticalScroll, so they belong to the scrolled content rather than
    // the viewport.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(bottom = bottomContentPadding())
            .padding(horizontal = 12.dp, vertical = 4.dp)
    ) {
        TintAndOpacityPanel(state, canvasSize, radiusFraction, radiusFraction)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 6.dp)
                .height(1.dp)
                .background(MaterialTheme.colorScheme.outlineVariant)
        )
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Horizontal alignment buttons change only x: left puts it at 0, center at (canvas −
            // item) / 2, and right at canvas − item. With a 1000-wide canvas and a 200-wide item,
            // that gives 0, 400 and 800.
            PositionButton(
                label = stringResource(R.string.position_left),
                icon = { Icon(imageVector = Icons.AutoMirrored.Filled.FormatAlignLeft, contentDescription = null, modifier = Modifier.size(20.dp)) },
                onClick = { alignSelectedItem(state, canvasSize, horizontal = { _, _ -> 0f }) }
            )
            PositionButton(
                label = stringResource(R.string.position_center),
                icon = { Icon(imageVector = Icons.Filled.FormatAlignCenter, contentDescription = null, modifier = Modifier.size(20.dp)) },
                onClick = { alignSelectedItem(state, canvasSize, horizontal = { itemSize, total -> (total - itemSize) / 2f }) }
            )
            PositionButton(
                label = stringResource(R.string.position_right),
                icon = { Icon(imageVector = Icons.AutoMirrored.Filled.FormatAlignRight, contentDescription = null, modifier = Modifier.size(20.dp)) },
                onClick = { alignSelectedItem(state, canvasSize, horizontal = { itemSize, total -> total - itemSize }) }
            )
        }
        // Vertical buttons do the same on y using heights. Top is 0, so y grows downward.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            PositionButton(
                label = stringResource(R.string.position_top),
                icon = { Icon(imageVector = Icons.Filled.VerticalAlignTop, contentDescription = null, modifier = Modifier.size(20.dp)) },
                onClick = { alignSelectedItem(state, canvasSize, vertical = { _, _ -> 0f }) }
            )
            PositionButton(
                label = stringResource(R.string.position_center),
                icon = { Icon(imageVector = Icons.Filled.VerticalAlignCenter, contentDescription = null, modifier = Modifier.size(20.dp)) },
                onClick = { alignSelectedItem(state, canvasSize, vertical = { itemSize, total -> (total - itemSize) / 2f }) }
            )
            PositionButton(
                label = stringResource(R.string.position_bottom),
                icon = { Icon(imageVector = Icons.Filled.VerticalAlignBottom, contentDescription = null, modifier = Modifier.size(20.dp)) },
                onClick = { alignSelectedItem(state, canvasSize, vertical = { itemSize, total -> total - itemSize }) }
            )
        }
        if (!minimalSpacing) Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * This overload is the nudge row: four arrow buttons move the selected item by tapStep on a tap
 * and by holdStep on a long press. Left and up pass negative deltas, right and down positive ones,
 * which matches the downward y used by alignSelectedItem.
 */
@Composable
fun TintAndOpacityPanel(
    state: ItemPickerState,
    canvasSize: CanvasSize,
    holdStep: Float,
    tapStep: Float
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        PositionButton(
            label = stringResource(R.string.position_left),
            icon = { Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = null, modifier = Modifier.size(20.dp)) },
            onLongPress = { moveSelectedItem(state, canvasSize, -holdStep, 0f) },
            onClick = { moveSelectedItem(state, canvasSize, -tapStep, 0f) }
        )
        PositionButton(
            label = stringResource(R.string.position_right),
            icon = { Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, modifier = Modifier.size(20.dp)) },
            onLongPress = { moveSelectedItem(state, canvasSize, holdStep, 0f) },
            onClick = { moveSelectedItem(state, canvasSize, tapStep, 0f) }
        )
        PositionButton(
            label = stringResource(R.string.position_up),
            icon = { Icon(imageVector = Icons.Filled.KeyboardArrowUp, contentDescription = null, modifier = Modifier.size(20.dp)) },
            onLongPress = { moveSelectedItem(state, canvasSize, 0f, -holdStep) },
            onClick = { moveSelectedItem(state, canvasSize, 0f, -tapStep) }
        )
        PositionButton(
            label = stringResource(R.string.position_down),
            icon = { Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null, modifier = Modifier.size(20.dp)) },
            onLongPress = { moveSelectedItem(state, canvasSize, 0f, holdStep) },
            onClick = { moveSelectedItem(state, canvasSize, 0f, tapStep) }
        )
    }
}

@Composable
fun RowScope.PositionButton(
    label: String,
    icon: @Composable () -> Unit,
    onLongPress: (() -> Unit)? = null,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .clip(RoundedCornerShape(12.dp))
            .then(
                if (onLongPress != null) {
                    // Keyed on the lambda, so passing a new lambda instance restarts the detector
                    // with it. detectTapGestures reports a long press once per press, not
                    // repeatedly while the finger is held.
                    Modifier.pointerInput(onLongPress) { detectTapGestures(onLongPress = { onLongPress() }) }
                } else {
                    Modifier
                }
            )
            .clickable(onClick = onClick)
            .padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        icon()
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = label, color = MaterialTheme.colorScheme.onSurface, fontSize = 12.sp, maxLines = 1)
    }
}

// Places the selected item; each function maps (item size, canvas size) to the new position on its axis
fun alignSelectedItem(
    state: ItemPickerState,
    canvasSize: CanvasSize,
    horizontal: ((Float, Float) -> Float)? = null,
    vertical: ((Float, Float) -> Float)? = null
) {
    // Each axis function, if given, returns the new coordinate from the item's size and the canvas
    // size on that axis; a missing function keeps the old coordinate. With both null, the frame is
    // copied unchanged and still written.
    val align = { frame: ItemFrame, canvas: CanvasSize ->
        frame.copy(
            x = horizontal?.invoke(frame.width, canvas.width) ?: frame.x,
            y = vertical?.invoke(frame.height, canvas.height) ?: frame.y
        )
    }
    // Returns without change when nothing is selected; otherwise the document with the replaced
    // frame is passed to state.update.
    val selected = state.selectedItem ?: return
    state.update(state.document.updateItem(selected.id) { frame -> align(frame, canvasSize) })
}

fun moveSelectedItem(state: ItemPickerState, canvasSize: CanvasSize, dx: Float, dy: Float) {
    // The deltas are added as given, with no bound to the canvas: x = 2 moved by -5 becomes -3.
    val move = { frame: ItemFrame, _: CanvasSize -> frame.copy(x = frame.x + dx, y = frame.y + dy) }
    val selected = state.selectedItem ?: return
    state.update(state.document.updateItem(selected.id) { frame -> move(frame, canvasSize) })
}

/**
 * Caption above a row of content. The caller's modifier comes first and gets 6 dp of vertical
 * padding added to it.
 */
@Composable
fun CaptionWithIcon(text: String, modifier: Modifier, content: @Composable () -> Unit) {
    Column(modifier = modifier.padding(vertical = 6.dp)) {
        Text(text = text, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp)
        Spacer(modifier = Modifier.height(6.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            content()
        }
    }
}

// ---- members from AdjustPanelKt.3.kt ----

lateinit var primaryOptions: List<*>

/**
 * Like primaryOptions, reading it before the first assignment throws
 * UninitializedPropertyAccessException.
 */
lateinit var secondaryOptions: List<*>

/**
 * Delegates.notNull throws IllegalStateException if the value is read before the first assignment.
 */
var defaultSpacing: Float by Delegates.notNull()

// Preset playback speeds shown as chips above the speed slider
lateinit var speedPresets: List<*>

/**
 * Shadow panel written with explicit composer calls. It shows a toggle row for the shadow color
 * and a grid of four shadow cells. Opening the color picker swaps the whole panel for a title bar
 * and a colorPickerPanel. pickerOpen and originalState live in remembered slots and are shared
 * with the actions and cells built here.
 */
fun drawToolColorOptions(
    pickerState: ItemPickerState,
    colors: List<Any?>,
    paletteState: PaletteState,
    composer: UiComposer,
    changed: Int
) {
    // The composer is cast to UiComposerImpl; any other implementation fails here with
    // ClassCastException.
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(1911138847)
    // Each parameter adds two bits of change information to the caller's flags: pickerState adds 4
    // if changed or 2 if not, colors 32 or 16, and paletteState 256 or 128.
    val dirty = changed or (if (impl.changed(pickerState)) 4 else 2) or
        (if (impl.changedInstance(colors)) 32 else 16) or (if (impl.changed(paletteState)) 256 else 128)
    // 0x93 keeps bit 0 and the three unchanged bits, and 146 = 2 + 16 + 128. The second argument
    // is therefore false only when all three parameters read unchanged and bit 0 is clear; in that
    // case the body is skipped.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val element = pickerState.selectedItem?.element as? EditorObject
        // Remembered slots are read by position: each rememberedValue call returns the next slot.
        // That slot holds ComposerConstants.empty on the first composition until
        // updateRememberedValue fills it. Adding, removing or reordering these reads shifts which
        // value each one gets.
        var pickerOpenSlot = impl.rememberedValue()
        val empty = ComposerConstants.empty
        if (pickerOpenSlot === empty) {
            pickerOpenSlot = StateFactory.mutableStateOf(false)
            impl.updateRememberedValue(pickerOpenSlot)
        }
        val pickerOpen = pickerOpenSlot as ValueState<Boolean>
        var originalSlot = impl.rememberedValue()
        if (originalSlot === empty) {
            originalSlot = StateFactory.mutableStateOf(null)
            impl.updateRememberedValue(originalSlot)
        }
        val originalState = originalSlot as ValueState<StripDocument?>
        // Without an element, or without a shadow on it, a default ShadowConfig drives both views.
        val shadow = element?.shadow ?: ShadowConfig()
        val shadowColor = shadow.color
        // Picker branch: the title bar's back action flips pickerOpen, and the panel receives the
        // shadow color. The groups are closed and the restart block registered here before
        // returning, so nothing below is emitted while the picker is open.
        if (pickerOpen.value) {
            // The color picker replaces the panel while it is open
            impl.startReplaceGroup(652043975)
            val title = StringResources.getStringRes(impl, R.string.shadow_color)
            var onBack = impl.rememberedValue()
            if (onBack === empty) {
                // Built only while the slot is empty, because the action captures nothing but the
                // remembered pickerOpen.
                onBack = StateToggleAction(pickerOpen, 24)
                impl.updateRememberedValue(onBack)
            }
            PanelCommon.backTitleBar(title, onBack as () -> Unit, null, null, impl, 48, 12)
            val selectedColor: Long? = shadowColor
            var slotContent = impl.rememberedValue()
            if (slotContent === empty) {
                slotContent = ColorSlotContent(0.toByte(), 11)
                impl.updateRememberedValue(slotContent)
            }
            val content = slotContent as (UiComposer, Int) -> Unit
            // Shifting by 3 moves colors' bits from 0x70 to 0x380 and paletteState's bits from
            // 0x380 to 0x1c00. Those are the positions of the callee's third and fourth
            // parameters, while pickerState's bits stay at 0xe for its first.
            val shifted = dirty shl 3
            PanelComponents.colorPickerPanel(
                pickerState, selectedColor, colors, paletteState, content, false, null, false, 0.0f, impl,
                (dirty and 0xe) or 0x6000 or (shifted and 0x380) or (shifted and 0x1c00),
                480
            )
            impl.end(false)
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PickerPanelRestart(pickerState, colors, paletteState, changed, 12)
                return
            }
            return
        }
        impl.startReplaceGroup(530680835)
        impl.end(false)
        val base = EmptyModifier.instance
        // Same chain as the tint panel's column: full width, a 20 padding, vertical scroll, and
        // then bottom-inset padding applied to the scrolled content.
        val columnModifier = PaddingModifiers.paddingEdgesDefault(
            ScrollModifiers.scroll(
                PaddingModifiers.paddingAxesDefault(SizeModifiers.fillWidth(base, 1.0f), 20.0f, 0.0f, 2),
                ScrollModifiers.rememberScroll(0, 1, impl),
                true
            ),
            0.0f, 0.0f, 0.0f, PanelCommon.bottomInset(impl), 7
        )
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.columnStart, impl, 0)
        val keyHash = impl.compoundKeyHash.hashCode()
        val localMap = impl.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(impl, columnModifier)
        val factory = NodeOps.nodeFactory
        // Emits the column node. A new node is created while inserting and the existing one is
        // reused otherwise; then the measure policy, locals, key hash, hook and modifier are set,
        // in that order.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, NodeOps.setMeasurePolicy, columnPolicy)
        NodeUpdater.set(impl, NodeOps.setLocalMap, localMap)
        NodeUpdater.setKeyHash(impl, keyHash, NodeOps.setKeyHash)
        NodeUpdater.applyHook(impl, NodeOps.nodeHook)
        NodeUpdater.set(impl, NodeOps.setModifier, materialized)
        // Read from a composition local and handed only to the toggle row's content.
        val localFlag = impl.consume(PanelCommon.localBooleanSetting) as Boolean
        val selectedColor: Long? = shadowColor
        // The toggle row is shown disabled while the shadow's enabled flag is off.
        val disabled = !shadow.enabled
        // True when pickerState's bits read 4, meaning it changed. The toggle action that captures
        // it is then rebuilt; otherwise the remembered one is reused.
        val stateChanged = (dirty and 0xe) == 4
        var onToggle = impl.rememberedValue()
        if (stateChanged || onToggle === empty) {
            onToggle = PickerAction(pickerState, 18)
            impl.updateRememberedValue(onToggle)
        }
        val toggleAction = onToggle as () -> Unit
        // Built only while the slot is empty, since it captures only pickerOpen, which is itself
        // remembered.
        var onOpenPicker = impl.rememberedValue()
        if (onOpenPicker === empty) {
            onOpenPicker = StateToggleAction(pickerOpen, 25)
            impl.updateRememberedValue(onOpenPicker)
        }
        PanelComponents.colorToggleRow(
            selectedColor, disabled, toggleAction, onOpenPicker as () -> Unit, null, null,
            ComposableLambdaFactory.rememberLambda(1427432521, ShadowRowContent(localFlag, shadow, pickerState, 8), impl),
            impl, 1575936, 48
        )
        impl.startReplaceGroup(-471022046)
        // Two columns on wide screens, one otherwise
        PanelComponents.adaptiveGrid(
            if ((impl.consume(AndroidLocals.localConfiguration) as Configuration).screenWidthDp >= 600) 2 else 1,
            listOf(
                ComposableLambdaFactory.rememberLambda(-819636936, ShadowCellContent(shadow, pickerState, originalState, 0), impl),
                ComposableLambdaFactory.rememberLambda(1533221305, ShadowCellContent(shadow, pickerState, originalState, 1), impl),
                ComposableLambdaFactory.rememberLambda(-408887750, ShadowCellContent(shadow, pickerState, originalState, 2), impl),
                ComposableLambdaFactory.rememberLambda(1943970491, ShadowCellContent(shadow, pickerState, originalState, 3), impl)
            ),
            impl, 48
        )
        LayoutOutlines.endThenSpacer(impl, false, base, 12.0f, impl)
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    // When the group returns a restart scope, its block is set to run this panel again with the
    // same arguments and the caller's original flags.
    val scope = impl.endRestartGroup() ?: return
    scope.updateBlock = PickerPanelRestart(pickerState, colors, paletteState, changed, 11)
}

/**
 * Returns the document with transform applied to the selected element, or null when the selection
 * holds no EditorObject. It does not install the result; the caller decides what to do with it.
 */
fun adjustEffect(
    pickerState: ItemPickerState,
    transform: (EditorObject) -> EditorObject
): StripDocument? {
    val selected = pickerState.selectedItem
    if (selected != null) {
        val element = selected.element as? EditorObject
        if (element != null) {
            return pickerState.state.updateElement(selected.id, ElementTransform(transform, element, 4))
        }
    }
    return null
}

/**
 * Commits the held document when there is one, then clears the holder in either case, so a second
 * call without a new value commits nothing.
 */
fun releaseAnimationItem(
    pendingState: ValueState<StripDocument?>,
    flipState: ItemPickerState
) {
    val value = pendingState.value
    if (value != null) {
        flipState.commitState(value)
    }
    pendingState.value = null
}

/**
 * Live edit step for a drag. The first call stores the document as it was before any change, and
 * later calls leave that stored copy alone. Each call applies fillColor to the selected element
 * and sets the result as the current state. If nothing suitable is selected, the original is still
 * recorded but the state is left unchanged.
 */
fun attachAAEffect(
    pickerState: ItemPickerState,
    originalState: ValueState<StripDocument?>,
    fillColor: (EditorObject) -> EditorObject
) {
    if (originalState.value == null) {
        originalState.value = pickerState.state
    }
    val ae = adjustEffect(pickerState, fillColor)
    if (ae != null) {
        pickerState.setState(ae)
    }
}

/**
 * Fill color panel: a single colorPickerPanel whose selected color and none option depend on the
 * selected element, with a done action built from pickerState.
 */
fun drawFillColorOptions(
    pickerState: ItemPickerState,
    colors: List<Any?>,
    paletteState: PaletteState,
    composer: UiComposer,
    changed: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-554843843)
    val dirty = changed or (if (impl.changed(pickerState)) 4 else 2) or
        (if (impl.changedInstance(colors)) 32 else 16) or (if (impl.changed(paletteState)) 256 else 128)
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val element = pickerState.selectedItem?.element as? EditorObject
        var selectedColor: Long? = null
        // Filled shapes show shapeColor and cannot pick none. Other elements show color, except
        // that an alpha byte of 0 shows no selection. For example, 0x00FFFFFF gives color ushr 24
        // = 0 and shows nothing selected, while 0x80FFFFFF gives 0x80 and is selected.
        val isFilledShape = element != null && element.type == EditorObjectType.Shape && element.fillStyle.isFilled()
        // A fully transparent color is shown as no selection
        val transparent = !isFilledShape && element != null && (element.color ushr 24) == 0L
        if (isFilledShape) {
            if (element != null) {
                selectedColor = element.shapeColor
            }
        } else if (!transparent && element != null) {
            selectedColor = element.color
        }
        val allowNone = !isFilledShape
        var slotContent = impl.rememberedValue()
        val empty = ComposerConstants.empty
        if (slotContent === empty) {
            slotContent = ColorSlotContent(0.toByte(), 10)
            impl.updateRememberedValue(slotContent)
        }
        val content = slotContent as (UiComposer, Int) -> Unit
        // pickerState's bits; a value of 4 means it changed, and the done action below is then
        // rebuilt.
        val stateBits = dirty and 0xe
        val stateChanged = stateBits == 4
        var onDone = impl.rememberedValue()
        if (stateChanged || onDone === empty) {
            onDone = PickerAction(pickerState, 17)
            impl.updateRememberedValue(onDone)
        }
        val doneAction = onDone as () -> Unit
        val shifted = dirty shl 3
        // As in the shadow panel, shifted places the colors and paletteState bits at the callee's
        // third and fourth parameter positions.
        PanelComponents.colorPickerPanel(
            pickerState, selectedColor, colors, paletteState, content, allowNone, doneAction, true, 0.0f, impl,
            (shifted and 0x1c00) or (0xc06000 or stateBits or (shifted and 0x380)),
            256
        )
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PickerPanelRestart(pickerState, colors, paletteState, changed, 10)
    }
}

/**
 * Speed panel: a horizontally scrolling row of preset chips above a slider with a title and a
 * value. Both read the selected element's speed. Chip clicks are built from pickerState, and the
 * slider's change and commit actions also share the remembered originalState.
 */
fun drawSpeedOptions(pickerState: ItemPickerState, composer: UiComposer, changed: Int) {
    val rowArrangement = Arrangements.start
    val rowAlignment = Alignments.rowCenterVertical
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-1906441277)
    // Only pickerState is tracked, so (dirty and 3) != 2 is false only when it reads unchanged (2)
    // and bit 0 is clear.
    val dirty = changed or (if (impl.changed(pickerState)) 4 else 2)
    if (impl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val element = pickerState.selectedItem?.element as? EditorObject
        var originalSlot = impl.rememberedValue()
        val empty = ComposerConstants.empty
        if (originalSlot === empty) {
            originalSlot = StateFactory.mutableStateOf(null)
            impl.updateRememberedValue(originalSlot)
        }
        val originalState = originalSlot as ValueState<StripDocument?>
        // The displayed speed is clamped to 0.25..3, the slider's range; with no element, the
        // panel shows 1.0.
        val speed: Float = if (element != null) {
            element.speed.coerceIn(0.25f, 3.0f)
        } else {
            1.0f
        }
        val base = EmptyModifier.instance
        val columnModifier = PaddingModifiers.paddingEdgesDefault(
            ScrollModifiers.scroll(SizeModifiers.fillWidth(base, 1.0f), ScrollModifiers.rememberScroll(0, 1, impl), true),
            0.0f, 0.0f, 0.0f, PanelCommon.bottomInset(impl), 7
        )
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.columnStart, impl, 0)
        val columnKeyHash = impl.compoundKeyHash.hashCode()
        val columnLocals = impl.currentLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(impl, columnModifier)
        val factory = NodeOps.nodeFactory
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        NodeUpdater.set(impl, setMeasurePolicy, columnPolicy)
        val setLocalMap = NodeOps.setLocalMap
        NodeUpdater.set(impl, setLocalMap, columnLocals)
        val boxedKeyHash: Int = columnKeyHash
        val setKeyHash = NodeOps.setKeyHash
        NodeUpdater.setKeyHash(impl, boxedKeyHash, setKeyHash)
        val nodeHook = NodeOps.nodeHook
        NodeUpdater.applyHook(impl, nodeHook)
        val setModifier = NodeOps.setModifier
        NodeUpdater.set(impl, setModifier, columnMaterialized)
        ComposeHelpers.spacer(impl, SizeModifiers.height(base, 8.0f))
        val chipRowModifier = PaddingModifiers.paddingEdgesDefault(
            ScrollModifiers.scroll(SizeModifiers.fillWidth(base, 1.0f), ScrollModifiers.rememberScroll(0, 1, impl), false),
            20.0f, 0.0f, 12.0f, 0.0f, 10
        )
        val chipRowPolicy = RowPolicies.rowPolicy(rowArrangement, rowAlignment, impl, 48)
        val chipRowKeyHash = impl.compoundKeyHash.hashCode()
        val chipRowLocals = impl.currentLocalMap()
        val chipRowMaterialized = ModifierMaterializer.materialize(impl, chipRowModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, setMeasurePolicy, chipRowPolicy)
        NodeUpdater.set(impl, setLocalMap, chipRowLocals)
        LayoutOutlines.setKeyHashAndHook(chipRowKeyHash, impl, setKeyHash, impl, nodeHook)
        NodeUpdater.set(impl, setModifier, chipRowMaterialized)
        impl.startReplaceGroup(55157104)
        // speedPresets must be assigned before this runs, and its elements are read as Number; an
        // element of any other type fails with ClassCastException when read.
        for (preset in speedPresets as List<Number>) {
            val rate = preset.toFloat()
            // A chip counts as selected within 0.01 of the speed. Against preset 1.5, a speed of
            // 1.505 differs by 0.005 and is selected, while 1.48 differs by 0.02 and is not.
            val selected = abs(speed - rate) < 0.01f
            val chipModifier = ClipModifiers.clip(
                PaddingModifiers.paddingEdgesDefault(base, 0.0f, 0.0f, 8.0f, 0.0f, 11),
                CornerShapes.rounded(12.0f)
            )
            val chipColor: Long
            // Each branch opens its own replace group, closed right after the color is read, so
            // the selected and unselected paths are separate groups.
            if (selected) {
                impl.startReplaceGroup(-921533272)
                chipColor = ThemeColors.selectedBackground(impl)
            } else {
                impl.startReplaceGroup(-921532473)
                chipColor = ThemeColors.unselectedBackground(impl)
            }
            impl.end(false)
            val coloredChip = BackgroundModifiers.background(chipModifier, chipColor, BasicShapes.rectangle)
            // The click action is rebuilt when pickerState changed or this preset's value changed.
            // Each chip reads its own remembered slot, in loop order.
            val clickChanged = ((dirty and 0xe) == 4) or impl.changedFloat(rate)
            var onChipClick = impl.rememberedValue()
            if (clickChanged || onChipClick === empty) {
                onChipClick = FloatPickAction(rate, 3, pickerState)
                impl.updateRememberedValue(onChipClick)
            }
            val clickableChip = PaddingModifiers.paddingAxes(
                ClickModifiers.clickable(coloredChip, false, null, null, onChipClick as () -> Unit, 15),
                14.0f, 9.0f
            )
            val boxPolicy = BoxPolicies.boxPolicy(Alignments.boxDefault, false)
            val chipKeyHash = impl.compoundKeyHash.hashCode()
            val chipLocals = impl.currentLocalMap()
            val chipMaterialized = ModifierMaterializer.materialize(impl, clickableChip)
            val chipFactory = NodeOps.nodeFactory
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(chipFactory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, NodeOps.setMeasurePolicy, boxPolicy)
            NodeUpdater.set(impl, NodeOps.setLocalMap, chipLocals)
            NodeUpdater.setKeyHash(impl, chipKeyHash, NodeOps.setKeyHash)
            NodeUpdater.applyHook(impl, NodeOps.nodeHook)
            NodeUpdater.set(impl, NodeOps.setModifier, chipMaterialized)
            // The label is the formatted rate followed by x; the selected chip also uses the
            // selected text color and an emphasized weight.
            val label = formatFloat(rate) + "x"
            val labelColor: Long
            if (selected) {
                impl.startReplaceGroup(364544337)
                labelColor = (impl.consume(ColorLocals.localColors) as AppColorScheme).selectedText
            } else {
                impl.startReplaceGroup(364545231)
                labelColor = ThemeColors.unselectedText(impl)
            }
            impl.end(false)
            TextViews.text(
                label, null, labelColor, null, TextSizes.sp(14), null,
                if (selected) TextWeights.emphasized else TextWeights.normal,
                null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, impl, 24576, 0, 262058
            )
            impl.end(true)
        }
        impl.end(false)
        impl.end(true)
        ComposeHelpers.spacer(impl, SizeModifiers.height(base, 8.0f))
        val sliderRowModifier = PaddingModifiers.paddingAxesDefault(SizeModifiers.fillWidth(base, 1.0f), 20.0f, 0.0f, 2)
        val sliderRowPolicy = RowPolicies.rowPolicy(rowArrangement, rowAlignment, impl, 48)
        val sliderRowKeyHash = impl.compoundKeyHash.hashCode()
        val sliderRowLocals = impl.currentLocalMap()
        val sliderRowMaterialized = ModifierMaterializer.materialize(impl, sliderRowModifier)
        val sliderRowFactory = NodeOps.nodeFactory
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(sliderRowFactory)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, NodeOps.setMeasurePolicy, sliderRowPolicy)
        NodeUpdater.set(impl, NodeOps.setLocalMap, sliderRowLocals)
        NodeUpdater.setKeyHash(impl, sliderRowKeyHash, NodeOps.setKeyHash)
        NodeUpdater.applyHook(impl, NodeOps.nodeHook)
        NodeUpdater.set(impl, NodeOps.setModifier, sliderRowMaterialized)
        val title = StringResources.getStringRes(impl, R.string.speed_rate)
        val localColors = ColorLocals.localColors
        val titleColor = (impl.consume(localColors) as AppColorScheme).labelText
        val titleSize = TextSizes.sp(15)
        TextViews.text(
            title, SizeModifiers.width(base, 70.0f), titleColor, null, titleSize, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null,
            impl, 24624, 0, 262120
        )
        // Same limits as the clamp on speed, so the thumb position and the value text agree.
        val range = 0.25f..3.0f
        val sliderModifier = ModifierChains.from(LayoutWeight(1.0f, true))
        val stateBits = dirty and 0xe
        val valueStateChanged = stateBits == 4
        var onValueChange = impl.rememberedValue()
        // The change and commit actions share originalState and pickerState, and both are rebuilt
        // only when pickerState changed.
        if (valueStateChanged || onValueChange === empty) {
            onValueChange = PickerValueChange(pickerState, originalState, 11)
            impl.updateRememberedValue(onValueChange)
        }
        val valueChangeAction = onValueChange as (Float) -> Unit
        val finishStateChanged = stateBits == 4
        var onValueFinished = impl.rememberedValue()
        if (finishStateChanged || onValueFinished === empty) {
            onValueFinished = PickerValueCommit(pickerState, originalState, 16)
            impl.updateRememberedValue(onValueFinished)
        }
        Sliders.slider(speed, valueChangeAction, sliderModifier, false, range, onValueFinished as () -> Unit, impl, 0, 8)
        val valueLabel = formatFloat(speed) + "x"
        val valueColor = (impl.consume(localColors) as AppColorScheme).valueText
        val valueSize = TextSizes.sp(13)
        TextViews.text(
            valueLabel, SizeModifiers.width(base, 48.0f), valueColor, null, valueSize, null, null, null, 0L, null,
            TextAlignValue(6), 0L, 0, false, 0, 0, null,
            null, impl, 24624, 0, 261096
        )
        LayoutOutlines.endThenSpacer(impl, true, base, 10.0f, impl)
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PickerRestart(pickerState, changed, 8)
    }
}

/**
 * Same as adjustEffect: returns the document with transform applied to the selected element, or
 * null, without installing it.
 */
fun updateFlipState(
    flipState: ItemPickerState,
    transform: (EditorObject) -> EditorObject
): StripDocument? {
    val selected = flipState.selectedItem
    if (selected != null) {
        val element = selected.element as? EditorObject
        if (element != null) {
            return flipState.state.updateElement(selected.id, ElementTransform(transform, element, 9))
        }
    }
    return null
}

/**
 * Icon row for start, center and end text alignment that marks the element's current alignment. A
 * chosen index reaches onSelect through AlignOptionSelect, which is given both onSelect and the
 * option list.
 */
fun drawTextAlignOptions(
    element: EditorObject?,
    onSelect: (HorizontalTextAlign) -> Unit,
    composer: UiComposer,
    changed: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(1116236909)
    // element adds 4 or 2 and onSelect 32 or 16. (dirty and 0x13) != 18 is false only when both
    // read unchanged (2 + 16) and bit 0 is clear.
    val dirty = (if (impl.changedInstance(element)) 4 else 2) or changed or (if (impl.changedInstance(onSelect)) 32 else 16)
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val options = listOf(
            Triple(
                HorizontalTextAlign.Start,
                ComposeHelpers.painterResource(impl, R.drawable.left_alignment),
                R.string.property_align_start
            ),
            Triple(
                HorizontalTextAlign.Center,
                ComposeHelpers.painterResource(impl, R.drawable.center_alignment),
                R.string.property_align_center
            ),
            Triple(
                HorizontalTextAlign.End,
                ComposeHelpers.painterResource(impl, R.drawable.right_alignment),
                R.string.property_align_end
            )
        )
        impl.startReplaceGroup(-1038138925)
        val items = options.map { (alignment, icon, labelRes) ->
            val label = StringResources.getStringRes(impl, labelRes)
            // With a null element, no option is marked.
            val selected = element?.textAlign == alignment
            IconOption(icon, label, selected)
        }
        impl.end(false)
        val callbackChanged = (dirty and 0x70) == 32
        // Rebuilt when the option list compares unequal to the previous one or onSelect changed,
        // because the action holds both.
        val selectChanged = impl.changed(options) or callbackChanged
        var onItemSelect = impl.rememberedValue()
        if (selectChanged || onItemSelect === ComposerConstants.empty) {
            onItemSelect = AlignOptionSelect(onSelect, options)
            impl.updateRememberedValue(onItemSelect)
        }
        OptionRows.iconOptionRow(items, 0.0f, onItemSelect as (Int) -> Unit, impl, 0, 2)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ElementOptionsRestart(element, onSelect, changed, 1)
    }
}

/**
 * Icon row for the four case modes. The stored textCase is the list position: 0 none, 1 upper, 2
 * lower, 3 title, so textCase 2 marks the lowercase entry. A value outside 0..3 marks nothing.
 */
fun drawTextCaseOptions(
    element: EditorObject?,
    onSelect: (Int) -> Unit,
    composer: UiComposer,
    changed: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-1639451775)
    val dirty = (if (impl.changedInstance(element)) 4 else 2) or changed or (if (impl.changedInstance(onSelect)) 32 else 16)
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val options = listOf(
            Pair(ComposeHelpers.painterResource(impl, R.drawable.none), R.string.property_caps_none),
            Pair(ComposeHelpers.painterResource(impl, R.drawable.upercase), R.string.property_caps_upper),
            Pair(ComposeHelpers.painterResource(impl, R.drawable.lowercase), R.string.property_caps_lower),
            Pair(ComposeHelpers.painterResource(impl, R.drawable.titlecase), R.string.property_caps_title)
        )
        impl.startReplaceGroup(739855403)
        // The option's index is the stored case mode
        val items = options.mapIndexed { index, (icon, labelRes) ->
            val label = StringResources.getStringRes(impl, labelRes)
            val selected = element != null && element.textCase == index
            IconOption(icon, label, selected)
        }
        impl.end(false)
        val callbackChanged = (dirty and 0x70) == 32
        var onItemSelect = impl.rememberedValue()
        // Rebuilt only when onSelect changed; IndexSelectAction does not hold the option list, so
        // the list needs no check here.
        if (callbackChanged || onItemSelect === ComposerConstants.empty) {
            onItemSelect = IndexSelectAction(onSelect, 5)
            impl.updateRememberedValue(onItemSelect)
        }
        OptionRows.iconOptionRow(items, 0.0f, onItemSelect as (Int) -> Unit, impl, 0, 2)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ElementOptionsRestart(element, onSelect, changed, 0)
    }
}

// ---- members from AdjustPanelKt.4.kt ----


@Composable
fun TextProperties(
    imageState: ItemPickerState,
    colorHist: ColorHist,
    compactActions: Boolean
) {
    // Text layer controls: alignment, style and caps pickers, plus, unless compactActions is set,
    // sliders for line spacing, letter spacing and X/Y perspective. The layout has two forms,
    // split at 600 dp of screen width.
    val selectedObject = imageState.selectedObject?.item as? EditorObject
    // Only Text layers feed the controls. For any other selection the pickers get null and the
    // sliders show 0, while the callbacks still act on the selection.
    val textPropertyObject = selectedObject?.takeIf { it.type == LayerType.Text }
    // Holds the selected item from the first change of a slider drag until the drag finishes; only
    // whether it is null is read. On that first change the history entry is added before the value
    // is updated, and later changes only update, so a drag records one entry. The picker callbacks
    // update first and add the entry afterwards.
    var expandedAlignHor by remember { mutableStateOf<Any?>(null) }

    // Below 600 dp wide, the compact layout stacks labeled rows and sliders. At 600 or more, the
    // three pickers share one row and the sliders come in pairs.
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
                    text = stringResource(R.string.property_alignment),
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
                    text = stringResource(R.string.property_style),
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
                    text = stringResource(R.string.property_caps),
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
            // compactActions hides all four sliders; the compact layout below applies the same
            // check.
            if (!compactActions) {
                // Line spacing limits scale with the type size in canvas units. fontSize is a
                // fraction of canvas width, defaulting to 0.055, and the product is at least 1. A
                // 1080-wide canvas at 0.05 gives 54, so the range is -62.1..108.
                val typeScale = textPropertyObject?.fontSize ?: 0.055f
                val baseTypeScale = (imageState.state.canvasSize.width * typeScale).coerceAtLeast(1.0f)

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally)
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        // The thumb value is clamped to the range but the text shows the stored
                        // spacing, so a stored 150 reads 150 with the thumb at the end. This
                        // slider's finish calls onTextLineSpacingEditFinished; the other sliders
                        // call onTextEditFinished.
                        SliderWithLabel(
                            label = stringResource(R.string.property_line_spacing),
                            valueText = roundedForDisplay(textPropertyObject?.lineSpacing ?: 0.0f).toString(),
                            value = (textPropertyObject?.lineSpacing ?: 0.0f)
                                .coerceIn(-1.15f * baseTypeScale, 2.0f * baseTypeScale),
                            valueRange = -1.15f * baseTypeScale..2.0f * baseTypeScale,
                            onValueChange = {
                                if (expandedAlignHor == null) {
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
                        // The perspective sliders run from -60° to 60°. Their reset writes 0 and
                        // then adds a history entry.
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
            // Only the compact layout adds this 8 dp top gap when compactActions is set.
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
                // Same scale as in the wide layout, written as fontSize × canvas width, at least
                // 1.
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

// ---- members from AdjustPanelKt.5.kt ----

/** Draws a round-capped line between two points scaled by [scale]. */
fun DrawScope.drawLine(
    color: Color, scale: Float, width: Float,
    x1: Float, y1: Float, x2: Float, y2: Float,
) {
    // Only the endpoints are scaled; width is used as given. With scale 2, (1, 2)–(3, 4) becomes
    // (2, 4)–(6, 8).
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
    // Looks for the target among the items currently laid out.
    var info = state.layoutInfo.visibleItemsInfo.firstOrNull { item -> item.index == value }
    // If it is not visible, the list jumps so the item comes first, the layout is read again, and
    // the function gives up if the item is still not visible.
    if (info == null) {
        state.scrollToItem(value, 0)
        info = state.layoutInfo.visibleItemsInfo.firstOrNull { item -> item.index == value } ?: return
    }
    val viewportCenter = (state.layoutInfo.viewportStartOffset + state.layoutInfo.viewportEndOffset) / 2f
    // Distance from the item's centre to the viewport's centre. A viewport of 0..1000 has centre
    // 500, and an item at 700 with size 100 has centre 750, so the list scrolls by 250; a negative
    // result scrolls back.
    val offset = info.offset + info.size / 2f - viewportCenter
    state.scrollBy(offset)
}


/** Audio body: a mute toggle and a volume slider. */
@Composable
fun audioControls(itemPickerState: ItemPickerState) {
    // Reads the selected item's content as an EditorObject; without one, the switch shows unmuted
    // and the slider sits at full volume.
    val element = itemPickerState.selectedItem?.content as? EditorObject
    // Item as it was when the current volume drag started.
    val volumeDragStart = remember { mutableStateOf<BorderSpec?>(null) }
    val muted = element?.muted ?: false
    val volume = if (element != null) {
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
            // Either switch style calls setMuted with the new checked value.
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
            // Muting only dims the volume label; the slider itself stays usable.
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
            // The first change of a drag stores the selected item as it was before the change;
            // finishing passes that item to commitChange and clears it. If finish arrives with no
            // change before it, commitChange receives null.
            Slider(
                value = volume,
                onValueChange = { newVolume ->
                    if (volumeDragStart.value == null) {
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
            // A volume of 0.456 becomes 45.6 and is shown as 46%.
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
 * The when has no else, so it compiles only while it covers every BlendMode2 value; a new mode
 * needs a label here.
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
    // Without an EditorObject selection, the Normal chip is highlighted.
    val selectedPicker = itemPickerState.selectedItem?.content as? EditorObject
    val selected = selectedPicker?.blendMode ?: BlendMode2.Normal
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .guardHorizontalDrag()
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // blendModes holds each of the 31 modes that blendModeLabelRes maps, in its own display
        // order starting with Normal.
        for (mode in blendModes) {
            val isSelected = mode == selected
            // Modifier order matters here. The end padding sits outside the clip, so the gap is
            // not painted. The background is clipped to the 50% pill, and clickable comes before
            // the inner padding, so the whole pill is the touch target.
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
    // The block's current size. Its width is the wrap width in straight mode and the stored width
    // in arc mode whenever straightWidth is not positive.
    val natural = spec.size
    // Holds the element's lineSpacing. It is passed to the arc measurement and, divided by the
    // text size, is added to the line height in straight mode.
    val fontScalePx =
        stroke.lineSpacing
    val widthPx = stroke.straightWidth  // 0 = auto
    val curve = stroke.curve
    // Elements that are not text return spec unchanged.
    if (stroke.type != EditorObjectType.Text) {
        return spec
    }

    // Text size in canvas units, floored at 0.001 so the divisions below never divide by zero.
    val fontSizeMm = stroke.fontSize * mmPerScreenPx
    val safeMm = if (fontSizeMm < 0.001f) {
        0.001f
    } else {
        fontSizeMm
    }
    // Build paint in canvas units.
    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = safeMm
        // TextPaint.letterSpacing is in ems, so the absolute spacing is divided by the text size:
        // a spacing of 2 at size 40 gives 0.05 em.
        letterSpacing = stroke.letterSpacing / safeMm
        applyTextAppearance(
            this,
            stroke,
            fontManager?.createTypeface(stroke.fontId)
        )
    }

    // Blank text is measured as the word Text, so an empty block still gets a size; the element's
    // own text is left as it is.
    val raw = stroke.text.ifBlank {
        "Text"
    }
    val display =
        EditorObjectUtils.applyTextCase(stroke.textCaps, raw)

    // Curves of magnitude 0.05 or more use arc layout, and the curve value goes to measureArcText
    // as its coverage angle.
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
        // The arc size is the measured size plus 4 on each side, so 120 × 40 becomes 128 × 48. If
        // measurement returns null, the size is kept and only the stored width changes.
        if (dims != null) {
            val (w, h) = dims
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
        stroke.copy(
            straightWidth = 0f
        )
    } else {
        stroke
    }
    // ws clears a fixed straightWidth, so the result is stored as auto width. The wrap width
    // starts from the fixed width if one is set, otherwise from the current block width.
    val autoMinMm = if (widthPx > 0f) {
        widthPx
    } else {
        natural.width
    }
    // A maxWidthOnCanvas below 16 is raised to 16.
    val maxCanvasW = if (maxWidthOnCanvas < MIN_TEXT_BLOCK_WIDTH_MM) {
        MIN_TEXT_BLOCK_WIDTH_MM
    } else {
        maxWidthOnCanvas
    }
    // The wrap width is the smaller of the canvas limit and the start width, then raised to at
    // least 16. A start of 200 with a limit of 150 gives 150; a start of 12 gives 16.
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
    // StaticLayout takes an int width, so the value is truncated and kept at least 1. A width of
    // 150.7 lays out at 150, while the block reports 150.7.
    val layout = StaticLayout.Builder
        .obtain(display, 0, display.length, paint, finalMaxW.toInt().coerceAtLeast(1))
        .build()
    val ascent = measureFontLineHeight(paint.typeface)
    // Per-line height in units of text size: the font's line height plus spacing ÷ size, floored
    // at 0.02. Size 40, spacing 8 and a font value of 1.2 give 0.2 + 1.2 = 1.4, which is 56 per
    // line.
    val rawLineHeight = fontScalePx / safeMm + ascent
    val minLineHeight =
        MIN_LINE_HEIGHT_FACTOR
    val lineHeight = if (rawLineHeight < minLineHeight) {
        minLineHeight
    } else {
        rawLineHeight
    }
    val lineHeightMm = lineHeight * safeMm
    // Three lines at 56 give 168. The height is at least one font line, and 8 is then added for
    // the 4 of padding at top and bottom, giving 176.
    val glyphHeight = layout.lineCount.toFloat() * lineHeightMm
    val fontHeightMm = ascent * safeMm
    val h = if (glyphHeight < fontHeightMm) {
        fontHeightMm
    } else {
        glyphHeight
    }
    // Straight mode pads only the height; the width is the wrap width itself.
    return spec.copy(
        size = CanvasSize(
            width = finalMaxW,
            height = h + 2f * ARC_PAD_MM
        ),
        content = ws
    )
}

/** Formats [value] with at most two decimals, dropping trailing zeros. */
fun formatNumber(value: Float): String {
    // Rounds to hundredths first; if the result is within 0.005 of a whole number, it prints as an
    // integer. So 2.999 rounds to 3.0 and prints 3, -0.004 prints 0, and 1.25 stays 1.25.
    val rounded = (value * 100f).roundToInt() / 100f
    if (abs(rounded - rounded.roundToInt()) < 0.005f) {
        return rounded.roundToInt().toString()
    }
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
 * Floor for the per-line height factor in resizeTextLayer; at text size 40, a line is never
 * shorter than 0.8.
 */
private const val MIN_LINE_HEIGHT_FACTOR = 0.02f
// Curves smaller than this in magnitude are laid out straight.
private const val LAYOUT_ARC_EPS = 0.05f

// ---- members from AdjustPanelKt.6.kt ----


fun FlipControls(
    editorState: ItemPickerState,
    composer: UiComposer,
    changed: Int
) {
    // Row of two flip buttons, horizontal and vertical, for the selected EditorObject. Each
    // button's state comes from the object's adjustments, and its click action is built from
    // editorState. With no such selection, nothing is emitted.
    val impl = composer as UiComposerImpl
    impl.startRestart(-53617659)
    val dirty = (if (impl.changedObject(editorState)) 4 else 2) or changed
    // (dirty and 3) != 2 is false only when editorState reads unchanged and bit 0 is clear.
    if (impl.shouldRun(dirty and 1, (dirty and 3) != 2)) {
        val selected = editorState.selectedItem()
        val content = selected?.content
        val selectedObj = content as? EditorObject
        // Nothing to flip without a selected editor object
        if (selectedObj == null) {
            // The restart block is still registered before returning, so the panel runs again when
            // its scope is invalidated.
            impl.endRestart()?.block = PanelRestart(editorState, changed, 16)
            return
        }
        val adj = selectedObj.adjustments
        val compact = impl.consume(ScreenLocals.isCompact) as Boolean
        val base: UiModifier = BaseModifier.instance
        val rowModifier = Paddings.padding(Sizes.fillMaxWidth(base, 1.0f), 20.0f, 6.0f)
        // The buttons are spaced 12 apart; compact and wide layouts pass different alignments to
        // the arrangement.
        val policy = RowPolicies.measurePolicy(
            if (compact) SpacedArrangement(12.0f, true, AlignmentLambda(1)) else SpacedArrangement(12.0f, true, AlignmentLambda(2)),
            Alignments.top,
            impl,
            0
        )
        val keyHash = impl.compoundKey.hashCode()
        val locals = impl.currentLocals()
        val materialized = ModifierMaterializer.materialize(impl, rowModifier)
        val create = NodeSetters.create
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(create)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, NodeSetters.setMeasurePolicy, policy)
        NodeUpdater.set(impl, NodeSetters.setLocals, locals)
        NodeUpdater.setKeyHash(impl, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.check(impl, NodeSetters.attachCheck)
        NodeUpdater.set(impl, NodeSetters.setModifier, materialized)
        val horizontalLabel = StringResources.get(impl, R.string.flip_horizontal)
        val flipHorizontal = adj.flipHorizontal
        // In the wide layout, both buttons take weight 1 and split the row; in compact, they keep
        // their own width.
        val horizontalModifier: UiModifier = if (compact) base else WeightModifier(1.0f, true)
        val stateBits = dirty and 0xe
        val horizontalChanged = stateBits == 4
        var horizontalAction = impl.rememberedValue()
        val empty = ComposerSentinels.empty
        if (horizontalChanged || horizontalAction === empty) {
            horizontalAction = EditorStateAction(editorState, 23)
            impl.updateRemembered(horizontalAction)
        }
        // The horizontal button passes defaults bit 8, so its angle resolves to 0. The vertical
        // one passes 90 with 3072 (0xc00) set in its flags, so drawFlipButton keeps the caller's
        // angle bits instead of comparing the value.
        drawFlipButton(horizontalLabel, flipHorizontal, horizontalModifier, 0.0f, compact, horizontalAction as ClickAction, impl, 0, 8)
        val verticalLabel = StringResources.get(impl, R.string.flip_vertical)
        val flipVertical = adj.flipVertical
        val verticalModifier: UiModifier = if (!compact) WeightModifier(1.0f, true) else base
        val verticalChanged = stateBits == 4
        var verticalAction = impl.rememberedValue()
        if (verticalChanged || verticalAction === empty) {
            verticalAction = EditorStateAction(editorState, 24)
            impl.updateRemembered(verticalAction)
        }
        drawFlipButton(verticalLabel, flipVertical, verticalModifier, 90.0f, compact, verticalAction as ClickAction, impl, 3072, 0)
        impl.end(true)
    } else {
        impl.skipGroup()
    }
    impl.endRestart()?.block = PanelRestart(editorState, changed, 17)
}

/**
 * Unlike the other overload, this one installs the result: the selected item is replaced through
 * ObjectUpdate and the new state is set directly. With no selection, or content that is not an
 * EditorObject, it returns without change.
 */
fun updateFlipState(editorState: ItemPickerState, value: Boolean) {
    val selected = editorState.selectedItem() ?: return
    val selectedObj = selected.content as? EditorObject ?: return
    editorState.setState(editorState.currentState().updateItem(selected.id, ObjectUpdate(selectedObj, value, 4)))
}

fun drawFlipButton(
    label: String,
    selected: Boolean,
    modifier: UiModifier,
    rotation: Float,
    compact: Boolean,
    onClick: ClickAction,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    // One flip button: a rounded, bordered column with a rotated flip icon and a label,
    // highlighted when selected. The icon's graphics layer receives an animated value that moves
    // between 1 and -1 as the selection changes.
    var angle = rotation
    val impl = composer as UiComposerImpl
    impl.startRestart(1418785890)
    // The parameters are tracked at 3-bit spacing: label adds 4 or 2, selected 32 or 16, modifier
    // 256 or 128, angle 2048 or 1024, compact 16384 or 8192, and onClick 131072 or 65536.
    var dirty = (if (impl.changedObject(label)) 4 else 2) or changed or (if (impl.changedBoolean(selected)) 32 else 16) or
        (if (impl.changedObject(modifier)) 256 else 128)
    val angleDefault = defaults and 8
    if (angleDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedFloat(angle)) 2048 else 1024)
    }
    val flags = dirty or (if (impl.changedBoolean(compact)) 16384 else 8192) or (if (impl.changedInstance(onClick)) 131072 else 65536)
    // 74898 is the sum of the six unchanged bits, 2 + 16 + 128 + 1024 + 8192 + 65536, so the body
    // is skipped only when every parameter reads unchanged and bit 0 is clear.
    if (impl.shouldRun(flags and 1, (0x12493 and flags) != 74898)) {
        if (angleDefault != 0) {
            angle = 0.0f
        }
        // Animates between -1 and 1 depending on the selection
        val flip = FloatAnimations.animate(if (selected) -1.0f else 1.0f, AnimationSpecs.tween(260, 0, null, 6), "flipGlyph", impl, 3120, 20)
        val smallPadding: Boolean
        if (compact) {
            impl.startReplace(278150473)
            impl.end(false)
            smallPadding = true
        } else {
            impl.startReplace(1948636169)
            smallPadding = impl.consume(LayoutLocals.dense) as Boolean
            impl.end(false)
        }
        // Vertical padding is 8 in compact or when the dense local is true, and 14 otherwise;
        // corners are 12 in compact and 14 otherwise.
        val shapePadding = if (smallPadding) 8.0f else 14.0f
        val bgModifier = ClipModifiers.clip(modifier, CornerShapes.rounded(if (compact) 12.0f else 14.0f))
        val bgColor: Long
        // Selected buttons get the primary color at 15% alpha, a 2-wide primary border, and a
        // primary icon and label. Unselected ones use the container color, a 1-wide outline and
        // the content color.
        if (selected) {
            impl.startReplace(1948641813)
            bgColor = Colors.withAlpha(ThemeColors.primary(impl), 0.15f)
        } else {
            impl.startReplace(1948643015)
            bgColor = ThemeColors.container(impl)
        }
        impl.end(false)
        val bgModifier2 = Backgrounds.background(bgModifier, bgColor, BasicShapes.rectangle)
        val borderWidth = if (selected) 2.0f else 1.0f
        val borderColor: Long
        if (selected) {
            impl.startReplace(1948647144)
            borderColor = ThemeColors.primary(impl)
        } else {
            impl.startReplace(1948647944)
            borderColor = ThemeColors.outline(impl)
        }
        impl.end(false)
        val borderModifier = Borders.border(bgModifier2, borderWidth, borderColor, CornerShapes.rounded(if (compact) 12.0f else 14.0f))
        val clickableModifier = UiHelpers.clickable(borderModifier, false, null, null, onClick, 15)
        val contentModifier = Paddings.padding(clickableModifier, if (compact) 16.0f else 0.0f, shapePadding)
        val alignment = Alignments.centerHorizontally
        val policy = ColumnPolicies.measurePolicy(Arrangements.top, alignment, impl, 48)
        val keyHash = impl.compoundKey.hashCode()
        val locals = impl.currentLocals()
        val materialized = ModifierMaterializer.materialize(impl, contentModifier)
        val create = NodeSetters.create
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(create)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, NodeSetters.setMeasurePolicy, policy)
        NodeUpdater.set(impl, NodeSetters.setLocals, locals)
        NodeUpdater.setKeyHash(impl, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.check(impl, NodeSetters.attachCheck)
        NodeUpdater.set(impl, NodeSetters.setModifier, materialized)
        val icon = UiHelpers.flipIcon()
        val iconTint: Long
        if (selected) {
            impl.startReplace(-423106542)
            iconTint = ThemeColors.primary(impl)
        } else {
            impl.startReplace(-423105741)
            iconTint = ThemeColors.content(impl)
        }
        impl.end(false)
        val iconSize = if (compact) 22.0f else 26.0f
        val base = BaseModifier.instance
        // The icon is sized, rotated by angle (90 for the vertical button), and then given the
        // animated graphics layer.
        val iconModifier = Rotations.rotate(Sizes.size(base, iconSize), angle)
        val flipChanged = impl.changedObject(flip)
        var layerBlock = impl.rememberedValue()
        if (flipChanged || layerBlock === ComposerSentinels.empty) {
            layerBlock = GraphicsLambda(flip, 3)
            impl.updateRemembered(layerBlock)
        }
        // (flags shl 3) and 0x70 moves the label's bits into the icon's second parameter slot,
        // where the label is passed as the description.
        IconViews.icon(icon, label, UiHelpers.graphicsLayer(iconModifier, layerBlock as LayerBlock), iconTint, impl, (flags shl 3) and 0x70, 0)
        Spacers.spacer(impl, Sizes.height(base, if (compact) 3.0f else 6.0f))
        val labelColor: Long
        if (selected) {
            impl.startReplace(-423095342)
            labelColor = ThemeColors.primary(impl)
        } else {
            impl.startReplace(-423094541)
            labelColor = ThemeColors.content(impl)
        }
        impl.end(false)
        val labelFontSize = if (compact) 12 else 13
        val labelWeight = if (selected) FontWeights.semiBold else FontWeights.medium
        // The label is 12 sp in compact and 13 otherwise, and semi-bold when selected.
        TextViews.text(
            label, null, labelColor, null, TextUnits.sp(labelFontSize), null, labelWeight, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, impl, flags and 0xe, 0, 262058
        )
        impl.end(true)
    } else {
        impl.skipGroup()
    }
    // The restart block captures angle after the default has been resolved.
    impl.endRestart()?.block = FlipButtonRestart(label, selected, modifier, angle, compact, onClick, changed, defaults)
}

/**
 * Full-width tool row with a label; when enabled is true, it also gets a tinted background and a
 * check icon. Clicking anywhere on the row calls onClick.
 */
fun drawToolButton(
    label: String,
    cache: FontFace,
    enabled: Boolean,
    onClick: ClickAction,
    composer: UiComposer,
    changed: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestart(-1470448716)
    val enabledRef = changed or (if (impl.changedObject(label)) 4 else 2)
    // cache's bits are computed only when the caller left 0x30 clear; otherwise the caller's bits
    // stand.
    val v22 = if ((changed and 0x30) == 0) {
        enabledRef or (if (impl.changedObject(cache)) 32 else 16)
    } else {
        enabledRef
    }
    val dirty = v22 or (if (impl.changedBoolean(enabled)) 256 else 128) or (if (impl.changedInstance(onClick)) 2048 else 1024)
    // 1170 = 2 + 16 + 128 + 1024, the unchanged bits of the four parameters, and the mask 0x493
    // adds bit 0.
    if (impl.shouldRun(dirty and 1, (dirty and 0x493) != 1170)) {
        val shape = ClipModifiers.clip(Sizes.fillMaxWidth(BaseModifier.instance, 1.0f), CornerShapes.rounded(10.0f))
        val colors: Long
        // Enabled rows use the palette's primary color at 14% alpha; the others are transparent.
        if (enabled) {
            impl.startReplace(-56962553)
            colors = Colors.withAlpha((impl.consume(PaletteLocals.current) as ColorPalette).primary, 0.14f)
            impl.end(false)
        } else {
            impl.startReplace(-56961569)
            impl.end(false)
            colors = Colors.transparent
        }
        val bgModifier = UiHelpers.clickable(Backgrounds.background(shape, colors, BasicShapes.rectangle), false, null, null, onClick, 15)
        val padding = Paddings.padding(bgModifier, 10.0f, 12.0f)
        val alignment = Alignments.centerVertically
        val policy = RowPolicies.measurePolicy(Arrangements.start, alignment, impl, 48)
        val keyHash = impl.compoundKey.hashCode()
        val locals = impl.currentLocals()
        val composed = ModifierMaterializer.materialize(impl, padding)
        val create = NodeSetters.create
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(create)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, NodeSetters.setMeasurePolicy, policy)
        NodeUpdater.set(impl, NodeSetters.setLocals, locals)
        NodeUpdater.setKeyHash(impl, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.check(impl, NodeSetters.attachCheck)
        NodeUpdater.set(impl, NodeSetters.setModifier, composed)
        val paletteLocal = PaletteLocals.current
        val activeColor = (impl.consume(paletteLocal) as ColorPalette).text
        val fontSize = TextUnits.sp(17)
        // The weighted label fills the row, so the check icon sits at the end. (dirty shl 18) and
        // 0x1c00000 moves cache's bits from 0x70 into the text call's eighth parameter slot, where
        // cache is passed.
        TextViews.text(
            label, WeightModifier(1.0f, true), activeColor, null, fontSize, null, null, cache, 0L, null, null, 0L, 2, false, 1, 0, null, null,
            impl, (dirty and 0xe) or 0x6000 or ((dirty shl 18) and 0x1c00000), 24960, 241512
        )
        // Check mark shown for the selected tool
        if (enabled) {
            // The check icon's description is the tool_selected string; the other branch opens and
            // closes an empty replace group instead.
            impl.startReplace(-1311371738)
            IconViews.icon(IconSet.check(), StringResources.get(impl, R.string.tool_selected), null, (impl.consume(paletteLocal) as ColorPalette).primary, impl, 0, 4)
        } else {
            impl.startReplace(-1454219862)
        }
        impl.end(false)
        impl.end(true)
    } else {
        impl.skipGroup()
    }
    impl.endRestart()?.block = ToolButtonRestart(label, cache, enabled, onClick, changed, 0)
}
