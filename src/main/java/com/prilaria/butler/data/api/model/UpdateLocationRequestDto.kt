package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both location_type and location are required, so the type and the location are always sent
 * together.
 */
data class UpdateLocationRequestDto(
    @JsonField("location_type")
    val locationType: LocationTypeDto,
    @JsonField("location")
    val location: LocationDto,
)
