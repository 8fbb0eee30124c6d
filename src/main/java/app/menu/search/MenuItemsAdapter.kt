/*
 * Paging adapter that shows menu search results, each in a MenuViewHolder created with the extra
 * true flag. Each bind passes the row's item, a value loaded lazily from AppPrefs.getLanguage(),
 * and getItem as a function reference to the holder.
 */
package app.menu.search

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SearchMenuItemBinding
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.utils.AppPrefs
import androidx.paging.PagingDataAdapter

/**
 * An adapter which handles the list of menu items.
 */
class MenuItemsAdapter(private val interaction: MenuItemClickListener?) :
    PagingDataAdapter<MenuResult, MenuViewHolder>(MenuDiffCallback()) {

    /**
     * Computed once, on the first bind, then reused for every later row.
     */
    val userId by lazy {
        loadUserId()
    }

    /**
     * Retrieving the user id of the user from the [AppPrefs].
     */
    private fun loadUserId(): String {
        return AppPrefs.getLanguage()
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bind(getItem(position), userId)
        holder.item = ::getItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(
            SearchMenuItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), interaction, true
        )
    }
}
