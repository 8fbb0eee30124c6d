/*
 * Lists what the orders presenter asks of its screen: loading state, errors, the active
 * deliveries, the unread badge, tracking state and an empty-state message.
 */
package delivery.tracking

import app.base.ViewScreen
import com.prilaria.bean.MyOrders
import com.prilaria.bean.MyOrdersActive

interface OrdersView : ViewScreen {
    fun setLoading(loading: Boolean)
    fun showError(message: String?)
    fun showDeliveries(activeOrders: MutableList<out MyOrdersActive?>)
    fun hideUnreadBadge()
    fun showTrackingActive()
    fun showTrackingInactive()
    fun showEmptyMessage(message: String?, staticContent: MyOrders.StaticLabels?)

}
