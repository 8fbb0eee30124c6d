package com.prilaria.bean

import com.google.gson.annotations.SerializedName

/**
 * Response of MainApi.getCourierLastLocation: the status code and the courier's last position
 * (null when the server has none). Key of the position is a guess.
 */
data class CourierLastLocationMainBean(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("courier_last_location")
    val courierLastLocationBean: CourierLastLocationBean? = null
)
