/*
 * Holds, as one immutable value, the details of a created order that are reported to analytics:
 * description, attachment, coupon and discount, payment, pickup and drop-off places with their
 * coordinates, cart totals, shop, wallet and demand-control tracking data.
 */
package app.order2

import app.analytics.DemandControlTrackingParams
import com.prilaria.bean.CTAnalyticsData
import com.prilaria.bean.WalletEventDetails

/**
 * Only the two butlerAi fields have defaults (null), so every other property must be passed; the
 * coordinates are held as strings, not numbers.
 */
data class OrderCreatedEventData(
    val textDescription: String,
    val imageAttached: Boolean,
    val hasCoupon: Boolean,
    val paymentMethod: String,
    val type: String,
    val hasDiscount: Boolean,
    val discountAmount: Double,
    val pickUpLocation: String,
    val dropOffLocation: String,
    val cartQty: Int,
    val cartPrice: Double,
    val shopId: String,
    val buyerOfferDesignOption: Int,
    val buyerOrderVariant: String,
    val partner: String?,
    val analyticsData: CTAnalyticsData?,
    val isAdvancePaymentOrder: Boolean,
    val blackStoreStatus: String,
    val isPrilariaBlackOrder: Boolean,
    val walletDetails: WalletEventDetails?,
    val dropOffLatitude: String,
    val dropoffLongitude: String,
    val pickupLatitude: String,
    val pickupLongitude: String,
    val bonusAmount: Double?,
    val butlerAiEnabled: Boolean? = null,
    val butlerAiChatSessionId: String? = null,
    val dcTrackingParams: DemandControlTrackingParams?
)
