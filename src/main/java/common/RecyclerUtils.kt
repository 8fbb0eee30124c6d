package common

import androidx.recyclerview.widget.RecyclerView

/**
 * Attaches the adapter unless the list already holds it (StoresFragment binds its popular list
 * through it right after setting the adapter).
 */
object RecyclerUtils {
    @JvmStatic
    fun bindAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        if (recyclerView.adapter !== adapter) recyclerView.adapter = adapter
    }
}
