/*
 * Turns vertical nested-scroll drags into a damped overscroll offset and springs it back on fling.
 * Two offsets are shared: `scrollOffset` holds the raw accumulated drag, and `overscrollOffset`
 * holds the damped visible value derived from it. While `overscrollEnabled` is true, drags consume
 * nothing and flings return 0. Scroll callbacks pass everything through while the spring runs,
 * while scrolling is disabled, or when the source is not 1.
 */
package unnamed

import kotlin.math.absoluteValue
import kotlin.math.pow

class OverscrollFlingBehavior(
    var overscrollEnabled: Boolean,
    var onOverscrollStart: Function0<Unit>,
    var isScrollEnabled: Boolean,
    var springSpec: LazyValueHolder,
    var maxOverscrollDp: Float
) : FlingBehaviorBase(), NestedScrollHandler {

    val nestedScrollConnection = ListenerNode(
        handler = this,
        parentHandler = null
    )

    val overscrollOffset = AnimatedFloat(0f)
    val scrollOffset = AnimatedFloat(0f)

    /**
     * The initial visible offset is the full maximum when overscroll is enabled, and 0 otherwise.
     */
    override fun onAttach() {
        delegate(nestedScrollConnection)
        CoroutineLauncher.launch(
            coroutineScope,
            null,
            AnimationSync(this, null, 0),
            3
        )
        val targetValue = if (overscrollEnabled) maxOffsetPx().toFloat() else 0f
        setOverscrollOffset(targetValue)
    }

    override fun onPreScroll(source: Int, available: Long): Long {
        if (springSpec.animatable.isRunning || !isScrollEnabled || source != 1) return 0L

        // The low 32 bits of the packed value carry the vertical delta as raw float bits.
        val yOffset = Float.fromBits(available.toInt())

        // Only upward deltas are consumed before the child scrolls
        return if (yOffset < 0f) applyDrag(available) else 0L
    }

    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
        if (springSpec.animatable.isRunning || !isScrollEnabled || source != 1) return 0L

        // After the child has scrolled, leftover deltas of either sign are applied here.
        val res = applyDrag(available)

        CoroutineLauncher.launch(
            coroutineScope,
            null,
            AnimationSync(this, null, 1),
            3
        )
        return res
    }

    override suspend fun performFling(velocity: Long): Velocity {
        val res = Velocity.velocityFloat(velocity)

        val newVelocity = animateFling(res)

        // Only the vertical leftover velocity is returned, with 0 as the horizontal part.
        return Velocity(WireFormatUtil.packFloatPair(0f, newVelocity))
    }

    override fun isFlingPending(): Boolean = false

    /**
     * Returns the consumed vertical delta packed with zero in the high 32 bits.
     */
    fun applyDrag(v: Long): Long {
        val yOffset: Float

        if (overscrollEnabled) {
            yOffset = 0f
        } else {
            val offsetY = Float.fromBits(v.toInt())
            val previous = scrollOffset.get()
            var result = previous + offsetY
            // The raw offset never goes below 0, so consumption is the actual change. From 10 with
            // a delta of -25, the offset becomes 0 and -10 is consumed.
            if (result < 0f) result = 0f
            yOffset = result - scrollOffset.get()
            setScrollOffset(result)

            // Beyond the threshold the visible offset grows with diminishing resistance
            val current = if (scrollOffset.get() * 0.5f <= maxOffsetPx().toFloat()) {
                scrollOffset.get() * 0.5f
            } else {
                val ease = scrollOffset.get() * 0.5f / maxOffsetPx().toFloat()
                val x = ease.absoluteValue - 1f
                val clampedX = x.coerceIn(0f, 2f)
                val value = clampedX - clampedX.pow(2) / 4f
                maxOffsetPx().toFloat() + maxOffsetPx().toFloat() * value
            }

            setOverscrollOffset(current)
        }

        val low = yOffset.toRawBits()
        return 0L.shl(32).or(low.toLong().and(0xFFFFFFFFL))
    }

    suspend fun animateFling(velocity: Float): Float {
        if (overscrollEnabled) return 0f

        // `onOverscrollStart` fires only when the damped drag has passed the maximum. A negative
        // velocity, or no accumulated offset, yields 0 leftover.
        val shouldSwap = scrollOffset.get() * 0.5f > maxOffsetPx().toFloat()

        var res = velocity
        if (shouldSwap) {
            onOverscrollStart.invoke()
        }
        if (scrollOffset.get() == 0f || res < 0f) res = 0f

        animateOverscrollBack()
        setScrollOffset(0f)
        return res
    }

    suspend fun animateOverscrollBack() {
        try {
            springSpec.animatable.animateTo(0f)
        } finally {
            setScrollOffset(0f)
            setOverscrollOffset(0f)
        }
    }

    suspend fun animateOverscrollForward() {
        try {
            springSpec.animatable.animateTo(1f)
        } finally {
            // Offsets are written only if still attached, since `maxOffsetPx` needs the layout
            // node.
            if (isAttached) {
                setScrollOffset(maxOffsetPx().toFloat())
                setOverscrollOffset(maxOffsetPx().toFloat())
            }
        }
    }

    fun setScrollOffset(value: Float) = scrollOffset.set(value)

    fun setOverscrollOffset(value: Float) = overscrollOffset.set(value)

    fun maxOffsetPx(): Int {
        // Density is read on each call, so a density change is picked up at the next drag.
        val density = BoolUtils.layoutNodeOf(this).density
        return density.roundToPx(maxOverscrollDp)
    }
}
