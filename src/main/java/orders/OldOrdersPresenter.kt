/*
 * Presenter contract for the past-orders screen: paging helper, order-type filter and server
 * message.
 */
package orders

import app.base.ViewLifecycle
import app.common.EndlessScrollListener
import app.orders.view.OrderType

interface OldOrdersPresenter : ViewLifecycle<OldOrdersView> {

    fun getMessage(): String

    fun getLoadMoreHelper(): EndlessScrollListener

    fun setOrderType(orderType: OrderType?)
    fun clearLastOrders()

}
