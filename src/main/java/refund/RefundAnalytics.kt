/*
 * Sends three refund analytics events through the Analytics singleton. Each builds a JSONObject
 * from fields of an optional RefundAnalyticsPayload. The clicked and loaded events are logged even
 * when the payload is null, and then carry no parameters. The success event is logged only inside
 * the let block. The loaded event leaves out refund_channel, and the success event adds
 * refund_to_wallet_optional.
 */
package refund

import app.analytics.Analytics
import com.prilaria.order.buyer.refund.RefundAnalyticsPayload
import org.json.JSONObject

internal fun trackRefundClicked(refundAnalyticsPayload: RefundAnalyticsPayload?) {
    // With the org.json put, a null field value removes that key, so a null field is absent from
    // the event rather than sent as null.
    val params = JSONObject()
    refundAnalyticsPayload?.let {
        params.put("screen_name", it.screenName)
        params.put("order_type", it.orderType)
        params.put("store_name", it.storeName)
        params.put("store_id", it.storeId)
        params.put("order_id", it.orderId)
        params.put("refund_channel", it.refundChannel)
    }
    // This call sits outside the let block, so a null payload still logs the click with an empty
    // parameter object.
    Analytics.getInstance().logEvent("customer_refund.clicked", params)
}

internal fun trackRefundLoaded(refundAnalyticsPayload: RefundAnalyticsPayload?) {
    val params = JSONObject()
    refundAnalyticsPayload?.let {
        params.put("screen_name", it.screenName)
        params.put("order_type", it.orderType)
        params.put("store_name", it.storeName)
        params.put("store_id", it.storeId)
        params.put("order_id", it.orderId)
    }
    Analytics.getInstance().logEvent("customer_refund.loaded", params)
}

internal fun trackRefundSuccess(refundAnalyticsPayload: RefundAnalyticsPayload?) {
    val params = JSONObject()
    // Logged only when a payload is present
    refundAnalyticsPayload?.let {
        params.put("screen_name", it.screenName)
        params.put("order_type", it.orderType)
        params.put("store_name", it.storeName)
        params.put("store_id", it.storeId)
        params.put("order_id", it.orderId)
        params.put("refund_channel", it.refundChannel)
        params.put("refund_to_wallet_optional", it.refundToWalletOptional)
        Analytics.getInstance().logEvent("customer_refund.success", params)
    }
}
