package unnamed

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

@Composable
fun AlignmentPicker(
    state: ItemPickerState,
    reducedRowHeight: Boolean = false
) {
    val canvasSize = state.document.canvasSize
    val density = LocalDensity.current
    val radiusPixels = with(density) { 1.dp.toPx() }
    val sizePixels = state.size.value
    // One screen pixel in canvas units, or a thousandth of the canvas width while the view is unmeasured
    val radiusFraction = if (sizePixels > 0f) {
        // Example: at density 2.5, 1.dp is 2.5 px; on a 500 px view that gives 2.5 / 500 = 0.005
        // of the canvas per step.
        radiusPixels / sizePixels
    } else {
        // Example: a canvas 1000 wide gives a step of 1 canvas unit until the view is measured.
        canvasSize.width / 1000f
    }
    val minimalSpacing = LocalPreviewFlag.current

    if (reducedRowHeight) {
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
            // In the reduced layout only the nudge row is shown, with no divider and no alignment
            // buttons.
            TintAndOpacityPanel(state, canvasSize, radiusFraction, radiusFraction)
        }
        return
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(bottom = bottomContentPadding())
            .padding(horizontal = 12.dp, vertical = 4.dp)
    ) {
        // The same value is passed as both steps, so a long press moves exactly as far as a tap.
        TintAndOpacityPanel(state, canvasSize, radiusFraction, radiusFraction)
        // This is a 1.dp divider line between the nudge row and the alignment rows.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 6.dp)
                .height(1.dp)
                .background(MaterialTheme.colorScheme.outlineVariant)
        )
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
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
        // The trailing gap is left out when LocalPreviewFlag is set.
        if (!minimalSpacing) Spacer(modifier = Modifier.height(8.dp))
    }
}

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
                    // Keyed on the callback, so the detector restarts with the new lambda whenever
                    // it changes. A long press fires once per press and does not repeat while
                    // held.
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
        // One line only, so a long translation cannot make one button taller than the others in
        // the row.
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
    // A null function keeps that coordinate as it is, so each button changes only one axis.
    val align = { frame: ItemFrame, canvas: CanvasSize ->
        frame.copy(
            x = horizontal?.invoke(frame.width, canvas.width) ?: frame.x,
            y = vertical?.invoke(frame.height, canvas.height) ?: frame.y
        )
    }
    // With nothing selected the call returns without updating the state.
    val selected = state.selectedItem ?: return
    state.update(state.document.updateItem(selected.id) { frame -> align(frame, canvasSize) })
}

fun moveSelectedItem(state: ItemPickerState, canvasSize: CanvasSize, dx: Float, dy: Float) {
    // The move is not clamped, so repeated nudges can push the item past the canvas edges. The
    // canvas argument is not used.
    val move = { frame: ItemFrame, _: CanvasSize -> frame.copy(x = frame.x + dx, y = frame.y + dy) }
    val selected = state.selectedItem ?: return
    state.update(state.document.updateItem(selected.id) { frame -> move(frame, canvasSize) })
}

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
