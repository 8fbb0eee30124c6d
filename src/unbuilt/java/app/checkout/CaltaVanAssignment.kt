package app.checkout

import app.adapter.InProgressDetails
import app.adapter.OrderSummary
import app.common.AppConstants
import app.graphql.CourierStatusQuery.CourierAssignment
import app.graphql.input.OrderStatus2
import com.prilaria.R
import com.prilaria.bean.MyDeliveryLasSStacked
import com.prilaria.bean.MyDeliveryLasSStackedItems
import com.prilaria.bean.MyDeliveryLasSStackedLabels
import com.prilaria.utils.FormatUtils
import com.prilaria.utils.PrilariaApp

/**
 * Adapts a courier assignment to the shared order-summary contract.
 */
data class CaltaVanAssignment(private val assignment: CourierAssignment) : OrderSummary() {
    /**
     * Starts from the server's unread count and can be overwritten locally through setUnreadCount.
     */
    private var _unreadCount: Int? = assignment.order.details?.messages?.unreadCount

    override fun getUnreadCount(): Int {
        // Throws when the count is null. Callers that may see null should use unreadCountOrNull
        // instead.
        return _unreadCount!!
    }

    fun unreadCountOrNull(): Int? = _unreadCount

    fun setUnreadCount(new: Int?) {
        _unreadCount = new
    }

    override val isDigitalOrder = false

    override fun getInProgressDetails(): InProgressDetails {
        val context = PrilariaApp.getInstance()
        val resources = context.resources
        val orderDetail = assignment.order.details
        val price = orderDetail?.selectedOffer?.submittedOffer ?: 0
        val currency = AppConstants.userDetail?.user?.currency ?: ""
        // Full-time couriers see an empty price label instead of the offer amount. A missing offer
        // formats as 0 with an empty currency when no user is loaded.
        var price1 = resources.getString(R.string.lbl_result, price, currency)
        if (AppConstants.userDetail?.user?.isFullTimeCourier() == true) {
            price1 = ""
        }
        val userImage = orderDetail?.buyer?.profilePic
        val orderStatusTimingLabel = assignment.order.labels?.statusTime
        // Throws when the order details or the late flag are absent. orderDetail is non-null after
        // this line, which is why trackOrder reads it without a safe call.
        val orderStatusTimingLabelColor = lateTimeColor(orderDetail?.lateDelivery!!)
        val trackOrder = orderDetail.trackOrder
        return InProgressDetails(
            userImage,
            orderStatusTimingLabel,
            orderStatusTimingLabelColor,
            price1,
            shouldShowDeliveryInfo = true,
            trackOrder = trackOrder,
        )
    }

    override val orderId get() = assignment.order.id

    override fun getOrderStatus() = assignment.order.labels?.orderStatus

    val isStacked: Boolean
        get() = stacked != null

    override fun getShopName(): String? {
        val order = assignment.order.details
        return when {
            // Laas orders take the shop name from their laas detail. getEnShopName always reads
            // the regular shop name.
            order?.isLaas == true -> order.laasOrderDetail?.shopName
            else -> order?.shop?.name
        }
    }

    override fun getEnShopName() = assignment.order.details?.shop?.name

    override val description: String? get() = assignment.order.details?.description

    override fun getShopImage(): String? = assignment.order.details?.shop?.logo

    override fun getOrderStatusTextColor() = FormatUtils.colorToHex(R.color.white)

    override fun getOrderStatusBgColor() = colorForStatus(assignment.order.status)

    private fun lateTimeColor(isLate: Boolean) = if (isLate) {
        FormatUtils.colorToHex(R.color.red_lite_3)
    } else {
        FormatUtils.colorToHex(R.color.text_color_7b)
    }

    /**
     * Statuses not listed here return an empty string rather than a color.
     */
    private fun colorForStatus(status: OrderStatus2): String {
        return when (status) {
            OrderStatus2.RESPONSE_PENDING -> FormatUtils.colorToHex(R.color.yellow_7)
            OrderStatus2.PICKING_ORDER -> "#B7DB34"
            OrderStatus2.DELIVERING -> FormatUtils.colorToHex(R.color.sky_blue_color)
            OrderStatus2.DROPOFF_ARRIVED -> "#7AD26B"
            else -> ""
        }
    }

    /**
     * Rebuilt on every access. Returns null when the details or the stacked info are absent, and
     * isStacked relies on that.
     */
    val stacked: MyDeliveryLasSStacked?
        get() {
            val orderDetails = assignment.order.details ?: return null
            val stackedInfo = orderDetails.stacked ?: return null
            return MyDeliveryLasSStacked(
                MyDeliveryLasSStackedLabels(multipleDropoffsTitle = stackedInfo.labels.multipleDropoffsTitle, orderDescription = stackedInfo.labels.orderDescription),
                MyDeliveryLasSStackedItems(totalCount = stackedInfo.items.totalCount),
                orderDetails.pickupAddress,
            )
        }
}
