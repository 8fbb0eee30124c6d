/*
 * Helpers for paged RecyclerView lists. They read refreshing and error state from Paging load
 * states and add per-position item offsets. They also provide a scroll nudge that smooth-scrolls
 * by a distance and, once the list settles, scrolls back.
 */
package app.ui3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

fun CombinedLoadStates.isRefreshing(): Boolean = refresh is LoadState.Loading

/**
 * A refresh error takes precedence over an append error; a prepend error alone gives null.
 */
fun CombinedLoadStates.error(): Throwable? =
    (refresh as? LoadState.Error)?.error ?: (append as? LoadState.Error)?.error

fun RecyclerView.addItemOffsetListener(block: (position: Int, outRect: Rect) -> Unit) {
    val decoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // For a view being removed the position can be NO_POSITION (-1), and block receives
            // that value unchanged.
            val position = parent.getChildAdapterPosition(view)
            block(position, outRect)
        }
    }
    addItemDecoration(decoration)
}

fun RecyclerView.scrollByWithCorrection(
    horizontalDistancePx: Int,
    verticalDistancePx: Int,
) {
    val view = this
    val isLtr = view.layoutDirection == View.LAYOUT_DIRECTION_LTR
    // Flips the sign in right-to-left layouts so that a positive distance moves toward later
    // items; for example, 50 becomes -50.
    val dx = if (isLtr) horizontalDistancePx else -1 * horizontalDistancePx
    val itemCount = view.adapter?.itemCount ?:0
    val layoutManager = view.layoutManager as? LinearLayoutManager
    val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition()?:0
    // Skips the nudge for fewer than two items or when the last item is already visible. A
    // non-linear layout manager reads as position 0, so it still scrolls whenever there are two or
    // more items.
    if(itemCount<2 || lastVisibleItemPosition>=itemCount-1){
        return
    }
    var to = 0
    // onScrolled keeps the largest per-frame dx in the scroll direction. When scrolling goes idle
    // after at least one such step, the listener removes itself and, 200 ms later, scrolls back by
    // the full requested distance.
    val scrollListener = object:RecyclerView.OnScrollListener(){
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (isLtr && to > 0 || !isLtr && to < 0) {
                    to = 0
                    view.removeOnScrollListener(this)
                    view.postDelayed({
                        view.smoothScrollBy(-dx, -verticalDistancePx)
                    }, 200)
                }
            }

        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (isLtr && dx > to) {
                to = dx
            } else if (!isLtr && dx < to) {
                to = dx
            }
        }


    }
    view.addOnScrollListener(scrollListener)
    view.smoothScrollBy(dx, verticalDistancePx)
}
