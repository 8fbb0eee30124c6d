package app.menu.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchMenuItemShowAllBinding

/**
 * Represents a view holder of "see all" button in the list of search results.
 */
class SeeAllViewHolder(
    private val binding: SearchMenuItemShowAllBinding,
    private val interaction: MenuItemClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Clicks that arrive while the holder has no adapter position are dropped without calling
        // the listener.
        binding.root.setOnClickListener { view ->
            if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                interaction?.onNothing()
            }
        }

    }

}
