package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** Scrolls a horizontal list so that [position] sits in the middle of it. */
fun RecyclerView.smoothScrollToCenter(position: Int) {
    val manager = layoutManager as? LinearLayoutManager
    if (manager == null) {
        smoothScrollToPosition(position)
        return
    }
    val child = manager.findViewByPosition(position)
    if (child == null) {
        val scroller = object : LinearSmoothScroller(context) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
        }
        scroller.targetPosition = position
        manager.startSmoothScroll(scroller)
        return
    }
    val itemWidth = child.width
    manager.scrollToPositionWithOffset(position, (width - itemWidth) / 2)
}
