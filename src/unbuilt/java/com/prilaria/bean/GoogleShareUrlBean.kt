package com.prilaria.bean

import com.google.gson.annotations.SerializedName

/** The backend's answer for a shared map link: the point it resolves to, or a code and message. */
data class GoogleShareUrlBean(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null
)
