package menu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.analytics.SearchSource
import app.binding.GroceryItemBinding
import app.common.Utils as AppUtils
import com.prilaria.algolia.bean.MenuResult

/**
 * Paged grid of grocery search results. A cart entry with the same itemId takes precedence over
 * the search result, so rows show the cart quantity; the cart map is shared with every row.
 */
class GroceryItemAdapter(
    private val objUtils: AppUtils,
    private val cartActionListener: MenuItemClickListener,
) : PagingDataAdapter<MenuResult, MenuItemViewHolder>(MenuDiffCallback()) {

    private val groceryCart: LinkedHashMap<Int, MenuResult> = LinkedHashMap()

    fun cartItems(): LinkedHashMap<Int, MenuResult> = groceryCart

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.menuItem = groceryCart[item.itemId] ?: item
        holder.bind(holder.menuItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        return MenuItemViewHolder(
            objUtils,
            groceryCart,
            cartActionListener,
            GroceryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            SearchSource.SHOP_MENU_SEARCH
        )
    }
}
