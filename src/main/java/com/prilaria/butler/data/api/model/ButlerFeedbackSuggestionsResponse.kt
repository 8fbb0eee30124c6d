package com.prilaria.butler.data.api.model

import com.google.gson.annotations.SerializedName

/**
 * Server response with the feedback suggestions for a given rating.
 */
data class ButlerFeedbackSuggestionsResponse(
    @field:SerializedName("rating") val rating: Int,
    @field:SerializedName("suggestions") val suggestions: List<String>?,
)
