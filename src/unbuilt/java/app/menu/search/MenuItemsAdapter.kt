package app.menu.search

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SearchMenuItemBinding
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.utils.AppPrefs
import y6.m0_2

/**
 * An adapter which handles the list of menu items.
 */
class MenuItemsAdapter(private val interaction: MenuItemClickListener?) :
    m0_2<MenuResult, MenuViewHolder>(MenuDiffCallback()) {

    val userId by lazy {
        loadUserId()
    }

    /**
     * Retrieving the user id of the user from the [AppPrefs].
     */
    private fun loadUserId(): String {
        return AppPrefs.getLanguageLocale2()
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        // userId is loaded once per adapter, on first bind, and reused for every row.
        holder.bind(getItem(position), userId)
        holder.itemProvider = ::getItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        // Every row here is a result row, with a single view type and no "see all" row.
        return MenuViewHolder(
            SearchMenuItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), interaction, true
        )
    }
}
