package app.order2

import com.prilaria.shopmenu.bean.MenuItemBean
import org.json.JSONObject

/**
 * An order to place again: the order as it is sent and the basket its menu is validated with.
 * With its items and options emptied the order goes out with its comments only.
 */
class OrderInput(private var order: CreateOrderBean, val basket: JSONObject) {
    fun getComments(): String = order.comments.orEmpty()

    fun setComments(comments: String) {
        order = order.copy(comments = comments)
    }

    fun setItems(items: ArrayList<MenuItemBean>) {
        order = order.copy(arrayListOrderItem = items)
    }

    /** The options sent beside the order's fields (business order entries). */
    fun setOptions(options: ArrayList<Pair<String, String>>) {
        order = order.copy(businessOrderList = HashMap(options.toMap()))
    }

    fun toOrder(businessOrderId: String?): CreateOrderBean = order.copy(businessId = businessOrderId)
}
