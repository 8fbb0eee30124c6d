package app.orders.view

import com.prilaria.bean.MyOrdersActive
import com.prilaria.bean.Order

import app.adapter.OrderListItem
import app.base.ViewLifecycle

interface MyOrdersView : ViewLifecycle<MyOrdersLoadingView> {
    fun getOrderItems(): MutableList<OrderListItem>
    fun openTracking(orderId: String, isTracking: Boolean)
    /**
     * Returns the Order produced by the rating so the caller can update the list.
     */
    fun submitRating(item: MyOrdersActive, rating: Int): Order
    fun showFirstTimeHint(isFirstTime: Boolean)
    /**
     * Position indexes the list from getOrderItems, so both must stay in step.
     */
    fun removeOrderAt(orderListPosition: Int)
}
