package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as JsonField

// ================================================================
//  End Session
// ================================================================

data class ButlerEndSessionResponse(
    @field:JsonField("message") val message: String
)
