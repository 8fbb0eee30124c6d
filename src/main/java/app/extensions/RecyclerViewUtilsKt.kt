/*
 * Keeps a list at the top when its adapter reports a full change or an insert at position 0;
 * inserts elsewhere do not scroll.
 */
package app.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.scrollToTopOnChange(adapter: RecyclerView.Adapter<*>) {
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            scrollToPosition(0)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0) scrollToPosition(0)
        }
    })
}
