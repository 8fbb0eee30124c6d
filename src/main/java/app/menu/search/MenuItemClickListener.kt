/*
 * Callback for a tapped menu result and its position; onNothing does nothing unless overridden.
 */
package app.menu.search

import com.prilaria.algolia.bean.MenuResult

interface MenuItemClickListener {
    fun onItemClick(item: MenuResult, position: Int)
    fun onNothing() {}
}
