package app.menu.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchMenuItemBinding
import app.binding.SearchMenuItemShowAllBinding
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.utils.AppPrefs

/**
 * A list adapter that handles "see all" button for showing all search results.
 */
class MenuItemListAdapter(
    private val interaction: MenuItemClickListener?,
) : ListAdapter<MenuResult, RecyclerView.ViewHolder>(MenuDiffCallback()) {

    val userId by lazy {
        loadUserId()
    }

    /**
     * Retrieving the user id of the user from the [AppPrefs].
     */
    private fun loadUserId(): String {
        return AppPrefs.getLanguage()
    }

    override fun getItemCount(): Int {
        // Only a count of exactly 10 gains the extra row: 9 results give 9 rows and 11 give 11,
        // with no "see all" button.
        return when (val superItemCount = super.getItemCount()) {

            /**
             * When count is 10, one extra item is added
             * to show "see all" button in UI.
             */
            10 -> superItemCount + 1
            else -> return superItemCount
        }

    }

    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)

        // Position 10 maps to the "see all" type only when it is the extra row getItemCount adds.
        return if (position == 10 && super.getItemCount() == 10)
            MenuItemType.SEE_ALL.ordinal
        else MenuItemType.RESULT.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only result rows are bound. The "see all" row at position 10 has no item behind it for
        // getItem to return.
        if (holder is MenuViewHolder) {
            holder.bind(getItem(position), userId)
            // Passes the getItem function itself, so later calls read whatever list the adapter
            // holds at that time.
            holder.item = ::getItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any view type other than RESULT gets the "see all" holder.
        return if (viewType == MenuItemType.RESULT.ordinal) {
            MenuViewHolder(SearchMenuItemBinding.inflate(inflater, parent, false), interaction)
        } else SeeAllViewHolder(SearchMenuItemShowAllBinding.inflate(inflater, parent, false), interaction)

    }

}
