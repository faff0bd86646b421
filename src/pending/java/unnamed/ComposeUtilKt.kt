/*
 * Collects standalone helpers for the UI layer: id lookups over maps and lists, and a composable
 * that switches an editor object between solid color and gradient. It also holds a SHA-256 hash
 * over file contents, helpers that enter and restore snapshots with read observers, weighted
 * main-axis measurement for rows and columns, and the timeout entry points for coroutines. The
 * snapshot helpers share the thread-local current snapshot in SnapshotRegistry, so each one that
 * changes it puts the previous snapshot or observer back. Both timeout functions go through
 * runWithTimeout, which arms the timer and then starts the block.
 */
package unnamed

import android.util.Base64
import com.welmero.instagrids.R
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList

@JvmField
var cachedState: StateCache? = null

/**
 * Scans the map in iteration order and returns the holder of the first key whose nodeId equals id,
 * or null when none match or the map is empty; every key must be a LayoutNodeRef or the cast
 * throws.
 */
fun findHolderById(owner: HolderOwner, id: Int): NodeHolder? {
    for (entry in owner.getLayoutNodeToHolder().entries) {
        if ((entry.key as LayoutNodeRef).nodeId == id) {
            return entry.value as NodeHolder?
        }
    }
    return null
}

/**
 * Returns the first matching element in list order, or null; every element reached is cast to
 * IdentifiedItem and throws if it is anything else.
 */
fun findById(id: Int, items: ArrayList<*>): IdentifiedItem? {
    for (el in items)
        if ((el as IdentifiedItem).id == id) {
            return el
        }
    return null
}

/**
 * Invokes the node's layout-result action with an empty list, and reads the first entry only when
 * the action returns true. The action is relied on to add at least one element before it reports
 * success. A missing entry, a missing action or a false return all give null.
 */
fun findFirstMatch(n: NodeInfo): LayoutResult? {
    val results = ArrayList<Any?>()
    val entry = n.config.getOrNull(ActionKeys.layoutResultKey) as ActionEntry?
    if (entry != null) {
        val action = entry.action as Callback1?
        if (action != null && action.invoke(results) as Boolean) {
            return results[0] as LayoutResult?
        }
    }
    return null
}

const val NONE = 0

fun ColorModeSelector(state: ItemPickerState, composer: Composer?, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(138080794)
    // Ors in 4 when state changed or 2 when unchanged; the body is skipped only when nothing
    // changed and skipping is allowed.
    val dirty = (if (composerImpl.changed(state)) 4 else 2) or changed
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val item = state.decreaseProgressBy()
        // Early exits happen before any remembered slot is read, so the slot order below stays the
        // same on every full run.
        if (item == null) {
            composerImpl.endRestartGroup()?.updateBlock = UpdateLambda(state, changed, 18)
            return
        }
        val editorObject = item.content as? EditorObject
        if (editorObject == null) {
            composerImpl.endRestartGroup()?.updateBlock = UpdateLambda(state, changed, 19)
            return
        }
        val gradient = editorObject.gradient
        val isGradient = gradient.type != GradientType.None
        // The type state is keyed on item.key: a different item discards the old choice and
        // reseeds it from that item's gradient.
        val keyChanged = composerImpl.changed(item.key)
        var typeState = composerImpl.rememberedValue()
        val empty = Composer2.Empty
        if (keyChanged || typeState === empty) {
            // Remember the last real gradient type so switching back restores it
            typeState = StateFactory.mutableStateOf(gradient.type.let { if (it == GradientType.None) null else it } ?: GradientType.Linear)
            composerImpl.updateRememberedValue(typeState)
        }
        val selectedType = typeState as MutableState2
        // The three rememberedValue reads take slots in a fixed order. GradientSync is rebuilt
        // when the flag, the type state or the editor object instance changes, and sideEffect runs
        // it after composition.
        val effectInvalid = composerImpl.changed(isGradient) or composerImpl.changed(selectedType) or composerImpl.changedInstance(editorObject)
        var effect = composerImpl.rememberedValue()
        if (effectInvalid || effect === empty) {
            effect = GradientSync(isGradient, editorObject, selectedType)
            composerImpl.updateRememberedValue(effect)
        }
        ContextProvider.sideEffect(effect as Callback0, composerImpl)
        // True only when the state argument itself changed, which forces a new SelectionHandler
        // bound to that state.
        val stateChanged = (dirty and 0xe) == 4
        val handlerInvalid = composerImpl.changed(selectedType) or stateChanged
        var handler = composerImpl.rememberedValue()
        if (handlerInvalid || handler === empty) {
            handler = SelectionHandler(selectedType, state, 23)
            composerImpl.updateRememberedValue(handler)
        }
        OptionSelectors.OptionSelector(
            ListUtils.listOf(
                ValuePair(StringResources.stringResource(composerImpl, R.string.tool_color), !isGradient),
                ValuePair(StringResources.stringResource(composerImpl, R.string.tool_gradient), isGradient)
            ),
            ConstantsCfg.Default,
            0f,
            CornerRadius(28.8f),
            handler as Callback1,
            composerImpl,
            3120,
            4
        )
    } else composerImpl.skipToGroupEnd()
    composerImpl.endRestartGroup()?.updateBlock = UpdateLambda(state, changed, 20)
}

/**
 * Hashes every file's bytes, in list order, as one stream, so the result depends on the
 * concatenated content and its order. Splitting the same bytes differently across files gives the
 * same hash. A null list or null element throws through !!.
 */
@Throws(IOException::class, NoSuchAlgorithmException::class)
fun hashFiles(listFile: List<File?>?): String {
    val s = MessageDigest.getInstance("SHA256")
    val by = ByteArray(8192)
    val iterator: Iterator<File?>? = listFile!!.iterator()
    while (iterator!!.hasNext()) {
        val file: File? = iterator.next()
        val inputStream = FileInputStream(file!!)
        inputStream.use {
            var isReading = true
            // A read of 0 loops again and only -1 ends the file; use closes the stream even when
            // reading throws.
            while (isReading) {
                val read = it.read(by)
                if (read > 0) {
                    s.update(by, 0, read)
                } else if (read == -1) {
                    isReading = false
                }
            }
        }

    }
    return Base64.encodeToString(s.digest(), 11)
}

fun currentSnapshot(): ResultState? {
    return SnapshotRegistry.threadSnapshot.get() as ResultState?
}

fun createNamedValue(fontJsonCodec: FontJsonCodec, string: String): NamedValue {
    return NamedValue(string, fontJsonCodec.kind)
}

// Bytes above -65 (0xBF) are not UTF-8 continuation bytes
fun isLeadingByte(b: Byte): Boolean {
    return b > -65
}

/**
 * A transparent mutable snapshot owned by this thread is reused: readObserver is merged in for the
 * call, and both observers are restored in finally. Otherwise block runs in a nested snapshot, or
 * in a new transparent mutable snapshot over the current mutable one or over none. That snapshot
 * is disposed afterwards.
 */
fun runInSnapshot(readObserver: ObserverCallback, block: Callback0): Any? {
    val current = SnapshotRegistry.threadSnapshot.get() as ResultState?
    if (current is TransparentMutableSnapshot) {
        if (current.threadId == ThreadIds.current()) {
            val previousReadObserver = current.readObserver
            val previousWriteObserver = current.writeObserver
            try {
                current.readObserver = SnapshotRegistry.mergeReadObservers(readObserver, previousReadObserver, true)
                current.writeObserver = previousWriteObserver
                return block.invoke()
            } finally {
                current.readObserver = previousReadObserver
                current.writeObserver = previousWriteObserver
            }
        }
    }
    val snapshot = if (current != null && current !is MutableSnapshotBase) current.takeNestedSnapshot(readObserver) else TransparentMutableSnapshot(current as? MutableSnapshotBase, readObserver, null, true, false)
    try {
        // The inner finally restores the previous snapshot before the outer one disposes the
        // temporary one, so the thread never points at a disposed snapshot.
        val previous = snapshot.makeCurrent()
        try {
            return block.invoke()
        } finally {
            ResultState.restoreCurrent(previous)
        }
    } finally {
        snapshot.dispose()
    }
}

/**
 * Matches the two outcomes of resetTransparentSnapshot. The same object means a transparent
 * snapshot was reused, and only its read observer is set back. A different one is dropped by
 * restoring previous and then disposing created.
 */
fun applyObserver(previous: ResultState, created: ResultState, observer: Callback1?) {
    if (previous === created) {
        if (previous is TransparentMutableSnapshot) {
            previous.readObserver = observer
        }
        else if (previous is TransparentReadonlySnapshot) {
            previous.readObserver = observer
        }
        else {
            SnapshotChecks.fail(previous, "Non-transparent snapshot was reused: ")
        }
    }
    else {
        ResultState.restoreCurrent(previous)
        created.dispose()
    }
}

/**
 * Placeables already in the array are reused, not remeasured, and each new one is stored back at
 * its absolute index; childMainSizes is indexed from startIndex instead.
 */
fun measureWeightedChildren(
    policy: RowColumnPolicy,
    mainAxisMin: Int,
    crossAxisMin: Int,
    mainAxisMax: Int,
    crossAxisMax: Int,
    spacing: Int,
    measureScope: MeasureScope2,
    measurables: List<Measurable>,
    measurable: Array<Rect2?>,
    startIndex: Int,
    endIndex: Int,
    crossAxisOffsets: IntArray,
    offset: Int
): MeasureResult {
    val spacingLong = spacing.toLong()
    val count = endIndex - startIndex
    val childMainSizes = IntArray(count)
    var crossAxisSpace = 0
    var weightChildrenCount = 0
    var fixedSpace = 0
    var spaceAfterLast = 0
    var totalWeight = 0.0f
    // Measure the children without weight first
    for (index in startIndex until endIndex) {
        val child = measurables[index]
        val weight = PagerUtils.weightOf(PagerUtils.parentData(child))
        if (weight > 0.0f) {
            totalWeight += weight
            weightChildrenCount++
        } else {
            val remaining = mainAxisMax - fixedSpace
            var placeable = measurable[index]
            if (placeable == null) {
                val maxMainSize = if (mainAxisMax == Int.MAX_VALUE) Int.MAX_VALUE else if (remaining < 0) 0 else remaining
                placeable = child.measure(policy.createConstraints(0, maxMainSize, crossAxisMax, false))
            }
            val mainSize = policy.mainAxisSize(placeable)
            val crossSize = policy.crossAxisSize(placeable)
            childMainSizes[index - startIndex] = mainSize
            var leftover = remaining - mainSize
            if (leftover < 0) {
                leftover = 0
            }
            // Gaps are capped by the space left, and the last one is kept so it can be removed
            // when no weighted children follow.
            spaceAfterLast = Math.min(spacing, leftover)
            fixedSpace += mainSize + spaceAfterLast
            crossAxisSpace = Math.max(crossAxisSpace, crossSize)
            measurable[index] = placeable
        }
    }
    var weightedSpace: Int
    if (weightChildrenCount == 0) {
        fixedSpace -= spaceAfterLast
        weightedSpace = 0
    } else {
        // Share the remaining space among the weighted children
        val totalSpacing = (weightChildrenCount - 1) * spacingLong
        // Example: max 100, spacing 10, a fixed child of 30 (fixedSpace 40) and weights 1 and 2
        // give 100 - 40 - 10 = 50, a unit of 16.67, and shares 17 and 33.
        var remainingToTarget = (if (mainAxisMax != Int.MAX_VALUE) mainAxisMax else mainAxisMin) - fixedSpace - totalSpacing
        if (remainingToTarget < 0L) {
            remainingToTarget = 0L
        }
        val weightUnitSpace = remainingToTarget / totalWeight
        for (index in startIndex until endIndex) {
            // Leaves only the rounding remainder; with a target of 10 and three weights of 1, each
            // rounds to 3 and 1 remains.
            remainingToTarget -= Math.round(PagerUtils.weightOf(PagerUtils.parentData(measurables[index])) * weightUnitSpace).toLong()
        }
        var weightedMainSize = 0
        for (index in startIndex until endIndex) {
            if (measurable[index] == null) {
                val child = measurables[index]
                val parentData = PagerUtils.parentData(child)
                val weight = PagerUtils.weightOf(parentData)
                if (!(weight > 0.0f)) {
                    LayoutChecks.reportError("All weights <= 0 should have placeables")
                }
                // The remainder goes out one unit per child in order. With 1 left, the first
                // weighted child gets 4 and the rest 3. A target of 5 over two equal weights
                // rounds to 3 each, so the -1 makes the first child 2.
                val remainderUnit = java.lang.Long.signum(remainingToTarget)
                val itemSize = Math.round(weight * weightUnitSpace) + remainderUnit
                remainingToTarget -= remainderUnit.toLong()
                val childMainSize = Math.max(0, itemSize)
                val placeable = child.measure(
                    policy.createConstraints(
                        if ((parentData?.fill ?: true) && childMainSize != Int.MAX_VALUE) childMainSize else 0,
                        childMainSize,
                        crossAxisMax,
                        true
                    )
                )
                val mainSize = policy.mainAxisSize(placeable)
                val crossSize = policy.crossAxisSize(placeable)
                childMainSizes[index - startIndex] = mainSize
                weightedMainSize += mainSize
                crossAxisSpace = Math.max(crossAxisSpace, crossSize)
                measurable[index] = placeable
            }
        }
        weightedSpace = (weightedMainSize + totalSpacing).toInt()
        val maxWeightedSpace = mainAxisMax - fixedSpace
        if (weightedSpace < 0) {
            weightedSpace = 0
        }
        // Clamped to between 0 and the space the fixed children left.
        if (weightedSpace > maxWeightedSpace) {
            weightedSpace = maxWeightedSpace
        }
    }
    val mainAxisLayoutSize = weightedSpace + fixedSpace
    val mainAxisSize = Math.max(if (mainAxisLayoutSize < 0) 0 else mainAxisLayoutSize, mainAxisMin)
    val crossAxisSize = Math.max(crossAxisSpace, Math.max(crossAxisMin, 0))
    val mainAxisPositions = IntArray(count)
    policy.populateMainAxisPositions(mainAxisSize, childMainSizes, mainAxisPositions, measureScope)
    return policy.placeHelper(measurable, measureScope, mainAxisPositions, mainAxisSize, crossAxisSize, crossAxisOffsets, offset, startIndex, endIndex)
}

fun resetTransparentSnapshot(snapshot: ResultState): ResultState {
    if (snapshot is TransparentMutableSnapshot) {
        if (snapshot.threadId == ThreadIds.current()) {
            snapshot.readObserver = null
            return snapshot
        }
    }
    if (snapshot is TransparentReadonlySnapshot) {
        if (snapshot.threadId == ThreadIds.current()) {
            snapshot.readObserver = null
            return snapshot
        }
    }
    val nested: ResultState = SnapshotRegistry.createNested(snapshot, null, false)
    nested.makeCurrent()
    return nested
}

/**
 * Arms the timer through the context's Delay, and disposes it when the coroutine completes so it
 * cannot fire later. Then it starts block without dispatching.
 */
fun runWithTimeout(coroutine: TimeoutCoroutine, block: Callback2): Any? {
    val handle: Disposable2 = ContextProvider.delayOf(coroutine.uCont.getContext()).invokeOnTimeout(coroutine.timeMillis, coroutine, coroutine.context)
    CoroutineRunner.invokeOnCompletion(coroutine, true, DisposeOnCompletion(handle))
    return UndispatchedStarter.startUndispatchedOrReturn(coroutine, false, coroutine, block)
}

/**
 * Role codes 2, 4 and any others have no class name and give null.
 */
fun widgetClassName(role: Int): String? {
  return when (role) {0->
    return "android.widget.Button"
  1->
 return "android.widget.CheckBox"
 3->
  return "android.widget.RadioButton"
  5->
  return "android.widget.ImageView"
  6->
 return "android.widget.Spinner"
 7->

  return "android.widget.NumberPicker"
 else->
return null}}

/**
 * The three masks are disjoint and cover all 32 bits, and bits under the last one pass through
 * unchanged. In each pair, the lower bit becomes the OR of the two masked bits and the upper bit
 * their AND, so a lone upper bit moves down one place.
 */
fun interleaveBits(flags: Int): Int {
    val lowBits = 0x12492492 and flags
    val highBits = 0x24924924 and flags
    return (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
}

fun withTimeoutOrNull(timeMillis: Long, block: Callback2, continuation: BaseContinuation): Any? {
    val frame: TimeoutOrNullFrame
    // A set sign bit marks a frame being resumed; it is cleared and the frame reused, otherwise a
    // fresh frame wraps the caller.
    if (continuation is TimeoutOrNullFrame && (continuation.label and Int.MIN_VALUE) != 0) {
        continuation.label = continuation.label - Int.MIN_VALUE
        frame = continuation
    } else {
        frame = TimeoutOrNullFrame(continuation)
    }
    val result = frame.result
    val label = frame.label
    if (label == 0) {
        ResultUtils.throwOnFailure(result)
        // A non-positive timeout returns null without running block.
        if (timeMillis <= 0L) {
            return null
        }
        val timeoutRef = Accumulator<Any?>()
        val outcome: Any?
        try {
            // Stored in the frame before suspending, so the label 1 path can still tell its own
            // timeout from a nested or outer one.
            frame.timeoutRef = timeoutRef
            frame.label = 1
            val coroutine = TimeoutCoroutine(timeMillis, frame)
            timeoutRef.value = coroutine
            outcome = runWithTimeout(coroutine, block)
        } catch (timeout: Timeout) {
            // Only swallow the timeout raised by this call
            if (timeout.coroutine !== timeoutRef.value) {
                throw timeout
            }
            return null
        }
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (outcome === suspended) {
            return suspended
        }
        return outcome
    }
    if (label != 1) {
        Logger2.report("call to 'resume' before 'invoke' with coroutine")
        return null
    }
    val savedRef = frame.timeoutRef
    try {
        ResultUtils.throwOnFailure(result)
        return result
    } catch (timeout: Timeout) {
        if (timeout.coroutine !== savedRef.value) {
            throw timeout
        }
        return null
    }
}

fun withTimeout(timeMillis: Long, block: Callback2, continuation: BaseContinuation): Any? {
    // Unlike withTimeoutOrNull, a non-positive timeout throws at once and no Timeout is caught
    // here.
    if (timeMillis <= 0L) {
        throw Timeout("Timed out immediately", null)
    }

    return runWithTimeout(TimeoutCoroutine(timeMillis, continuation), block)
}
