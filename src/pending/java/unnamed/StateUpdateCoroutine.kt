package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first

// Either centres the item at index in a list, or animates a value to index with the holder's spec.
class StateUpdateCoroutine : SuspendResult {
    /**
     * One field group is set, either container with isLoading, or flow with holder. invoke chooses
     * the branch by whether flow is null.
     */
    private val container: LayoutNodeState?
    private val isLoading: MutableState2<Boolean>?
    private val index: Int
    private val flow: ColorPaletteState?
    private val holder: ModifierHolder?

    constructor(
        index: Int,
        container: LayoutNodeState,
        isLoading: MutableState2<Boolean>,
    ) {
        this.index = index
        this.container = container
        this.isLoading = isLoading
        this.flow = null
        this.holder = null
    }

    constructor(
        flow: ColorPaletteState,
        index: Int,
        holder: ModifierHolder,
    ) {
        this.index = index
        this.container = null
        this.isLoading = null
        this.flow = flow
        this.holder = holder
    }

    override suspend operator fun invoke() {
        if (flow != null) {
            flow.collectInto(
                index,
                holder!!.mutableStateFlow
            )
        } else updateLoading(
            container!!,
            isLoading!!
        )
    }

    // Waits for the list to be laid out, then scrolls the item at index to the centre.
    private suspend fun updateLoading(
        container: LayoutNodeState,
        isLoading: MutableState2<Boolean>,
    ) {
        // A negative index does nothing and leaves isLoading unchanged.
        if (index < 0) return
        // Suspends until the list has at least one laid-out child.
        snapshotFlow { container.state.children.isNotEmpty() }.first { it }
        // Once the first centring has set isLoading to true, later calls use a single scrollTo.
        if (isLoading.value) {
            container.scrollTo(index, centerOffset(container, index))
            return
        }
        // scroll to the item first, then again with the offset measured after that scroll
        container.runTask(ScrollPriority.Default) {
            // The item must be laid out before its width can be measured, so snap to it with no
            // offset first.
            container.snapTo(index, 0)
        }
        val offset = centerOffset(container, index)
        container.runTask(ScrollPriority.Default) {
            container.snapTo(index, offset)
        }
        isLoading.value = true
    }

    companion object {
        // Negative offset that centres the item at index in the viewport; 0 when the item is wider than the viewport.
        @JvmStatic
        fun centerOffset(
            container: LayoutNodeState,
            index: Int,
        ): Int {
            val layoutInfo = container.state
            val item = layoutInfo.children.firstOrNull { it.packedOffset == index }
            // The width and viewport width are read from the upper 32 bits. With a 1080 viewport
            // and a 400-wide item, the result is -340. A missing item counts as width 0.
            val width = if (item != null) (item.packedSource shr 32).toInt() else 0
            val shift = ((layoutInfo.viewportSize shr 32).toInt() - width) / 2
            return -(if (shift >= 0) shift else 0)
        }
    }
}
