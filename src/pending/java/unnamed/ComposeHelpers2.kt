/*
 * Static helpers shared across the program: finding a listener node in a modifier-node chain,
 * building rounded outline paths around groups of rectangles, finding grapheme boundaries, driving
 * decay animations, and decoding multi-byte UTF-8 sequences. The outline path work runs in stages
 * inside buildRoundedRectPaths, which uses distance and movePointTowards to place corner points.
 * The grapheme helpers ask getEmojiCompatInstance for a loaded EmojiCompat and fall back to
 * java.text.BreakIterator when it has no answer. The two animation helpers share a Ref.FloatRef
 * with an AnimatedUpdater and read it back after the animation returns to get the unconsumed
 * amount.
 */
package unnamed

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.text.Spanned
import com.google.android.gms.internal.ads.zzagn
import java.text.BreakIterator
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

abstract class ComposeHelpers2 : zzagn {
    companion object {
        /**
         * Searches the chain starting at host.nodes.head for the first node that is a
         * ListenerHost, looking only where kind bit 8 is set, and wraps that node's semantics node
         * with mergingEnabled, host and the host's node state.
         */
        @JvmStatic
        fun getModifierNode(host: ModifierHost, mergingEnabled: Boolean): NodeModifierInfo {
            val head = host.nodes.head as NodeBase
            var result: NodeBase? = null
            // aggregateKindSet is checked before walking, so a chain with no bit-8 node below the
            // head is skipped, result stays null, and the cast further down throws.
            if (head.aggregateKindSet and 8 != 0) {
                var node: NodeBase? = head
                outer@ while (node != null) {
                    // Only nodes whose own kindSet has bit 8 are searched, including the delegates
                    // they hold.
                    if (node.kindSet and 8 != 0) {
                        var descendant: NodeBase? = node
                        var readable: NodeVector? = null
                        while (descendant != null) {
                            if (descendant is ListenerHost) {
                                result = descendant
                                break@outer
                            }
                            // Counts the bit-8 delegates. With exactly one, the search moves
                            // straight to it and no vector is allocated. With two or more, the
                            // current node and every matching delegate go into the readable
                            // vector.
                            if (descendant.kindSet and 8 != 0 && descendant is DelegatingNode) {
                                var count = 0
                                var current = descendant.delegateChild
                                while (current != null) {
                                    if (current.kindSet and 8 != 0) {
                                        count++
                                        if (count == 1) {
                                            descendant = current
                                        } else {
                                            if (readable == null) {
                                                readable = NodeVector(arrayOfNulls<NodeBase>(16))
                                            }
                                            if (descendant != null) {
                                                readable.append(descendant)
                                                descendant = null
                                            }
                                            readable.append(current)
                                        }
                                    }
                                    current = current.child
                                }
                                // continue re-examines the single delegate without taking a node
                                // from the vector.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // With zero or several bit-8 delegates, the next candidate comes from
                            // BoolUtils.takeNextNode over readable. Inner searching stops once
                            // this gives null.
                            descendant = BoolUtils.takeNextNode(readable)
                        }
                    }
                    // The outer walk continues down the chain only while the aggregate kind set
                    // still has bit 8, so the walk stops early once no later node can match.
                    if (node.aggregateKindSet and 8 != 0) {
                        node = node.child
                        continue
                    } else {
                        break
                    }
                }
            }
            // If no ListenerHost was found, result is null and this cast throws instead of
            // returning.
            val listener = result as ListenerHost
            val semantics = (listener as NodeBase).node
            // A host with no node state gets a fresh NodeState, so the returned info never carries
            // a null state.
            val state = host.getNodeState() ?: NodeState()
            return NodeModifierInfo(semantics, mergingEnabled, host, state)
        }

        /**
         * A null holder counts as 0f.
         */
        @JvmStatic
        fun valueOrZero(holder: ValueHolder?): Float {
            return holder?.value ?: 0f
        }

        /**
         * Euclidean distance via hypot on the x and y differences, computed in Double and narrowed
         * to Float.
         */
        @JvmStatic
        fun distance(first: PointF, second: PointF): Float {
            val firstX: Double = (second.x - first.x).toDouble()
            val secondX: Double = (second.y - first.y).toDouble()
            return hypot(firstX, secondX).toFloat()
        }

        /**
         * Uses factor = min(distance, amount) / distance, so the result never goes past the
         * target. For distance 10 and amount 4 the factor is 0.4, and for amount 15 it is 1.
         * Points that coincide are returned unchanged, which also avoids dividing by zero.
         */
        @JvmStatic
        fun movePointTowards(from: PointF, to: PointF, amount: Float): PointF {
            val distance = distance(from, to)
            if (distance <= 0f) {
                return from
            }
            val factor = min(distance, amount) / distance
            return PointF(
                PathBuilderOffset.lerp(to.x, from.x, factor, from.x),
                PathBuilderOffset.lerp(to.y, from.y, factor, from.y),
            )
        }

        /**
         * Builds one closed Path per group of touching rectangles. Rectangles are filtered,
         * sorted, grouped and merged into lines. Each group is then outlined, and its corners are
         * rounded in proportion to progress. Returns null only on the empty-iterator branch.
         */
        @JvmStatic
        fun buildRoundedRectPaths(
            rects: ArrayList<RectF>,
            progress: Float,
        ): ArrayList<Path>? {
            val validRects = ArrayList<RectF>()
            val iterator = rects.iterator()
            while (iterator.hasNext()) {
                val current = iterator.next()
                // Zero-width or zero-height rects would add degenerate points, so they are dropped
                // first.
                if (current.width() > 0f && current.height() > 0f) {
                    validRects.add(current)
                }
            }

            // Grouping below compares each rect only with the last one added, so it depends on
            // this sort order.
            val sortedRects = validRects.sortedWith(TopComparator(1))
            val groupedRects = ArrayList<MutableList<RectF>>()
            val sortedIterator = sortedRects.iterator()
            while (sortedIterator.hasNext()) {
                val current = sortedIterator.next()
                val previousGroup = groupedRects.lastOrNull()
                val previousRect = previousGroup?.lastOrNull()
                // A new group starts unless the rect begins no more than 0.5 below the previous
                // bottom and overlaps it horizontally within a 0.5 tolerance. Example: previous
                // left 0, right 100, bottom 20. A rect with top 20.4 and left 50 joins the group,
                // while a rect with top 21 starts a new one.
                if (
                    previousRect == null ||
                    current.top > previousRect.bottom + 0.5f ||
                    !(current.right >= previousRect.left - 0.5f &&
                        current.left <= previousRect.right + 0.5f)
                ) {
                    groupedRects.add(mutableListOf(current))
                } else {
                    groupedRects.last().add(current)
                }
            }

            val result = ArrayList<Path>()
            val groupIterator = groupedRects.iterator()
            while (groupIterator.hasNext()) {
                val group = groupIterator.next()
                val mergedRects = ArrayList<RectF>()
                val rectIterator = group.iterator()
                while (rectIterator.hasNext()) {
                    val rect = RectF(rectIterator.next())
                    val lastMergedRect = mergedRects.lastOrNull()
                    // Rects starting above the previous rect's vertical center belong to the same line
                    if (lastMergedRect != null && rect.top < (lastMergedRect.top + lastMergedRect.bottom) / 2f) {
                        // union grows the stored copy in place. The copy was made with RectF(...),
                        // so the caller's rects are left untouched.
                        lastMergedRect.union(rect)
                    } else {
                        mergedRects.add(rect)
                    }
                }

                // Progress is clamped to 0..1, so 0 gives sharp corners and 1 gives the fullest
                // rounding.
                val clampedProgress = MathUtils.clamp(progress, 0f, 1f)
                val firstRect = mergedRects.first()
                val path =
                    if (mergedRects.size == 1) {
                        // A lone line becomes a plain rounded rect with radius min(width, height)
                        // / 2 times progress. Example: 80x20 at progress 0.5 gives a radius of 10
                        // * 0.5 = 5.
                        val firstCorner = min(firstRect.width(), firstRect.height()) / 2f
                        Path().apply {
                            addRoundRect(
                                firstRect,
                                firstCorner * clampedProgress,
                                firstCorner * clampedProgress,
                                Path.Direction.CW,
                            )
                        }
                    } else {
                        // The outline is traced clockwise. It starts along the top edge of the
                        // first line and steps down the right side at each line boundary.
                        val outlinePoints = mutableListOf(
                            PointF(mergedRects[0].left, mergedRects[0].top),
                            PointF(mergedRects[0].right, mergedRects[0].top),
                        )

                        for (index in 0 until mergedRects.size - 1) {
                            val leftRect = mergedRects[index]
                            val rightRect = mergedRects[index + 1]
                            val topY = if (rightRect.right > leftRect.right) rightRect.top else leftRect.bottom
                            val bottomY = if (rightRect.right > leftRect.right) rightRect.top else leftRect.bottom
                            outlinePoints.add(PointF(leftRect.right, topY))
                            outlinePoints.add(PointF(rightRect.right, bottomY))
                        }

                        // Crossing along the bottom of the last line turns the trace toward the
                        // left side.
                        val lastRect = mergedRects.last()
                        outlinePoints.add(PointF(lastRect.right, lastRect.bottom))
                        outlinePoints.add(PointF(lastRect.left, lastRect.bottom))

                        // Walks the lines back up from last to first to trace the left side, which
                        // closes the polygon.
                        for (index in mergedRects.size - 1 downTo 1) {
                            val rightRect = mergedRects[index]
                            val leftRect = mergedRects[index - 1]
                            val topY = if (rightRect.left < leftRect.left) rightRect.top else leftRect.bottom
                            val bottomY = if (rightRect.left < leftRect.left) rightRect.top else leftRect.bottom
                            outlinePoints.add(PointF(rightRect.left, topY))
                            outlinePoints.add(PointF(leftRect.left, bottomY))
                        }

                        // Consecutive points within 0.01 of each other are merged so that no
                        // zero-length edge reaches the collinear test or the rounding.
                        val uniquePoints = ArrayList<PointF>()
                        val pointIterator = outlinePoints.iterator()
                        while (pointIterator.hasNext()) {
                            val current = pointIterator.next()
                            val lastPoint = uniquePoints.lastOrNull()
                            if (
                                lastPoint == null ||
                                hypot(
                                    (current.x - lastPoint.x).toDouble(),
                                    (current.y - lastPoint.y).toDouble(),
                                ).toFloat() > 0.01f
                            ) {
                                uniquePoints.add(current)
                            }
                        }

                        // Each pass removes one vertex that lies on a straight run. A near-zero
                        // cross product with dot >= 0 means the direction does not turn there. For
                        // example, (50,0) between (0,0) and (100,0) has cross 0 and dot 2500, so
                        // it is removed. Removal stops when no such vertex remains or only three
                        // points are left.
                        while (uniquePoints.size > 3) {
                            var collinearIndex = -1
                            for (index in uniquePoints.indices) {
                                val previous = uniquePoints[(index - 1 + uniquePoints.size) % uniquePoints.size]
                                val current = uniquePoints[index]
                                val next = uniquePoints[(index + 1) % uniquePoints.size]
                                val cross =
                                    (current.x - previous.x) * (next.y - current.y) -
                                        (current.y - previous.y) * (next.x - current.x)
                                val dot =
                                    (current.x - previous.x) * (next.x - current.x) +
                                        (current.y - previous.y) * (next.y - current.y)
                                if (abs(cross) < 0.01f && dot >= 0f) {
                                    collinearIndex = index
                                    break
                                }
                            }

                            if (collinearIndex == -1) {
                                break
                            }
                            uniquePoints.removeAt(collinearIndex)
                        }

                        val mergedRectIterator = mergedRects.iterator()
                        if (!mergedRectIterator.hasNext()) {
                            NavigationState.throwNoSuchElement()
                            return null
                        }

                        // Uses the smallest merged line height, so every corner in the group
                        // shares one base radius.
                        var minHeight = mergedRectIterator.next().height()
                        while (mergedRectIterator.hasNext()) {
                            minHeight = min(minHeight, mergedRectIterator.next().height())
                        }

                        // Example: line heights 20 and 30 at progress 1 give a radius of 20 / 2 =
                        // 10.
                        val cornerRadius = minHeight / 2f * clampedProgress
                        // Two or fewer points cannot enclose an area, so the group gets an empty
                        // Path.
                        if (uniquePoints.size <= 2) {
                            Path()
                        } else {
                            val anchorPoints = ArrayList<PointF>(uniquePoints.size)
                            val controlPoints = ArrayList<PointF>(uniquePoints.size)
                            for (index in uniquePoints.indices) {
                                val previous = uniquePoints[(index - 1 + uniquePoints.size) % uniquePoints.size]
                                val current = uniquePoints[index]
                                val next = uniquePoints[(index + 1) % uniquePoints.size]
                                // The radius at each vertex is capped at half of each adjacent
                                // edge, so neighbouring corners never overlap. A negative
                                // cornerRadius is treated as 0.
                                val radius =
                                    min(
                                        if (cornerRadius < 0f) 0f else cornerRadius,
                                        min(distance(current, previous) / 2f, distance(current, next) / 2f),
                                    )
                                // anchorPoints hold the movePointTowards result toward the
                                // previous vertex and controlPoints the result toward the next
                                // one. A corner then becomes a quadratic curve bending through the
                                // original vertex.
                                anchorPoints.add(movePointTowards(current, previous, radius))
                                controlPoints.add(movePointTowards(current, next, radius))
                            }

                            // Starts at vertex 0's anchor. For each vertex the path draws a line
                            // to that vertex's anchor, except at index 0 where it is already
                            // there. It then draws a quad through the vertex to its control point,
                            // and close() joins the last control point back to the start.
                            Path().apply {
                                moveTo(anchorPoints[0].x, anchorPoints[0].y)
                                for (index in uniquePoints.indices) {
                                    if (index > 0) {
                                        lineTo(anchorPoints[index].x, anchorPoints[index].y)
                                    }
                                    quadTo(
                                        uniquePoints[index].x,
                                        uniquePoints[index].y,
                                        controlPoints[index].x,
                                        controlPoints[index].y,
                                    )
                                }
                                close()
                            }
                        }
                    }

                result.add(path)
            }

            return result
        }

        /**
         * Reads two bytes as an unsigned little-endian value, with bytes[i] as the low byte.
         * Example: 0x34, 0x12 gives 0x1234 = 4660. i + 1 must be within the array.
         */
        @JvmStatic
        fun readLittleEndianShort(
            i: Int,
            bytes: ByteArray,
        ): Int {
            return bytes[i].toInt() and 255 or ((bytes[i + 1].toInt() and 255) shl 8)
        }

        /**
         * For each ItemKey in list, locates the group's first data slot in sink. If that slot
         * holds a RecomposeScope, the scope's descriptor is set to descriptor. An empty list does
         * nothing.
         */
        @JvmStatic
        fun propagateCallback(
            sink: DispatchSink,
            list: List<Any?>,
            descriptor: ContentDescriptor,
        ) {
            if (list.isNotEmpty()) {
                val size = list.size
                for (i in 0 until size) {
                    val anchor = sink.findKey(list[i] as ItemKey)
                    val start = sink.groupStart(anchor)
                    val keys = sink.keys
                    val index = sink.findIndex(keys, start)
                    // The slot is read only when the index falls before the start of the next
                    // group (anchor + 1). Otherwise the group has no data and
                    // ComposeConstants.empty is used, which is not a RecomposeScope and so is
                    // skipped.
                    val slot =
                        if (index < sink.groupEnd(
                                sink.keys,
                                sink.groupStart(anchor + 1),
                            )
                        ) {
                            val address = sink.dataAddress(index)
                            sink.slots[address]
                        } else {
                            ComposeConstants.empty
                        }
                    (slot as? RecomposeScope)?.descriptor = descriptor
                }
            }
        }

        /**
         * Returns the measurable's parentData only when it is a ValueHolder, and null otherwise.
         */
        @JvmStatic
        fun getDelegateNode(measurable: Measurable): ValueHolder? {
            return measurable.parentData as? ValueHolder
        }

        @JvmField
        var secondaryIconCache: ImageRes? = null

        /**
         * Stays null until the first timelineIcon read stores the built image here. Later reads
         * return it without rebuilding.
         */
        @JvmField
        var timelineIconCache: ImageRes? = null

        /**
         * Builds a 24x24 "Outlined.Timeline" vector with a single solid-filled path on first
         * access, then caches it in timelineIconCache.
         */
        @JvmStatic
        val timelineIcon: ImageRes
            get() {
                if (timelineIconCache != null) return timelineIconCache as ImageRes

                return ImageVectorBuilder(
                    "Outlined.Timeline",
                    24.0f,
                    24.0f,
                    24.0f,
                    24.0f
                ).apply {
                    val defaultFillType = VectorDefaults.fillType
                    val fill = SolidColor(ColorValue.defaultColor)
                    ImageVectorBuilder.addSolidPath(
                        this,
                        CoreUtils.newPoint(23.0f, 8.0f).run {
                            relativeCurveTo(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
                            relativeCurveTo(-0.18f, 0.0f, -0.35f, -0.02f, -0.51f, -0.07f)
                            relativeLineTo(-3.56f, 3.55f)
                            curveTo(16.98f, 13.64f, 17.0f, 13.82f, 17.0f, 14.0f)
                            relativeCurveTo(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
                            relativeQuadTo(-2.0f, -0.9f, -2.0f, -2.0f)
                            relativeCurveTo(0.0f, -0.18f, 0.02f, -0.36f, 0.07f, -0.52f)
                            relativeLineTo(-2.55f, -2.55f)
                            curveTo(10.36f, 10.98f, 10.18f, 11.0f, 10.0f, 11.0f)
                            relativeCurveTo(-0.18f, 0.0f, -0.36f, -0.02f, -0.52f, -0.07f)
                            relativeLineTo(-4.55f, 4.56f)
                            curveTo(4.98f, 15.65f, 5.0f, 15.82f, 5.0f, 16.0f)
                            relativeCurveTo(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
                            relativeQuadTo(-2.0f, -0.9f, -2.0f, -2.0f)
                            relativeQuadTo(0.9f, -2.0f, 2.0f, -2.0f)
                            relativeCurveTo(0.18f, 0.0f, 0.35f, 0.02f, 0.51f, 0.07f)
                            relativeLineTo(4.56f, -4.55f)
                            curveTo(8.02f, 9.36f, 8.0f, 9.18f, 8.0f, 9.0f)
                            relativeCurveTo(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                            relativeQuadTo(2.0f, 0.9f, 2.0f, 2.0f)
                            relativeCurveTo(0.0f, 0.18f, -0.02f, 0.36f, -0.07f, 0.52f)
                            relativeLineTo(2.55f, 2.55f)
                            curveTo(14.64f, 12.02f, 14.82f, 12.0f, 15.0f, 12.0f)
                            relativeCurveTo(0.18f, 0.0f, 0.36f, 0.02f, 0.52f, 0.07f)
                            relativeLineTo(3.55f, -3.56f)
                            curveTo(19.02f, 8.35f, 19.0f, 8.18f, 19.0f, 8.0f)
                            relativeCurveTo(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                            quadTo(23.0f, 6.9f, 23.0f, 8.0f)
                            close()
                            nodes
                        },
                        fill,
                    )
                }.build().also { timelineIconCache = it }
            }

        /**
         * Returns the boundary after index i. An emoji span, or EmojiCompat's emoji processing, is
         * tried first when a loaded instance exists. Otherwise it falls back to
         * BreakIterator.following, which returns BreakIterator.DONE when nothing follows.
         */
        @JvmStatic
        fun nextGraphemeBoundary(
            i: Int,
            charSequence: String
        ): Int {
            val emojiCompat = getEmojiCompatInstance()
            var boundary: Int? = null
            if (emojiCompat != null) {
                // An instance whose load state is not 1 goes through Errors.fail and returns 0
                // instead of a boundary.
                if (emojiCompat.getLoadState() != 1) {
                    Errors.fail("Not initialized yet")
                    return 0
                }
                Checks.requireNonNull(charSequence, "charSequence cannot be null")
                val processor = emojiCompat.helper.processor as EmojiTextProcessor
                val text: CharSequence = charSequence
                val spanEnd: Int
                // Indices outside the text skip emoji lookup and leave spanEnd at -1, so the
                // BreakIterator fallback is used.
                if (i >= 0 && i < text.length) {
                    // An emoji span covering the index gives the boundary directly
                    val spans = if (text is Spanned) text.getSpans(i, i + 1, EmojiSpanMarker::class.java) else null
                    // Without a covering span, only a window of up to 16 chars on each side of i
                    // is processed. Example: i = 40 in a 50-char string scans 24..50.
                    // EmojiBoundaryFinder(i) then reports the boundary it found.
                    spanEnd = if (spans != null && spans.isNotEmpty()) {
                        (text as Spanned).getSpanEnd(spans[0])
                    } else {
                        (processor.process(
                            charSequence,
                            max(0, i - 16),
                            min(charSequence.length, i + 16),
                            Int.MAX_VALUE,
                            true,
                            EmojiBoundaryFinder(i),
                        ) as EmojiBoundaryFinder).boundary
                    }
                } else {
                    spanEnd = -1
                }
                // A result of -1 means no emoji boundary was found, and the BreakIterator answer
                // is used instead.
                if (spanEnd != -1) {
                    boundary = spanEnd
                }
            }

            return boundary ?: BreakIterator.getCharacterInstance()
                .apply { text = charSequence }
                .following(i)
        }

        /**
         * Looks for the start of an emoji at the char just before i, or at 0 when i is 0. If none
         * is found it falls back to BreakIterator.preceding(i).
         */
        @JvmStatic
        fun previousGraphemeBoundary(
            i: Int,
            charSequence: String
        ): Int {
            val emojiCompat = getEmojiCompatInstance()
            var boundary: Int? = null
            if (emojiCompat != null) {
                val start = emojiCompat.getEmojiStart(charSequence, max(0, i - 1))
                if (start != -1) {
                    boundary = start
                }
            }

            return boundary ?: BreakIterator.getCharacterInstance()
                .apply { text = charSequence }
                .preceding(i)
        }

        /**
         * Returns EmojiCompat only when it is configured and its load state equals 1, so callers
         * can use the result without checking its state again.
         */
        @JvmStatic
        fun getEmojiCompatInstance(): EmojiCompat? {
            if (!EmojiCompat.isConfigured()) return null
            val instance = EmojiCompat.get()
            return if (instance.getLoadState() == 1) instance else null
        }

        /**
         * Runs a decay animation through DrawUtils.animateWithSource with an AnimatedUpdater (mode
         * 0) bound to amount and a shared FloatRef. The result carries amount minus whatever the
         * updater left in that ref, with the final state.
         */
        @JvmStatic
        suspend fun animateDecayAsync(
            frame: ChoreographerFrame,
            amount: Float,
            state: AnimationState,
            spec: DecaySpec,
            onUpdate: Function1<Float, Unit>,
        ): AnimationResult {
            val targetSeekValue = Ref.FloatRef()

            val isNonZero = state.velocity != 0.0f
            val updater = AnimatedUpdater(
                amount,
                targetSeekValue,
                frame,
                onUpdate,
                0
            )
            // isNonZero is passed on so the animation can distinguish a start with velocity from
            // one at rest.
            DrawUtils.animateWithSource(state, spec, isNonZero, updater)

            // Example: amount 300 with 250 recorded in targetSeekValue leaves 50 unconsumed.
            val remaining = amount - targetSeekValue.element
            return AnimationResult(remaining, state)
        }

        /**
         * Like animateDecayAsync, but it animates toward amount through DrawUtils.animateToTarget,
         * with the updater (mode 1) bound to limit instead of amount.
         */
        @JvmStatic
        suspend fun animateBoundedDecay(
            frame: ChoreographerFrame,
            amount: Float,
            limit: Float,
            state: AnimationState,
            spec: Modifier5,
            onUpdate: Function1<Float, Unit>,
        ): AnimationResult {
            val startValue = state.velocity
            val targetSeekValue = Ref.FloatRef()

            val isNonZero = state.velocity != 0.0f
            val updater = AnimatedUpdater(
                limit,
                targetSeekValue,
                frame,
                onUpdate,
                1
            )
            DrawUtils.animateToTarget(state, amount, spec, isNonZero, updater)

            // The final velocity is clamped to the starting velocity, so the returned state never
            // reports more speed in the original direction than it began with.
            val clamped = clampToLimit(state.velocity, startValue)
            val remaining = amount - targetSeekValue.element
            val finalState = AnimationStateUtils.copyState(state, 0.0f, clamped, 29)
            return AnimationResult(remaining, finalState)
        }

        /**
         * Limits f to f1 in f1's direction. f = 5, f1 = 3 gives 3. f = -5, f1 = -3 gives -3. f =
         * 2, f1 = 3 gives 2. A limit of 0 always gives 0.
         */
        @JvmStatic
        fun clampToLimit(f: Float, f1: Float): Float {
            if (f1 == 0.0f) return 0.0f
            return if ((if (f1 > 0.0f) f > f1 else f < f1)) f1 else f
        }

        /**
         * Advances frame by delta and reports the value through onUpdate. The job is cancelled
         * when the step was cancelled, or when the value differs from delta by more than 0.5.
         */
        @JvmStatic
        fun runAnimationFrame(
            job: AnimationJob,
            frame: ChoreographerFrame,
            onUpdate: Function1<Float, Unit>,
            delta: Float
        ) {
            // A CancellationException from the step cancels the job and reports 0 instead of
            // propagating, so onUpdate still runs once.
            val value = try {
                frame.step(delta)
            } catch (_: CancellationException) {
                job.cancel()
                0.0f
            }

            onUpdate.invoke(value)

            // Example: delta 10 and value 9.4 differ by 0.6, so the job is cancelled. A value of
            // 9.6 lets it continue.
            if (abs(delta - value) > 0.5f) {
                job.cancel()
            }
        }

        /**
         * UTF-8 continuation bytes 0x80..0xBF are -128..-65 as signed bytes, so any value above
         * -65 is not a continuation byte.
         */
        @JvmStatic
        fun isNotContinuationByte(b: Byte) = b > -65

        /**
         * Decodes a two-byte sequence into chars[i]. The 5 payload bits of b and the 6 of b2 form
         * a value from U+0080 to U+07FF.
         */
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decode2ByteUtf8(
            b: Byte,
            b2: Byte,
            chars: CharArray,
            i: Int,
        ) {
            // Lead bytes below 0xC2 (-62) would encode values under 0x80 in two bytes, so they are
            // rejected along with a non-continuation second byte.
            if (b < -62 || isNotContinuationByte(b2)) {
                throw InvalidProtocolBufferException.invalidUtf8()
            }
            chars[i] = (b.toInt() and 31 shl 6 or (b2.toInt() and 63)).toChar()
        }

        /**
         * Decodes a three-byte sequence into one char at chars[i], taking 4 bits from b and 6 each
         * from b2 and b3.
         */
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decode3ByteUtf8(
            b: Byte,
            b2: Byte,
            b3: Byte,
            chars: CharArray,
            i: Int,
        ) {
            // After 0xE0 (-32) a second byte below 0xA0 (-96) is an overlong form. After 0xED
            // (-19) a second byte of 0xA0 or above would encode a UTF-16 surrogate. Both are
            // rejected.
            if (isNotContinuationByte(b2) ||
                b == (-32).toByte() && b2 < -96 ||
                b == (-19).toByte() && b2 >= -96 ||
                isNotContinuationByte(b3)
            ) {
                throw InvalidProtocolBufferException.invalidUtf8()
            }
            chars[i] = (b.toInt() and 15 shl 12 or (b2.toInt() and 63 shl 6) or (b3.toInt() and 63)).toChar()
        }

        /**
         * Decodes a four-byte sequence into a surrogate pair at chars[i] and chars[i + 1], so
         * chars needs room for two entries.
         */
        @JvmStatic
        @Throws(InvalidProtocolBufferException::class)
        fun decode4ByteUtf8(
            b: Byte,
            b2: Byte,
            b3: Byte,
            b4: Byte,
            chars: CharArray,
            i: Int,
        ) {
            // The shifted sum is nonzero when the lead byte and second byte give a value below
            // U+10000 or above U+10FFFF, which rejects overlong forms and out-of-range code
            // points.
            if (isNotContinuationByte(b2) || (b.toInt() shl 28) + (b2 + 112) shr 30 != 0 || isNotContinuationByte(b3) || isNotContinuationByte(b4)) {
                throw InvalidProtocolBufferException.invalidUtf8()
            }
            // 3 bits come from b and 6 from each following byte, for a code point up to 21 bits.
            val codePoint = b.toInt() and 7 shl 18 or (b2.toInt() and 63 shl 12) or (b3.toInt() and 63 shl 6) or (b4.toInt() and 63)
            // Split the code point into a surrogate pair
            chars[i] = ((codePoint ushr 10) + 55232).toChar()
            // 56320 is 0xDC00 and 55232 is 0xD800 - 0x40, which folds in the 0x10000 offset.
            // Example: U+1F600 becomes 0xD83D, 0xDE00.
            chars[i + 1] = ((codePoint and 1023) + 56320).toChar()
        }
    }
}
