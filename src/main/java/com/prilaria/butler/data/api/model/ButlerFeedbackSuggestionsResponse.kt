package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Server response with the feedback suggestions for a given rating.
 */
data class ButlerFeedbackSuggestionsResponse(
    @field:JsonField("rating") val rating: Int,
    @field:JsonField("suggestions") val suggestions: List<String>?,
)
