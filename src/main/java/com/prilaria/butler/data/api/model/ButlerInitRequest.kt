package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

// ================================================================
//  Init
// ================================================================

data class ButlerInitRequest(
    @field:SerializedName("user_locale") val userLocale: String = "en",
    @field:SerializedName("location_details") val location: LocationDto,
)
