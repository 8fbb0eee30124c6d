package app.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.scrollToTopOnChange(adapter: RecyclerView.Adapter<*>) {
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun a() {
            y1(0)
        }

        override fun d(positionStart: Int, itemCount: Int) {
            // Reacts to a reported range only when it starts at position 0.
            if (positionStart == 0) y1(0)
        }
    })
}
