/*
 * Turns RecyclerView scroll events into page requests for a subclass. Each scroll reads the item
 * count and first visible position from whichever supported layout manager was given, reports the
 * position through onScrollPositionChanged, and calls onLoadMore once the visible window gets
 * within visibleThreshold items of the end. The loading flag and previousTotal allow one request
 * per growth of the list. Call resetState whenever the list is replaced.
 */
package com.valravel.mspredictor.listener

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndlessScrollListener(layoutManager: RecyclerView.LayoutManager) : RecyclerView.OnScrollListener() {

    private var previousTotal = 0 // The total number of items in the dataset after the last load
    private var loading = true // True if we are still waiting for the last set of data to load.
    private val visibleThreshold = 5 // The minimum amount of items to have below your current scroll position before loading more.
    private var firstVisibleItem: Int = 0
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var startingPageIndex: Int = 0
    private var currentPage: Int = 0
    private var verticalScrollOffset: Int = 0
    private var gridLayoutManager: GridLayoutManager? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var staggeredGridLayoutManager: StaggeredGridLayoutManager? = null
    private var lastPositions: IntArray? = null

    init {
        // GridLayoutManager is a subclass of LinearLayoutManager, so its branch must come first or
        // grids would be stored as plain linear managers.
        when (layoutManager) {
            is GridLayoutManager -> gridLayoutManager = layoutManager
            is LinearLayoutManager -> linearLayoutManager = layoutManager
            is StaggeredGridLayoutManager -> {
                staggeredGridLayoutManager = layoutManager
                // Reused buffer with one slot per span; only slot 0 is read as the first visible
                // item.
                lastPositions = IntArray(layoutManager.spanCount)
            }
            else -> throw IllegalArgumentException("Selected LayoutManager has not supported")
        }
    }

    /**
     * Needed after the list shrinks or is cleared: otherwise the count never rises above the old
     * previousTotal and loading never clears. The first onLoadMore after a reset gets page 1.
     */
    fun resetState() {
        currentPage = startingPageIndex
        previousTotal = 0
        loading = true
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        visibleItemCount = recyclerView.childCount

        if (linearLayoutManager != null) {
            totalItemCount = linearLayoutManager!!.itemCount
            firstVisibleItem = linearLayoutManager!!.findFirstVisibleItemPosition()
        } else if (gridLayoutManager != null) {
            totalItemCount = gridLayoutManager!!.itemCount
            firstVisibleItem = gridLayoutManager!!.findFirstVisibleItemPosition()
        } else if (staggeredGridLayoutManager != null) {
            totalItemCount = staggeredGridLayoutManager!!.itemCount
            firstVisibleItem = staggeredGridLayoutManager!!.findFirstVisibleItemPositions(lastPositions)[0]
        }

        verticalScrollOffset = recyclerView.computeVerticalScrollOffset()

        onScrollPositionChanged(firstVisibleItem, dy, verticalScrollOffset)

        if (loading) {
            // The wait ends only when the item count has grown past the count recorded at the last
            // request.
            if (totalItemCount > previousTotal) {
                loading = false
                previousTotal = totalItemCount
            }
        }

        // Example: 20 items, 10 on screen, first visible at 6, so 20 - 10 = 10 <= 6 + 5 = 11 and
        // the next page is requested.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            onLoadMore(++currentPage, totalItemCount)
            loading = true
            // A spinner row that onLoadMore added counts as part of the old total, not as the load's end.
            previousTotal = recyclerView.layoutManager!!.itemCount
        }
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int)

    abstract fun onScrollPositionChanged(firstVisibleItem: Int, dy: Int, scrollOffset: Int)

    companion object
}
