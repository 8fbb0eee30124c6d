package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

// ================================================================
//  End Session
// ================================================================

data class ButlerEndSessionResponse(
    @field:SerializedName("message") val message: String
)
