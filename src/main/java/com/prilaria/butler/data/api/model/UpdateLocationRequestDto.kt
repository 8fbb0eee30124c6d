/*
 * Pairs a location with its location type, bound to the JSON keys location and location_type.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

data class UpdateLocationRequestDto(
    @SerializedName("location_type")
    val locationType: LocationTypeDto,
    @SerializedName("location")
    val location: LocationDto,
)
