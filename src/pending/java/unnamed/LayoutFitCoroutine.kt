/*
 * Works out an offset that puts the selected item in the centre from the layout metrics, then
 * scrolls scrollState there, suspending if the scroll call suspends. invoke builds a fresh
 * instance through create and starts it at label 0, and a resumption enters label 1.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.roundToInt

/**
 * Scrolls so that the selected item sits in the middle of the viewport.
 * Mode 0 scrolls by the missing distance, any other mode scrolls to the offset directly.
 */
internal class LayoutFitCoroutine(
    @JvmField val metricsState: ue4,
    @JvmField val selection: yt4,
    @JvmField val scrollState: qr6,
    completion: Continuation<*>?,
    @JvmField val mode: Int,
) : bv6(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                fn5.q(result)
                val metrics = metricsState.value as LayoutMetrics
                // Clamped to a valid index; with itemCount 0 there is nothing to scroll to.
                if (metrics.itemCount <= 0) {
                    return Unit
                }
                val index = (selection.b as Number).toInt().coerceIn(0, metrics.itemCount - 1)
                // Example: index 10, itemStride 100, startOffset 16, viewportSize 1000 and
                // itemSize 80 give 1000 + 16 - 460 = 556.
                val itemSpan = index * metrics.itemStride + metrics.startOffset - (metrics.viewportSize - metrics.itemSize) / 2.0f
                // A negative result near the start, such as -144, becomes 0, and the upper bound
                // comes from scrollState.c.e().
                val target = itemSpan.roundToInt().coerceIn(0, scrollState.c.e())
                // Set before the call so that resuming this object enters branch 1.
                label = 1
                val outcome = if (mode == 0) {
                    // Passes the difference from scrollState.a, not the target itself.
                    me5.s(scrollState, target - scrollState.a, this)
                } else {
                    scrollState.e(bf4.Default, ScrollToTarget(target, null, scrollState), this)
                }
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                fn5.q(result)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine".toString())
            }
        }

        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        // Any nonzero mode becomes 1.
        return when (mode) {
            0 -> LayoutFitCoroutine(metricsState, selection, scrollState, completion, 0)
            else -> LayoutFitCoroutine(metricsState, selection, scrollState, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 is unused, and each call runs a fresh instance.
        return (create(p1, p2 as Continuation<*>) as LayoutFitCoroutine)
            .invokeSuspend(Unit)
    }
}
