package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Address is required while displayName may be absent or null.
 */
data class LocationDto(
    @c_2("lat") val lat: Double,
    @c_2("lng") val lng: Double,
    @c_2("address") val address: String,
    @c_2("display_name") val displayName: String?,
    @c_2("is_user_location") val isUserLocation: Boolean
)
