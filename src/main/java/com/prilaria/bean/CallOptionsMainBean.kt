/*
 * Top-level call-options response with status code, message, numbers and service manual, all
 * nullable for Gson.
 */
package com.prilaria.bean

import com.google.gson.annotations.SerializedName

data class CallOptionsMainBean(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("call_options")
    val callOptions: List<CallOptionsBean>?,
    @SerializedName("service_manual")
    val serviceManual: SearviceManualCommonBean?
)
