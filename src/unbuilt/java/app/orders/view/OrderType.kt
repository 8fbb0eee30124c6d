package app.orders.view

import gt.OrderFilter

enum class OrderType(private var value: String) {
    DIGITAL_ORDERS("digital_orders"), NORMAL_ORDERS("normal_orders");

    fun getValue(): String = value

    companion object {
        fun fromFilterItem(filterListItem: OrderFilter): OrderType? {
            val result: OrderType?
            when (filterListItem) {
                OrderFilter.DigitalOrders -> {
                    result = OrderType.DIGITAL_ORDERS
                }

                OrderFilter.NormalOrders -> {
                    result = OrderType.NORMAL_ORDERS
                }

                else -> {
                    result = null
                }
            }
            return result
        }
    }
}
