package common

import androidx.recyclerview.widget.RecyclerView

/**
 * home5: exists nowhere; StoresFragment binds its popular list through it right after setting the
 * adapter. Attaches the adapter unless the list already holds it.
 */
object RecyclerUtils {
    @JvmStatic
    fun bindAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        if (recyclerView.adapter !== adapter) recyclerView.adapter = adapter
    }
}
