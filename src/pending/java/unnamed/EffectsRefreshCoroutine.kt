package unnamed

import androidx.compose.animation.core.SnapSpec
import androidx.compose.ui.node.currentValueOf

/** Animate the indicator color to the one for the node's current state. */
internal suspend fun IndicatorNode.animateIndicatorColor() {
    // Without a color animatable nothing is animated.
    val animatable = colorAnimatable ?: return
    // Null colors fall back to the palette and theme defaults.
    val indicatorColors = colors
        ?: defaultIndicatorColors(currentValueOf(LocalColorPalette), currentValueOf(LocalThemeTokens))
    val color = indicatorColors.color(enabled, false, selected)
    // Disabled nodes snap to the color instead of animating.
    val spec = if (enabled) motionSpec(currentValueOf(LocalMotionTokens), MotionKey.FastEffects) else SnapSpec()
    animatable.animateTo(color, spec)
}

/** Animate the indicator size to the one for the node's current state. */
internal suspend fun IndicatorNode.animateIndicatorSize() {
    // The selected size applies only while also enabled.
    val target = if (selected && enabled) selectedSize else unselectedSize
    val spec = if (enabled) motionSpec(currentValueOf(LocalMotionTokens), MotionKey.FastSpatial) else SnapSpec()
    sizeAnimatable.animateTo(target, spec)
}

internal suspend fun IndicatorNode.runStateAnimation() {
    animateToState()
}
