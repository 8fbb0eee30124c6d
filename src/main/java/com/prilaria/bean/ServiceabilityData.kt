/*
 * Result of a serviceability check: whether ordering is allowed, with an optional message and
 * stress-level metrics.
 */
package com.prilaria.bean

import com.google.gson.annotations.SerializedName

data class ServiceabilityData(

     @SerializedName("allow_place_order")
    val allowPlaceOrder: Boolean,

     @SerializedName("message")
    val message: ServiceabilityMessage?,

     @SerializedName("metrics")
    val metrics: ServiceabilityMetrics?
)
