package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll events of a list, and "load more" once the last few items come into view. After a load
 * more, the next one waits for resetState().
 */
class ScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    interface ScrollCallback {
        fun onScrolled(x: Int, y: Int)
        fun onStateChanged(state: Int)
        fun onLoadMore()
    }

    private var callback: ScrollCallback? = null
    private var loading = false

    fun setCallback(callback: ScrollCallback) {
        this.callback = callback
    }

    fun resetState() {
        loading = false
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        callback?.onStateChanged(newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        callback?.onScrolled(dx, dy)
        if (dy <= 0 || loading) return
        val last = layoutManager.findLastVisibleItemPosition()
        if (last >= layoutManager.itemCount - VISIBLE_THRESHOLD) {
            loading = true
            callback?.onLoadMore()
        }
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 2
    }
}
