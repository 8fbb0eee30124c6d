/*
 * Latitude and longitude pair that Gson maps to and from JSON.
 */
package com.prilaria.bean

import com.google.gson.annotations.SerializedName

data class CheckLocationData(

    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double,
)
