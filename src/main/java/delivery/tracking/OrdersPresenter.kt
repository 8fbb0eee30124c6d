/*
 * Declares the presenter contract for the orders screen: loading orders, handling item clicks,
 * changing per-order tracking and reading the active order list.
 */
package delivery.tracking

import app.base.ViewLifecycle
import com.prilaria.bean.MyOrdersActive

interface OrdersPresenter : ViewLifecycle<OrdersView> {
    fun loadOrders(isFirstTime: Boolean)
    fun onItemClicked(itemPosition: Int)
    fun updateOrderTracking(orderId: String, isTracking: Boolean)
    fun setOrderTracking(orderId: String, isTracking: Boolean)
    fun getActiveOrders(): MutableList<MyOrdersActive>
}
