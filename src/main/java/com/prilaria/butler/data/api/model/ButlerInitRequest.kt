package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as JsonField

// ================================================================
//  Init
// ================================================================

data class ButlerInitRequest(
    @field:JsonField("user_locale") val userLocale: String = "en",
    @field:JsonField("location_details") val location: LocationDto,
)
