package app.ui3

import android.view.View

interface ClickableItemSource<T> {
    /**
     * Receives the clicked view, the adapter position (possibly missing) and the item at that
     * position, which may be null.
     */
    val onItemClick: ((View, Int?, T?) -> Unit)?
    fun getItem(position: Int): T?
}
