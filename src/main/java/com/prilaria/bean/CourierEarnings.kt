/*
 * Gson maps one earnings row: shop, order, payout, balance and payment values kept as strings,
 * plus optional status colour and pagination.
 */
package com.prilaria.bean



import com.google.gson.annotations.SerializedName
/**
 * All properties have defaults, so a no-argument constructor exists and Gson leaves keys missing
 * from the JSON at those defaults; the icon key is capitalised as Shop_icon.
 */
data class CourierEarnings(

    @field:SerializedName("Shop_icon")
    var shopIcon: String = "",

    @field:SerializedName("shop_name")
    var shopName: String = "",

    @field:SerializedName("order_id")
    var orderId: String = "",

    @field:SerializedName("order_status")
    var orderStatus: String = "",

    @field:SerializedName("order_status_color")
    var orderStatusColor: OrderStatusColor? = null,

    @field:SerializedName("timestamp")
    var timestamp: String = "",

    @field:SerializedName("order")
    var orderCost: String = "",

    @field:SerializedName("payout")
    var payout: String = "",

    @field:SerializedName("account_balance")
    var accountBalance: String = "",

    @field:SerializedName("payment_method")
    var paymentMethod: String = "",

    @field:SerializedName("payment_icon")
    var paymentIcon: String = "",

    @field:SerializedName("pagination")
    var paginationBean: PaginationBean? = null
)
