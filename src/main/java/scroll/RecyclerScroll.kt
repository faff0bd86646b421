package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Scrolls a horizontal list so that [position] sits in the middle of it. */
fun RecyclerView.smoothScrollToCenter(position: Int) {
    val manager = layoutManager as? LinearLayoutManager
    if (manager == null) {
        smoothScrollToPosition(position)
        return
    }
    val child = manager.findViewByPosition(position)
    val itemWidth = child?.width ?: 0
    manager.scrollToPositionWithOffset(position, (width - itemWidth) / 2)
}
