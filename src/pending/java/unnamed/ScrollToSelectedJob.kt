/*
 * Coroutine state machine holding three scroll routines, one for each public constructor, chosen
 * by caseIndex. Case 0 waits until the grid layout passes a readiness check, then scrolls to index
 * with a centering offset: it jumps on the first run and animates on later runs, and stores in
 * state that a scroll has happened. Case 1 finds the selected category's position, animates the
 * grid to it if it is not visible, then scrolls so the item's center meets the viewport's center.
 * Case 2 hands off to a list helper and then sets state to true.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class ScrollToSelectedJob private constructor(
    val caseIndex: Int,
    var index: Int,
    val state: MutableState2<Any?>,
    val gridState: Grid,
    completion: Continuation<*>?
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    constructor(index: Int, state: MutableState2<Any?>, gridState: Grid, completion: Continuation<*>?) :
        this(2, index, state, gridState, completion)

    constructor(gridState: Grid, index: Int, state: MutableState2<Any?>, completion: Continuation<*>?) :
        this(0, index, state, gridState, completion)

    constructor(gridState: Grid, state: MutableState2<Any?>, completion: Continuation<*>?) :
        this(1, 0, state, gridState, completion)

    /**
     * Each case calls its matching constructor; case 1 restarts with index 0, which that routine
     * uses as its step counter.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> = when (caseIndex) {
        0 -> ScrollToSelectedJob(gridState, index, state, completion)
        1 -> ScrollToSelectedJob(gridState, state, completion)
        else -> ScrollToSelectedJob(index, state, gridState, completion)
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? = (create(coroutineScope, continuation) as ScrollToSelectedJob).invokeSuspend(
        Unit
    )

    override fun invokeSuspend(result: Any?): Any? = when(caseIndex) {
        0 -> {
            val idx = index

            when(label) {
                0 -> {
                    throwOnFailure(result)

                    val layoutFlow = LayoutFlows.observe(GridLayoutProbe(gridState, 0))
                    val isReady = LayoutReadyPredicate(2, 0, null)

                    label = 1
                    if (CanvasUtils.awaitFirst(layoutFlow, isReady, this@ScrollToSelectedJob) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                1 -> throwOnFailure(result)

                // Resumed after the first scroll, which had no animation; setting the flag makes
                // later runs animate.
                2 -> {
                    throwOnFailure(result)

                    CanvasSizeUi.items
                    state.setValue(true)
                    return Unit
                }

                3 -> {
                    throwOnFailure(result)
                    return Unit
                }

                else -> error("call to 'resume' before 'invoke' with coroutine")

            }

            CanvasSizeUi.items
            // The first scroll jumps directly; later ones are animated.
            if (state.getValue() as Boolean) {
                val offset = centerOffset(gridState, idx)
                label = 3
                // If the animation completes without suspending, the routine ends here; otherwise
                // COROUTINE_SUSPENDED is returned below.
                if (gridState.animateScrollToItem(idx, offset, this@ScrollToSelectedJob) !== COROUTINE_SUSPENDED) return Unit
            } else {
                val offset = centerOffset(gridState, idx)
                label = 2
                if (gridState.scrollToItem(idx, offset, this@ScrollToSelectedJob) !== COROUTINE_SUSPENDED) {
                    CanvasSizeUi.items
                    state.setValue(true)
                    return Unit
                }
            }
            COROUTINE_SUSPENDED
        }

        1 -> {
            // In this branch index holds the resume position and label the selected position.
            val idx: Int

            when(index) {
                0 -> {
                    throwOnFailure(result)

                    // A category not in the list gives -1, and the routine stops without
                    // scrolling.
                    idx = MediaCategories.all.indexOf(state.getValue() as MediaCategory)
                    if (idx < 0) return Unit

                    // It only scrolls when the item has no layout info yet; the position is kept
                    // in label so that step 1 can read it back after resuming.
                    if (findVisibleItem(gridState, idx) == null) {
                        label = idx
                        index = 1
                        if (gridState.animateScrollToItem(idx, 0, this@ScrollToSelectedJob) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }

                1 -> {
                    idx = label
                    throwOnFailure(result)
                }

                2 -> {
                    throwOnFailure(result)
                    return Unit
                }

                else -> error("call to 'resume' before 'invoke' with coroutine")
            }

            // If the item is still not laid out after the scroll, no centering is done.
            val target = findVisibleItem(gridState, idx) ?: return Unit
            val layoutInfo = gridState.layoutInfo()
            val averageSize = ((layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2.0f)

            // With viewport offsets 0 and 1000 the center is 500; an item at offset 700 with size
            // 200 has its center at 800, so the grid scrolls by 300.
            val distance = target.size / 2.0f + target.offset - averageSize

            label = idx
            index = 2
            if (EditorObjectUtils.scrollBy(gridState, distance, this@ScrollToSelectedJob) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

            Unit
        }

        else -> {
            when(label) {
                0 -> {
                    throwOnFailure(result)
                    // The current flag goes to the helper, and state is then forced to true, so
                    // any run after this one sees true.
                    val hasTarget = state.getValue() as Boolean

                    label = 1
                    if (ListUtils.scrollTo(gridState, index, hasTarget, this@ScrollToSelectedJob) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> throwOnFailure(result)

                else -> error("call to 'resume' before 'invoke' with coroutine")
            }

            state.setValue(true)
            Unit
        }
    }

    companion object {
        /**
         * Returns null when the index is not among the currently laid-out items, which callers
         * treat as not visible.
         */
        @JvmStatic
        fun findVisibleItem(gridState: Grid, index: Int): GridItem? = gridState.layoutInfo().visibleItemsInfo.find { it.index == index }

        // Offset that centers the item in the viewport; never positive.
        @JvmStatic
        fun centerOffset(gridState: Grid, index: Int): Int {
            // The viewport length comes from the upper 32 bits of the packed size. With 1000 and
            // an item size of 200, (1000 - 200) / 2 = 400 gives -400; an item larger than the
            // viewport clamps to 0. If the index is not visible, the first visible item's size is
            // used, then 0.
            val layoutInfo = gridState.layoutInfo()

            val itemSize = layoutInfo.visibleItemsInfo.find { it.index == index }?.size ?: layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0

            return -(((layoutInfo.viewportSize() shr 32).toInt() - itemSize) / 2).let { if (it < 0) 0 else it }
        }
    }
}
