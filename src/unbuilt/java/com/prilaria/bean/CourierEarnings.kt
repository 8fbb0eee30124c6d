package com.prilaria.bean

import json.JsonField

/**
 * Every field defaults to an empty string or null, so a key absent from the response leaves a
 * usable value. "Shop_icon" is matched with its capital S exactly as written.
 */
data class CourierEarnings(

    @field:JsonField("Shop_icon")
    var shopIcon: String = "",

    @field:JsonField("shop_name")
    var shopName: String = "",

    @field:JsonField("order_id")
    var orderId: String = "",

    @field:JsonField("order_status")
    var orderStatus: String = "",

    @field:JsonField("order_status_color")
    var orderStatusColor: OrderStatusColor? = null,

    @field:JsonField("timestamp")
    var timestamp: String = "",

    @field:JsonField("order")
    var orderCost: String = "",

    @field:JsonField("payout")
    var payout: String = "",

    @field:JsonField("account_balance")
    var accountBalance: String = "",

    @field:JsonField("payment_method")
    var paymentMethod: String = "",

    @field:JsonField("payment_icon")
    var paymentIcon: String = "",

    @field:JsonField("pagination")
    var paginationBean: PaginationBean? = null
)
