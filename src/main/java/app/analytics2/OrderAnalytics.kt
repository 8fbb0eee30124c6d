/*
 * Builds JSON property maps for buyer order analytics events and logs each one by name through the
 * shared analytics instance. Each track function fills a fresh JSONObject with its own fields,
 * then calls one of three builders, chosen by where the order came from: the GraphQL order detail,
 * a My Orders list item or the chat init model. The builder adds the common screen, status,
 * payment, shop, cost and service-tier fields. None of the builders writes the event-specific
 * keys, so those survive whether they are put before or after the builder. The status, payment and
 * courier helpers turn the GraphQL detail into labels and flags that feed both the builder and the
 * bonus event.
 */
package app.analytics2

import app.analytics.Analytics
import app.analytics.ServiceTier
import app.common.AppConstants
import app.graphql.BuyerOrderDetailQuery
import app.graphql.input.OrderStatus2
import app.payment.PaymentMethod
import com.prilaria.bean.BuyerOrderStatus
import com.prilaria.bean.BuyerOrderStepInfo
import com.prilaria.bean.ChatInitModel
import com.prilaria.bean.MyOrdersActive
import com.prilaria.bean.RatingReasonBean
import org.json.JSONException
import org.json.JSONObject

// ─────────────────────────────────────────────
// Buyer Order Tracking
// ─────────────────────────────────────────────

/**
 * When buyer opens "Order Tracking".
 * Add order details (including order_status)
 *
 * Event: "order_tracking.loaded"
 */
fun trackOrderTrackingLoaded(orderDetail: BuyerOrderDetailQuery.Data) {
    // The screen name and screen type are both "order_details" here, while the help-center and
    // support events take the screen type from the caller.
    val eventProperties = JSONObject()
    addOrderDetailProperties(eventProperties, "order_details",
        "order_details", orderDetail)
    Analytics.getAnalytics().logEvent("order_tracking.loaded", eventProperties)
}

/**
 * Add order details (including order_status)
 *
 * Event: "help_center.clicked"
 */

fun trackHelpCenterClick(orderDetail: BuyerOrderDetailQuery.Data, screenType: String) {
    val eventProperties = JSONObject()
    addOrderDetailProperties(eventProperties, "order_details",
        screenType, orderDetail)
    Analytics.getAnalytics().logEvent("help_center.clicked", eventProperties)
}

/**
 * Event: "support_service.selected"
 */
fun trackSupportServiceSelected(issueType: String, orderDetail: BuyerOrderDetailQuery.Data, screenType: String) {
    // service_type is put first, and addOrderDetailProperties never writes that key, so it stays
    // alongside the common order fields.
    val eventProperties = JSONObject().apply {
        put("service_type", issueType)
        addOrderDetailProperties(this, "order_issues", screenType, orderDetail)
    }

    Analytics.getAnalytics().logEvent("support_service.selected", eventProperties)
}

/**
 * A missing order, details or payment info, or a null advancedPaid, all count as not advanced.
 */
fun isAdvancedPayment(orderDetail: BuyerOrderDetailQuery.Data): Boolean {
    return orderDetail.order?.details?.paymentInfo?.advancedPaid ?: false
}

/**
 * Counts an option as cash when its typeCode matches either the pure cash code or the
 * cash-or-digital code, so mixed options are treated as cash.
 */
private fun isCashPayment(paymentOption: BuyerOrderDetailQuery.PaymentOption): Boolean {
    return PaymentMethod.CASH.code == paymentOption.typeCode ||
            PaymentMethod.CASH_OR_DIGITAL.code == paymentOption.typeCode
}

/**
 * A null courier, a null id and an empty id all give false; only a non-empty id counts as
 * assigned.
 */
fun hasCourierAssigned(orderDetail: BuyerOrderDetailQuery.Data): Boolean {
    val orderCourier = orderDetail.order?.details?.courier
    val courierId = orderCourier?.id ?: ""
    return courierId.isNotEmpty()
}

/**
 * True when isPaid is true, or when the order is DELIVERED and its option counts as cash. For
 * example, isPaid false with status DELIVERED and typeCode equal to the cash-or-digital code gives
 * true. The same option while the order is still in progress gives false, and missing payment info
 * gives false.
 */
fun isPaymentDone(orderDetail: BuyerOrderDetailQuery.Data): Boolean {
    return orderDetail.order?.details?.paymentInfo?.let { paymentInfo ->
        paymentInfo.isPaid == true ||
                (orderDetail.order?.status == OrderStatus2.DELIVERED &&
                        paymentInfo.paymentOption?.let { isCashPayment(it) } == true)
    } ?: false
}

/**
 * Event: "map_view.clicked"
 */
fun trackMapViewClick(orderDetail: BuyerOrderDetailQuery.Data) {
    val eventProperties = JSONObject()
    addOrderDetailProperties(eventProperties, "courier_details",
        "order_details", orderDetail)
    Analytics.getAnalytics().logEvent("map_view.clicked", eventProperties)
}

/**
 * Adds is_courier_visible_map, courier_to_drop_off_distance_km and courier_to_pick_up_distance_km.
 *
 * Event: "map_view.loaded"
 */
fun trackMapViewLoaded(courierToDropOff: Float, courierToPickUp: Float, isCourierVisible: Boolean,
                       orderDetail: BuyerOrderDetailQuery.Data) {
    val eventProperties = JSONObject()

    // The builder runs first and the three map fields are added afterwards; neither writes the
    // other's keys, so the order of these two steps does not change the result.
    addOrderDetailProperties(eventProperties, "order_details_map",
        "order_details_map", orderDetail)

    eventProperties.also {
        it.put("is_courier_visible_map", isCourierVisible)
        it.put("courier_to_drop_off_distance_km", courierToDropOff)
        it.put("courier_to_pick_up_distance_km", courierToPickUp)
    }

    Analytics.getAnalytics().logEvent("map_view.loaded", eventProperties)
}

/**
 * Event: "reward_courier.loaded"
 *
 * previous_bonus_amount assigns here
 */
fun trackRewardCourierLoaded(screenType: String, previousBonus: Int? = 0, orderId: String? = null,
                             orderStatus: String? = null,
                             orderStatusBackend: String? = null) {
    // Unlike the other events, this one carries no builder fields, only the values the caller
    // passes.
    val eventProperties = JSONObject()
    eventProperties.put("screen_name", "courier_tip")
    eventProperties.put("screen_type", screenType)
    // previousBonus defaults to 0, so previous_bonus_amount is sent as 0 unless the caller passes
    // null explicitly. trackCourierTipSelected instead leaves it out when it is not positive.
    previousBonus?.let { eventProperties.put("previous_bonus_amount", it) }
    orderStatus?.let { eventProperties.put("order_status", orderStatus)}
    orderStatusBackend?.let { eventProperties.put("order_status_backend", orderStatusBackend)}
    orderId?.let { eventProperties.put("order_id", orderId)  }

    Analytics.getAnalytics().logEvent("reward_courier.loaded", eventProperties)
}

/**
 * Event: "buyer offers - bonus button clicked"
 */
fun trackBonusButtonClick(orderDetail: BuyerOrderDetailQuery.Data) {
    val eventProperties = JSONObject()
    // When order is null the run block is skipped and the event is still logged with an empty
    // property object.
    orderDetail.order?.run {
        eventProperties.put("order_id", id)
        eventProperties.put("order_status", resolveOrderStatus(orderDetail))
        eventProperties.put("order_status_backend", status.rawValue)
        // current_bonus_selected is added only when every step of bonus, bonusDetails and
        // selectedBonus is present and the amount is above zero, so a cleared bonus of 0 is not
        // reported.
        details?.bonus?.let { bonus ->
            bonus.bonusDetails?.let { bonusDetails ->
                bonusDetails.selectedBonus?.let {
                    if (it > 0)
                        eventProperties.put("current_bonus_selected", it)
                }
            }
        }
    }
    Analytics.getAnalytics().logEvent("buyer offers - bonus button clicked", eventProperties)
}

/**
 * Contact courier from the courier details, properties: communication_channel => chat
 *
 * Event: "contact_courier.selected"
 */
fun trackContactCourierSelected(orderDetail: BuyerOrderDetailQuery.Data) {
    // Sends the same event name as trackContactCourierChannelSelected, but always with the "chat"
    // channel and the "courier_details" screen name rather than "order_details".
    val eventProperties = JSONObject().apply {
        put("communication_channel", "chat")
    }

    addOrderDetailProperties(eventProperties, "courier_details",
        "order_details", orderDetail)

    Analytics.getAnalytics().logEvent("contact_courier.selected", eventProperties)
}


/**
 * Contact courier: communication_channel => phone for a call, otherwise chat.
 *
 * Event: "contact_courier.selected"
 */
fun trackContactCourierChannelSelected(isCallOptionChoose: Boolean, orderDetail: BuyerOrderDetailQuery.Data,
                                       screenType: String) {
    val eventProperties = JSONObject().apply {
        // Any value other than true for the call flag reports "chat".
        put("communication_channel", if (isCallOptionChoose) "phone" else "chat")
    }

    addOrderDetailProperties(eventProperties, "order_details", screenType, orderDetail)

    Analytics.getAnalytics().logEvent("contact_courier.selected", eventProperties)
}


/**
 * Order details
 * My Orders
 *
 * Event: "buyer order - service rated"
 *
 * Rating
 */
fun trackServiceRatedOrderDetails(rating: Int, ratingDetail: String, ratingReasons: List<RatingReasonBean>, orderDetail: BuyerOrderDetailQuery.Data) {
    val eventProperties = JSONObject().apply {
        put("rating_score", rating)
        put("rating_txt", ratingDetail)
        // Reason names are joined with commas and no spaces; for example, reasons whose nameEn are
        // "Late" and "Rude" give "Late,Rude". The key is left out entirely when the list is empty.
        if (ratingReasons.isNotEmpty()) put("rating_reasons", ratingReasons.joinToString(",") { it.nameEn })
    }
    addOrderDetailProperties(eventProperties, "ratings",
        "order_details", orderDetail)
    Analytics.getAnalytics().logEvent("buyer order - service rated", eventProperties)
}

/**
 * This is the same payload as trackServiceRatedOrderDetails, except that the common fields come
 * from a My Orders item with the screen type fixed to "my_orders".
 */
fun trackServiceRatedMyOrders(rating: Int, ratingDetail: String, ratingReasons: List<RatingReasonBean>, orderDetail: MyOrdersActive) {
    val eventProperties = JSONObject().apply {
        put("rating_score", rating)
        put("rating_txt", ratingDetail)
        if (ratingReasons.isNotEmpty()) put("rating_reasons", ratingReasons.joinToString(",") { it.nameEn })
    }
    addMyOrdersProperties(eventProperties, "ratings", "my_orders", orderDetail)
    Analytics.getAnalytics().logEvent("buyer order - service rated", eventProperties)
}

/**
 * Order details
 * My Orders
 *
 * Event: "buyer order - courier rated"
 *
 * Rating
 */
fun trackCourierRatedOrderDetails(rating: Int, ratingDetail: String, ratingReasons: List<RatingReasonBean>, orderDetail: BuyerOrderDetailQuery.Data) {
    val eventProperties = JSONObject().apply {
        put("rating_score", rating)
        put("rating_txt", ratingDetail)
        if (ratingReasons.isNotEmpty()) put("rating_reasons", ratingReasons.joinToString(",") { it.nameEn })
    }
    addOrderDetailProperties(eventProperties, "ratings",
        "order_details", orderDetail)
    Analytics.getAnalytics().logEvent("buyer order - courier rated", eventProperties)
}

/**
 * This is the My Orders counterpart of trackCourierRatedOrderDetails and logs under the same
 * courier-rated event name.
 */
fun trackCourierRatedMyOrders(rating: Int, ratingDetail: String, ratingReasons: List<RatingReasonBean>, orderDetail: MyOrdersActive) {
    val eventProperties = JSONObject().apply {
        put("rating_score", rating)
        put("rating_txt", ratingDetail)
        if (ratingReasons.isNotEmpty()) put("rating_reasons", ratingReasons.joinToString(",") { it.nameEn })
    }
    addMyOrdersProperties(eventProperties, "ratings", "my_orders", orderDetail)
    Analytics.getAnalytics().logEvent("buyer order - courier rated", eventProperties)
}

/**
 * Shared builder for every GraphQL-based event. It writes the screen fields and the derived status
 * and payment flags, then the optional details, courier, shop and cost fields, and last the
 * service-tier key. Optional values are added only when present, so a sparse order yields a
 * shorter payload rather than placeholder values.
 */
private fun addOrderDetailProperties(
    eventProperties: JSONObject,
    screenName: String,
    screenType: String,
    orderDetail: BuyerOrderDetailQuery.Data
) {
    eventProperties.put("screen_name", screenName)
    eventProperties.put("screen_type", screenType)
    // The display status comes from resolveOrderStatus, while order_status_backend below keeps the
    // raw enum value. If the status is null, org.json's put with a null value removes the key
    // rather than storing null.
    eventProperties.put("order_status", resolveOrderStatus(orderDetail))
    eventProperties.put("order_status_backend", orderDetail.order?.status?.rawValue)
    eventProperties.put("is_payment_done", isPaymentDone(orderDetail))
    eventProperties.put("is_advanced_payment", isAdvancedPayment(orderDetail))
    eventProperties.put("order_id", orderDetail.order?.id ?: "")

    // These three flags default to false when null, but they are skipped entirely when details
    // itself is missing.
    orderDetail.order?.details?.apply {
        eventProperties.put("is_credit_line", isCreditLine ?: false)
        eventProperties.put("is_store_first", isStoreFirst ?: false)
        eventProperties.put("is_courier_first", isCourierFirst ?: false)
    }

    orderDetail.order?.details?.paymentInfo?.paymentOption?.typeCode?.let {
        eventProperties.put("payment_method", it)
    }


    orderDetail.order?.details?.courier?.let {
        eventProperties.put("courier_id", it.id)
    }

    eventProperties.put("is_courier_assigned", hasCourierAssigned(orderDetail))

    // The shop fields are written only when a shop is present. Within it, the vertical and
    // main-category fields are each added only when their id or name is non-null.
    orderDetail.order?.details?.shop?.let { shop ->
        eventProperties.put("store_id", shop.id)
        eventProperties.put("shop_name_en", shop.nameEn)
        shop.analyticsData.let { data ->
            data.serviceType.let { service ->
                service.id?.let { eventProperties.put("vertical_id", it) }
                service.name?.let { eventProperties.put("vertical_name", it) }
            }
            data.mainCategory.let { category ->
                category.id?.let { eventProperties.put("main_category_id", it) }
                category.name?.let { eventProperties.put("main_category_name", it) }
            }
        }
    }

    // The first block returns bill itself, so the also block below runs whenever bill is
    // present.
    orderDetail.order?.details?.bill?.also { bill ->
        bill.orderCost?.let { eventProperties.put("order_cost", it) }
        bill.totalCost?.let { eventProperties.put("payable_amount", it) }
        bill.deliveryCost?.let {
            eventProperties.put("delivery_cost", it)
        }
    }?.also {
        // When orderCostDetail is present, its values overwrite the order_cost, payable_amount and
        // delivery_cost just taken from bill. Because this block sits in the chain after bill, it
        // is reached only when bill is non-null.
        orderDetail.order?.details?.orderCostDetail?.let { costDetail ->
            eventProperties.put("order_cost", costDetail.orderCost)
            costDetail.totalCost?.let { totalCost ->
                eventProperties.put("payable_amount", totalCost)
            }
            costDetail.deliveryCost?.let { deliveryCost ->
                eventProperties.put("delivery_cost", deliveryCost)
            }
        }
    }

    // Any isM4b value other than true, including null, reports the BUTLER tier.
    eventProperties.put(
        AppConstants.orderTypeKey,
        if (orderDetail.order?.details?.isM4b == true) ServiceTier.M4B.value
        else ServiceTier.BUTLER.value
    )
}


/**
 * Builds the common fields for an item from the My Orders list. Several of them are fixed rather
 * than read from the item.
 */
@Throws(JSONException::class)
private fun addMyOrdersProperties(
    eventProperties: JSONObject,
    screenName: String,
    screenType: String,
    orderDetail: MyOrdersActive
) {
    eventProperties.put("screen_name", screenName)
    eventProperties.put("screen_type", screenType)
    // order_status is always the delivered label and is_courier_assigned is always true, whatever
    // the item's raw vStatus holds.
    eventProperties.put("order_status", OrderTrackingStatus.ORDER_DELIVERED.value)
    eventProperties.put("order_status_backend", orderDetail.getvStatus())
    eventProperties.put("order_id", orderDetail.iOrderId)
    eventProperties.put("courier_id", orderDetail.getiToUserId())
    eventProperties.put("is_courier_assigned", true)
    eventProperties.put("store_id", orderDetail.getvShopId())
    orderDetail.getvEnShopName().let { eventProperties.put("shop_name_en", it) }

    // The vertical and category ids arrive in a form that needs toInt() before they are put, which
    // is unlike the GraphQL builder where they are put as they are.
    orderDetail.analyticsData?.let { data ->
            data.serviceType?.let { service ->
                service.id?.let { eventProperties.put("vertical_id", it.toInt()) }
                service.name?.let { eventProperties.put("vertical_name", it) }
            }
            data.mainCategory?.let { category ->
                category.id?.let { eventProperties.put("main_category_id", it.toInt()) }
                category.name?.let { eventProperties.put("main_category_name", it) }
            }
    }

    // The comparison ignores case, so the tier is BUTLER only when orderType matches
    // nonM4bTypeValue; any other value gives M4B, the reverse default of the GraphQL builder.
    val isButler = AppConstants.nonM4bTypeValue.equals(orderDetail.orderType, true)

    eventProperties.put(
        AppConstants.orderTypeKey,
        if (isButler) ServiceTier.BUTLER.value else ServiceTier.M4B.value
    )
}

/**
 * Builds the common fields from a chat init model. is_advanced_payment is always false and the
 * tier is always M4B.
 */
private fun addChatOrderProperties(
    eventProperties: JSONObject,
    screenName: String,
    screenType: String,
    orderDetail: ChatInitModel
) {
    eventProperties.put("screen_name", screenName)
    eventProperties.put("screen_type", screenType)
    // Statuses are matched as exact strings, so "cancel", "expired" and "delivered" map to their
    // labels, and anything else, including other casings or null, reports IN_PROGRESS.
    eventProperties.put("order_status", when {
        orderDetail.order.getvStatus() == "cancel" -> OrderTrackingStatus.CANCELLED.value
        orderDetail.order.getvStatus() == "expired" -> OrderTrackingStatus.EXPIRED.value
        orderDetail.order.getvStatus() == "delivered" -> OrderTrackingStatus.ORDER_DELIVERED.value
        else -> OrderTrackingStatus.IN_PROGRESS.value

    })
    eventProperties.put("order_status_backend", orderDetail.order.getvStatus())
    eventProperties.put("is_payment_done", orderDetail.isPaid)
    eventProperties.put("is_advanced_payment", false)
    eventProperties.put("order_id", orderDetail.order.getiOrderId() ?: "")

    // Only the first payment option's code is reported, and the key is omitted when the list is
    // null or empty.
    orderDetail.orderOffer?.paymentOptions?.let {
        if (it.isNotEmpty())
        eventProperties.put("payment_method", it[0].code)
    }

    orderDetail.order.getvShopId().let { eventProperties.put("store_id", it) }
    orderDetail.order.getvEnShopName().let { eventProperties.put("shop_name_en", it) }
    // The id and name lookups are split into separate let blocks, and each key is still added only
    // when its own value is non-null.
    orderDetail.order?.let { order->
        order.analyticsData?.let { data ->
            data.serviceType?.let { service ->
                service.id?.let { eventProperties.put("vertical_id", it.toInt()) }
            }
            data.serviceType?.let { service ->
                service.name?.let { eventProperties.put("vertical_name", it) }
            }
            data.mainCategory?.let { category ->
                category.id?.let { eventProperties.put("main_category_id", it.toInt()) }
            }
            data.mainCategory?.let { category ->
                category.name?.let { eventProperties.put("main_category_name", it) }
            }
        }
    }

    // Each body value is matched on keyType, and an entry with a "total" keyType is reported as
    // payable_amount. If several entries share a keyType, the last one in iteration order wins,
    // because put overwrites the earlier value.
    orderDetail.orderOffer?.offerBodyValues?.values?.forEach {
        when {
            it.keyType.contentEquals("order_cost") -> eventProperties.put("order_cost", it.value)
            it.keyType.contentEquals("total") -> eventProperties.put("payable_amount", it.value)
            it.keyType.contentEquals("delivery_cost") -> eventProperties.put("delivery_cost", it.value)
        }

    }

    // The tier is fixed to M4B for chat orders; no field of the model is consulted.
    eventProperties.put(
        AppConstants.orderTypeKey,
        ServiceTier.M4B.value
    )
}

/**
 * previousBonus: old amount, newBonus: newly chosen amount.
 * order_status & order_status_backend are added when given.
 *
 * Event: "buyer offers - bonus selected"
 */
fun trackCourierTipSelected(
    screenType: String,
    previousBonus: Double,
    newBonus: Double,
    orderId: String? = null,
    orderStatus: String? = null,
    orderStatusBackend: String? = null
) {
    val eventProperties = JSONObject()
    eventProperties.put("screen_name", "courier_tip")
    eventProperties.put("screen_type", screenType)
    // previous_bonus_amount is omitted for 0 or negative values, but current_bonus_amount is
    // always sent, even when it is 0.
    if (previousBonus > 0)
    eventProperties.put("previous_bonus_amount", previousBonus)
    eventProperties.put("current_bonus_amount", newBonus)
    orderStatus?.let { eventProperties.put("order_status", it)}
    orderStatusBackend?.let { eventProperties.put("order_status_backend", it) }
    orderId?.let { eventProperties.put("order_id", it)  }

    Analytics.getAnalytics().logEvent("buyer offers - bonus selected", eventProperties)
}

/**
 * Maps the order state to the tracking status reported in analytics.
 */
fun resolveOrderStatus(orderDetail: BuyerOrderDetailQuery.Data): String {
    // The step mapping from BuyerOrderStepInfo is combined with the M4B flag and the courier
    // presence to pick one tracking label.
    val status: BuyerOrderStatus = BuyerOrderStepInfo().mapTo(orderDetail)

    val isM4b = orderDetail.order?.details?.isM4b ?: false

    // The order of the branches matters. The first three split ACCEPTED and SUBMITTED by tier
    // before the shared cases run. A non-M4B order in SUBMITTED matches none of them and falls
    // through to UNKNOWN__.
    return when {
        !isM4b && status == BuyerOrderStatus.ACCEPTED -> {
            // For non-M4B orders, ACCEPTED means ON_THE_WAY once a courier id exists, and
            // WAITING_AN_OFFER before that.
            if (hasCourierAssigned(orderDetail)) OrderTrackingStatus.ON_THE_WAY.value else OrderTrackingStatus.WAITING_AN_OFFER.value
        }
        isM4b && status == BuyerOrderStatus.SUBMITTED -> {
            OrderTrackingStatus.ORDER_ACCEPTED.value
        }
        isM4b && status == BuyerOrderStatus.ACCEPTED -> {
            OrderTrackingStatus.ORDER_UNDER_PREPARATION.value
        }
        // READY and DELIVERING are both reported as ON_THE_WAY for either tier.
        status == BuyerOrderStatus.READY || status == BuyerOrderStatus.DELIVERING -> {
            OrderTrackingStatus.ON_THE_WAY.value
        }
        status == BuyerOrderStatus.DELIVERED -> OrderTrackingStatus.ORDER_DELIVERED.value
        status == BuyerOrderStatus.CANCELED -> OrderTrackingStatus.CANCELLED.value
        status == BuyerOrderStatus.EXPIRED -> OrderTrackingStatus.EXPIRED.value
        else -> OrderTrackingStatus.UNKNOWN__.value
    }
}


/**
 * Event: "order_tracking.loaded"
 */
fun trackOrderTrackingLoadedChat(orderDetail: ChatInitModel) {
    // Sends the same event name and screen values as trackOrderTrackingLoaded, but its fields come
    // from the chat model builder.
    val eventProperties = JSONObject()
    addChatOrderProperties(eventProperties, "order_details",
        "order_details", orderDetail)
    Analytics.getAnalytics().logEvent("order_tracking.loaded", eventProperties)
}

/**
 * Event: "help_center.clicked"
 */
fun trackHelpCenterClickChat(orderDetail: ChatInitModel) {
    val eventProperties = JSONObject()
    addChatOrderProperties(eventProperties, "order_details",
        "order_details", orderDetail)
    Analytics.getAnalytics().logEvent("help_center.clicked", eventProperties)
}

/**
 * Event: "support_service.selected"
 */
fun trackSupportServiceSelectedChat(issueType: String, orderDetail: ChatInitModel) {
    val eventProperties = JSONObject().apply {
        put("service_type", issueType)
        // The screen type is fixed to "order_details" here, while the GraphQL version takes it
        // from the caller.
        addChatOrderProperties(this, "order_issues", "order_details", orderDetail)
    }

    Analytics.getAnalytics().logEvent("support_service.selected", eventProperties)
}

/**
 * The chat model's counterpart of the service-rated events, with the same rating fields and the
 * "ratings" screen name.
 */
fun trackServiceRatedChat(rating: Int, ratingDetail: String, ratingReasons: List<RatingReasonBean>, orderDetail: ChatInitModel) {
    val eventProperties = JSONObject().apply {
        put("rating_score", rating)
        put("rating_txt", ratingDetail)
        if (ratingReasons.isNotEmpty()) put("rating_reasons", ratingReasons.joinToString(",") { it.nameEn })
    }
    addChatOrderProperties(eventProperties, "ratings", "order_details", orderDetail)
    Analytics.getAnalytics().logEvent("buyer order - service rated", eventProperties)
}
