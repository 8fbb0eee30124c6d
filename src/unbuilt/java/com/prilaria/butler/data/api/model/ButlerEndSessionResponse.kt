package com.prilaria.butler.data.api.model

import ij.JsonField

// ================================================================
//  End Session
// ================================================================

data class ButlerEndSessionResponse(
    @field:JsonField("message") val message: String
)
