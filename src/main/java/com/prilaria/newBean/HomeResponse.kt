/*
 * Envelope for the home response: a numeric code, a message and a HomeResponseData payload, each
 * nullable and null by default.
 */
package com.prilaria.newBean

import com.google.gson.annotations.SerializedName
import com.prilaria.bean.HomeResponseData

data class HomeResponse(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data") val data: HomeResponseData? = null,
    @SerializedName("message") val message: String? = null
)
