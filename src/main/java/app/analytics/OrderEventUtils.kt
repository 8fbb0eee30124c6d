/*
 * Turns an order's query data and chat counters into one flat JSONObject of analytics properties,
 * and classifies shops and store types for event reporting. buildAmplitudeProperties reads every
 * order field through safe calls, so a missing order or details still yields an object that holds
 * at least the chat counters and flags. getShopStatus maps a shop to one of three strings, and
 * isShopActive is built on top of it.
 */
package app.analytics

import android.util.Pair
import app.common.AppConstants
import app.common.Utils
import app.graphql.CaltaVanDetailsQuery
import com.prilaria.bean.Shop
import com.prilaria.bean.order.ChatAmplitudeData
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter
import collections.CollectionUtils
import org.json.JSONObject

object OrderEventUtils {

    @JvmStatic
    fun buildAmplitudeProperties(
        hasServiceManual: Boolean,
        amplitudeData: ChatAmplitudeData,
        mOrderDetail: CaltaVanDetailsQuery.Data2?
    ) = JSONObject().apply {
        // A thrown exception stops the remaining puts, but keys already added stay in the returned
        // object, because apply returns it either way.
        try {
            val order = mOrderDetail?.order
            val details = order?.details
            // With the org.json put, a null value removes the key instead of storing it, so absent
            // fields simply do not appear in the result.
            put("order_id", order?.orderId)
            put("buyer id", details?.buyer?.id)
            put("courier id", details?.courier?.id)
            put("shop_id", details?.shop?.shopId)
            put("delivery window selected", details?.expiryTime)
            // These templates always store a string, so a missing location gives "null,null"
            // rather than dropping the key.
            put("pickup location", "${details?.pickupLocation?.latitude},${details?.pickupLocation?.longitude}")
            put("dropoff location", "${details?.dropoffLocation?.latitude},${details?.dropoffLocation?.longitude}")
            put("payment method", details?.paymentInfo?.paymentOption?.optionName)
            put("text description", details?.description)
            put("image attached", amplitudeData.imageCount > 0)
            put("has discount", Analytics.hasDiscount(details?.bill))
            put("courier rating", details?.courier?.averageRating)
            put("buyer rating", details?.buyer?.averageRating)
            put("courier voice notes count", amplitudeData.voiceCountCourier)
            put("buyer voice notes count", amplitudeData.voiceCountBuyer)
            put("courier chat messages count", amplitudeData.msgCountCourier)
            put("buyer chat messages count", amplitudeData.msgCountBuyer)
            put("has buyer complaint", amplitudeData.hasBuyerComplaint)
            put("has courier complaint", amplitudeData.hasCourierComplaint)
            put("delivery fees", details?.selectedOffer?.deliveryCostNoVat)
            put("cost of goods amount", details?.bill?.orderCost)
            put("vat amount", details?.bill?.vatAmount)
            put("has service manual", hasServiceManual)
            // Service fees are added only when both costs exist; for example, a delivery cost of
            // 15 and a VAT-free delivery cost of 12 give 3.
            details?.bill?.deliveryCost?.let { cost ->
                details?.selectedOffer?.deliveryCostNoVat?.let { put("service fees amount", cost - it) }
            }
            put("discount amount", details?.bill?.discountAmount)
            put("has coupon", details?.hasCoupon)

            if (details?.m4b == true) {
                put("type", "M4B menu order")
                put("cart items price total", details?.bill?.orderCost)
            } else {
                // A null or zero quantity falls through to "default order", and the m4b flag above
                // takes precedence over any item count.
                if ((details?.orderItems?.quantity?.toInt() ?: 0) > 0) {
                    put("type", "itemlist order")
                } else {
                    put("type", "default order")
                }
            }

            put("discount type", details?.discountType)
            // The received-at value is converted to Long and measured against the current epoch
            // milliseconds.
            details?.selectedOffer?.receivedAt?.let { t ->
                put("order duration", Utils.minutesBetween(t.toLong(), System.currentTimeMillis()))
            }
            // Each key here is filled from its matching flag.
            put("has courier changed by buyer", details?.hasCourierChangedByBuyer)
            put("has courier withdrawn", details?.hasCourierWithdrawn)
            put("discount amount percentage", details?.selectedOffer?.discountPercentage)
            put("abc/testing - offer design", details?.selectedOffer?.designOption)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Errors are reported under a fixed event tag, with only the exception message
            // attached.
            SentryErrorReporter().logCaughtError(
                "CaltaVanDeliveredEvent",
                null,
                CollectionUtils.pairsToList(Pair("exception", ex.message))
            )
        }
    }

    @JvmStatic
    fun isShopActive(shop: Shop): Boolean {
        // Only "active" counts, so "close" and "offline" both yield false.
        return getShopStatus(shop) == "active"
    }

    @JvmStatic
    fun getShopStatus(shop: Shop): String {
        val selectedBranch = shop.selectedBranch
        return if (selectedBranch != null) {
            // Being outside working hours wins over being online, so a branch flagged as both
            // reports "close".
            if (selectedBranch.branchStatusBean?.isOutsideWorkingHours == true) {
                "close"
            } else if (selectedBranch.branchStatusBean?.isOnline == true) {
                "active"
            } else {
                "offline"
            }
        } else {
            // Without a selected branch, a null serviceShopOpen is treated the same as false.
            if (shop.serviceShopOpen == true) {
                "active"
            } else {
                "close"
            }
        }
    }

    @JvmStatic
    fun isServiceStore(eventStoreType: StoreType): Boolean {
        // The comparison ignores letter case, so a store string that differs from the key only in
        // case still matches.
        return eventStoreType.storeType.equals(AppConstants.serviceKey, ignoreCase = true)
    }
}
