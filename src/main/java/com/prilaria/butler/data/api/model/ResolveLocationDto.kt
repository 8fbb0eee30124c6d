package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * The location and suggestions fields may be null, but locationType must be one of the two enum
 * values.
 */
data class ResolveLocationDto(
    @c_2("message") val message: String,
    @c_2("title") val title: String,
    @c_2("location") val location: LocationDto?,
    @c_2("location_type") val locationType: LocationTypeDto,
    @c_2("suggestions") val suggestions: List<SuggestionChipDto>?,
    @c_2("description") val description: String,
    @c_2("distance") val distance: Double?,
)
