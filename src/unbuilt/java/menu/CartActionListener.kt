package menu

import app.analytics.SearchSource
import com.prilaria.algolia.bean.MenuResult

/**
 * Cart actions on a grocery menu item (tapping it, adding one, removing one), with the item's
 * list position where it matters and where in the app the action came from.
 */
interface CartActionListener {
    fun onCartItemClicked(listItem: MenuResult, itemPos: Int, cartActionSource: SearchSource)

    fun onCartItemAdded(listItem: MenuResult, itemPos: Int, cartActionSource: SearchSource)

    fun onCartItemRemoved(listItem: MenuResult, cartActionSource: SearchSource)
}
