/*
 * RecyclerView adapter that shows a list of strings in search-history rows and reports taps by
 * position. setItems replaces the whole backing list and refreshes every row. Each bound row
 * passes a click to the optional listener only when Utils allows clicks.
 */
package menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchHistoryRowBinding
import app.common.Utils
import listeners.ItemClickListener

class MenuAdapter(
        private val objUtils: Utils,
        private val onClickListener: ItemClickListener?
) : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

    private val items = arrayListOf<String>()

    class ViewHolder(val binding: SearchHistoryRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SearchHistoryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.textView.text = items[position]
        holder.binding.container.setOnClickListener { view ->
            if (objUtils.isClickAllowed()) {
                // Reports only the index; with a null listener the tap does nothing.
                onClickListener?.onItemClick(position)
            }
        }
    }

    fun setItems(list: List<String>) {
        this.items.clear()
        this.items.addAll(list)
        // A full refresh, because the adapter does no diffing.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
