package app.menu

import app.analytics.Analytics
import app.binding.OrderSummaryBinding
import app.ordernow.OrderNowController
import com.prilaria.algolia.bean.MenuResult

/**
 * Operations the menu page exposes to its hosts for reading state and driving the menu.
 */
interface MenuPageActions {
    val menuResult: MenuResult

    val orderSummaryBinding: OrderSummaryBinding

    val menuSection: OrderNowController

    fun getItemCount(): Int

    fun hideMenu()

    fun closeScreen()

    fun getNavigationSource(): Analytics.NavigationSource

    fun reload()

    fun clearCart()

    fun hasMenu(): Boolean
}
