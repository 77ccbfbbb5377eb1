package online.landanor.app.ui.chat.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onLoadMore when the list is scrolled to within VISIBLE_THRESHOLD rows of its top or
 * bottom end (per direction), once per page: the next call waits until the item count has grown.
 */
abstract class EndlessRecyclerViewScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val direction: LoadOnScrollDirection
) : RecyclerView.OnScrollListener() {

    enum class LoadOnScrollDirection { TOP, BOTTOM }

    private var currentPage = 0
    private var previousTotalItemCount = 0
    private var loading = true

    abstract fun onLoadMore(page: Int, totalItemsCount: Int)

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        if (totalItemCount < previousTotalItemCount) {
            // The list was cleared or replaced, so paging starts over.
            currentPage = 0
            previousTotalItemCount = totalItemCount
            loading = totalItemCount == 0
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        val nearEnd = when (direction) {
            LoadOnScrollDirection.BOTTOM -> layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount
            LoadOnScrollDirection.TOP -> layoutManager.findFirstVisibleItemPosition() <= VISIBLE_THRESHOLD
        }
        if (!loading && nearEnd) {
            currentPage++
            onLoadMore(currentPage, totalItemCount)
            loading = true
        }
    }

    private companion object {
        const val VISIBLE_THRESHOLD = 5
    }
}
