package com.prilaria.bean

import com.prilaria.service.data.TrueMenuPriceDetail
import com.prilaria.shopmenu.bean.GoldBarLabels
import json.JsonField

data class ShopStaticLabelsBean(
    @JvmField
    @JsonField("no_reviews")
    val noReviews: String = "",
    @JvmField
    @JsonField("no_of_reviews")
    val reviews: String = "%s",
    @JvmField
    @JsonField("open")
    val open: String = "",
    @JvmField
    @JsonField("close")
    val close: String = "",
    @JvmField
    @JsonField("distance")
    val distance: String = "%s",
    @JvmField
    @JsonField("change")
    val change: String = "",
    @JvmField
    @JsonField("no_of_promotions")
    val countPromotions: String = "%s",
    @JvmField
    @JsonField("no_of_promotion")
    val countPromotion: String = "%s",
    @JvmField
    @JsonField("service_info")
    var serviceInfo: String = "",
    @JvmField
    @JsonField("pending_orders")
    val pendingOrders: String = "",
    @JvmField
    @JsonField("menu_images")
    val menuImages: String = "",
    @JvmField
    @JsonField("order_details")
    val orderDetails: String = "",
    @JvmField
    @JsonField("add_comment")
    val addComment: String = "",
    @JvmField
    @JsonField("payment_type")
    val paymentType: String = "",
    @JvmField
    @JsonField("coupon")
    val coupon: String = "",
    @JvmField
    @JsonField("add_coupon")
    val addCoupon: String = "",
    @JvmField
    @JsonField("working_hours")
    val workingHours: String = "",
    @JvmField
    @JsonField("estimate_delivery_cost_label")
    val estimateDeliveryCost: String = "",
    @JvmField
    @JsonField("offer_calculation_label")
    val offerCalculationLabel: String = "",
    @JvmField
    @JsonField("total_item_cost_label")
    val totalItemCost: String = "",
    @JvmField
    @JsonField("total_label")
    val total: String = "",
    @JvmField
    @JsonField("vat_included_label")
    val vatIncluded: String = "",
    @JvmField
    @JsonField("choose_location_label")
    val chooseLocation: String = "",
    @JvmField
    @JsonField("delivery_address")
    val deliveryAddress: String = "",
    @JvmField
    @JsonField("pick_up_location")
    val choosePickupLocation: String = "",
    @JvmField
    @JsonField("drop_off_location")
    val chooseDropOffLocation: String = "",
    @JvmField
    @JsonField("search_menu_tooltip_text")
    val menuSearchTooltipTxt: String = "",
    @JvmField
    @JsonField("deliver_from")
    val pickedUpFrom: String = "",
    @JvmField
    @JsonField("deliver_to")
    val deliveredTo: String = "",
    @JvmField
    @JsonField("goldbar")
    val goldBarLabels: GoldBarLabels? = null,
    @JvmField
    @JsonField("true_menu_price")
    val trueMenuPriceDetail: TrueMenuPriceDetail? = null
)
