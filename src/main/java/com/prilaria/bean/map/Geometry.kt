/*
 * Holds a geocode result's location, parsed into the chat location bean.
 */
package com.prilaria.bean.map


import com.google.gson.annotations.SerializedName
import com.prilaria.bean.chatMessages.LocationInfoBean


data class Geometry(
    @SerializedName("location")
    val location: LocationInfoBean? = null
)
