/*
 * Holds the inputs for a cost estimate: coordinates kept as strings, coupon and discount choices,
 * item cost, payment, wallet and bonus settings.
 */
package com.prilaria.bean

/**
 * Every property is nullable and has a default, so it can be built with no arguments. Most strings
 * default to empty and numbers to 0.0, but shopId, discounts and both chat fields start as null.
 */
data class EstimatedCostRequest(
    var pickupLatitude: String? = "",
    var pickupLongitude: String? = "",
    var dropOffLatitude: String? = "",
    var dropOffLongitude: String? = "",
    var couponId: String? = "",
    var discountType: String? = "",
    var discountSource: String? = "",
    var itemsCost: Double? = 0.0,
    var paymentOptionId: String? = "",
    var isM4BOrder: Boolean? = false,
    var isPickupAvailable: Boolean? = false,
    var isDropOffAvailable: Boolean? = false,
    var shopId: String? = null,
    var ignoreDefaultCoupon: Boolean? = false,
    var discounts: List<Any>? = null,
    var isWalletEnabled: Boolean? = false,
    var bonusAmount: Double? = 0.0,
    var bonusEmoji: String? = "",
    var aiChatSessionId: String? = null,
    var aiChatOrderVersion: String? = null
)
