/*
 * Holds the display text for a shop screen, read from JSON with Gson. Each property's
 * SerializedName gives the JSON key that fills it. A key that is absent from the JSON keeps its
 * constructor default, because every parameter has one. Two of the properties are nested objects
 * rather than strings, the gold bar labels and the true menu price detail, and both are null when
 * their keys are missing.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import com.prilaria.service.data.TrueMenuPriceDetail
import com.prilaria.shopmenu.bean.GoldBarLabels

/**
 * JvmField exposes each property to Java as a public field without a getter, and only serviceInfo
 * is a var that can be changed after parsing. The reviews, distance and promotion count labels
 * default to "%s" rather than empty. If one of those defaults is passed to String.format with a
 * value such as 12, the result is just "12", so the number still shows when no label text was
 * sent.
 */
data class ShopStaticLabelsBean(
    @JvmField
    @SerializedName("no_reviews")
    val noReviews: String = "",
    @JvmField
    @SerializedName("no_of_reviews")
    val reviews: String = "%s",
    @JvmField
    @SerializedName("open")
    val open: String = "",
    @JvmField
    @SerializedName("close")
    val close: String = "",
    @JvmField
    @SerializedName("distance")
    val distance: String = "%s",
    @JvmField
    @SerializedName("change")
    val change: String = "",
    @JvmField
    @SerializedName("no_of_promotions")
    val countPromotions: String = "%s",
    @JvmField
    @SerializedName("no_of_promotion")
    val countPromotion: String = "%s",
    @JvmField
    @SerializedName("service_info")
    var serviceInfo: String = "",
    @JvmField
    @SerializedName("pending_orders")
    val pendingOrders: String = "",
    @JvmField
    @SerializedName("menu_images")
    val menuImages: String = "",
    @JvmField
    @SerializedName("order_details")
    val orderDetails: String = "",
    @JvmField
    @SerializedName("add_comment")
    val addComment: String = "",
    @JvmField
    @SerializedName("payment_type")
    val paymentType: String = "",
    @JvmField
    @SerializedName("coupon")
    val coupon: String = "",
    @JvmField
    @SerializedName("add_coupon")
    val addCoupon: String = "",
    @JvmField
    @SerializedName("working_hours")
    val workingHours: String = "",
    @JvmField
    @SerializedName("estimate_delivery_cost_label")
    val estimateDeliveryCost: String = "",
    @JvmField
    @SerializedName("offer_calculation_label")
    val offerCalculationLabel: String = "",
    @JvmField
    @SerializedName("total_item_cost_label")
    val totalItemCost: String = "",
    @JvmField
    @SerializedName("total_label")
    val total: String = "",
    @JvmField
    @SerializedName("vat_included_label")
    val vatIncluded: String = "",
    @JvmField
    @SerializedName("choose_location_label")
    val chooseLocation: String = "",
    @JvmField
    @SerializedName("delivery_address")
    val deliveryAddress: String = "",
    @JvmField
    @SerializedName("pick_up_location")
    val choosePickupLocation: String = "",
    @JvmField
    @SerializedName("drop_off_location")
    val chooseDropOffLocation: String = "",
    @JvmField
    @SerializedName("search_menu_tooltip_text")
    val menuSearchTooltipTxt: String = "",
    @JvmField
    @SerializedName("deliver_from")
    val pickedUpFrom: String = "",
    @JvmField
    @SerializedName("deliver_to")
    val deliveredTo: String = "",
    @JvmField
    @SerializedName("goldbar")
    val goldBarLabels: GoldBarLabels? = null,
    @JvmField
    @SerializedName("true_menu_price")
    val trueMenuPriceDetail: TrueMenuPriceDetail? = null
)
