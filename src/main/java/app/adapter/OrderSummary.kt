package app.adapter

/**
 * Base for list rows; unreadCount is 0 unless a row type counts its unread messages.
 */
abstract class OrderSummary {
    open fun getUnreadCount(): Int = 0
    abstract val orderId: String?
    abstract val description: String?
    abstract fun getInProgressDetails(): InProgressDetails
    abstract fun getOrderStatus(): String?
    abstract fun getShopName(): String?
    abstract fun getEnShopName(): String?
    abstract fun getShopImage(): String?
    abstract val isDigitalOrder: Boolean
    abstract fun getOrderStatusBgColor(): String?
    abstract fun getOrderStatusTextColor(): String?
}
