/*
 * Request body for a serviceability check, sending language, shop id, and pickup and drop-off
 * coordinates under snake_case JSON keys.
 */
package com.prilaria.bean

import com.google.gson.annotations.SerializedName

data class ServiceabilityRequest(

     @SerializedName("language")
     val language: String,

     @SerializedName("pickup_location")
     val pickupLocation: CheckLocationData,

     @SerializedName("drop_off_location")
     val dropOffLocation : CheckLocationData,

     @SerializedName("shop_id")
     val shopId: String,
    )
