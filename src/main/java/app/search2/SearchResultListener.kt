/*
 * Callbacks for a chosen shop or menu item, each with its item position, where the menu item also
 * carries an optional UserLocation, and for a search with no results.
 */
package app.search2

import com.prilaria.algolia.bean.MenuResult
import com.prilaria.bean.Shop
import app.search4.UserLocation

interface SearchResultListener {
    fun onShopSelected(itemPosition: Int, shop: Shop)
    fun onEmptyResults()
    fun onMenuItemLocationSelected(itemPosition: Int, item: MenuResult, locationPoint: UserLocation?)
}
