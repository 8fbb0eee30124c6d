/*
 * Callbacks from menu item rows for delete, add and tap, each carrying the SearchSource of the
 * list that raised it.
 */
package menu

import app.analytics.SearchSource

import com.prilaria.algolia.bean.MenuResult

interface MenuItemClickListener {
    fun onItemDelete(listItem: MenuResult, cartActionSource: SearchSource)
    fun onItemAdd(listItem: MenuResult, itemPos: Int, cartActionSource: SearchSource)
    fun onItemClick(listItem: MenuResult, itemPos: Int, cartActionSource: SearchSource)
}
