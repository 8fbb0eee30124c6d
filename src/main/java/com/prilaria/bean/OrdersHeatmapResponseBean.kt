/*
 * Gson maps a response into a code, a nullable message and the JSON "data" field, kept untyped as
 * geoJson.
 */
package com.prilaria.bean

import com.google.gson.annotations.SerializedName

data class OrdersHeatmapResponseBean(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val geoJson: Any
)
