/*
 * Collects animation, bitmap drawing, XML, SQLite and media helpers as JVM statics in one
 * companion. The animation path runs animate, animateToTarget or animateWithSource into
 * runAnimationLoop. That loop waits on the coroutine's frame clock and advances an AnimationRun
 * through updateAnimationFrame until its isRunning flag turns false, copying each frame into the
 * caller's AnimationState. The bitmap path sizes a padded ARGB canvas, capped at 4096 pixels per
 * side, and draws a shape, line or shadow into it. It returns PaddedBitmap with the pad and scale,
 * so callers can place the result against the unpadded target. The other helpers read SQLite
 * statement rows, XmlPullParser attributes and a video's frame rate, and share no state.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.android.gms.internal.ads.x
import com.google.android.gms.internal.ads.zzagn
import com.google.android.gms.internal.ads.zziei
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.cos
import kotlin.math.sin
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Has no instance members; every helper lives in the companion and is exposed to Java as a static.
 */
abstract class DrawUtils : zzagn {
    companion object {
        @JvmField
        var sharedLoader: Loader? = null

        const val defaultFlags = 0

        /**
         * Advances a run by one frame. The frame timestamp is turned into play time, value and
         * velocity are sampled from spec, and the run is marked finished when spec says it is
         * done. A scale of zero jumps straight to the spec's full duration, so the animation ends
         * on that frame. Otherwise elapsed time is divided by the scale: 100 ms elapsed at scale 2
         * gives 50 ms of play time.
         */
        @JvmStatic
        fun updateAnimationFrame(
            run: AnimationRun,
            frameTime: Long,
            playTimeScale: Float,
            spec: AnimationSpec,
            initialVelocity: AnimationState,
            setState: (AnimationRun) -> Unit
        ) {
            val playTime: Long
            if (playTimeScale == 0f) {
                playTime = spec.durationNanos()
            } else {
                playTime = ((frameTime - run.startTime) / playTimeScale).toLong()
            }
            // This is recorded before the finish check, so finishedTimeNanos takes this frame's
            // timestamp.
            run.lastFrameTimeNanos = frameTime
            run.valueState.value = spec.getValueFromNanos(playTime)
            run.velocity = spec.getVelocityVectorFromNanos(playTime)
            if (spec.isFinishedFromNanos(playTime)) {
                run.finishedTimeNanos = run.lastFrameTimeNanos
                run.isRunning.value = false
            }
            // The caller's AnimationState is synced only after the run is updated, and the
            // callback sees the run last.
            run.copyAnimationState(initialVelocity)
            setState(run)
        }

        /**
         * Copies the current value, each velocity component and the running flag from the run into
         * other. The loop bound comes from the target vector, so the source velocity must have at
         * least that many components.
         */
        @JvmStatic
        fun AnimationRun.copyAnimationState(other: AnimationState) {
            other.valueState.value = valueState.value
            val target = other.velocityVector
            val source = this.velocity
            val size = target.size()
            for (i in 0 until size) {
                target.set(i, source.get(i))
            }
            other.lastFrameTimeNanos = this.finishedTimeNanos
            other.finishedTimeNanos = this.lastFrameTimeNanos
            other.isRunning = this.isRunning.value
        }

        // Appends a piece to the rope stack, merging short trees so the rope stays balanced
        @JvmStatic
        fun pushBalanced(piece: zziei, stack: ArrayDeque<zziei>) {
            // When piece.B() is true, the piece is either pushed as it is or merged with the
            // stack's top entries. An x instance is split instead: its d and then its e are pushed
            // recursively, left before right. Any other type ends in failArgument.
            if (piece.B()) {
                // A negative search result -(insertion)-1 becomes insertion-1 after the increment
                // and negation. For example, -4 becomes -3 and then 2, the index of the last entry
                // below the key. That relies on x.h being sorted ascending.
                var depthBin = Arrays.binarySearch(x.h, piece.m())
                if (depthBin < 0) {
                    depthBin++
                    depthBin = -depthBin - 1
                }
                val minLength = x.I(depthBin + 1)
                // Merging happens only when the top entry's m() is below x.I(depthBin + 1).
                // Otherwise the piece goes onto the stack unchanged.
                if (!stack.isEmpty() && stack.peek().m() < minLength) {
                    val binEnd = x.I(depthBin)
                    var newTree: zziei = stack.pop()
                    // Everything on top below binEnd is popped and joined. Each popped entry
                    // becomes the left operand, so newTree keeps the original left-to-right order.
                    while (!stack.isEmpty() && stack.peek().m() < binEnd) {
                        val left = stack.pop()
                        newTree = x(left, newTree)
                    }
                    var rope = x(newTree, piece)
                    // Keeps folding stack tops into rope from the left, and stops once the top's
                    // m() reaches x.I of the bin after rope's own bin.
                    while (!stack.isEmpty()) {
                        var ropeBin = Arrays.binarySearch(x.h, rope.c)
                        if (ropeBin < 0) {
                            ropeBin++
                            ropeBin = -ropeBin - 1
                        }
                        // Unlike the first search, the bin is bumped by one before the threshold
                        // is looked up.
                        ropeBin++
                        val nextLength = x.I(ropeBin)
                        if (stack.peek().m() >= nextLength) {
                            break
                        }
                        val left = stack.pop()
                        rope = x(left, rope)
                    }
                    stack.push(rope)
                    return
                }
                stack.push(piece)
                return
            }
            if (piece is x) {
                pushBalanced(piece.d, stack)
                pushBalanced(piece.e, stack)
                return
            }
            failArgument("Has a new type of ByteString been created? Found " + piece.javaClass)
        }

        @JvmStatic
        suspend fun animate(
            initialValue: Float,
            targetValue: Float,
            initialVelocity: Float = 0f,
            animationSpec: AnimationConfig = springSpec(),
            block: (Float, Float) -> Unit
        ) {
            // If the initial velocity cannot be converted, a newVector() of the converted initial
            // value is used. Long.MIN_VALUE as the start time tells runAnimationLoop to wait for a
            // frame instead of starting at a known timestamp.
            val converter = floatConverter
            val velocityVector = converter.convertToVector(initialVelocity)
                ?: converter.convertToVector(initialValue).newVector()
            runAnimationLoop(
                initialState = AnimationState(converter, initialValue, velocityVector),
                sourceState = TargetState(animationSpec, converter, initialValue, targetValue, velocityVector),
                startTimeNanos = Long.MIN_VALUE,
                async = ValueCallback(1, block)
            )
        }

        @JvmStatic
        suspend fun runAnimationLoop(
            initialState: AnimationState,
            sourceState: AnimationSpec,
            startTimeNanos: Long,
            async: (AnimationRun) -> Unit
        ) {
            // Start value and velocity are sampled from the spec at play time zero, not read from
            // initialState.
            val initialValue = sourceState.getValueFromNanos(0L)
            val initialVelocity = sourceState.getVelocityVectorFromNanos(0L)
            // runRef is shared with the frame callbacks and set directly in the known-start
            // branch. The loop below needs it to be non-null by then, because of the !! on it.
            val runRef = ValueRef<AnimationRun>()
            try {
                // Long.MIN_VALUE means no start time is known, so the first frame's timestamp is
                // awaited. Any other value builds and advances the run right away at that
                // timestamp.
                if (startTimeNanos == Long.MIN_VALUE) {
                    val durationScale = getScaleFactor(coroutineContext)
                    val firstFrame = FirstFrameCallback(
                        runRef, initialValue, sourceState, initialVelocity, initialState, durationScale, async
                    )
                    // An infinite spec goes to withFrameNanos as it is, while a finite one is
                    // wrapped in ScaledFrameCallback with 8. A context holding InfinitePolicyKey
                    // rejects an infinite spec with ClassCastException.
                    if (sourceState.isInfinite()) {
                        if (coroutineContext[InfinitePolicyKey] != null) {
                            throw ClassCastException()
                        }
                        frameClockOf(coroutineContext).withFrameNanos(firstFrame)
                    } else {
                        frameClockOf(coroutineContext).withFrameNanos(ScaledFrameCallback(firstFrame, 8))
                    }
                } else {
                    val run = AnimationRun(
                        initialValue,
                        sourceState.typeConverter(),
                        initialVelocity,
                        startTimeNanos,
                        sourceState.targetValue(),
                        startTimeNanos,
                        CancelCallback(0, initialState)
                    )
                    // The first frame is computed synchronously, so the callback and initialState
                    // hold values before any frame wait.
                    updateAnimationFrame(
                        run, startTimeNanos, getScaleFactor(coroutineContext), sourceState, initialState, async
                    )
                    runRef.value = run
                }
                // Each iteration waits for exactly one frame. The duration scale is read again
                // every time, so a change in the context's motion scale takes effect
                // mid-animation.
                while (runRef.value!!.isRunning.value) {
                    val durationScale = getScaleFactor(coroutineContext)
                    val nextFrame = FrameCallback(runRef, durationScale, sourceState, initialState, async, 2)
                    if (sourceState.isInfinite()) {
                        if (coroutineContext[InfinitePolicyKey] != null) {
                            throw ClassCastException()
                        }
                        frameClockOf(coroutineContext).withFrameNanos(nextFrame)
                    } else {
                        frameClockOf(coroutineContext).withFrameNanos(ScaledFrameCallback(nextFrame, 8))
                    }
                }
            } catch (e: CancellationException) {
                // On cancellation the run is stopped. initialState is marked idle only if the
                // run's last frame time equals its finishedTimeNanos. The exception is always
                // rethrown, so the coroutine still cancels.
                runRef.value?.isRunning?.value = false
                val run = runRef.value
                if (run != null && run.lastFrameTimeNanos == initialState.finishedTimeNanos) {
                    initialState.isRunning = false
                }
                throw e
            }
        }

        @JvmStatic
        suspend fun animateWithSource(
            state: AnimationState,
            source: SourceAnimation,
            sameTarget: Boolean,
            async: (AnimationRun) -> Unit
        ) {
            // With sameTarget, the loop starts at state.finishedTimeNanos. Otherwise it waits for
            // the next frame. The start value and velocity come from the state's current value and
            // velocity vector.
            runAnimationLoop(
                initialState = state,
                sourceState = SourceState(
                    source,
                    state.typeConverter,
                    state.valueState.value,
                    state.velocityVector
                ),
                startTimeNanos = if (sameTarget) state.finishedTimeNanos else Long.MIN_VALUE,
                async = async
            )
        }

        @JvmStatic
        suspend fun animateToTarget(
            state: AnimationState,
            targetValue: Float,
            spec: AnimationConfig = springSpec(),
            sameTarget: Boolean,
            async: (AnimationRun) -> Unit = {}
        ) {
            // Builds a TargetState that runs from the state's current value toward targetValue.
            // sameTarget selects state.finishedTimeNanos as the start time; without it the loop
            // waits for the next frame.
            runAnimationLoop(
                initialState = state,
                sourceState = TargetState(
                    spec,
                    state.typeConverter,
                    state.valueState.value,
                    targetValue,
                    state.velocityVector
                ),
                startTimeNanos = if (sameTarget) state.finishedTimeNanos else Long.MIN_VALUE,
                async = async
            )
        }

        // Draws every bitmap stretched over a canvas as large as the largest of them
        @JvmStatic
        fun mergeBitmaps(vararg bitmaps: Bitmap?): Bitmap? {
            // Nulls are dropped, and an empty list returns null. Width and height are the maxima
            // taken separately: 100x50 and 40x80 give 100x80. Each source is stretched to that
            // full size, so sources with a different aspect ratio are distorted.
            val list = bitmaps.filterNotNull()
            if (list.isEmpty()) return null
            val width = list.maxOf { it.width }.coerceAtLeast(1)
            val height = list.maxOf { it.height }.coerceAtLeast(1)
            // runCatching catches any Throwable, so an allocation failure, including
            // OutOfMemoryError, returns null.
            val bitmap = runCatching {
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            }.getOrNull() ?: return null
            val canvas = Canvas(bitmap)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            // Later bitmaps are drawn over earlier ones, in argument order.
            for (source in list) {
                canvas.drawBitmap(source, null, RectF(0f, 0f, width.toFloat(), height.toFloat()), paint)
            }
            return bitmap
        }

        @JvmStatic
        fun RectF.createRoundRectPath(radii: FloatArray): Path {
            val path = Path()
            // Each radius is clamped to between zero and half the shorter side; a 100x40 rect caps
            // radii at 20. Missing entries default to 0, entries past four are ignored, and every
            // corner gets equal x and y radii.
            val min = minOf(width(), height()) / 2.0f

            // Path.addRoundRect requires 8 values: [Top-Left x, y, Top-Right x, y, Bottom-Right...]
            val radiiArray = FloatArray(8)
            for (i in 0..3) {
                val r = radii.getOrElse(i) { 0f }.coerceIn(0f, min)
                radiiArray[i * 2] = r
                radiiArray[i * 2 + 1] = r
            }

            path.addRoundRect(this, radiiArray, Path.Direction.CW)
            return path
        }

        @JvmStatic
        fun createShadowBitmap(
            targetWidth: Float,
            targetHeight: Float,
            radii: FloatArray,
            shadow: Shadow,
            baseScale: Float,
            masterAlpha: Float
        ): PaddedBitmap? {
            // Returns null when the shadow is disabled or when allocating the bitmap fails.
            if (!shadow.enabled) return null

            val w = targetWidth.coerceAtLeast(1f)
            val h = targetHeight.coerceAtLeast(1f)
            // Blur and distance are multiplied by baseScale to get pixels.
            val rOffset = shadow.blur * baseScale
            val dOffset = shadow.distance * baseScale

            // Padding covers the blur and the offset
            var pad = (rOffset * 1.5f) + dOffset
            // The pad is at least 1 and is applied on each side. With blur 4, distance 2 and scale
            // 1 the pad is 8, so a 100x50 target yields a 116x66 bitmap.
            if (pad < 1f) pad = 1f
            val finalPadding = pad * 2f

            val bounds = RectF(pad, pad, pad + w, pad + h)

            val maxDim = 4096f
            // scaleDown shrinks the content uniformly so that neither side exceeds 4096. An
            // 8000-wide padded width gives 0.512, and the height is scaled by the same factor.
            val scaleDown = minOf(1f, minOf(maxDim / (w + finalPadding), maxDim / (h + finalPadding)))

            val bitmapW = ((w + finalPadding) * scaleDown).toInt().coerceIn(1, 4096)
            val bitmapH = ((h + finalPadding) * scaleDown).toInt().coerceIn(1, 4096)

            val bitmap = runCatching {
                Bitmap.createBitmap(bitmapW, bitmapH, Bitmap.Config.ARGB_8888)
            }.getOrNull() ?: return null

            Canvas(bitmap).apply {
                // Drawing uses unscaled coordinates; the canvas scale maps them into the smaller
                // bitmap.
                scale(scaleDown, scaleDown)

                val shadowPath = bounds.createRoundRectPath(radii)

                drawShadowPath(shadowPath, shadow, rOffset, dOffset, masterAlpha)
            }

            // The pad and scaleDown travel with the bitmap, so the placement relative to the
            // target can be recovered.
            return PaddedBitmap(bitmap, pad, scaleDown)
        }

        @JvmStatic
        fun createBlurredBitmapShadow(
            sourceBitmap: Bitmap,
            targetWidth: Float,
            targetHeight: Float,
            shadow: Shadow,
            baseScale: Float,
            masterAlpha: Float
        ): PaddedBitmap? {
            if (!shadow.enabled) return null
            // Alpha combines shadow opacity and masterAlpha, each clamped to [0, 1]. For example,
            // 0.5 and 0.5 give 63. Anything that rounds to 0 returns null before any allocation.
            val alpha = (shadow.opacity.coerceIn(0f, 1f) * masterAlpha.coerceIn(0f, 1f) * 255).toInt()
            if (alpha <= 0) return null

            val w = targetWidth.coerceAtLeast(1f)
            val h = targetHeight.coerceAtLeast(1f)
            val rOffset = shadow.blur * baseScale
            val dOffset = shadow.distance * baseScale

            // Padding matches blur + offset.
            var pad = (rOffset * 1.5f) + dOffset
            if (pad < 1f) pad = 1f

            val finalPadding = pad * 2f

            val maxDim = 4096f
            val scaleDown = minOf(1f, minOf(maxDim / (w + finalPadding), maxDim / (h + finalPadding)))

            val bitmapW = ((w + finalPadding) * scaleDown).toInt().coerceIn(1, 4096)
            val bitmapH = ((h + finalPadding) * scaleDown).toInt().coerceIn(1, 4096)

            val shadowBitmap = runCatching {
                Bitmap.createBitmap(bitmapW, bitmapH, Bitmap.Config.ARGB_8888)
            }.getOrNull() ?: return null

            // Scale raw image to Low Res
            val lowResW = (w * scaleDown).toInt().coerceAtLeast(1)
            // The source is shrunk by the same scaleDown, so the blur runs at the output bitmap's
            // resolution.
            val lowResH = (h * scaleDown).toInt().coerceAtLeast(1)

            val scaledBitmap = runCatching {
                Bitmap.createScaledBitmap(sourceBitmap, lowResW, lowResH, true)
            }.getOrNull() ?: return null

            // Extract Alpha on Low Res; only the shape of the image is kept
            val offsets = IntArray(2)
            // extractAlpha writes into offsets the shift needed to line the blurred mask up with
            // the scaled image. That shift is added to the draw position below.
            val blurredAlpha = runCatching {
                val blurPaint = Paint().apply {
                    if ((rOffset * scaleDown) > 0.5f) { // Only apply blur filter if meaningful
                        maskFilter = BlurMaskFilter(rOffset * scaleDown, BlurMaskFilter.Blur.NORMAL)
                    }
                }
                scaledBitmap.extractAlpha(blurPaint, offsets)
            }.getOrNull()

            // Recycle source if we created a new scaled instance
            if (scaledBitmap != sourceBitmap) {
                scaledBitmap.recycle()
            }
            // A failed extraction returns null, but only after the scaled copy has been freed.
            if (blurredAlpha == null) return null

            // The offset is in unscaled pixels, so it is added to pad before both are scaled.
            val (dx, dy) = shadow.computeShadowOffset(dOffset)

            Canvas(shadowBitmap).apply {
                val left = (dx + pad) * scaleDown + offsets[0]
                val top = (dy + pad) * scaleDown + offsets[1]

                val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
                    color = shadow.color.toInt()
                    // Setting color also resets the paint's alpha, so the computed alpha is
                    // assigned after it.
                    this.alpha = alpha
                }

                drawBitmap(blurredAlpha, left, top, paint)
                // The mask is freed right after its single draw.
                blurredAlpha.recycle()
            }

            return PaddedBitmap(shadowBitmap, pad, scaleDown)
        }

        @JvmStatic
        fun EditorObject.renderShapeBitmap(
            targetWidth: Float,
            targetHeight: Float,
            baseScale: Float
        ): PaddedBitmap? {
            // Width and height are floored at 1, so the bitmap never has a zero-sized target area.
            val safeW = targetWidth.coerceAtLeast(1f)
            val safeH = targetHeight.coerceAtLeast(1f)
            val safeRadii = radii
            val safeShape = cachedShape
            val safeStroke = stroke
            val safeFillColor = fillColor
            val safeStrokeColor = strokeColor
            val safeWidth = strokeWidth

            val shadowSST = shadow

            // --- 1. Calculate Bounds ---
            val rOffset = if (shadowSST.enabled) shadowSST.blur * baseScale else 0f
            val dOffset = if (shadowSST.enabled) shadowSST.distance * baseScale else 0f

            // Negative widths count as zero
            val rawW = safeWidth
            val scaledW = (if (rawW < 0) 0f else rawW) * baseScale

            val strokePx = scaledW

            // Lines reserve extra room for their end heads
            val effectiveStrokePad = if (strokeStyle.isLine()) strokePx * 3.2f else 0f

            // Total padding radius
            val maxPadRadius = (rOffset * 1.5f) + dOffset + strokePx + effectiveStrokePad

            // The padding follows the shadow helpers but adds the stroke width, plus 3.2 stroke
            // widths for the heads on lines. With stroke 2, no shadow and scale 1, a line gets 2 +
            // 6.4 = 8.4 per side.
            val safePadding =
                if (maxPadRadius < 1f) 1f else maxPadRadius

            val padding = safePadding * 2f
            val totalW = safeW + padding
            val totalH = safeH + padding

            // --- 2. Safe Bitmap Creation ---
            val maxDim = 4096f
            // Same uniform cap as the shadow helpers: the larger padded side is shrunk to at most
            // 4096 and the other side follows.
            val scaleDown = minOf(1f, minOf(maxDim / totalW, maxDim / totalH))

            val finalBitmapW = (totalW * scaleDown).toInt().coerceIn(1, 4096)
            val finalBitmapH = (totalH * scaleDown).toInt().coerceIn(1, 4096)

            val bitmap = runCatching {
                Bitmap.createBitmap(finalBitmapW, finalBitmapH, Bitmap.Config.ARGB_8888)
            }.getOrNull() ?: return null

            val startX = safePadding
            val startY = safePadding
            val bounds = RectF(startX, startY, startX + safeW, startY + safeH)
            // opacityFactor multiplies each paint's alpha after its color is set, so it scales the
            // color's own alpha rather than replacing it.
            val opacityFactor = opacity.coerceIn(0f, 1f)

            val canvas = Canvas(bitmap)
            canvas.scale(scaleDown, scaleDown)

            // Line objects draw a horizontal line through the vertical center of bounds, with
            // optional heads. Every other object draws a shadowed, filled and stroked path.
            if (strokeStyle.isLine()) {
                // Here a zero or negative width falls back to 3 and is clamped to [1, 100] before
                // scaling. strokePx, which sets the padding, stays 0 in that case.
                val strokeW = if (safeWidth > 0f) safeWidth else 3f
                val s = strokeW.coerceIn(1f, 100f) * baseScale
                // A fully transparent stroke color, whose top byte is 0, falls back to the fill
                // color.
                val effectiveStrokeColor =
                    if ((safeStrokeColor shr 24) == 0uL) safeFillColor else safeStrokeColor

                val scaledHandleSize = handle.coerceIn(1f, 100f) * baseScale
                val gapPx = gap.coerceIn(1f, 100f) * baseScale

                val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeWidth = s
                    strokeCap = if (safeStroke == StrokeStyle.Dotted || lineEnd) Paint.Cap.ROUND else Paint.Cap.BUTT
                    color = effectiveStrokeColor.toInt()
                    alpha = (alpha * opacityFactor).toInt()

                    // Ordinal 1 dashes with segments as long as handle and spaces as long as gap.
                    // Ordinal 2 draws dashes 0.01 long, which show as dots only where the cap is
                    // round.
                    pathEffect = when (safeStroke.ordinal) {
                        0 ->
                        {
                            null
                        }
                        1 ->
                        {

                            DashPathEffect(
                                floatArrayOf( scaledHandleSize, gapPx),
                                0f
                            )
                        }
                        2 ->
                        {
                            val physicalGapPadding = 0.01f // A sliver to create the spacing
                            DashPathEffect(
                                floatArrayOf(physicalGapPadding, gapPx),
                                0f
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                val lineY = bounds.centerY()
                val paintAtt = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style =  Paint.Style.FILL
                    color = effectiveStrokeColor.toInt()
                    alpha = (alpha * opacityFactor).toInt()
                }

                // Each end that has a head reserves 3.2 stroke widths; stroke 5 gives 16 per head.
                var leftPadding = if (this.left == LineEnd.None) 0f else s * 3.2f
                var rightPadding = if (this.right == LineEnd.None) 0f else s * 3.2f

                // Shrink both heads when they do not fit the line
                val headSpan = (leftPadding + rightPadding) * 0.85f
                // Two heads of 16 on a 20-wide bounds give a span of 27.2, which is more than 20.
                // Both heads then shrink by 20/27.2, about 0.735, to roughly 11.8 each.
                if (headSpan > bounds.width()) {
                    val shrink = bounds.width() / headSpan
                    leftPadding *= shrink
                    rightPadding *= shrink
                }

                // Each end of the line is inset by 85% of its head's room, so the line stops
                // inside the head's span.
                val lineStartX = bounds.left + leftPadding * 0.85f

                val lineEndX = bounds.right - rightPadding * 0.85f

                val safeStartX = if (lineStartX > bounds.right) bounds.right else lineStartX
                val safeEndX = if (lineEndX < bounds.left) bounds.left else lineEndX

                canvas.drawLine(safeStartX, lineY, safeEndX, lineY, linePaint)

                // 2. Draw the Arrowheads if they exist

                if (lineEnd) {
                    // The head corners are rounded with a radius of 22% of the larger head room,
                    // and never less than 1.
                    val cornerRadius = maxOf(leftPadding, rightPadding) * 0.22f
                    val safeRadius = if (cornerRadius < 1f) 1f else cornerRadius
                    paintAtt.pathEffect =  CornerPathEffect(safeRadius)
                }

                // Heads are anchored at the edges of bounds, not at the inset line ends. The left
                // head uses dir -1 and the right head +1.
                drawArrowhead(canvas, this.left, bounds.left, lineY, leftPadding, isStart = false, paintAtt)
                drawArrowhead(canvas, this.right, bounds.right, lineY, rightPadding, isStart = true, paintAtt)

            } else {
                // 1. Build the shape path
                val shapePath: Path
                // An SVG is mapped into bounds with separate x and y factors; a viewBox axis of
                // zero size falls back to 1. Its filled parts are unioned into one path. If the
                // SVG cannot be loaded, the whole call returns null.
                if (type == ObjectType.SvgShape) {
                    val svg = SvgCache.load(svgKey)
                    var svgPath: Path? = null
                    if (svg != null) {
                        val viewBox = svg.viewBox
                        val viewW = viewBox.right - viewBox.left
                        val scaleX = if (viewW > 0f) bounds.width() / viewW else 1f
                        val viewH = viewBox.bottom - viewBox.top
                        val scaleY = if (viewH > 0f) bounds.height() / viewH else 1f
                        val transform = ViewBoxTransform(bounds, viewBox, scaleX, scaleY, 3)
                        val merged = Path()
                        for (part in svg.paths) {
                            // Stroke-only parts are left out of the shape
                            if (!part.hasFill() && part.hasStroke()) {
                                continue
                            }
                            val partPath = buildSvgPath(part, transform).path
                            // The first kept part is copied in with set, and every later part is
                            // unioned into it.
                            if (merged.isEmpty) {
                                merged.set(partPath)
                                continue
                            }
                            merged.op(partPath, Path.Op.UNION)
                        }
                        svgPath = merged
                    }
                    shapePath = svgPath ?: return null
                } else if (safeShape.isNotBlank()) {
                    // If parseShapePath returns null for the shape string, the built-in shape for
                    // strokeStyle is used instead.
                    shapePath = parseShapePath(safeShape, bounds) ?: buildShapePath(strokeStyle, bounds, safeRadii)
                } else {
                    // Scaled to bounds/canvas space
                    shapePath = buildShapePath(strokeStyle, bounds, safeRadii)
                }

                // 2. Draw Shadow
                if (shadowSST.enabled) {
                    // The shadow is drawn before the fill, so the fill covers it.
                    canvas.drawShadowPath(shapePath, shadowSST, rOffset, dOffset , opacityFactor)

                }

                // 3. Draw Fill
                val shader = phantomGradient.createShader(bounds)

                // The fill is drawn if there is a gradient shader or if the fill color is not
                // fully transparent. With a shader, the color is opaque black, so only
                // opacityFactor sets the alpha applied over the shader.
                if (shader != null || (safeFillColor shr 24) != 0uL) {
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        style = Paint.Style.FILL
                        color = if (shader != null) 0xFF000000.toInt() else safeFillColor.toInt()
                        setShader(shader)
                        alpha = (alpha * opacityFactor).toInt()
                    }
                    canvas.drawPath(shapePath, paint)
                }

                // 4. Draw Stroke
                if (strokePx > 0f && (safeStrokeColor shr 24) != 0uL) {
                    // This uses strokePx, so a zero width skips the stroke entirely. Dash lengths
                    // scale with the stroke: width 4 gives dashes of 8.8 and gaps of 6.4.
                    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        style = Paint.Style.STROKE
                        strokeWidth = strokePx
                        color = safeStrokeColor.toInt()
                        alpha = (alpha * opacityFactor).toInt()
                        strokeCap = if (safeStroke == StrokeStyle.Dotted) Paint.Cap.ROUND else Paint.Cap.BUTT
                        pathEffect = when (safeStroke.ordinal) {
                            0 -> null
                            1 -> DashPathEffect(floatArrayOf(2.2f * strokePx, strokePx * 1.6f), 0f)
                            2 -> DashPathEffect(floatArrayOf(0.01f, strokePx * 2.0f), 0f)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    canvas.drawPath(shapePath, strokePaint)
                }
            }

            // The returned pad is the per-side padding in unscaled units, which is where bounds
            // begins.
            val actualReturnPadding = safePadding

            return PaddedBitmap(bitmap, actualReturnPadding, scaleDown)
        }

        @JvmStatic
        fun XmlPullParser.findAttributeValue(attributeName: String): String? {
            // Returns the value of the first attribute whose local name matches, ignoring
            // namespace, or null if none matches.
            var attributeValue: String? = null
            for (i in 0 until attributeCount) {
                if (getAttributeName(i) == attributeName) {
                    attributeValue = getAttributeValue(i)
                    break
                }
            }
            return attributeValue
        }

        @JvmStatic
        @Composable
        fun rememberBorderState(): BorderState {
            // The BorderState is rebuilt only when the draw style or either color list from the
            // composition locals changes.
            val drawStyle = LocalDrawStyle.current
            val solidColors = LocalSolidColors.current
            val gradientColors = LocalGradientColors.current
            return remember(drawStyle, solidColors, gradientColors, 8) {
                BorderState(drawStyle, solidColors, gradientColors)
            }
        }

        @JvmStatic
        fun readSegmentRows(cursor: SqlStatement): List<ForeignKeyMapping> {
            // Columns are looked up by name once. Rows are then read until step() returns false.
            // Each row turns id and seq into ints and keeps from and to as text. The list is
            // sorted by ForeignKeyMapping's natural order.
            val c_id = cursor.columnIndexOf("id")
            val c_seq = cursor.columnIndexOf("seq")
            val c_foot = cursor.columnIndexOf("from")
            val c_hand = cursor.columnIndexOf("to")

            val rows = buildList {
                while (cursor.step()) {
                    val fromColumn = cursor.getText(c_foot)
                    val toColumn = cursor.getText(c_hand)

                    add(ForeignKeyMapping(cursor.getLong(c_id).toInt(), cursor.getLong(c_seq).toInt(), fromColumn, toColumn))
                }
            }
            return rows.sorted()
        }

        @JvmStatic
        fun getScaleFactor(context: CoroutineContext): Float {
            // Without a scale provider in the context, the scale is 1. A negative value or NaN
            // fails, because !(x >= 0) is true for both.
            val scaleProvider = context[ScaleKeys.motionScale] as ScaleProvider?
            val currentScale = scaleProvider?.scaleFactor() ?: 1.0f
            if (!(currentScale >= 0.0f)) {
                failCheck("negative scale factor")
            }
            return currentScale
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun XmlPullParser.isStartTagNamed(name: String): Boolean =
            eventType == XmlPullParser.START_TAG && this.name == name

        @JvmStatic
        fun XmlPullParser.hasAndroidAttribute(attributeName: String): Boolean {
            // Matches only attributes in the Android resource namespace; unprefixed attributes and
            // attributes in other namespaces do not count.
            val android = "http://schemas.android.com/apk/res/android"
            return getAttributeValue(android, attributeName) != null
        }

        @JvmStatic
        fun Shadow.computeShadowColor(masterAlpha: Float): Int {
            val opacityNorm = opacity.coerceIn(0f, 1f)
            // Alpha is capped at 254
            val alpha = (masterAlpha.coerceIn(0f, 1f) * opacityNorm * 255.0f).toInt().coerceIn(0, 254)
            // masterAlpha 0.5 and opacity 1 give alpha 127. The color's own alpha byte is dropped,
            // and only its low 24 bits are kept.
            val rgb = color.toInt() and 0x00FFFFFF

            return rgb or (alpha shl 24)
        }

        @JvmStatic
        fun Shadow.computeShadowOffset(dOffset: Float): Pair<Float, Float> {
            // The angle is in degrees, with y growing downward as on Canvas. 90 degrees at
            // distance 10 gives (0, 10), straight down.
            val rad = Math.toRadians(angle.toDouble())
            val shiftDx = (cos(rad) * dOffset).toFloat()
            val shiftDy = (sin(rad) * dOffset).toFloat()

            return Pair(shiftDx, shiftDy)
        }

        @JvmStatic
        fun Canvas.drawShadowPath(
            path: Path,
            sst: Shadow,
            rOffset: Float,
            dOffset: Float,
            masterAlpha: Float
        ) {
            // 1. Calculate Alpha
            val finalAlpha = (sst.opacity.coerceIn(0f, 1f) * masterAlpha * 255.0f).toInt()

            // Safety check for invisible shadows
            if (finalAlpha <= 0) return

            // 2. Calculate Offsets (using the extracted function)
            val (shiftDx, shiftDy) = sst.computeShadowOffset(dOffset)

            // 3. Setup Paint
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = sst.color.toInt() // Set base RGB
                alpha = finalAlpha
                // A radius of zero or less leaves a hard-edged shadow, since BlurMaskFilter needs
                // a positive radius.
                if (rOffset > 0f) {
                    maskFilter = BlurMaskFilter(rOffset, BlurMaskFilter.Blur.NORMAL)
                }
            }

            // 4. Save state, translate, draw, restore
            save()
            // save and restore confine this translation to the one draw, so the caller's canvas
            // state is unchanged afterward.
            translate(shiftDx, shiftDy)
            drawPath(path, paint)
            restore()
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun XmlPullParser.isEndTagNamed(name: String): Boolean =
            eventType == XmlPullParser.END_TAG && this.name == name

        @JvmStatic
        fun drawArrowhead(
            canvas: Canvas,
            type: LineEnd,
            x: Float,
            y: Float,
            size: Float,
            isStart: Boolean,
            paint: Paint
        ) {
            // Nothing is drawn for None or for a non-positive size. x is the head's tip, and each
            // shape extends back from it by up to size.
            if (type == LineEnd.None || size <= 0f) return

            val path = Path()

            // +1 draws the head facing right, -1 facing left
            val dir = if (isStart) 1f else -1f

            // Branches go by ordinal, so reordering LineEnd changes which shape each value draws.
            when (type.ordinal) {
                0 -> Unit

                // Tip at x, wings 0.95 size back and half a size off the axis, notch 0.7 size
                // back. With dir 1, size 10 and x 100, the wings sit at 90.5 and the notch at 93.
                1 -> {
                    path.moveTo(x, y)
                    // Top wing
                    path.lineTo(x - (dir * size * 0.95f), y - (size * 0.5f))
                    // Inner notch
                    path.lineTo(x - (dir * size * 0.7f), y)
                    // Bottom wing
                    path.lineTo(x - (dir * size * 0.95f), y + (size * 0.5f))
                    path.close()
                    canvas.drawPath(path, paint)
                }

                // Solid Filled Triangle
                2 -> {
                    path.moveTo(x, y)
                    path.lineTo(x - (dir * size * 0.9f), y - (size * 0.45f))
                    path.lineTo(x - (dir * size * 0.9f), y + (size * 0.45f))
                    path.close()
                    canvas.drawPath(path, paint)
                }

                // Circle
                3 -> {
                    // Offset so the edge lands on the target point
                    val cx = x - (dir * size / 2f)
                    canvas.drawCircle(cx, y, size / 2f, paint)
                }

                // Diamond
                4 -> {
                    // The diamond is centered half a size back from x, so its far point touches x
                    // in either direction.
                    val cx = x - (dir * size / 2f)
                    path.moveTo(cx, y - (size / 2f)) // Top
                    path.lineTo(cx + (size / 2f), y) // Right
                    path.lineTo(cx, y + (size / 2f)) // Bottom
                    path.lineTo(cx - (size / 2f), y) // Left
                    path.close()
                    canvas.drawPath(path, paint)
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun splitRatio(ratio: Float): SplitRatio {
            // Outside the open range (0, 1), the check is replaced by a FailedCheck that carries
            // the message. compute() must yield a Number. That number becomes both the label and
            // the value, so 0.3 gives "ratio:0.3".
            val spec = PassedCheck(ratio, "pm6", CheckMode.STRICT, CheckLogger)
            var checked: ValueCheck = spec
            val requirement: (Any?) -> Boolean = { ratio > 0.0f && ratio < 1.0f }
            val value = spec.value
            if (!requirement(value)) {
                checked = FailedCheck(
                    value,
                    spec.tag,
                    "Ratio must be in range (0.0, 1.0). Use SplitType.expandContainers() instead of 0 or 1.",
                    spec.logger,
                    spec.mode
                )
            }
            val result = checked.compute()!!
            val floatValue = (result as Number).toFloat()
            return SplitRatio("ratio:$floatValue", floatValue)
        }

        // Reads the frame rate of the first video track, else estimates it from the frame count
        @JvmStatic
        fun detectFrameRate(context: Context, uri: Uri, durationMs: Long): Float {
            val extractor = MediaExtractor()
            // Any exception while opening the source or reading formats yields null. Only the
            // first track whose mime starts with video/ is used, and only its frame-rate key.
            val trackRate = runCatching {
                extractor.setDataSource(context, uri, null)
                val formats = (0 until extractor.trackCount).map { extractor.getTrackFormat(it) }
                val videoFormat = formats.firstOrNull { format ->
                    val mime = format.getString("mime")
                    mime != null && mime.startsWith("video/", false)
                }
                videoFormat?.takeIf { it.containsKey("frame-rate") }?.getInteger("frame-rate")?.toFloat()
            }.getOrNull()
            // The release runs whether or not extraction succeeded, and any failure in it is
            // ignored.
            runCatching { extractor.release() }
            // A missing, zero or negative track rate falls through to the estimate.
            if (trackRate != null && trackRate > 0f) {
                return trackRate
            }

            val retriever = MediaMetadataRetriever()
            val estimatedRate = runCatching {
                retriever.setDataSource(context, uri)
                // Frames per second are estimated from the frame count and the duration in ms,
                // with durations under 1 treated as 1; 300 frames over 10000 ms gives 30.0. If
                // neither source works, 0 is returned.
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)
                    ?.toIntOrNull()
                    ?.let { it * 1000.0f / (if (durationMs < 1L) 1L else durationMs) }
            }.getOrNull()
            runCatching { retriever.release() }
            return estimatedRate ?: 0.0f
        }

        @JvmStatic
        fun readIndex(connection: SqlConnection, name: String, unique: Boolean): IndexInfo? {
            connection.prepare("PRAGMA index_xinfo(`$name`)").use { statement ->
                val seqnoColumnIndex = statement.columnIndexOf("seqno")
                val cidColumnIndex = statement.columnIndexOf("cid")
                val nameColumnIndex = statement.columnIndexOf("name")
                val descColumnIndex = statement.columnIndexOf("desc")
                // If any expected column is missing, null is returned instead of a partial result.
                if (seqnoColumnIndex == -1 || cidColumnIndex == -1 || nameColumnIndex == -1 || descColumnIndex == -1) {
                    return null
                }
                val columnsMap = LinkedHashMap<Int, String>()
                val ordersMap = LinkedHashMap<Int, String>()
                while (statement.step()) {
                    // Rows with a negative column id are skipped
                    if (statement.getLong(cidColumnIndex).toInt() < 0) {
                        continue
                    }
                    val seq = statement.getLong(seqnoColumnIndex).toInt()
                    val columnName = statement.getText(nameColumnIndex)
                    // Any positive desc value counts as descending.
                    val order = if (statement.getLong(descColumnIndex) > 0L) "DESC" else "ASC"
                    // Entries are keyed by seqno, so a repeated seqno keeps the last row's values.
                    // Both lists are then sorted by seqno, which puts them in index key order.
                    columnsMap[seq] = columnName
                    ordersMap[seq] = order
                }
                val columns = columnsMap.entries.sortedWith(compareBy { it.key }).map { it.value }.toList()
                val orders = ordersMap.entries.sortedWith(compareBy { it.key }).map { it.value }.toList()
                return IndexInfo(name, unique, columns, orders)
            }
        }
    }
}
