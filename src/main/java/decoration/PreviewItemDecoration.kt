package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing of a horizontal list: [itemSpacing] between items, [edgeSpacing] before the first and after the last. */
class PreviewItemDecoration(private val itemSpacing: Int, private val edgeSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = state.itemCount - 1
        outRect.left = if (position == 0) edgeSpacing else itemSpacing / 2
        outRect.right = if (position == last) edgeSpacing else itemSpacing / 2
    }
}
