package app.adapter

/**
 * Base for list rows; unreadCount starts at 0 and can only be changed inside this class.
 */
abstract class OrderSummary {
    var unreadCount = 0
        private set
    abstract val orderId: String
    abstract val description: String
    abstract val inProgressDetails: InProgressDetails
    abstract val orderStatus: String
    abstract val shopName: String
    abstract val enShopName: String
    abstract val shopImage: String
    abstract val isDigitalOrder: Boolean
    abstract val orderStatusBgColor: String
    abstract val orderStatusTextColor: String
}
