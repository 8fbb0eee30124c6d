/*
 * Shows paged menu search results with the same MenuItemViewHolder as the shop menu, and tags
 * their cart actions as SHOP_MENU_SEARCH. groceryCart can be replaced only from inside this class,
 * and the map is shared by reference with every holder. Each bind prefers the cart's copy of an
 * item over the paged one, so the quantities shown follow the cart.
 */
package menu

import android.view.LayoutInflater
import android.view.ViewGroup

import app.analytics.SearchSource
import app.binding.GroceryItemBinding
import app.common.Utils
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.utils.AppPrefs

import androidx.paging.PagingDataAdapter

class MenuSearchAdapter(
    private val objUtils: Utils,
    private val itemClickListener: MenuItemClickListener
) : PagingDataAdapter<MenuResult, MenuItemViewHolder>(MenuDiffCallback()) {

    var groceryCart: LinkedHashMap<Int, MenuResult> = LinkedHashMap()
        private set
    private val localeTag by lazy { AppPrefs.getLanguage() }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        holder.menuItem = groceryCart[getItem(position)!!.itemId] ?: getItem(position)!!
        holder.bind(holder.menuItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        return MenuItemViewHolder(
            objUtils,
            groceryCart,
            itemClickListener,
            GroceryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            SearchSource.SHOP_MENU_SEARCH)
    }

}
