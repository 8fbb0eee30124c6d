/*
 * Models a JSON response with a numeric code, an optional message, and a pending order
 * notification taken from the "data" key.
 */
package com.prilaria.bean.order

import com.google.gson.annotations.SerializedName
import com.prilaria.bean.couriernotification.PendingOrderNotificationBean

data class PendingOrderDetail(

    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("data")
    val pendingOrderDetail: PendingOrderNotificationBean? = null,
)
