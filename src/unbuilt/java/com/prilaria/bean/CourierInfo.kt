package com.prilaria.bean

import json.JsonField

/**
 * Courier profile fields; all are non-null, so each key must be present.
 */
data class CourierInfo(

    @field:JsonField("id")
    val id: Int,

    @field:JsonField("full_name")
    val fullName: String,

    @field:JsonField("profile_pic")
    val profilePic: String,

    @field:JsonField("average_rating")
    val averageRating: Double,

    @field:JsonField("total_orders_delivered")
    val totalOrdersDelivered: Int
)
