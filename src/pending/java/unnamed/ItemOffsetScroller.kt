/*
 * Scrolls a Grid so that the center of the item at index lands at offset, as a resumable state
 * machine in which step records where to resume. If itemInfo is given, it computes the distance at
 * once and calls animateScrollBy when reverse is true, or scrollBy otherwise. If itemInfo is null,
 * it first jumps to index, then finds the item among the visible items and scrolls by the distance
 * still left. create copies the constructor values into a new instance bound to completion, and
 * invoke runs that instance from step 0.
 */
package unnamed

class ItemOffsetScroller(
    val itemInfo: ItemInfo?,
    val state: Grid,
    val index: Int,
    val offset: Float,
    val reverse: Boolean,
    completion: Resumable?
) : SuspendBlock(2, completion), TwoArgFunction {
    /**
     * Resume point: 0 start, 1 after scrollToItem, 2 after the scrollBy that follows the jump, 3
     * after animateScrollBy, 4 after the direct scrollBy; any other value fails.
     */
    var step = 0

    override fun create(value: Any?, completion: Resumable): Resumable {
        val offset = this.offset
        val reverse = this.reverse
        return ItemOffsetScroller(itemInfo, state, index, offset, reverse, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as AsyncScope, p2 as Resumable) as ItemOffsetScroller).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var current = result
        val step = this.step
        val index = this.index
        val unit = UnitValue.INSTANCE
        var found: Any? = null
        val state = this.state
        val offset = this.offset
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        // Steps 2, 3 and 4 only check the result for failure and finish, because their scroll was
        // the last action. Step 1 falls through to the visible-item lookup.
        if (step != 0) {
            if (step != 1) {
                if (step != 2) {
                    if (step != 3) {
                        if (step == 4) {
                            ResultChecks.throwOnFailure(current)
                            (current as Number).toFloat()
                            return unit
                        }
                        Errors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(current)
                    (current as Number).toFloat()
                    return unit
                }
                ResultChecks.throwOnFailure(current)
                (current as Number).toFloat()
                return unit
            }
            ResultChecks.throwOnFailure(current)
        } else {
            ResultChecks.throwOnFailure(current)
            val itemInfo = this.itemInfo
            if (itemInfo != null) {
                // Scroll so that the item's center ends up at the requested offset
                if (reverse) {
                    val item = itemInfo as ItemInfoImpl
                    val itemOffset = item.offset.toFloat()
                    // Distance from the item's center to the target; for example an item offset of
                    // 100, size 40 and target offset 30 gives 40/2 + 100 - 30 = 90.
                    val distance = item.size / 2.0f + itemOffset - offset
                    this.step = 3
                    current = ScrollActions.animateScrollBy(state, distance, this)
                    if (current === suspended) {
                        return suspended
                    }
                    (current as Number).toFloat()
                    return unit
                }
                val item = itemInfo as ItemInfoImpl
                val itemOffset = item.offset.toFloat()
                val distance = item.size / 2.0f + itemOffset - offset
                this.step = 4
                current = ScrollActions.scrollBy(state, distance, this)
                if (current === suspended) {
                    return suspended
                }
                (current as Number).toFloat()
                return unit
            }
            this.step = 1
            val saver: StateSaver = Grid.SAVER
            // Jumps to the index first so that the item appears in the layout info read below.
            if (state.scrollToItem(index, 0, this) === suspended) {
                return suspended
            }
        }
        for (candidate in state.layoutInfo().visibleItemsInfo) {
            if ((candidate as ItemInfoImpl).index == index) {
                found = candidate
                break
            }
        }
        // If the item is still not among the visible items after the jump, the block finishes
        // without scrolling further.
        val itemInfo2 = found as ItemInfo? ?: return unit
        val item = itemInfo2 as ItemInfoImpl
        val itemOffset = item.offset.toFloat()
        val distance = item.size / 2.0f + itemOffset - offset
        this.step = 2
        current = ScrollActions.scrollBy(state, distance, this)
        if (current === suspended) {
            return suspended
        }
        (current as Number).toFloat()
        return unit
    }
}
