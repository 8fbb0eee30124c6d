/*
 * Outer JSON wrapper whose nullable data field holds the serviceability result.
 */
package com.prilaria.bean

import com.google.gson.annotations.SerializedName

data class ServiceabilityResponse(
     @SerializedName("data")
     val data: ServiceabilityData?,
 )
