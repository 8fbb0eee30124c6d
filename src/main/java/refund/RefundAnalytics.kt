package refund

import app.analytics.Analytics
import com.prilaria.order.buyer.refund.RefundAnalyticsPayload

/**
 * Product-analytics events of the refund flow: the options sheet shown, an option confirmed and
 * the success sheet shown. Each event carries the order and store the refund is for.
 */
internal object RefundAnalytics {

    fun trackRefundLoaded(payload: RefundAnalyticsPayload) = track("refund_options.loaded", payload)

    fun trackRefundClicked(payload: RefundAnalyticsPayload) = track("refund_option.clicked", payload)

    fun trackRefundSuccess(payload: RefundAnalyticsPayload) = track("refund_success.loaded", payload)

    private fun track(eventName: String, payload: RefundAnalyticsPayload) {
        Analytics.getInstance().trackEvent(
            eventName,
            mapOf(
                "screen_name" to payload.screenName,
                "order_type" to payload.orderType,
                "store_name" to payload.storeName,
                "store_id" to payload.storeId,
                "order_id" to payload.orderId,
                "refund_channel" to payload.refundChannel,
                "refund_to_wallet_optional" to payload.refundToWalletOptional
            )
        )
    }
}
