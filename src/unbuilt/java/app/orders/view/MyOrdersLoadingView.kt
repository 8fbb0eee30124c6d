package app.orders.view

import com.prilaria.bean.MyOrders

import app.adapter.OrderListItem
import app.base.ViewScreen

interface MyOrdersLoadingView : ViewScreen {
    fun setLoading(isLoading: Boolean)
    fun showOrders(orders: List<OrderListItem>)
    /**
     * Static labels travel with the empty message so the empty screen can show its fixed texts.
     */
    fun showEmptyState(emptyMessage: String?, staticLabels: MyOrders.StaticLabels?)
    fun showError(errorMessage: String?)
    fun clearOrders()
}
