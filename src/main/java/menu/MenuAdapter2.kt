/*
 * Shows a shop menu as one flat list that mixes child-category headers and menu item rows in a
 * grid, with headers spanning the full row. The caller's ArrayList is changed in place by
 * setCategory, setMenuItems, addItems and clearItems, and each change is followed by a
 * notification. groceryCart is one map, shared by reference with every MenuItemViewHolder. Binding
 * prefers the cart's copy of an item, so the quantities shown follow the cart.
 */
package menu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics.SearchSource
import app.binding.GroceryHeaderBinding
import app.binding.GroceryItemBinding
import app.common.Utils
import com.prilaria.algolia.bean.MenuResult
import com.prilaria.service.grocery.bean.GroceryCategory
import com.prilaria.service.grocery.bean.GroceryChildCategory

class MenuAdapter2(
    private val objUtils: Utils,
    private val items: ArrayList<Any>,
    gridLayoutManager: GridLayoutManager,
    private val itemClickListener: MenuItemClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val groceryCart: LinkedHashMap<Int, MenuResult> = LinkedHashMap()
    private var cartActionSource: SearchSource = SearchSource.SHOP_MENU

    init {
        // Set in init so the grid has spans before its first layout: a header takes the whole
        // spanCount and an item takes one column.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (isChildCategory(position)) {
                    gridLayoutManager.spanCount
                } else {
                    1
                }
            }
        }
    }

    private fun isChildCategory(position: Int): Boolean = items[position] is GroceryChildCategory

    fun addItems(newItems: List<MenuResult>) {
        val oldSize = items.size
        items.addAll(newItems)
        // Only the appended range is announced, starting at the old size. With 10 rows and 4 new
        // items, positions 10 to 13 are inserted.
        notifyItemRangeInserted(oldSize, newItems.size)
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setCategory(category: GroceryCategory) {
        items.clear()
        // A child category with null or empty items is left out, header included. Children A with
        // 2 items, B with none and C with 1 give [A, a1, a2, C, c1].
        for (childCategory in category.childCategory) {
            val menuItems = childCategory.items
            if (!menuItems.isNullOrEmpty()) {
                items.add(childCategory)
                items.addAll(childCategory.items!!)
            }
        }
        notifyDataSetChanged()
    }

    fun setMenuItems(menuItems: ArrayList<MenuResult>) {
        items.clear()
        items.addAll(menuItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * 1 marks a header and 0 a menu item, and onCreateViewHolder checks for the same numbers.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isChildCategory(position)) {
            1
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChildCategoryViewHolder) {
            holder.bind(items[position] as GroceryChildCategory)
        } else if (holder is MenuItemViewHolder) {
            // Any row that is not a header is cast to MenuResult, and a cart entry with the same
            // itemId is used in place of the list copy.
            holder.menuItem = groceryCart[(items[position] as MenuResult).itemId] ?: items[position] as MenuResult
            holder.bind(holder.menuItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            ChildCategoryViewHolder(GroceryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            MenuItemViewHolder(objUtils, groceryCart, itemClickListener, GroceryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                SearchSource.SHOP_MENU)
        }
    }

    inner class ChildCategoryViewHolder(private val binding: GroceryHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GroceryChildCategory) {
            binding.headerText.text = item.name
        }
    }

}
