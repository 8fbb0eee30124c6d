/*
 * Gson model for a location lookup result: message, title, description, an optional LocationDto,
 * its pick-up or drop-off type, optional suggestion chips and optional distance.
 */
package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

data class ResolveLocationDto(
    @SerializedName("message") val message: String,
    @SerializedName("title") val title: String,
    @SerializedName("location") val location: LocationDto?,
    @SerializedName("location_type") val locationType: LocationTypeDto,
    @SerializedName("suggestions") val suggestions: List<SuggestionChipDto>?,
    @SerializedName("description") val description: String,
    @SerializedName("distance") val distance: Double?,
)
