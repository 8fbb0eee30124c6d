package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are nullable, so the response may carry a message, an error, or neither.
 */
data class ButlerFeedbackSubmitResponse(
    @field:JsonField("message") val message: String?,
    @field:JsonField("error") val error: String?,
)
