/*
 * Gson maps a courier's id, name, picture, rating and delivered-order count.
 */
package com.prilaria.bean



import com.google.gson.annotations.SerializedName
/**
 * No constructor defaults exist, so JSON keys that are missing leave these non-null fields at zero
 * or null.
 */
data class CourierInfo(

    @field:SerializedName("id")
    val id: Int,

    @field:SerializedName("full_name")
    val fullName: String,

    @field:SerializedName("profile_pic")
    val profilePic: String,

    @field:SerializedName("average_rating")
    val averageRating: Double,

    @field:SerializedName("total_orders_delivered")
    val totalOrdersDelivered: Int
)
