/*
 * Watches downward scrolling of a grid and fires the load-more CompletionListener once the last
 * visible item comes within a threshold of the end. After firing, it stays silent until
 * resetLoading is called, so the caller must reset it once the next page has loaded.
 * setOnLoadMoreListener must be called before the first trigger, because the listener is lateinit.
 */
package app.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class EndlessScrollListener(layoutManager: GridLayoutManager) : RecyclerView.OnScrollListener() {
    private lateinit var mOnLoadMoreListener: CompletionListener
    private var loading = false
    private var visibleThreshold = 5
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    private val layoutManager: RecyclerView.LayoutManager
    /**
     * Returns the largest value in the array, or 0 when it is empty.
     */
    private fun maxValue(numbers: IntArray): Int {
        var maxValue = 0
        for (i in numbers.indices) {
            if (i == 0) maxValue = numbers[i] else if (numbers[i] > maxValue) {
                maxValue = numbers[i]
            }
        }
        return maxValue
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0) return
        totalItemCount = layoutManager.itemCount
        // GridLayoutManager extends LinearLayoutManager, so its branch must come before the linear
        // one to be reached.
        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisiblePositions =
                    layoutManager.findLastVisibleItemPositions(null)
                lastVisibleItem = maxValue(lastVisiblePositions)
            }
            is GridLayoutManager -> {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            }
        }
        // With spanCount 3 the threshold is 15: 40 items and a last visible index of 25 give 40 <=
        // 40, so loading starts.
        if (!loading && totalItemCount <= lastVisibleItem + visibleThreshold) {
            mOnLoadMoreListener.onDone()
            loading = true
        }
    }

    fun resetLoading() {
        loading = false
    }

    fun setOnLoadMoreListener(mOnLoadMoreListener: CompletionListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener
    }

    init {
        this.layoutManager = layoutManager
        // Scales the threshold of 5 rows to items, one per span.
        visibleThreshold = visibleThreshold * layoutManager.spanCount
    }
}
