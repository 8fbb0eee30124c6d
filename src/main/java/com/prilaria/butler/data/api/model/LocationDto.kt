/*
 * Gson model for a map point: lat/lng coordinates, a required address, an optional display name
 * and an is_user_location flag.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

data class LocationDto(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("address") val address: String,
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("is_user_location") val isUserLocation: Boolean
)
