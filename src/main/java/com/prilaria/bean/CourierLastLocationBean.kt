/*
 * Holds a courier's last known latitude and longitude, read by Gson and passed between Android
 * components as a Parcelable.
 */
package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CourierLastLocationBean(
    @SerializedName("latitude")
    var latitude: Double? = null,

    @SerializedName("longitude")
    var longitude: Double? = null
) : Parcelable
