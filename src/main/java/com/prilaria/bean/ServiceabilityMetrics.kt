/*
 * Optional stress levels for the pickup and drop-off sides, each possibly null.
 */
package com.prilaria.bean

import com.google.gson.annotations.SerializedName

data class ServiceabilityMetrics(
     @SerializedName("pickup")
     val pickup: ServiceabilityStressLevel?,

     @SerializedName("dropoff")
    val dropoff: ServiceabilityStressLevel?,
 )
