package common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when the list is scrolled near its end (or through [loadMore]), once per
 * page: no new request until [setLoaded], none at all after [disableLoadMore].
 */
class LoadMoreHelper(recyclerView: RecyclerView) {
    private var listener: (() -> Unit)? = null
    private var loading = false
    private var disabled = false

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                if (dy > 0 && manager.findLastVisibleItemPosition() >= manager.itemCount - VISIBLE_THRESHOLD) loadMore()
            }
        })
    }

    fun setOnLoadMoreListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun loadMore() {
        if (loading || disabled) return
        loading = true
        listener?.invoke()
    }

    fun setLoaded() {
        loading = false
    }

    fun disableLoadMore() {
        disabled = true
    }

    fun isLoadMoreDisabled(): Boolean = disabled

    private companion object {
        const val VISIBLE_THRESHOLD = 2
    }
}
