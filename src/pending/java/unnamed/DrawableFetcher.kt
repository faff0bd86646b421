/*
 * Turns a drawable into a painter, first adjusting animated drawables from the request options.
 * fetch gets the drawable from Dimension.runInterruptibly, which receives a new FlagHolder, passes
 * it through prepareDrawable, and returns the painter with that flag's final value. Non-animated
 * drawables pass through unchanged. Animated ones may get a repeat count and callbacks, and are
 * wrapped in a DrawableResult with the request scale.
 */
package unnamed

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DrawableFetcher(
    val source: ImageSource,
    val options: RequestOptions,
    val animate: Boolean
) : Fetcher {
    override suspend fun fetch(): PainterResult {
        val isCancelled = FlagHolder()
        val original = Dimension.runInterruptibly(IntrinsicSize2(this, isCancelled, 3))
        val drawable = prepareDrawable(original)
        return PainterResult(ComposeHelpers.toPainter(drawable), isCancelled.value)
    }

    suspend fun prepareDrawable(original: Drawable): Drawable {
        if (original !is AnimatedImageDrawable) return original
        // A repeat-count option of -2 keeps the drawable's own count; any other value overrides
        // it.
        if ((options.lookupValueOrDefault(AnimatedImageKeys.repeatCount) as Number).toInt() != -2)
            original.repeatCount = (options.lookupValueOrDefault(AnimatedImageKeys.repeatCount) as Number).toInt()
        val onStart   = options.lookupValueOrDefault(AnimatedImageKeys.animationStartCallback) as Function0<*>?
        val onEnd     = options.lookupValueOrDefault(AnimatedImageKeys.animationEndCallback) as Function0<*>?
        if (onStart != null || onEnd != null)
            // The callbacks are handed over on the main dispatcher, and only when at least one of
            // them is set.
            withContext(Dispatchers.Main.immediate) {
                ProjectAssetCoroutine(original, onStart, onEnd, null, 0).invoke()
            }
        return DrawableResult(original, options.scale)
    }
}
